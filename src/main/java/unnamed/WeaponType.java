/*
 * Purchasable weapons, each with a category, names, price, allowed attachments and a current
 * loadout. Construction loads the saved loadout for the category from GameData's store. If loading
 * fails or the category rejects the result, the constant's default replaces it and is written
 * back. setLoadout is the one mutator and stores and saves at once, so every save from
 * LoadoutScreen goes through it.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public enum WeaponType {
    /**
     * Each default loadout is a cartridge, an ammo and an action taken from the same constant's
     * upgrade list. LoadoutScreen places only upgrades, so a default piece outside that list would
     * not appear in its slots.
     */
    HUNTING_RIFLE(Weapon.HUNTING_RIFLE, "Hunting Rifle",
        "Not only good for deers", 0,
        ImmutableList.of(ItemRegistry.huntingCartridge, ItemRegistry.rifle308Ammo,
            ItemRegistry.rifle308IncendiaryAmmo, ItemRegistry.rifleScope4x, ItemRegistry.rifleScope8x,
            ItemRegistry.laserSight, ItemRegistry.boltAction, ItemRegistry.improvedBoltAction),
        new Loadout(Weapon.HUNTING_RIFLE, ImmutableList.of(ItemRegistry.huntingCartridge,
            ItemRegistry.rifle308Ammo, ItemRegistry.boltAction))),
    SHOTGUN(Weapon.SHOTGUN, "Shotgun", "I got a shotgun out here", 50,
        ImmutableList.of(ItemRegistry.shotgunCartridge, ItemRegistry.gauge12Ammo, ItemRegistry.pumpAction),
        new Loadout(Weapon.SHOTGUN, ImmutableList.of(ItemRegistry.shotgunCartridge,
            ItemRegistry.gauge12Ammo, ItemRegistry.pumpAction))),
    MARKSMAN_CARABINE(Weapon.MARKSMAN_CARBINE, "Marksman Carabine", "Upgrades",
        100, ImmutableList.of(ItemRegistry.mr308CartridgeSmall, ItemRegistry.mr308CartridgeLarge,
            ItemRegistry.rifle308Ammo, ItemRegistry.rifle308ApAmmo, ItemRegistry.rifle308IncendiaryAmmo,
            ItemRegistry.laserSight, ItemRegistry.gasRotatingBoltAction),
        new Loadout(Weapon.MARKSMAN_CARBINE, ImmutableList.of(
            ItemRegistry.mr308CartridgeSmall, ItemRegistry.rifle308ApAmmo,
            ItemRegistry.gasRotatingBoltAction))),
    MACHINE_GUN(Weapon.MACHINE_GUN, "Machine Gun", "Got yourself a gun", 150,
        ImmutableList.of(ItemRegistry.m60Cartridge, ItemRegistry.ammo556, ItemRegistry.laserSight,
            ItemRegistry.gasOpenBoltAction),
        new Loadout(Weapon.MACHINE_GUN, ImmutableList.of(ItemRegistry.m60Cartridge,
            ItemRegistry.ammo556, ItemRegistry.gasOpenBoltAction))),
    FLAMETHROWER(Weapon.FLAMETHROWER, "Flamethrower",
        "Smell of burned meat... Makes me hungry", 200,
        ImmutableList.of(ItemRegistry.flamethrowerCartridge, ItemRegistry.kerosineAmmo,
            ItemRegistry.flamethrowerAction),
        new Loadout(Weapon.FLAMETHROWER, ImmutableList.of(
            ItemRegistry.flamethrowerCartridge, ItemRegistry.kerosineAmmo,
            ItemRegistry.flamethrowerAction))),
    GRANADE_LAUNCHER(Weapon.GRENADE_LAUNCHER, "Granade Launcher",
        "Fire in the hole", 250,
        ImmutableList.of(ItemRegistry.grenadeLauncherCartridge, ItemRegistry.grenade40mmAmmo,
            ItemRegistry.grenadeLauncherAction),
        new Loadout(Weapon.GRENADE_LAUNCHER,
            ImmutableList.of(ItemRegistry.grenadeLauncherCartridge,
                ItemRegistry.grenade40mmAmmo, ItemRegistry.grenadeLauncherAction))),
    ;
    
    private final Weapon category;
    private final String displayName, description;
    private final int price;
    
    /**
     * LoadoutScreen fills slots in the order of this list.
     */
    private final List<Attachment> upgrades;
    
    private Loadout loadout;
    
    private WeaponType(Weapon category, String displayName, String description,
            int price, List<Attachment> upgrades, Loadout defaultLoadout) {
        this.category = category;
        this.displayName = displayName;
        this.description = description;
        this.price = price;
        this.upgrades = upgrades;
        
        // Runs during enum initialization, so the first use of WeaponType reads storage and, on
        // fallback, writes and saves it.
        try {
            this.loadout = GameData.data.loadLoadout(category);
            
            if (!category.isValid(loadout)) {
                setLoadout(defaultLoadout);
            }
        } catch (LoadException e) {
            setLoadout(defaultLoadout);
        }
        
        // A default the category itself rejects throws AssertionError here. During enum
        // initialization that makes the whole class fail to load.
        if (!category.isValid(loadout)) {
            throw new AssertionError("Illegal default loadout: "
                + FileUtil.join(category.getLoadoutErrors(loadout), ", ", " and "));
        }
    }
    
    public List<Attachment> getUpgrades() {
        return upgrades;
    }
    
    public Weapon getCategory() {
        return category;
    }
    
    public int getPrice() {
        return price;
    }
    
    public Loadout getLoadout() {
        return loadout;
    }
    
    public String getDisplayName() {
        return displayName;
    }
    
    public String getDescription() {
        return description;
    }
    
    /**
     * Stores without validating; LoadoutScreen checks the requirements before calling. Each call
     * writes the category's entry and then saves the store.
     */
    public void setLoadout(Loadout loadout) {
        this.loadout = loadout;
        
        GameData.data.saveLoadout(category, loadout);
        GameData.data.save();
    }
}
