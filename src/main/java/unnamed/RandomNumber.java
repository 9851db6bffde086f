/*
 * Number whose value changes on update; subclasses share one static Random.
 */
package unnamed;

import java.util.Random;

public abstract class RandomNumber extends Number {

  protected static final Random RANDOM = new Random();

  public abstract void update();
}
