package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed accessors over getRaw. Getters without a default throw ConfigLoadException naming the key.
 * Getters with a default return it instead of throwing.
 */
public abstract class ConfigReader {

  /**
   * Gets the value at a certain path.
   *
   * @param path The path of the data.
   *
   * @return The value.
   */
  public abstract Object getRaw(Object path);

  /**
   * Gets the boolean at a certain path.
   *
   * @param path The path of the data.
   *
   * @return The boolean.
   *
   * @throws ConfigLoadException If the value is not a boolean or the path does not exist.
   */
  public boolean getBoolean(Object path) throws ConfigLoadException {
    try {
      // Uses getRaw, not getRequired. A missing key therefore reaches FileUtil.toBoolean as null
      // instead of being reported as "Key not present".
      return FileUtil.toBoolean(getRaw(path));
    } catch (ConfigException e) {
      // Example message: "Failed to read data key 'debug': " followed by the conversion error.
      // Callers see a single checked exception type.
      throw new ConfigLoadException("Failed to read data key '" + path + "': " + e.getMessage());
    }
  }

  /**
   * Gets the boolean at a certain path.
   *
   * @param path The path of the data.
   * @param def The default value.
   *
   * @return The boolean if it is in the data, default otherwise.
   */
  public boolean getBoolean(Object path, boolean def) {
    return FileUtil.toBoolean(getRaw(path), def);
  }

  /**
   * Gets the value at a certain path.
   *
   * @param path The path of the data.
   *
   * @return The value.
   *
   * @throws ConfigLoadException If the path does not exist.
   */
  public Object getRequired(Object path) throws ConfigLoadException {
    Object value = getRaw(path);
    // Null counts as absent, so a key explicitly set to null is reported as not present.
    if (value != null) { return value; }
    throw new ConfigLoadException("Failed to read data key '" + path + "': Key not present");
  }

  /**
   * Gets the float at a certain path.
   *
   * @param path The path of the data.
   *
   * @return The float.
   *
   * @throws ConfigLoadException If the value is not a float or the path does not exist.
   */
  public float getFloat(Object path) throws ConfigLoadException {
    try {
      // A ConfigLoadException from getRequired passes through unchanged. Only ConfigException from
      // conversion is wrapped.
      return FileUtil.toFloat(getRequired(path));
    } catch (ConfigException e) {
      throw new ConfigLoadException("Failed to read data key '" + path + "': " + e.getMessage());
    }
  }

  /**
   * Gets the int at a certain path.
   *
   * @param path The path of the data.
   *
   * @return The int.
   *
   * @throws ConfigLoadException If the value is not an int or the path does not exist.
   */
  public int getInt(Object path) throws ConfigLoadException {
    try {
      return FileUtil.toInt(getRequired(path));
    } catch (ConfigException e) {
      throw new ConfigLoadException("Failed to read data key '" + path + "': " + e.getMessage());
    }
  }

  /**
   * Gets the int at a certain path.
   *
   * @param path The path of the data.
   * @param def The default value.
   *
   * @return The int if it is in the data, default otherwise.
   */
  public int getInt(Object path, int def) {
    // The raw value, possibly null, goes to FileUtil together with the default. How missing or
    // invalid values fall back is decided there.
    return FileUtil.toInt(getRaw(path), def);
  }

  /**
   * Gets the list at the given path.
   *
   * @param path The path to the list.
   *
   * @return The list.
   */
  public abstract List getList(Object path);

  /**
   * Gets the long at a certain path.
   *
   * @param path The path of the data.
   * @param def The default value.
   *
   * @return The long if it is in the data, default otherwise.
   */
  public long getLong(Object path, long def) {
    return FileUtil.toLong(getRaw(path), def);
  }

  /**
   * Gets the String at a certain path.
   *
   * @param path The path of the data.
   *
   * @return The String.
   */
  public String getString(Object path) throws ConfigLoadException {
    return FileUtil.toText(getRequired(path));
  }

  /**
   * Gets the String at a certain path.
   *
   * @param path The path of the data.
   * @param def The default value.
   *
   * @return The String if it is in the data, default otherwise.
   */
  public String getString(Object path, String def) {
    try {
      // Only a missing or null key yields def. Exceptions thrown by toText are not caught here.
      return FileUtil.toText(getRequired(path));
    } catch (ConfigLoadException ignore) {
      return def;
    }
  }

  /**
   * Gets the string list at the given path.
   *
   * @param path
   *          The path to the string list.
   *
   * @return
   *          The resulting list.
   */
  public List getStringList(Object path) {
    List values = getList(path);
    // The result has the same size as the list. Null elements stay null and the rest go through
    // toText.
    List result = new ArrayList(values.size());
    for (Object value : values) {
      result.add(value != null ? FileUtil.toText(value) : null);
    }
    return result;
  }
}
