/*
 * Draws the destroyed turret at the base's position and, if a gun was mounted, the gun lying
 * beside it.
 */
package unnamed;

import org.eclipse.jdt.annotation.Nullable;
import org.lwjgl.util.ReadableColor;
import org.lwjgl.util.Renderable;

class WreckRenderer implements Renderable {
	final SpriteView wreckedTurret;
	@Nullable
	final SpriteView gunSprite;
	final TurretDestroyLogic owner;

	WreckRenderer(TurretDestroyLogic owner) {
		this.owner = owner;
		this.wreckedTurret = Sprites.createSprite(Resources.getTexture("img/turrets/tripod_wrecked"), owner.game.base.getX(), owner.game.base.getY());
		Gun gun = owner.game.base.getGun();
		if (gun != null) {
			// The gun lands within 25 units of the base on each axis, with a random rotation in
			// [0, 360).
			this.gunSprite = Sprites.createRotatedSprite(gun.getTexture(), owner.game.base.getX() + (FileUtil.RANDOM.nextFloat() - 0.5F) * 50.0F, owner.game.base.getY()
					+ (FileUtil.RANDOM.nextFloat() - 0.5F) * 50.0F, gun.getTexture().getImageWidth(), FileUtil.RANDOM.nextFloat() * 360.0F);
		} else {
			this.gunSprite = null;
		}
	}

	@Override
	public void render() {
		GlState.resetColor();
		GlState.setNormalBlend();
		this.wreckedTurret.draw();
		// The grey tint applies only to the gun, which is drawn after the wreck.
		GlState.setColor(ReadableColor.GREY);
		if (this.gunSprite != null) {
			this.gunSprite.draw();
		}
	}
}
