/*
 * Callback that receives the new boolean state of a toggle; it extends BaseListener.
 */
package unnamed;

public interface ToggleListener  extends BaseListener{
	public void onStateChanged(boolean newState);
}
