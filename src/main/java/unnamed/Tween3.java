/*
 * Applies the same time to three tweens in a fixed order, the fixed-size form of the array
 * composite.
 */
package unnamed;

class Tween3 implements FloatConsumer {
    private final FloatConsumer first;
    private final FloatConsumer second;
    private final FloatConsumer third;

    Tween3(FloatConsumer a, FloatConsumer b, FloatConsumer c) {
        this.first = a;
        this.second = b;
        this.third = c;
    }
    public void accept(float time) {
        this.first.accept(time);
        this.second.accept(time);
        this.third.accept(time);
    }
}
