package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class MapUtils {

  /**
   * Maps all given objects.
   *
   * @return A list containing the map representation of each given object.
   */
  public static List<Map> mapAll(Collection<? extends MapSerializable> values) {
    // Null entries are skipped, so the list may be shorter than the input. Order follows the
    // collection's iteration order.
    List<Map> toReturn = new ArrayList(values.size());
    for (final MapSerializable props : values) {
      if (props == null) {
        continue;
      }
      toReturn.add(props.toMap());
    }
    return toReturn;
  }
}
