/*
 * Each node holds one folder. Its child map goes from path segment to subtree, and its table goes
 * from name and extension to the pack. register walks the folder segments, creating nodes as
 * needed, then stores the pack. The lookups walk the same segments without creating nodes, split a
 * slash path into folders and a final name, and return null when a folder is missing.
 */
package unnamed;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Maps;
import com.google.common.collect.Table;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Tree of resource folders. Each node maps a (name, extension) pair to the pack that provides
 * it.
 */
public class ResourceTree implements Serializable{

    /**
     * Path segment to child ResourceTree.
     */
    private final Map children;
    /**
     * Rows are resource names, columns extensions, values the providing PackSource.
     */
    private final Table entries;

    public ResourceTree(){
        children = new HashMap<>();
        entries = HashBasedTable.create(0, 0);
    }

    public void register(String[] path, String name, String extension, PackSource pack){
        ResourceTree current = this;

        for(final String pathSection : path){
            current = current.getChild(pathSection, true);
        }

        final PackSource current_pack = (PackSource)current.entries.get(name, extension);
        // Keeps the existing pack unless it compares greater than or equal to the new one, so on a
        // tie the later registration wins; names and extensions are interned so equal strings
        // share one instance.
        if(current_pack == null || current_pack.compareTo(pack) >= 0) current.entries.put(name.intern(), extension.intern(), pack);
    }

    /**
     * For example "sounds/ui/click" walks folders "sounds" and "ui", then returns row "click".
     */
    public Map getChildrenByPath(String path){
        return getRow(path.split("/"));
    }

    public Map getFilteredChildren(String key, Set keys){
        final Map entry = getChildrenByPath(key);
        if(entry == null) return null;

        // A live view of the row holding only the extensions found in keys.
        return Maps.filterKeys(entry, keys::contains);
    }

    public PackSource get(String path, String extension){
        final Map row = getChildrenByPath(path);
        if(row == null) return null;
        return (PackSource)row.get(extension);
    }

    public Map getRow(String[] path){
        ResourceTree current = this;

        for(int i = 0; i < path.length - 1; i++){
            // A lookup adds no nodes, so a missing folder yields null.
            current = current.getChild(path[i], false);
            if(current == null) return null;
        }

        // An absent name gives an empty map, not null.
        return current.entries.row(path[path.length - 1]);
    }

    public Table getTable(){
        return entries;
    }

    /**
     * Returns null as soon as any segment is missing.
     */
    public ResourceTree getSubtree(String path){
        ResourceTree current = this;

        for(final String pathSection: path.split("/")){
            current = current.getChild(pathSection, false);
            if(current == null) break;

        }

        return current;
    }

    /**
     * With create false a missing child yields null; with true it is added.
     */
    private ResourceTree getChild(String section, boolean create){
        ResourceTree current = (ResourceTree)children.get(section);

        if(current == null && create){
            current = new ResourceTree();
            children.put(section, current);
        }

        return current;
    }
}
