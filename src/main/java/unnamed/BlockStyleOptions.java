/*
 * YAML dump options for block style: unlimited width so long lines are not wrapped, two-space
 * indent, plain scalars and Unix line breaks.
 */
package unnamed;

import org.yaml.snakeyaml.DumperOptions;

final class BlockStyleOptions extends DumperOptions {

  BlockStyleOptions() {
    setWidth(Integer.MAX_VALUE);
    setIndent(2);
    setLineBreak(DumperOptions.LineBreak.UNIX);
    setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    setDefaultScalarStyle(DumperOptions.ScalarStyle.PLAIN);
    setPrettyFlow(true);
  }

}
