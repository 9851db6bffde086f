package unnamed;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * Loads a resource by trying each extension registered in parsers.
 */
public abstract class ResourceLoader extends ResourceCache{

    protected Map parsers = new LinkedHashMap<>();

    public ResourceLoader(Object defaultReturn, boolean persist){
        super(defaultReturn, persist);
    }

    public CyclingList load(String s){
        return getMatching(s, parsers.keySet());
    }

    @Override
    @SneakyThrows
    protected Object loadResource(String key){
        final Map map = Resources.getPackCache().getFilteredChildren(key, parsers.keySet());

        // Only the first matching entry is parsed, because the loop returns on its first pass.
        if(map != null){
            for(Object e: map.entrySet()){
                final Map.Entry entry = (Map.Entry)e;

                // The stream is closed once parse returns.
                try(InputStream stream = ((PackSource)entry.getValue()).openStream()){
                    return ((ResourceParser)parsers.get(entry.getKey())).parse(stream);
                }
            }
        }

        // Also reached when the path exists but has no file with a registered extension.
        throw new FileNotFoundException(
                    "Can't find '" + key + "', it may not exist or be of unsupported format"
            );
    }
}
