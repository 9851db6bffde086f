package unnamed;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Mouse;
import org.lwjgl.util.Renderable;

/**
 * Adds a scope to one gun. Five post-processing passes, two blur pairs and a darkening pass, plus
 * a crosshair sprite are added or removed on the gun's two entity events. On each tick the aim
 * point is recomputed and pushed to the passes and the sprite.
 */
class ScopeHandler extends ModifierHandler {
	private final ScopeDarkenShader dimmer;
	private final ScopeBlurHorizontalShader horizontalBlur;
	private final ScopeBlurHorizontalShader horizontalBlurSecondary;
	private final ScopeBlurVerticalShader verticalBlur;
	private final ScopeBlurVerticalShader verticalBlurSecondary;
	private final RotatedSprite crosshairSprite =
			Sprites.createRotatedSprite(
				Resources.getTexture("img/sights/crosshair"), 10f
			);
	private final Renderable crosshairRenderable = Renderables.create(crosshairSprite);

	ScopeHandler(ScopeModifier modifier, Gun gun) throws LWJGLException {
		super(modifier, gun);
		PostProcessor postProcessor = gun.getScene().getPostProcess();

		// The radius is fixed here from the camera zoom at the time the handler is built, so later
		// zoom changes do not resize the scope.
		final float scopeRadius = 125 * gun.getScene().getCamera().getZoom();
		this.dimmer =
				new ScopeDarkenShader(
					postProcessor.getInverseWidth(), postProcessor.getInverseHeight(), scopeRadius
				);
		// The blur passes come in two pairs: the first pair with a strength argument of 2 and the
		// second with 1. All of them share the scope radius and the post processor's inverse size.
		this.horizontalBlur =
				new ScopeBlurHorizontalShader(
					postProcessor.getInverseWidth(), postProcessor.getInverseHeight(), 2f, scopeRadius
				);
		this.verticalBlur =
				new ScopeBlurVerticalShader(
					postProcessor.getInverseWidth(), postProcessor.getInverseHeight(), 2f, scopeRadius
				);
		this.horizontalBlurSecondary =
				new ScopeBlurHorizontalShader(
					postProcessor.getInverseWidth(), postProcessor.getInverseHeight(), 1f, scopeRadius
				);
		this.verticalBlurSecondary =
				new ScopeBlurVerticalShader(
					postProcessor.getInverseWidth(), postProcessor.getInverseHeight(), 1f, scopeRadius
				);
	}

	/**
	 * Removes all five passes and the crosshair renderer and releases the mouse grab. It is the
	 * reverse of onEquip, so the two must be kept in step.
	 */
	@Subscribe
	@SuppressWarnings("unused")
	public void onUnequip(EntitySpawnEvent event) {
		if (event.entity() == gun) {
			PostProcessor postProcessor = gun.getScene().getPostProcess();
			postProcessor.removePass(dimmer);
			postProcessor.removePass(verticalBlurSecondary);
			postProcessor.removePass(horizontalBlurSecondary);
			postProcessor.removePass(verticalBlur);
			postProcessor.removePass(horizontalBlur);
			gun.getScene().getRenderGraph().removeRenderer(crosshairRenderable);
			Mouse.setGrabbed(false);
		}
	}

	@Subscribe
	@SuppressWarnings("unused")
	public void onEquip(EntityRemovedEvent event) {
		if (event.entity() == gun) {
			PostProcessor postProcessor = gun.getScene().getPostProcess();
			// The pass with the strength-2 blur gets 0.91, the strength-1 blur gets 0.92 and the
			// dimmer gets 0.93, so the values passed to addPass rank them in that order.
			postProcessor.addPass(verticalBlur, 0.91f);
			postProcessor.addPass(horizontalBlur, 0.91f);
			postProcessor.addPass(verticalBlurSecondary, 0.92f);
			postProcessor.addPass(horizontalBlurSecondary, 0.92f);
			postProcessor.addPass(dimmer, 0.93f);
			gun
					.getScene()
					.getRenderGraph()
					.addRenderer(crosshairRenderable, "scope", 10);
			// The mouse is grabbed only while the scope is installed, and onUnequip releases it
			// again.
			Mouse.setGrabbed(true);
		}
	}

	@Subscribe
	@SuppressWarnings("unused")
	public void onTick(EntityTickEvent event) {
		if (event.entity() == gun) {
			Shooter holder = gun.getHolder();
			// The aim point sits along the firing direction at the distance to the attachment,
			// with a floor of 128 units. getAimPoint must not be null at this point.
			Physics aimPoint =
					new Physics(holder.getPositionX(), holder.getPositionY())
							.add(
								TrigUtil.polarToVector(
									Math
											.max(
												Physics
														.distance(
															holder.getPositionX(), holder.getPositionY(),
															gun.getAimPoint()
														), 128
											), holder.getAngle() + 180
								)
							);
			// The world aim point is projected to screen space for the shaders, while the
			// crosshair keeps the world coordinates. For example, an attachment 50 units away is
			// pushed out to 128, and one 300 units away stays at 300.
			Physics screenPoint = gun.getScene().getCamera().project(new Physics(aimPoint));
			dimmer.updateScopePosition(screenPoint);
			horizontalBlur.updateScopePosition(screenPoint);
			verticalBlur.updateScopePosition(screenPoint);
			horizontalBlurSecondary.updateScopePosition(screenPoint);
			verticalBlurSecondary.updateScopePosition(screenPoint);
			crosshairSprite.setX(aimPoint.getX());
			crosshairSprite.setY(aimPoint.getY());
			crosshairSprite.setRotation(holder.getAngle() - 90);
		}
	}
}
