/*
 * Forwards each time value to every wrapped tween, in array order.
 */
package unnamed;

class CompositeTween implements FloatConsumer {
    private final FloatConsumer[] tweens;

    CompositeTween(FloatConsumer[] tweens) {
        this.tweens = tweens;
    }
    public void accept(float time) {
        // An empty array makes accept do nothing.
        for (FloatConsumer t : tweens) {
            t.accept(time);
        }
    }
}
