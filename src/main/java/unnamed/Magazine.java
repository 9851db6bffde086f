/*
 * Tracks a magazine's rounds and its timed reload. Firing takes a round through consumeAmmo, and
 * taking the last one starts a reload automatically. Each update call advances a running reload by
 * one tick and refills the magazine when the reload time is reached.
 */
package unnamed;

/**
 * Magazine system for items requiring ammo.
 */
public class Magazine implements Updatable {
	protected final int capacity;
	protected final int reloadTime;
	protected int ammo;
	private int reloadTimer;
	protected boolean reloading;

	public Magazine(int capacity, int reloadTime) {
		this.capacity = capacity;
		this.reloadTime = reloadTime;
		// A new magazine starts full.
		this.ammo = capacity;
	}

	@Override
	public void update() {
		if (reloading) {
			setReloadTimer(getReloadTimer() + 1);
			// With a reload time of 60, the magazine refills on the 60th update after the reload
			// starts; a reload time of 0 refills on the first update.
			if (getReloadTimer() >= reloadTime) {
				ammo = capacity;
				reloading = false;
			}
		}
	}

	public int getAmmo() {
		return ammo;
	}

	public int getCapacity() {
		return capacity;
	}

	public boolean canFire() {
		if (!reloading && ammo > 0) {
			return true;
		}
		return false;
	}

	public boolean isReloading() {
		return reloading;
	}

	public void startReload() {
		// A full magazine never starts a reload. Calling this again during a reload sets the timer
		// back to 0.
		if (ammo < capacity) {
			reloading = true;
			setReloadTimer(0);
		}
	}

	/**
	 * Does not check canFire itself; Gun calls it only after canFire has returned true.
	 */
	public void consumeAmmo() {
		ammo--;
		if (ammo <= 0) {
			startReload();
		}
	}

	@Override
	public String toString() {
		return ammo + "/" + capacity + (reloading ? " - Reloading " + getReloadTimer() + "/"
				+ reloadTime : "");
	}

	public int getReloadTimer() {
		return reloadTimer;
	}

	public void setReloadTimer(int timer) {
		reloadTimer = timer;
	}
}
