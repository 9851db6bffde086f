/*
 * YAML dump options for flow-style collections on unwrapped lines, with plain scalars and Unix
 * line breaks.
 */
package unnamed;

import org.yaml.snakeyaml.DumperOptions;

final class FlowStyleOptions extends DumperOptions {

  FlowStyleOptions() {
    setWidth(Integer.MAX_VALUE);
    setDefaultFlowStyle(DumperOptions.FlowStyle.FLOW);
    setDefaultScalarStyle(DumperOptions.ScalarStyle.PLAIN);
    setLineBreak(DumperOptions.LineBreak.UNIX);
  }

}
