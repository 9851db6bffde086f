package unnamed;

/**
 * Event type with no data of its own.
 */
public class GameEvent implements Event
{

}
