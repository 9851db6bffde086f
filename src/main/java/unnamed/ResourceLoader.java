/*
 * A resource cache whose subclasses register a parser per file extension. loadResource asks the
 * pack cache for the entries under a key that have a registered extension and parses the first one
 * the filtered map yields. getList gathers every resource in a folder that has any parseable
 * extension.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.SneakyThrows;

public abstract class ResourceLoader extends ResourceCache{

    /**
     * Maps a file extension to the ResourceParser that reads it.
     */
    protected Map parsers = new LinkedHashMap<>();

    public ResourceLoader(Object defaultReturn, boolean weak){
        super(defaultReturn, weak);
    }

    public CyclingList getList(String s){
        return getMatching(s, parsers.keySet());
    }

    /**
     * The resources in the folder dir that have an entry with one of the given extensions.
     */
    private CyclingList getMatching(String dir, Set extensions){
        final List list = new ArrayList();
        final ResourceTree folder = Resources.getPackCache().getSubtree(dir);
        if(folder != null){
            // Each row maps a resource name to its extension-to-pack map.
            for(Object e: folder.getTable().rowMap().entrySet()){
                final Map.Entry entry = (Map.Entry)e;
                // Each match is loaded through get with the folder and name but no extension, so
                // it goes through the cache.
                if(!Collections.disjoint(((Map)entry.getValue()).keySet(), extensions)) list.add(get(dir + '/' + entry.getKey()));
            }
        }
        // A missing folder or no match gives an empty list.
        return new CyclingList(list);
    }

    @Override
    @SneakyThrows
    protected Object loadResource(String key){
        // Null only when a folder on the key's path is missing.
        final Map map = Resources.getPackCache().getFilteredChildren(key, parsers.keySet());

        if(map != null){
            for(Object e: map.entrySet()){
                final Map.Entry entry = (Map.Entry)e;

                try(InputStream stream = ((PackSource)entry.getValue()).openStream()){
                    // Returns on the first entry, so any other supported extensions for the same
                    // name are ignored; the stream is closed after parsing.
                    return ((ResourceParser)parsers.get(entry.getKey())).parse(stream);
                }
            }
        }

        // Reached when the folder is missing or no entry has a registered extension; SneakyThrows
        // lets the checked exception escape.
        throw new FileNotFoundException(
                    "Can't find '" + key + "', it may not exist or be of unsupported format"
            );
    }
}
