/*
 * Config using '.' as path separator; the no-argument form starts empty.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class StorageData extends Config {

  public StorageData() {
    this(new LinkedHashMap());
  }

  StorageData(Map data) {
    super('.', data);
  }

}
