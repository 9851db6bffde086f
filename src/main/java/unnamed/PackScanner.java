/*
 * Collects the files the walkers find into the resource tree. register peels compression
 * extensions off a file name, wrapping the source once per layer, and files the result under the
 * remaining name and extension. intern makes equal path strings and arrays share one instance,
 * which keeps the many repeated path parts cheap.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Interner;

import java.util.Map;
import java.util.function.Predicate;

public class PackScanner {
    static final String[] IGNORED_SUFFIXES = new String[] {
        ".class", ".java", ".LICENSE.txt"
    };
    private final ResourceTree packCache;
    private final Interner arrayInterner = new ArrayInterner();
    private final Interner stringInterner = new ObjectInterner();
    final Predicate ignoredFilter = new IgnoredFilter(this);
    final Map compressors = ImmutableMap.builder()
            .put("gz", new GzipWrapper(this))
            .put("lzf", new LzfWrapper(this))
            .build();

    public PackScanner(ResourceTree cache) {
        this.packCache = cache;
    }
    /**
     * Example: "map.dat.gz" gives ext "gz", so the source is gzip-wrapped, then ext becomes "dat"
     * and f "map", registered as map with extension dat. "a.dat.lzf.gz" is wrapped in gzip, then
     * LZF, so reads unzip first and then undo LZF.
     */
    public void register(String[] dirs, String file, PackSource orig) {
        // Lower-cased, so ".GZ" is peeled like ".gz".
        String ext = FileUtil.getExtension(file, false).toLowerCase();
        // Cuts the extension and its dot; a name without a dot stays whole.
        String f = file.substring(0, file.length()-FileUtil.getExtension(file, true).length());
        PackSource wrapped = orig;
        while (this.compressors.containsKey(ext)) {
            wrapped = (PackSource)((CompressorFactory)this.compressors.get(ext)).create(wrapped);
            ext = FileUtil.getExtension(f, false).toLowerCase();
            f = f.substring(0, f.length()-FileUtil.getExtension(f, true).length());
        }
        this.packCache.register(dirs, f, ext, wrapped);
    }
    /**
     * Each string is replaced in place in the caller's array before the array itself is interned;
     * callers use the returned array, which can be another instance.
     */
    public String[] intern(String[] strings) {
        for (int i = 0; i < strings.length; ++i)
            strings[i] = (String)this.stringInterner.intern(strings[i]);
        return (String[])this.arrayInterner.intern(strings);
    }
}
