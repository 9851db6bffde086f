/*
 * Lists the projectile stats a loadout can modify, each with a storage key, a display name and the
 * NumberFormat that renders its value. A static map, built once all constants exist, resolves keys
 * back to constants. Tooltips use it to turn a raw modifier key into a label and a formatted
 * value.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

public enum AmmoStat implements Stat {
    DAMAGE("ammo_damage", "Damage", new DecimalFormat("#,###")),
    PIERCING("ammo_piercing", "Piercing", new DecimalFormat("#,###")),
    
    /**
     * Example: 12.34 renders as "12.3 px/tick". Values of a thousand or more get a grouping comma.
     */
    SPEED("ammo_projectile_speed", "Projectile Velocity",
        new DecimalFormat("#,###.# px/tick")),
    
    /**
     * The percent patterns multiply by 100, so 0.125 renders as "12.5%".
     */
    BLEED_CHANCE("ammo_bleed_chance", "Bleed Chance",
        new DecimalFormat("#,###.#%")),
    
    BURN_CHANCE("ammo_burn_chance", "Burn Chance",
        new DecimalFormat("#,###.#%")),
    
    CRIT_CHANCE("ammo_crit_chance", "Crtitical Chance",
        new DecimalFormat("#,###.#%")),
    
    KNOCKBACK("ammo_knockback", "Knockback", new DecimalFormat("#,###.# px")),
    
    /**
     * Projectiles per shot.
     */
    PELLETS("ammo_pellets", "Pellets", new DecimalFormat("#,###")),
    
    /**
     * Angle of the pellet cloud.
     */
    PELLET_SCATTER("ammo_pellet_scatter", "Pellet Scatter",
        new DecimalFormat("#,###.#°")),
    
    LIFE_TIME("projectile_life_time", "Projectile Life Time",
        new DecimalFormat("#,### ticks")),
    
    LIFE_TIME_TO_CURSOR("projectile_life_time_to_cursor", "LIFE_TIME_TO_CURSOR",
        new DecimalFormat("# exploses on cursor")),
    
    FUEL_FLY_TIME("ammo_fuel_fly_time", "Air Range",
        new DecimalFormat("#,### ticks")),
    
    PROJECTILE_EXPLOSION_RADIUS("projectile_explosion_radius",
        "Explosion Radius", new DecimalFormat("#,###.# px")),
    
    PROJECTILE_EXPLOSION_DAMAGE("projectile_explosion_damage",
        "Explosion Damage", new DecimalFormat("#,###")),
    
    PROJECTILE_MAX_HITS("projectile_max_hits", "Maximal Hits",
        new DecimalFormat("#,###")),
    
    FRAGMENTS("ammo_fragments", "Fragments", new DecimalFormat("#,###")),
    /**
     * Each fragment stat reuses the exact NumberFormat instance of its base stat, so the two
     * render alike and share state.
     */
    FRAGMENT_DAMAGE("ammo_fragment_damage", "Fragment Damage", DAMAGE.format),
    FRAGMENT_SPEED("ammo_fragment_speed", "Fragment Velocity", SPEED.format),
    FRAGMENT_BLEED_CHANCE("ammo_fragment_bleed_chance",
        "Fragment Bleed Chance", BLEED_CHANCE.format),
    FRAGMENT_CRIT_CHANCE("ammo_fragment_crit_chance",
        "Fragment Crtitical Chance", CRIT_CHANCE.format),
    FRAGMENT_KNOCKBACK("ammo_fragment_knockback", "Fragment Knockback",
        KNOCKBACK.format),
    
    FLAMING_TRAIL("projectile_flaming_trail", "Flaming Trail",
        new DecimalFormat("#,###.# particles/tick")),
    
    /**
     * A DecimalFormat with the default locale pattern.
     */
    HOMING("projectile_homing", "Homing", new DecimalFormat()),
    
    ;
    private static final Map<String, Stat> LOOKUP;
    
    static {
        // Runs after every constant is constructed, so values() is complete. The map is sized to
        // the number of constants.
        LOOKUP = new HashMap<>(values().length);
        
        for (Stat stat : values()) {
            LOOKUP.put(stat.getKey(), stat);
        }
    }
    
    private final String key, label;
    private final NumberFormat format;
    
    private AmmoStat(String key, String label, NumberFormat format) {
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
     * Returns null for an unknown key. LoadoutScreen then shows the raw key.
     */
    public static Stat fromKey(String key) {
        return LOOKUP.get(key);
    }
}
