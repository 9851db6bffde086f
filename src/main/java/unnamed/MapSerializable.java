package unnamed;

import java.util.Map;

/**
 * Implementations supply a map form, as collected by MapUtils.mapAll.
 */
public interface MapSerializable {

  /**
   * Gets a representation of this object as a Map.
   *
   * @return The representing map.
   */
  public Map toMap();
}
