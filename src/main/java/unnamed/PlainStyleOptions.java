/*
 * YAML dump options with unlimited width, plain scalars and Unix line breaks; collection style
 * keeps the DumperOptions default.
 */
package unnamed;

import org.yaml.snakeyaml.DumperOptions;

final class PlainStyleOptions extends DumperOptions {

  PlainStyleOptions() {
    setWidth(Integer.MAX_VALUE);
    setDefaultScalarStyle(DumperOptions.ScalarStyle.PLAIN);
    setLineBreak(DumperOptions.LineBreak.UNIX);
  }

}
