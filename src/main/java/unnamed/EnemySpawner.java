/*
 * Per-call callback for a bomb barrage that launches bombs and emits exhaust particles from the
 * barrage sprite. Every third elapsed tick it starts a FlightPath from a point 100 units to one
 * side of the sprite, and on each call it adds smoke and thrust particles at two ports behind it,
 * all oriented by the sprite's rotation.
 */
package unnamed;

import org.lwjgl.util.vector.Vector2f;

class EnemySpawner implements FloatConsumer {

	final BombBarrage parent;

	EnemySpawner(BombBarrage parent) {
		this.parent = parent;
	}

	@Override
	public void accept(float completion) {
		int tick = parent.elapsed;
		int flightTime = 45;
		// Ticks divisible by 6 aim 90 degrees one way and the other multiples of 3 aim the
		// opposite way, so 0 and 6 differ from 3 and 9.
		if (tick % 3 == 0) {
			// Bombs alternate between both sides of the source
			Physics target = new Physics(parent.sprite).add(TrigUtil.polarToVector(100f, parent.sprite.getRotation() + (tick % 6 == 0 ? 90 : -90)));
			// The heading is jittered by up to 10 degrees either way; flight time 45 gives a
			// 450-unit path, with blast range 200 and damage 100.
			parent.owner.game.battleScene.airEffects.enqueue(new FlightPath(parent, flightTime, target, parent.sprite.getRotation() + 20 * (FileUtil.random.nextFloat() - 0.5f), 200f, 100));
		}

		// The two ports sit 300 behind the sprite and 25 to either side, rotated with it.
		Physics missilePortLeft = new Physics(parent.sprite).add(Physics.rotate(-300f, -25f, parent.sprite.getRotation())), missilePortRight = new Physics(parent.sprite).add(Physics.rotate(-300f, 25f, parent.sprite.getRotation()));

		parent.owner.game.battleScene.smokeParticles.addParticle(new VelocityParticle(missilePortLeft.getX(), missilePortLeft.getY(), 64f, 64f, TrigUtil.polarToVector(7f, parent.sprite.getRotation() + 10f * (FileUtil.random.nextFloat() - 0.5f))));
		parent.owner.game.battleScene.smokeParticles.addParticle(new VelocityParticle(missilePortRight.getX(), missilePortRight.getY(), 64f, 64f, TrigUtil.polarToVector(7f, parent.sprite.getRotation() + 10f * (FileUtil.random.nextFloat() - 0.5f))));
		for (int j = 0; j < 10; j++) {
			// Ten thrust particles per port are spaced 60/11 apart along the heading, from 0 to
			// about 49.
			Vector2f offset = TrigUtil.polarToVector(60f / 11f * j, parent.sprite.getRotation());
			parent.owner.game.battleScene.f22ThrustParticles.addParticle(new VelocityParticle(missilePortLeft.getX() + offset.getX(), missilePortLeft.getY() + offset.getY(), 32f, 32f, TrigUtil.polarToVector(10f, parent.sprite.getRotation() + 20f * (FileUtil.random.nextFloat() - 0.5f))));
			parent.owner.game.battleScene.f22ThrustParticles.addParticle(new VelocityParticle(missilePortRight.getX() + offset.getX(), missilePortRight.getY() + offset.getY(), 32f, 32f, TrigUtil.polarToVector(10f, parent.sprite.getRotation() + 20f * (FileUtil.random.nextFloat() - 0.5f))));
		}
	}

}
