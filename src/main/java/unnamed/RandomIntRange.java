/*
 * Integer counter redrawn uniformly from min to max inclusive at construction and on each update;
 * min 2, max 5 gives nextInt(4) plus 2.
 */
package unnamed;

import java.util.Random;

class RandomIntRange extends IntCounter {

  private final int min;
  private final int max;
  private final Random random;

  RandomIntRange(int min, int max, Random random) {
    super(min + random.nextInt(max - min + 1));
    this.min = min;
    this.max = max;
    this.random = random;
  }

  @Override
  public void update() {
    value = min + random.nextInt(max - min + 1);
  }

}
