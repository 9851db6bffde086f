/*
 * Declares the game's attachments and ammunition as public static fields and indexes them by key
 * for lookup. Each Attachment bundles a WeaponInfo, a list of stat modifiers, a list of further
 * objects and its Requirements. Each ProjectileSpawner also carries ballistics and textures, with
 * listener factories in the third slot. When the class loads, the field initializers run top to
 * bottom, and then the static block reflects over the public fields and fills itemsById. findItem
 * reads only that map, so it sees each field's value as it was at load time.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ItemRegistry {

	/**
	 * Mixes a ValueModifier for WEIGHT with SignedFloatOption entries for SCATTER and CRIT_CHANCE.
	 * It is locked until the HEADSHOTS_MR308_1 achievement is unlocked, and the null stat ranges
	 * become an empty map.
	 */
	public static Attachment laserSight = new Attachment(
			new WeaponInfo("Laser Sight", ItemType.LASER_SIGHT, "It's like a military grade laser pointer. However, won't burn zombies.", "img/items/laser_token"), 
			ImmutableList.of(
					new ValueModifier(GunStat.WEIGHT, 0.2f),
					new SignedFloatOption(GunStat.SCATTER, 0.9f),
					new SignedFloatOption(AmmoStat.CRIT_CHANCE, 1.2f)
			), 
			ImmutableList.of(new LaserSightModifier()), 
			new Requirements(ImmutableList.of(Achievements.HEADSHOTS_MR308_1), null));

	/**
	 * The 4x and 8x scopes share ItemType, texture and ScopeModifier and differ only in their
	 * numbers: the 8x has more WEIGHT (0.6 vs 0.4), a lower SCATTER entry (0.3 vs 0.6), a higher
	 * CRIT_CHANCE entry (1.5 vs 1.3) and a higher SHOT_DELAY entry (1.15 vs 1.05).
	 */
	public static Attachment rifleScope4x = new Attachment(
			new WeaponInfo("4x Rifle Scope", ItemType.SCOPE, "TODO", "img/items/scope_token"),
			ImmutableList.of(
					new ValueModifier(GunStat.WEIGHT, 0.4f),
					new SignedFloatOption(GunStat.SCATTER, 0.6f),
					new SignedFloatOption(AmmoStat.CRIT_CHANCE, 1.3f),
					new SignedFloatOption(GunStat.SHOT_DELAY, 1.05f)
			),
			ImmutableList.of(new ScopeModifier()),
			Requirements.NONE);
	
	public static Attachment rifleScope8x = new Attachment(
			new WeaponInfo("8x Rifle Scope", ItemType.SCOPE, "TODO", "img/items/scope_token"),
			ImmutableList.of(
					new ValueModifier(GunStat.WEIGHT, 0.6f),
					new SignedFloatOption(GunStat.SCATTER, 0.3f),
					new SignedFloatOption(AmmoStat.CRIT_CHANCE, 1.5f),
					new SignedFloatOption(GunStat.SHOT_DELAY, 1.15f)
			),
			ImmutableList.of(new ScopeModifier()),
			Requirements.NONE);

	/**
	 * Each action attachment sets a WEIGHT and a SHOT_DELAY and adds no further objects. Across
	 * the actions SHOT_DELAY runs from 1 for the flamethrower to 48 for the missile launcher, with
	 * this plain bolt action at 45.
	 */
	public static Attachment boltAction = new Attachment(
			new WeaponInfo("Bolt Action", ItemType.ACTION, "TODO", "img/items/unknown"),
			ImmutableList.of(
					new ValueModifier(GunStat.WEIGHT, 0.1f),
					new ValueModifier(GunStat.SHOT_DELAY, 45)
			),
			ImmutableList.of(),
			Requirements.NONE
		);
	
	/**
	 * Cuts SHOT_DELAY from 45 to 35 at the same WEIGHT, and requires the KILLS_HUNTINGRIFLE_1
	 * achievement instead of Requirements.NONE.
	 */
	public static Attachment improvedBoltAction = new Attachment(
			new WeaponInfo("Improved Bolt Action", ItemType.ACTION, "TODO", "img/items/improved_bolt_action"),
			ImmutableList.of(
					new ValueModifier(GunStat.WEIGHT, 0.1f),
					new ValueModifier(GunStat.SHOT_DELAY, 35)
			),
			ImmutableList.of(),
			new Requirements(ImmutableList.of(Achievements.KILLS_HUNTINGRIFLE_1), null)
		);	
	
	public static Attachment pumpAction = new Attachment(
			new WeaponInfo("Pump Action", ItemType.ACTION, "TODO", "img/items/unknown"),
			ImmutableList.of(
					new ValueModifier(GunStat.WEIGHT, 0.1f),
					new ValueModifier(GunStat.SHOT_DELAY, 33)
			),
			ImmutableList.of(),
			Requirements.NONE
		);	
	
	/**
	 * The two gas-operated actions both weigh 0.2 and differ only in SHOT_DELAY: 9 for the
	 * rotating bolt and 4 for the open bolt.
	 */
	public static Attachment gasRotatingBoltAction = new Attachment(
			new WeaponInfo("Gas Operated, Rotating Bolt Action", ItemType.ACTION, "TODO", "img/items/unknown"),
			ImmutableList.of(
					new ValueModifier(GunStat.WEIGHT, 0.2f),
					new ValueModifier(GunStat.SHOT_DELAY, 9)
			),
			ImmutableList.of(),
			Requirements.NONE
		);	
	
	public static Attachment gasOpenBoltAction = new Attachment(
			new WeaponInfo("Gas Operated, Open Bolt Action", ItemType.ACTION, "TODO", "img/items/unknown"),
			ImmutableList.of(
					new ValueModifier(GunStat.WEIGHT, 0.2f),
					new ValueModifier(GunStat.SHOT_DELAY, 4)
			),
			ImmutableList.of(),
			Requirements.NONE
		);	
	
	/**
	 * Has the lowest SHOT_DELAY of all actions, 1, and pairs with the 300-round flamethrower
	 * cartridge below.
	 */
	public static Attachment flamethrowerAction = new Attachment(
			new WeaponInfo("FLAMETHROWER Action", ItemType.ACTION, "TODO", "img/items/unknown"),
			ImmutableList.of(
					new ValueModifier(GunStat.WEIGHT, 0.2f),
					new ValueModifier(GunStat.SHOT_DELAY, 1)
			),
			ImmutableList.of(),
			Requirements.NONE
		);	
	
	public static Attachment grenadeLauncherAction = new Attachment(
			new WeaponInfo("GRANADE_LAUNCHER Action", ItemType.ACTION, "TODO", "img/items/unknown"),
			ImmutableList.of(
					new ValueModifier(GunStat.WEIGHT, 0.5f),
					new ValueModifier(GunStat.SHOT_DELAY, 12)
			),
			ImmutableList.of(),
			Requirements.NONE
		);	
	
	/**
	 * Has the highest SHOT_DELAY of the actions, 48, just above the bolt action's 45.
	 */
	public static Attachment missileLauncherAction = new Attachment(
			new WeaponInfo("MISSILE_LAUNCHER Action", ItemType.ACTION, "TODO", "img/items/unknown"),
			ImmutableList.of(
					new ValueModifier(GunStat.WEIGHT, 0.5f),
					new ValueModifier(GunStat.SHOT_DELAY, 48)
			),
			ImmutableList.of(),
			Requirements.NONE
		);	
	
	/**
	 * Each cartridge attachment sets only CARTRIDGE_SIZE and CARTRIDGE_RELOAD, with no WEIGHT
	 * entry and no further objects.
	 */
	public static Attachment huntingCartridge = new Attachment(
			new WeaponInfo("Default Hunting Rifle Cartridge", ItemType.CARTRIDGE, "TODO", "img/items/unknown"),
			ImmutableList.of(
					new ValueModifier(GunStat.CARTRIDGE_SIZE, 10),
					new ValueModifier(GunStat.CARTRIDGE_RELOAD, 60)
			),
			ImmutableList.of(),
			Requirements.NONE
		);
	
	public static Attachment shotgunCartridge = new Attachment(
			new WeaponInfo("Default Shotgun Cartridge", ItemType.CARTRIDGE, "TODO", "img/items/unknown"),
			ImmutableList.of(
					new ValueModifier(GunStat.CARTRIDGE_SIZE, 8),
					new ValueModifier(GunStat.CARTRIDGE_RELOAD, 60)
			),
			ImmutableList.of(),
			Requirements.NONE
		);
	
	/**
	 * The small and large MR308 cartridges share a CARTRIDGE_RELOAD of 30. The large one doubles
	 * CARTRIDGE_SIZE from 5 to 10 and needs the HEADSHOTS_MR308_2 achievement.
	 */
	public static Attachment mr308CartridgeSmall = new Attachment(
			new WeaponInfo("MR308 Cartridge, 5 rounds", ItemType.CARTRIDGE, "TODO", "img/items/mr308_cartridge_small"),
			ImmutableList.of(
					new ValueModifier(GunStat.CARTRIDGE_SIZE, 5),
					new ValueModifier(GunStat.CARTRIDGE_RELOAD, 30)
			),
			ImmutableList.of(),
			Requirements.NONE
		);	
	
	public static Attachment mr308CartridgeLarge = new Attachment(
			new WeaponInfo("MR308 Cartridge, 10 rounds", ItemType.CARTRIDGE, "TODO", "img/items/mr308_cartridge_large"),
			ImmutableList.of(
					new ValueModifier(GunStat.CARTRIDGE_SIZE, 10),
					new ValueModifier(GunStat.CARTRIDGE_RELOAD, 30)
			),
			ImmutableList.of(),
			new Requirements(ImmutableList.of(Achievements.HEADSHOTS_MR308_2), null)
		);	
	
	public static Attachment m60Cartridge = new Attachment(
			new WeaponInfo("Default M60 Cartridge", ItemType.CARTRIDGE, "TODO", "img/items/unknown"),
			ImmutableList.of(
					new ValueModifier(GunStat.CARTRIDGE_SIZE, 50),
					new ValueModifier(GunStat.CARTRIDGE_RELOAD, 60)
			),
			ImmutableList.of(),
			Requirements.NONE
		);	
	
	public static Attachment flamethrowerCartridge = new Attachment(
			new WeaponInfo("Default Flamethrower Cartridge", ItemType.CARTRIDGE, "TODO", "img/items/unknown"),
			ImmutableList.of(
					new ValueModifier(GunStat.CARTRIDGE_SIZE, 300),
					new ValueModifier(GunStat.CARTRIDGE_RELOAD, 100)
			),
			ImmutableList.of(),
			Requirements.NONE
		);	
	
	public static Attachment grenadeLauncherCartridge = new Attachment(
			new WeaponInfo("Default Granade Launcher Cartridge", ItemType.CARTRIDGE, "TODO", "img/items/unknown"),
			ImmutableList.of(
					new ValueModifier(GunStat.CARTRIDGE_SIZE, 10),
					new ValueModifier(GunStat.CARTRIDGE_RELOAD, 60)
			),
			ImmutableList.of(),
			Requirements.NONE
		);	
	
	/**
	 * Has the lowest CARTRIDGE_RELOAD of the cartridges, 20, against 30 to 100 for the others.
	 */
	public static Attachment missileLauncherCartridge = new Attachment(
			new WeaponInfo("Default Missile Launcher Cartridge", ItemType.CARTRIDGE, "TODO", "img/items/unknown"),
			ImmutableList.of(
					new ValueModifier(GunStat.CARTRIDGE_SIZE, 25),
					new ValueModifier(GunStat.CARTRIDGE_RELOAD, 20)
			),
			ImmutableList.of(),
			Requirements.NONE
		);	
	
	/**
	 * Unlike the attachments, ammunition fields are final. Each spawner takes, in order: its info
	 * with a null description, stat modifiers, listener factories, requirements, ballistics, an
	 * item texture, and a texture for its empty shell where one exists.
	 */
	public static final ProjectileSpawner rifle308Ammo = new ProjectileSpawner(
			new WeaponInfo(".308 Winchester", ItemType.AMMO, null, "img/ammo/cal_.308-item"), 
			ImmutableList.of(
					new ValueModifier(GunStat.WEIGHT, 0.1f),
					new ValueModifier(AmmoStat.DAMAGE, 7),
					new ValueModifier(AmmoStat.SPEED, 50),
					new ValueModifier(AmmoStat.BLEED_CHANCE, 0.05f),
					new ValueModifier(AmmoStat.CRIT_CHANCE, 0.8f),
					new ValueModifier(AmmoStat.KNOCKBACK, 20)
			), 
			ImmutableList.<ListenerFactory>of(), 
			Requirements.NONE,
			new Ballistics(Resources.getTexture("img/ammo/bullet"), 371, 6),
			Resources.getTexture("img/ammo/cal_.308-item"),
			Resources.getTexture("img/ammo/empty_shell"));
	
	/**
	 * Lowers DAMAGE from 7 to 4 and BLEED_CHANCE from 0.05 to 0.025 and adds BURN_CHANCE 0.5. Its
	 * ballistics and shell texture match the plain .308 round.
	 */
	public static final ProjectileSpawner rifle308IncendiaryAmmo = new ProjectileSpawner(
			new WeaponInfo(".308 Winchester Incendiary", ItemType.AMMO, null, "img/ammo/cal_.308_incendiary-item"), 
			ImmutableList.of(
					new ValueModifier(GunStat.WEIGHT, 0.1f),
					new ValueModifier(AmmoStat.DAMAGE, 4),
					new ValueModifier(AmmoStat.SPEED, 50),
					new ValueModifier(AmmoStat.BLEED_CHANCE, 0.025f),
					new ValueModifier(AmmoStat.BURN_CHANCE, 0.5f),
					new ValueModifier(AmmoStat.CRIT_CHANCE, 0.8f),
					new ValueModifier(AmmoStat.KNOCKBACK, 20)
			), 
			ImmutableList.<ListenerFactory>of(), 
			Requirements.NONE,
			new Ballistics(Resources.getTexture("img/ammo/bullet"), 371, 6),
			Resources.getTexture("img/ammo/cal_.308_incendiary-item"),
			Resources.getTexture("img/ammo/empty_shell"));
	
	/**
	 * Raises DAMAGE to 12, CRIT_CHANCE to 0.9 and KNOCKBACK to 30, and is the only ammunition with
	 * a PIERCING entry.
	 */
	public static final ProjectileSpawner rifle308ApAmmo = new ProjectileSpawner(
			new WeaponInfo(".308 Winchester AP", ItemType.AMMO, null, "img/ammo/cal_.308_ap-item"), 
			ImmutableList.of(
					new ValueModifier(GunStat.WEIGHT, 0.1f),
					new ValueModifier(AmmoStat.DAMAGE, 12),
					new ValueModifier(AmmoStat.PIERCING, 5),
					new ValueModifier(AmmoStat.SPEED, 50),
					new ValueModifier(AmmoStat.BLEED_CHANCE, 0.05f),
					new ValueModifier(AmmoStat.CRIT_CHANCE, 0.9f),
					new ValueModifier(AmmoStat.KNOCKBACK, 30)
			), 
			ImmutableList.<ListenerFactory>of(), 
			Requirements.NONE,
			new Ballistics(Resources.getTexture("img/ammo/bullet"), 371, 6),
			Resources.getTexture("img/ammo/cal_.308_ap-item"),
			Resources.getTexture("img/ammo/empty_shell"));
	
	/**
	 * Is slower than the .308 rounds (SPEED 40 vs 50) and has a much lower CRIT_CHANCE of 0.2. Its
	 * Ballistics takes 318 where the .308 entries take 371.
	 */
	public static final ProjectileSpawner ammo556 = new ProjectileSpawner(
			new WeaponInfo("5.56×45mm NATO", ItemType.AMMO, null, "img/ammo/cal_5.56-item"), 
			ImmutableList.of(
					new ValueModifier(GunStat.WEIGHT, 0.1f),
					new ValueModifier(AmmoStat.DAMAGE, 5),
					new ValueModifier(AmmoStat.SPEED, 40),
					new ValueModifier(AmmoStat.BLEED_CHANCE, 0.05f),
					new ValueModifier(AmmoStat.CRIT_CHANCE, 0.2f),
					new ValueModifier(AmmoStat.KNOCKBACK, 25)
			), 
			ImmutableList.<ListenerFactory>of(), 
			Requirements.NONE,
			new Ballistics(Resources.getTexture("img/ammo/bullet"), 318, 6),
			Resources.getTexture("img/ammo/cal_5.56-item"),
			Resources.getTexture("img/ammo/empty_shell"));
	
	/**
	 * Is the only ammunition with PELLETS and PELLET_SCATTER entries. Its DAMAGE of 1 and
	 * KNOCKBACK of 3 are the lowest among the bullet rounds, and it uses the shotgun shell
	 * texture.
	 */
	public static final ProjectileSpawner gauge12Ammo = new ProjectileSpawner(
			new WeaponInfo("12 Gauge", ItemType.AMMO, null, "img/ammo/12_gauge-item"), 
			ImmutableList.of(
					new ValueModifier(GunStat.WEIGHT, 0.1f),
					new ValueModifier(AmmoStat.DAMAGE, 1),
					new ValueModifier(AmmoStat.SPEED, 30),
					new ValueModifier(AmmoStat.BLEED_CHANCE, 0.03f),
					new ValueModifier(AmmoStat.CRIT_CHANCE, 0.05f),
					new ValueModifier(AmmoStat.KNOCKBACK, 3),
					new ValueModifier(AmmoStat.PELLETS, 18),
					new ValueModifier(AmmoStat.PELLET_SCATTER, 15)
			), 
			ImmutableList.<ListenerFactory>of(), 
			Requirements.NONE,
			new Ballistics(Resources.getTexture("img/ammo/bullet"), 159, 3),
			Resources.getTexture("img/ammo/12_gauge-item"),
			Resources.getTexture("img/ammo/empty_shotgun_shell"));
	
	/**
	 * Uses Ballistics.NONE, has no shell texture, and attaches both flame factories.
	 * IgniteListener adds an IgniteAction to each projectile from the owning gun.
	 * FlameTrailListener sets a lifetime from the aim distance divided by the gun's SPEED stat,
	 * capped by FUEL_FLY_TIME. If these values reach the gun's stats, a 300-unit aim distance
	 * gives 300 / 10 = 30, under the cap of 50.
	 */
	public static final ProjectileSpawner kerosineAmmo = new ProjectileSpawner(
			new WeaponInfo("Kerosine", ItemType.AMMO, null, "img/ammo/jerrycan"), 
			ImmutableList.of(
					new ValueModifier(GunStat.WEIGHT, 20.0f),
					new ValueModifier(AmmoStat.SPEED, 10),
					new ValueModifier(AmmoStat.LIFE_TIME, 120),
					new ValueModifier(AmmoStat.FUEL_FLY_TIME, 50),
					new ValueModifier(AmmoStat.BURN_CHANCE, 1),
					new ValueModifier(AmmoStat.PROJECTILE_MAX_HITS, 1),
					new ValueModifier(AmmoStat.FLAMING_TRAIL, 3)
			), 
			ImmutableList.<ListenerFactory>of(new IgniteEffect(), new FlameTrailEffect()), 
			Requirements.NONE,
			Ballistics.NONE,
			Resources.getTexture("img/ammo/jerrycan"),
			null);
	
	/**
	 * Combines an explosion (radius 100, damage 10) with 20 fragments that carry their own damage,
	 * speed, bleed, crit and knockback stats. PROJECTILE_MAX_HITS stops it after one hit, and it
	 * adds a HitDamageListenerFactory.
	 */
	public static final ProjectileSpawner grenade40mmAmmo = new ProjectileSpawner(
			new WeaponInfo("40mm Grenade", ItemType.AMMO, null, "img/ammo/grenade_item"), 
			ImmutableList.of(
					new ValueModifier(GunStat.WEIGHT, 21.5f),
					new ValueModifier(AmmoStat.SPEED, 20),
					new ValueModifier(AmmoStat.PROJECTILE_EXPLOSION_RADIUS, 100),
					new ValueModifier(AmmoStat.PROJECTILE_EXPLOSION_DAMAGE, 10),
					new ValueModifier(AmmoStat.FRAGMENTS, 20),
					new ValueModifier(AmmoStat.FRAGMENT_DAMAGE, 5),
					new ValueModifier(AmmoStat.FRAGMENT_SPEED, 15),
					new ValueModifier(AmmoStat.FRAGMENT_BLEED_CHANCE, 0.05f),
					new ValueModifier(AmmoStat.FRAGMENT_CRIT_CHANCE, 1),
					new ValueModifier(AmmoStat.PROJECTILE_MAX_HITS, 1),
					new ValueModifier(AmmoStat.FRAGMENT_KNOCKBACK, 10)
			), 
			ImmutableList.<ListenerFactory>of(new HitDamageListenerFactory()), 
			Requirements.NONE,
			new Ballistics(Resources.getTexture("img/ammo/40mm"), 46.5f, 6),
			Resources.getTexture("img/ammo/grenade_item"),
			Resources.getTexture("img/ammo/empty_grenade"));
	
	/**
	 * Has the largest explosion here (radius 150, damage 100), HOMING set to 1, a
	 * ParticleListenerFactory, and no shell texture.
	 */
	public static final ProjectileSpawner genericMissileAmmo = new ProjectileSpawner(
			new WeaponInfo("Generic Missile", ItemType.AMMO, null, "img/ammo/missile"), 
			ImmutableList.of(
					new ValueModifier(GunStat.WEIGHT, 5.0f),
					new ValueModifier(AmmoStat.SPEED, 15),
					new ValueModifier(AmmoStat.PROJECTILE_EXPLOSION_RADIUS, 150),
					new ValueModifier(AmmoStat.PROJECTILE_EXPLOSION_DAMAGE, 100),
					new ValueModifier(AmmoStat.PROJECTILE_MAX_HITS, 1),
					new ValueModifier(AmmoStat.HOMING, 1)
			), 
			ImmutableList.<ListenerFactory>of(new ParticleListenerFactory()), 
			Requirements.NONE,
			new Ballistics(Resources.getTexture("img/ammo/missile"), 43, 22),
			Resources.getTexture("img/ammo/missile"),
			null);
	
	/** Guns and ammunition by id. */
	private static final Map itemsById = new HashMap();
	
	static {
		// This block must stay after every item field and after itemsById, because static
		// initializers run in textual order. A field declared below it would still be null here
		// and skipped, and the map itself would be null.
		try {
			// getFields returns only public fields, so the private itemsById is not visited.
			// Field.get(null) reads each field as a static, and a null value or any non-Attachment
			// value fails the instanceof test and is skipped.
			for (Field field : ItemRegistry.class.getFields()) {
				Object object = field.get(null);
				if (object instanceof Attachment) {
					Attachment item = (Attachment)object;
					// Two items with the same key abort class loading. The AssertionError surfaces
					// as an ExceptionInInitializerError, and later uses of ItemRegistry then fail
					// with NoClassDefFoundError.
					if (itemsById.containsKey(item.getInfo().getKey())) 
						throw new AssertionError("Duplicate item id: " + item.getInfo().getKey());
					itemsById.put(item.getInfo().getKey(), item);
				} 
			}
		} catch (IllegalAccessException e) {
			// Not happening
			throw new AssertionError();
		}
	}
	
	/**
	 * Returns the registered Attachment for a key, or null when no item has that key, since
	 * HashMap.get yields null for absent keys.
	 */
	public static Attachment findItem(String itemId) {
		return(Attachment) itemsById.get(itemId);
	}
}
