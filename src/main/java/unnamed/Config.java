/*
 * Keeps a tree of nested maps addressed by paths split on the separator. Reads walk one map per
 * path part, set creates missing levels on the way down, and sections wrap sub-maps with the same
 * separator, so writes through a section change the parent tree. getRaw and getList feed
 * ConfigReader's typed getters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Config extends ConfigReader {

  private final char separator;

  private final Map data;

  public Config(char separator, Map data) {
    this.separator = separator;
    this.data = data;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) { return true; }
    if (obj == null) { return false; }
    if (getClass() != obj.getClass()) { return false; }
    Config other = (Config) obj;
    if (data == null) {
      if (other.data != null) { return false; }
    } else if (!data.equals(other.data)) { return false; }
    if (separator != other.separator) { return false; }
    return true;
  }

  /**
   * Gets the value at a certain path. A null or empty path yields the whole data map.
   *
   * @param path The path of the data.
   *
   * @return The value.
   */
  public Object get(String path) {
    if (path == null || path.length() == 0) { return data; }
    String[] parts = FileUtil.split(path, separator);
    Object progress = data;
    for (String part : parts) {
      // A missing key or a non-map level yields null; with separator '.' on {a: 5}, the path "a.b"
      // gives null.
      if (!(progress instanceof Map)) { return null; }
      progress = ((Map) progress).get(part);
    }
    return progress;
  }

  public Map getData() {
    return data;
  }

  public Set<String> getKeys(final String path) {
    final Object value = get(path);
    if (value instanceof Map) { return ((Map) value).keySet(); }
    return Collections.emptySet();
  }

  public List getListAt(String path) {
    final Object value = get(path);
    if (value instanceof List) { return (List) value; }
    return Collections.emptyList();
  }

  /**
   * A missing section is stored through set, which unwraps it to its map, so the returned Config
   * and the tree share one map and later writes through it persist.
   */
  public Config getSection(final String path) {
    Config config = findSection(path);
    if (config == null) {
      config = wrap(new LinkedHashMap());
      set(path, config);
    }
    return config;
  }

  public Config findSection(final String path) {
    final Object value = get(path);
    if (value instanceof Map) { return wrap((Map) value); }
    return null;
  }

  public List getSectionList(final String path) {
    final Object value = get(path);
    if (value instanceof List) {
      final List list = (List) value;
      final List toReturn = new ArrayList(list.size());
      for (final Object obj : list) {
        // Non-map elements are dropped, so the result can be shorter than the source list.
        if (obj instanceof Map) {
          toReturn.add(wrap((Map) obj));
        }
      }
      return toReturn;
    }
    return Collections.emptyList();
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + (data == null ? 0 : data.hashCode());
    result = prime * result + (int) separator;
    return result;
  }

  public void set(String path, Object data) {
    // A null or empty path writes nothing.
    if (path == null || path.isEmpty()) { return; }
    String[] parts = FileUtil.split(path, separator);
    Map progress = this.data;
    for (int i = 0; i < parts.length - 1; i++) {
      Object value = progress.get(parts[i]);
      // A missing or non-map level is overwritten by a new map, so set("a.b", 1) on {a: 5} gives
      // {a: {b: 1}}.
      if (value == null || !(value instanceof Map)) {
        value = new LinkedHashMap();
        progress.put(parts[i], value);
      }
      progress = (Map) value;
    }
    // Config values are stored as their underlying map, so the tree holds only plain maps.
    if (data instanceof Config) {
      data = ((Config) data).data;
    }
    progress.put(parts[parts.length - 1], data);
  }

  private Config wrap(Map data) {
    return new Config(separator, data);
  }

  @Override
  public List getList(Object path) {
    return getListAt((String) path);
  }

  @Override
  public Object getRaw(Object path) {
    return get((String) path);
  }
}
