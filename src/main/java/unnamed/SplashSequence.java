/*
 * Steps through splash stages, showing each one after a 20-tick pause, and always draws a credit
 * line in the bottom-right corner. Each stage is updated until it reports finished. Then, or on
 * any key or run call, the next stage is taken. When no stages remain, the owner's onSkip ends the
 * intro.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Queue;

import org.lwjgl.opengl.Display;
import org.lwjgl.util.ReadableColor;
import org.lwjgl.util.Renderable;

class SplashSequence implements BaseListener, Updatable, Runnable, Renderable {
	final IntroScreen			owner;
	private final Queue<Stage>	pending;
	private Stage				current;
	private final FontTexture	credit;
	private int					countdown;

	public SplashSequence(final IntroScreen owner, final Collection<? extends Stage> pending) {
		this.owner = owner;
		this.pending = new LinkedList<Stage>();
		this.credit = Resources.getFont(null).getLayout("\u00a9 2012-2013 Example Studios, All rights reserved");
		this.pending.addAll(pending);
		// The first stage is taken here, so current is set before any update or render.
		// IntroScreen rejects an empty collection before this point.
		advance();
	}

	@Override
	public void update() {
		// During the countdown the stage is neither updated nor rendered. A new stage therefore
		// starts updating on the 21st tick after it is taken.
		if (countdown > 0)
			countdown--;
		else if (current.isFinished())
			advance();
		else
			current.update();
	}

	@Override
	public boolean onKey(final int key, final char c, final KeyState state) {
		advance();
		return true;
	}

	@Override
	public void render() {
		if (countdown <= 0)
			current.render();
		GlState.setNormalBlend();
		GlState.setColor(ReadableColor.RED);
		GlState.drawTexture(credit, Display.getWidth() - credit.getImageWidth() / 2, Display.getHeight() - credit.getImageHeight() / 2);
	}

	@Override
	public void run() {
		advance();
	}

	private void advance() {
		if (pending.isEmpty())
			owner.onSkip();
		else {
			current = pending.poll();
			countdown = 20;
		}
	}
}
