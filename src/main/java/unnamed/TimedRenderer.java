/*
 * Render queue that calls its scheduled renderables in sorted order each frame, optionally
 * clearing colour and depth first. Each entry's timestamp gains the nanoseconds spent in its
 * render call. A renderer that throws is logged and skipped so the rest still draw. Every instance
 * is built on the same static list, and the static add and remove lock on it.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Renderable;

public final class TimedRenderer extends EventQueue implements Renderable
{
	private static final ModCountList list = new ModCountList();

	private final boolean clearScreen;

	public TimedRenderer(final boolean clearScreen)
	{
		super(list);

		this.clearScreen = clearScreen;
	}

	public void register(final Renderable renderable, final String label)
	{
		// Registers at priority 0.
		schedule(renderable, label, 0);
	}

	@Override
	public void render()
	{
		refresh();

		if(clearScreen)
			GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);

		for(final ScheduledEntry e : (List<ScheduledEntry>)sortedEvents)
		{
			final long time = System.nanoTime();
			// Catching Throwable keeps one failing renderer from stopping the rest of the frame.
			try { ((Renderable)e.target).render(); } catch(Throwable t) { Log.warn("Failed to render '" + e.label + "': ", t); }
			// Adds this frame's render time, so the timestamp grows into the total time spent in
			// this renderer.
			e.timestamp += System.nanoTime() - time;
		}
	}

	public void addRenderer(final Renderable renderable, final String label, final int priority)
	{
		schedule(renderable, label, priority);
	}

	public void removeRenderer(final Renderable renderable)
	{
		cancel(renderable);
	}

	public static void addGlobalRenderer(final Renderable renderable, final String label, final int prio)
	{
		synchronized(list)
		{
			addEvent(list, renderable, label, prio);
		}
	}

	public static void removeGlobalRenderer(final Renderable renderable)
	{
		synchronized(list)
		{
			removeByTarget(list, renderable);
		}
	}
}
