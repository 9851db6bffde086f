/*
 * Runs a prioritized set of Updatable logics each tick on top of an event queue, and every
 * instance shares one static list of global logics. Each logic's run time is measured and summed
 * into its entry, and a logic that throws is logged without stopping the rest.
 */
package unnamed;

public final class LogicSystem extends EventQueue<Updatable> implements Updatable {

    private static final ModCountList globalLogics = new ModCountList();

    public LogicSystem() {
        super(globalLogics);
    }

    @Override
    public void update() {
        refresh();
        for (final ScheduledEntry entry : sortedEvents) {
            final long start = System.nanoTime();
            try {
                ((Updatable) entry.target).update();
            } catch (final Throwable e) {
                Log.warn("Exception in logic '" + entry.label + "': ", e);
            }
            final long end = System.nanoTime();

            // Sums the total nanoseconds spent in this logic over all ticks; it is not a point in
            // time.
            entry.timestamp += end - start;
        }
    }

    public void addLogic(final Updatable logic, final String name) {
        // Default priority is 0.
        schedule(logic, name, 0);
    }

    public void addLogic(final Updatable logic, final String name, final int priority) {
        schedule(logic, name, priority);
    }

    public void removeLogic(final Updatable logic) {
        cancel(logic);
    }

    public static void addGlobalLogic(final Updatable logic, final String name, final int priority) {
        synchronized (globalLogics) {
            addEvent(globalLogics, logic, name, priority);
        }
    }

    public static void removeGlobalLogic(final Updatable logic) {
        synchronized (globalLogics) {
            removeByTarget(globalLogics, logic);
        }
    }
}
