package unnamed;

/**
 * Abstract class of all listener factories.
 */
public abstract class ListenerFactory<T>
{
	/**
	 * All three fields are null or false when the no-argument constructor is used.
	 */
	private final String id;
	private final String label;
	private final boolean repeatable;
	
	public ListenerFactory() {
		this(null, null, false);
	}
	
	public ListenerFactory(String id, String label, boolean repeatable) {
		this.id = id;
		this.label = label;
		this.repeatable = repeatable;
	}
	
	/**
	 * Creates a new instance of object that supports listening to events.
	 * @param controller object for which the listener is created
	 * @return an instance of object implementing an event listener
	 */
	public abstract Listener createListener(T controller);

	public final String getId() {
		return id;
	}

	public final String getLabel() {
		return label;
	}

	public final boolean isRepeatable() {
		return repeatable;
	}
}
