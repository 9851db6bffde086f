/*
 * Lists the gun statistics a loadout can modify. Each statistic carries a storage key, a display
 * label and a number format. A static map built from the constants lets fromKey turn a key back
 * into its statistic.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

public enum GunStat implements Stat {
	//// Gun stats

	/** Delay between shots, in ticks. */
	SHOT_DELAY("gun_delay", "Delay between shots", new DecimalFormat("#,### ticks")),

	/** Scatter, in degrees. */
	SCATTER("gun_scatter", "Scatter", new DecimalFormat("#,###.#°")),

	/** Recoil. */
	RECOIL("gun_recoil", "Recoil", new DecimalFormat("#,###")),

	/** Firearm noise. */
	NOISE("gun_noise", "Noise", new DecimalFormat("#,###")),

	/** Increased precision, as a percentage. */
	INCRESED_PRECISION("gun_precision", "Incresed Precision", new DecimalFormat("#,###%")),

	/** Weight in kg. */
	WEIGHT("gun_weight", "Weight", new DecimalFormat("#,###.# kg")),

	/** Cartridge size. */
	CARTRIDGE_SIZE("cartridge_size", "Cartridge size", new DecimalFormat("#,###")),
	/** Reload time in ticks. */
	CARTRIDGE_RELOAD("cartridge_reload", "Reload time", new DecimalFormat("#,### ticks")),

	;
	private final String key;
	private final String label;
	private final NumberFormat format;

	/**
	 * Enum constants are built before the static map below is filled, so the constructor cannot
	 * look anything up in it.
	 */
	private GunStat(String key, String label, NumberFormat format) {
		this.key = key;
		this.label = label;
		this.format = format;
	}

	@Override
	public String getKey() {
		return key;
	}

	@Override
	public String getName() {
		return label;
	}

	@Override
	public NumberFormat getFormat() {
		return format;
	}

	/**
	 * In an enum, static fields are initialized after all the constants exist, which is why
	 * values() can be read when this map is filled.
	 */
	private static final Map byKey = new HashMap<>(GunStat.values().length);

	static {
		for (Stat stat : GunStat.values()) {
			byKey.put(stat.getKey(), stat);
		}
	}

	/**
	 * Returns null for any key that no constant declares.
	 */
	public static Stat fromKey(String key) {
		return (Stat) byKey.get(key);
	}
}
