package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.lwjgl.util.Renderable;

/**
 * Projectiles added during a frame are queued and only join the live list at the next unpaused
 * update, so adding from inside the loop never disturbs the iterator.
 */
public final class ProjectileSystem implements Updatable, Renderable {
	private final BattleScene game;
	private final World grid;
	private final List projectiles = new LinkedList();
	private final List pendingProjectiles = new LinkedList();

	public ProjectileSystem(final BattleScene game) {
		this.game = game;
		this.grid = game.getMonsterManager();
	}

	public boolean addProjectile(final Projectile resource) {
		return this.pendingProjectiles.add(resource);
	}

	@Override
	public void update() {
		if (this.game.isPaused()) return;
		if (this.pendingProjectiles.size() > 0) {
			this.projectiles.addAll(this.pendingProjectiles);
			this.pendingProjectiles.clear();
		}
		final Iterator i = this.projectiles.iterator();
		while (i.hasNext()) {
			Projectile p = (Projectile) i.next();
			
			// A projectile whose rounded position leaves the scene bounds is flagged and dropped
			// in the same pass.
			if (!this.game.getBounds().contains(p)) p.removed = true;
			
			if (p.removed) {
				i.remove();
				continue;
			}
			p.step();
			double rad = Math.toRadians(p.getAngle());
			// Each update moves half the speed along the angle; with angle 0 and speed 4, x grows
			// by 2.
			float nx = p.getX() + (float) (Math.cos(rad) * p.getSpeed() / 2.0);
			float ny = p.getY() + (float) (Math.sin(rad) * p.getSpeed() / 2.0);
			// The sweep sees the old and new positions before x and y are overwritten.
			grid.sweep(p.x, p.y, nx, ny, p);
			p.x = nx;
			p.y = ny;
		}
	}

	public List getProjectiles() {
		return this.projectiles;
	}

	@Override
	public void render() {

		GlState.resetColor();
		GlState.setNormalBlend();
		new SpriteBatch(this.game.getCamera(), this.projectiles).draw();
	}
}
