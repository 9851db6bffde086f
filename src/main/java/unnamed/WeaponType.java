package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Buyable primary weapons, each with a price, its upgrade parts and a default loadout.
 */
public enum WeaponType {
    HUNTING_RIFLE(Weapon.HUNTING_RIFLE, "Hunting Rifle",
        "Not only good for deers", 0,
        ImmutableList.of(Parts.huntingCartridge, Parts.rifle308Ammo,
            Parts.rifle308IncendiaryAmmo, Parts.rifleScope4x, Parts.rifleScope8x,
            Parts.laserSight, Parts.boltAction, Parts.improvedBoltAction),
        new Loadout(Weapon.HUNTING_RIFLE, ImmutableList.of(Parts.huntingCartridge,
            Parts.rifle308Ammo, Parts.boltAction))),
    SHOTGUN(Weapon.SHOTGUN, "Shotgun", "I got a shotgun out here", 50,
        ImmutableList.of(Parts.shotgunCartridge, Parts.gauge12Ammo, Parts.pumpAction),
        new Loadout(Weapon.SHOTGUN, ImmutableList.of(Parts.shotgunCartridge,
            Parts.gauge12Ammo, Parts.pumpAction))),
    MARKSMAN_CARABINE(Weapon.MARKSMAN_CARBINE, "Marksman Carabine", "Upgrades",
        100, ImmutableList.of(Parts.mr308CartridgeSmall, Parts.mr308CartridgeLarge,
            Parts.rifle308Ammo, Parts.rifle308ApAmmo, Parts.rifle308IncendiaryAmmo,
            Parts.laserSight, Parts.gasRotatingBoltAction),
        new Loadout(Weapon.MARKSMAN_CARBINE, ImmutableList.of(
            Parts.mr308CartridgeSmall, Parts.rifle308ApAmmo,
            Parts.gasRotatingBoltAction))),
    MACHINE_GUN(Weapon.MACHINE_GUN, "Machine Gun", "Got yourself a gun", 150,
        ImmutableList.of(Parts.m60Cartridge, Parts.ammo556, Parts.laserSight,
            Parts.gasOpenBoltAction),
        new Loadout(Weapon.MACHINE_GUN, ImmutableList.of(Parts.m60Cartridge,
            Parts.ammo556, Parts.gasOpenBoltAction))),
    FLAMETHROWER(Weapon.FLAMETHROWER, "Flamethrower",
        "Smell of burned meat... Makes me hungry", 200,
        ImmutableList.of(Parts.flamethrowerCartridge, Parts.kerosineAmmo,
            Parts.flamethrowerAction),
        new Loadout(Weapon.FLAMETHROWER, ImmutableList.of(
            Parts.flamethrowerCartridge, Parts.kerosineAmmo,
            Parts.flamethrowerAction))),
    GRANADE_LAUNCHER(Weapon.GRENADE_LAUNCHER, "Granade Launcher",
        "Fire in the hole", 250,
        ImmutableList.of(Parts.grenadeLauncherCartridge, Parts.grenade40mmAmmo,
            Parts.grenadeLauncherAction),
        new Loadout(Weapon.GRENADE_LAUNCHER,
            ImmutableList.of(Parts.grenadeLauncherCartridge,
                Parts.grenade40mmAmmo, Parts.grenadeLauncherAction))),
    ;
    
    private final Weapon category;
    private final String displayName, description;
    private final int price;
    
    private final List<Attachment> upgrades;
    
    private Loadout loadout;
    
    /**
     * The saved loadout is loaded while the enum is initialized; a missing, unreadable or invalid
     * one is replaced by the default and written back.
     */
    private WeaponType(Weapon category, String displayName, String description,
            int price, List<Attachment> upgrades, Loadout defaultLoadout) {
        this.category = category;
        this.displayName = displayName;
        this.description = description;
        this.price = price;
        this.upgrades = upgrades;
        
        try {
            this.loadout = GameData.data.loadLoadout(category);
            
            if (!category.isValid(loadout)) {
                setLoadout(defaultLoadout);
            }
        } catch (LoadException e) {
            setLoadout(defaultLoadout);
        }
        
        // Only a broken default loadout can fail this check, and then initializing the enum fails.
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
     * Writing a loadout saves it to storage at once.
     */
    public void setLoadout(Loadout loadout) {
        this.loadout = loadout;
        
        GameData.data.saveLoadout(category, loadout);
        GameData.data.save();
    }
}
