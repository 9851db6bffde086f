/*
 * Shared effect that ignores every call; the private constructor keeps INSTANCE the only instance.
 */
package unnamed;

class NoEffect implements FloatConsumer {
    
    private NoEffect() {
        
    }
    
    static final FloatConsumer INSTANCE = new NoEffect();
    
    @Override
    public void accept(float delta) {
        // no op
    }
}
