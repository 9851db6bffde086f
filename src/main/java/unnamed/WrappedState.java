/*
 * Game loop wrapping another that shares its app; onSkip makes the app run the wrapped loop again.
 */
package unnamed;

public abstract class WrappedState extends GameLoop {
    private final GameLoop wrapped;

    public WrappedState(GameLoop wrapped) {
        super(wrapped.app);
        this.wrapped = wrapped;
    }
    public GameLoop getWrapped() {return this.wrapped;}
    protected void onSkip() {
        this.app.setLoop(this.wrapped);
    }
}
