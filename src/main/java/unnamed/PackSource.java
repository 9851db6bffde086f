package unnamed;

import com.google.common.io.ByteSource;

import java.io.Serializable;

/**
 * Orders alternative sources for a resource by type ordinal, and then by depth.
 */
public abstract class PackSource extends ByteSource implements Serializable {
    public int compareTo(PackSource other) {
        SourceType myType = getType();
        SourceType theirType = other.getType();
        // A REPLACE on the other side sorts this source after it, unless both are REPLACE.
        if (theirType == SourceType.REPLACE && myType != SourceType.REPLACE)
            return 1;
        if (myType != theirType)
            return myType.ordinal() - theirType.ordinal();
        // Within the same type, the less deeply wrapped or less compressed source sorts first.
        return depth() - other.depth();
    }
    public abstract int depth();
    public abstract SourceType getType();
}
