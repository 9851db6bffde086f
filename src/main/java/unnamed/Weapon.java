/*
 * Defines the built-in base weapons as constants and checks whether a Loadout fits a weapon before
 * a Gun is made. Each weapon carries fixed attachment-count limits per item type. isValid and
 * getLoadoutErrors apply the same two checks: the count per type, and each attachment's
 * requirements against the loadout's combined modifiers. isValid answers yes or no, and
 * getLoadoutErrors collects readable messages. createInstance relies on both, so the two must stay
 * in step.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Range;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Weapon extends AbstractWeapon {
	/**
	 * Initialized before the static block below, in textual order. It needs no achievement. Its
	 * muzzle effect gets null for the texture argument, where the shotgun passes a supplier.
	 */
	public static final Weapon HUNTING_RIFLE = new Weapon(
			new WeaponInfo("Hunting Rifle", ItemType.GUN, null, "img/turrets/hunting_rifle-side"),
			ImmutableList.of(
					new ValueModifier(GunStat.WEIGHT, 3.0f),
					new ValueModifier(GunStat.SCATTER, 0.5f),
					new ValueModifier(GunStat.NOISE, 550.0f),
					new ValueModifier(GunStat.INCRESED_PRECISION, 0.2f),
					new ValueModifier(GunStat.RECOIL, 5.0f)
			),
			ImmutableList.of(
					new MuzzleEffectModifier(true, true, null),
					new SoundModifier(Resources.getAudio("sound/M700_1"), PlayMode.PER_SHOT)),
			Requirements.NONE,
			new GunAssets("img/turrets/hunting_rifle-top", new Offset(25, 0), new Offset(100, 0)),
			FireMode.SEMI_AUTOMATIC
	);
	
	/**
	 * These are blank finals, each assigned exactly once in the static block below. Read during
	 * class initialization before that block finishes, they would still be null.
	 */
	public static final Weapon SHOTGUN, MARKSMAN_CARBINE, MACHINE_GUN, FLAMETHROWER, GRENADE_LAUNCHER, MISSILE_LAUNCHER;
	
	static {
		WeaponInfo info = new WeaponInfo("Shotgun", ItemType.GUN, null, "img/turrets/winchester_model_1897-side");
		List<StatModifier> modifiers = ImmutableList.of(
				new ValueModifier(GunStat.WEIGHT, 4.0f),
				new ValueModifier(GunStat.SCATTER, 0.5f),
				new ValueModifier(GunStat.NOISE, 650.0f),
				new ValueModifier(GunStat.RECOIL, 10.0f)
		);
		MuzzleEffectModifier particleModifier;
		// The shotgun's flash texture is loaded once during class initialization. The lambda hands
		// back that same instance on each call.
		Supplier<Texture> modelProvider = Suppliers.ofInstance(Resources.getTexture("img/muzzle_flashes/muzzle_flash_shotgun"));
		particleModifier = new MuzzleEffectModifier(false, true, () -> modelProvider.get());
		List<ListenerFactory> effects = ImmutableList.of(
				particleModifier,
				new SoundModifier(Resources.getAudio("sound/XM1014_1"), PlayMode.PER_SHOT));
		// The shotgun through the grenade launcher each require one achievement, SURVIVALIST_1 to
		// SURVIVALIST_5 in that order. The hunting rifle and the missile launcher use
		// Requirements.NONE.
		Requirements requirements = new Requirements(ImmutableList.of(Achievements.SURVIVALIST_1), null);
		GunAssets sprite = new GunAssets("img/turrets/winchester_model_1897-top", new Offset(25, 0), new Offset(95, 0));
		SHOTGUN = new Weapon(info, modifiers, effects, requirements, sprite, FireMode.SEMI_AUTOMATIC);
		
		
		MARKSMAN_CARBINE = new Weapon(
				new WeaponInfo("Marksman Carabine", ItemType.GUN, null, "img/turrets/mr308-side"),
				ImmutableList.of(
						new ValueModifier(GunStat.WEIGHT, 4.5f),
						new ValueModifier(GunStat.SCATTER, 0.5f),
						new ValueModifier(GunStat.NOISE, 600.0f),
						new ValueModifier(GunStat.INCRESED_PRECISION, 0.75f),
						new ValueModifier(GunStat.RECOIL, 5.0f)
				),
				ImmutableList.<ListenerFactory>of(
						new MuzzleEffectModifier(true, true, null),
						new SoundModifier(Resources.getAudio("sound/GUN_FIRE-GoodSoundForYou-820112263"), PlayMode.PER_SHOT)
				),
				new Requirements(ImmutableList.of(Achievements.SURVIVALIST_2), null),
				new GunAssets("img/turrets/mr308-top", new Offset(25, 0), new Offset(93, 0)),
				FireMode.SEMI_AUTOMATIC
		);
		
		// Only the machine gun adds a RecoilModifier. Its muzzle flashes come from a numbered
		// texture range from 1 to 3 rather than from one image.
		MACHINE_GUN = new Weapon(
				new WeaponInfo("Machine Gun", ItemType.GUN, null, "img/turrets/m60-side"),
				ImmutableList.of(
						new ValueModifier(GunStat.WEIGHT, 10.5f),
						new ValueModifier(GunStat.SCATTER, 0.5f),
						new ValueModifier(GunStat.NOISE, 700.0f),
						new ValueModifier(GunStat.INCRESED_PRECISION, 0.5f),
						new ValueModifier(GunStat.RECOIL, 2.0f)
				),
				ImmutableList.of(
						new RecoilModifier(1.02f, 20.0f),
						new MuzzleEffectModifier(true, true, Resources.getTextureCache().<Texture>createRange("img/muzzle_flashes/%02d", 1, 3)),
						new SoundModifier(Resources.getAudio("sound/M4A1_Single-Kibblesbob-8540445"), PlayMode.PER_SHOT)
				),
				new Requirements(ImmutableList.of(Achievements.SURVIVALIST_3), null),
				new GunAssets("img/turrets/m60-top", new Offset(20, -10), new Offset(95, 0)),
				FireMode.AUTOMATIC
		);
		
		// Has no MuzzleEffectModifier and no RECOIL value. Its sound uses LOOP mode rather than
		// PER_SHOT.
		FLAMETHROWER = new Weapon(
				new WeaponInfo("Flamethrower", ItemType.GUN, null, "img/turrets/flamethrower-top"),
				ImmutableList.of(
						new ValueModifier(GunStat.WEIGHT, 15.8f),
						new ValueModifier(GunStat.SCATTER, 7.5f),
						new ValueModifier(GunStat.NOISE, 400.0f),
						new ValueModifier(GunStat.INCRESED_PRECISION, 1.0f)
				),
				ImmutableList.<ListenerFactory>of(
						new SoundModifier(Resources.getAudio("sound/ft2"), PlayMode.LOOP)
				),
				new Requirements(ImmutableList.of(Achievements.SURVIVALIST_4), null),
				new GunAssets("img/turrets/flamethrower-top", new Offset(25, 4), new Offset(93, 0)),
				FireMode.AUTOMATIC
		);
		
		GRENADE_LAUNCHER = new Weapon(
				new WeaponInfo("Granade Launcher", ItemType.GUN, null, "img/turrets/grenade_launcher-top"),
				ImmutableList.of(
						new ValueModifier(GunStat.WEIGHT, 29.5f),
						new ValueModifier(GunStat.SCATTER, 5.0f),
						new ValueModifier(GunStat.NOISE, 600.0f),
						new ValueModifier(GunStat.INCRESED_PRECISION, 2.0f),
						new ValueModifier(GunStat.RECOIL, 5.0f)
				),
				ImmutableList.<ListenerFactory>of(
						new MuzzleEffectModifier(true, true, null),
						new SoundModifier(Resources.getAudio("sound/M1 Garand Single-SoundBible.com-1941178963"),
								PlayMode.PER_SHOT)
				),
				new Requirements(ImmutableList.of(Achievements.SURVIVALIST_5), null),
				new GunAssets("img/turrets/grenade_launcher-top", new Offset(17, -8), new Offset(110, 10)),
				FireMode.AUTOMATIC
		);
		
		// Its only effect is SmokeEffect, so it gets no muzzle flash and no sound. It sets no
		// SCATTER or RECOIL value.
		MISSILE_LAUNCHER = new Weapon(
				new WeaponInfo("Missile Launcher", ItemType.GUN, null, "img/turrets/missile_launcher-top"),
				ImmutableList.of(
						new ValueModifier(GunStat.WEIGHT, 58.0f),
						new ValueModifier(GunStat.NOISE, 400.0f),
						new ValueModifier(GunStat.INCRESED_PRECISION, 3.0f)
				),
				ImmutableList.of(
						new SmokeEffect()
				),
				Requirements.NONE,
				new GunAssets("img/turrets/missile_launcher-top", new Offset(-10, 10), new Offset(66, 29)),
				FireMode.SEMI_AUTOMATIC
		);
	}

	
	private final GunAssets sprite;
	
	private final FireMode fireMode;
	
	/**
	 * An instance field, so each Weapon builds its own copy before the constructor body runs.
	 * AMMO, CARTRIDGE and ACTION need exactly one attachment, and LASER_SIGHT and SCOPE allow zero
	 * or one. Other types are not counted. ImmutableMap keeps this insertion order, which is the
	 * order the checks run in.
	 */
	private final Map<ItemType, Range<Integer>> limits = ImmutableMap.<ItemType, Range<Integer>>builder()
			.put(ItemType.AMMO, Range.singleton(1))
			.put(ItemType.CARTRIDGE, Range.singleton(1))
			.put(ItemType.ACTION, Range.singleton(1))
			.put(ItemType.LASER_SIGHT, Range.atMost(1))
			.put(ItemType.SCOPE, Range.atMost(1))
			.build();
	
	public Weapon(WeaponInfo info, List<StatModifier> perks, List<ListenerFactory> extras,
			Requirements requirements, GunAssets sprite, FireMode fireMode) {
		super(info, perks, extras, requirements);
		this.sprite = sprite;
		this.fireMode = fireMode;
	}
	
	/**
	 * Returns false at the first broken rule. Requirements are checked against getModifiers(),
	 * which holds the perks of the base and of every attachment.
	 */
	public boolean isValid(Loadout loadout) {
		for (Map.Entry<ItemType, Range<Integer>> limit : limits.entrySet()) {
			if (!limit.getValue().contains(loadout.getAttachmentsByType(limit.getKey()).size())) return false;
		}
		for (AbstractWeapon a : loadout.getAttachments()) {
			if (!a.getRequirements().isMet(loadout.getModifiers())) return false;
		}
		return true;
	}
	
	public Gun createInstance(BattleScene scene, Loadout loadout) {
		// The error text is built only on failure, from getLoadoutErrors, so the message lists
		// every broken rule, not just the first one isValid met.
		if (!isValid(loadout)) throw new IllegalArgumentException("Illegal loadout! Reason: " + FileUtil.join(getLoadoutErrors(loadout), ", ", " and "));
		return new Gun(scene, this, loadout, sprite, fireMode);
	}
	
	public Set<String> getLoadoutErrors(Loadout loadout) {
		// A HashSet, so message order is unspecified, and identical messages from different
		// attachments appear once.
		Set<String> errors = new HashSet<>();
		for (Map.Entry<ItemType, Range<Integer>> limit : limits.entrySet()) {
			Range<Integer> range = limit.getValue();
			int count = loadout.getAttachmentsByType(limit.getKey()).size();
			if (range.contains(count)) continue;
			// For example, zero ACTION attachments give "No " plus the label. Two SCOPE
			// attachments fail the upper bound and give "Too many " plus the label plus "s".
			if (range.hasLowerBound() && count < range.lowerEndpoint()) {
				if (count == 0) {
					errors.add("No " + (limit.getKey().getLabel()));
				} else {
					errors.add("Too few " + limit.getKey().getLabel() + "s");
				}
			} else if (range.hasUpperBound() && count > range.upperEndpoint()) {
				errors.add("Too many " + limit.getKey().getLabel() + "s");
			}
		}
		for (AbstractWeapon a : loadout.getAttachments()) {
			errors.addAll(a.getRequirements().describeUnmet(loadout.getModifiers()));
		}
		return errors;
	}
}
