/*
 * Draws a laser sight for one gun whenever the gun posts its draw event. The beam runs from the
 * muzzle along the firing direction and is clipped to the viewport border. It stops at the first
 * non-fixed entity that findHits reports on that segment. Marker sprites are drawn at the muzzle
 * and, if an entity was hit, at the hit point.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.Display;

class LaserSightHandler extends ModifierHandler {
	LaserSightHandler(LaserSightModifier modifier, Gun gun) {
		super(modifier, gun);
	}


	@Subscribe
	@SuppressWarnings("unused")
	public void onRender(EntityDamageEvent event) {
		if (event.entity() == gun) {
			Camera2D camera = gun.getScene().getCamera();

			// The four screen corners are turned into world coordinates, so the border segments
			// below match the camera's current pan and zoom.
			Physics topLeft = camera.unproject(0, 0);
			Physics bottomLeft = camera.unproject(0, Display.getHeight());
			Physics topRight = camera.unproject(Display.getWidth(), 0);
			Physics bottomRight = camera.unproject(Display.getWidth(), Display.getHeight());
			Physics start = new Physics(gun.getX(), gun.getY());
			// The beam is taken as a 10000-unit segment, which is long enough to cross the
			// viewport border in normal use.
			Physics end =
					start	.copy()
							.add(
								TrigUtil.polarToVector(
									10000, gun.getHolder().getAngle() + 180
								)
							);
			// nearest crossing of the beam with the viewport border
			Physics edge =
					(Physics) Physics
							.nearest(
								start.getX(), start.getY(),
								TrigUtil.segmentIntersectionPoints(start, end, topLeft, bottomLeft),
								TrigUtil.segmentIntersectionPoints(start, end, topLeft, topRight),
								TrigUtil.segmentIntersectionPoints(start, end, topRight, bottomRight),
								TrigUtil.segmentIntersectionPoints(start, end, bottomLeft, bottomRight)
							);

			// When the segment crosses no border, nothing is drawn for that frame.
			if (edge != null) {
				Positioned target = edge;
				boolean hitEntity = false;
				for (EntityHit hit : (List<EntityHit>) gun.getScene().getMonsterManager()
						.findHits(
							start.roundedX(), start.roundedY(), edge.roundedX(),
							edge.roundedY()
						)) {
					// Fixed entities are passed over, so the beam goes through them. The first
					// other hit, in the order findHits returns them, becomes the end of the beam.
					if (!hit.entity().properties().fixed()) {
						target = hit.hitPoint();
						hitEntity = true;
						break;
					}
				}

				// The beam and the markers are drawn additively at alpha 96 and 64, which makes
				// them lighten what lies underneath.
				GlState.setAdditiveBlend();
				GlState.resetColor();
				GlState.setAlpha((byte) 96);
				// The strip is centred on the midpoint of the beam, with its length set to the
				// distance from start to target and a width of 3.
				GlState.drawRotatedTexture(
					Resources.getTexture("img/weapons/mods/laser_sight_beam"),
					(start.getX() + target.getX()) / 2, (start.getY() + target.getY()) / 2,
					start.distanceTo(target), 3, gun.getHolder().getAngle()
				);
				GlState.setAlpha((byte) 64);
				GlState
						.drawTextureCentered(
							Resources.getTexture("img/weapons/mods/laser_sight_point"),
							start.getX(), start.getY(), 12, 12
						);
				// The larger 16 by 16 marker is drawn only on a real entity hit, not where the
				// beam meets the border.
				if (hitEntity) {
					GlState
							.drawTextureCentered(
								Resources.getTexture("img/weapons/mods/laser_sight_point"),
								target.getX(), target.getY(), 16, 16
							);
				}
			}
		}
	}
}
