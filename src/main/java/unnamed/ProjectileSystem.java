/*
 * Owns the live projectiles and advances them on each unpaused update, sweeping each move through
 * the world so hits are applied along the path. New projectiles wait in a pending list that update
 * merges in first. Render draws only the merged list.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.lwjgl.util.Renderable;

public final class ProjectileSystem implements Updatable, Renderable {
	private final BattleScene game;
	private final World grid;
	private final List projectiles = new LinkedList();
	private final List pendingProjectiles = new LinkedList();

	public ProjectileSystem(final BattleScene game) {
		this.game = game;
		this.grid = game.getMonsterManager();
	}

	/**
	 * Projectiles added here, even during an update, only join the moving set at the start of the
	 * next unpaused update, so the iterator below is never disturbed.
	 */
	public boolean addProjectile(final Projectile projectile) {
		return this.pendingProjectiles.add(projectile);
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
			
			// A projectile outside the scene bounds is finished here and removed in this same
			// pass, without a further step.
			if (!this.game.getBounds().contains(p)) p.finish();
			
			if (p.finished) {
				i.remove();
				continue;
			}
			// The start point is saved before step so the hit sweep spans the whole move.
			final float x0 = p.x, y0 = p.y;
			p.step();
			// The sweep covers the way that the step moved the projectile.
			grid.applyProjectileHit(x0, y0, p.x, p.y, p);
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
