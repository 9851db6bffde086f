/*
 * Fixed secondary weapons, each with a category, display name, price, preset loadout, recoil
 * offset and random integer source for its effect. Unlike WeaponType, nothing here loads,
 * validates or changes the loadout.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public enum SecondaryWeaponType {
    /**
     * The two entries mirror their recoil offsets horizontally (380 and -380, both at 100). Each
     * effect source is created with its own bounds over the shared FileUtil.random.
     */
    SECONDARY_HUNTING_RIFLE(Weapon.HUNTING_RIFLE, "A helping arm", 160,
        new Loadout(Weapon.HUNTING_RIFLE, ImmutableList.of(ItemRegistry.huntingCartridge,
            ItemRegistry.rifle308Ammo, ItemRegistry.boltAction)), new Offset(380, 100),
        RandomInts.create(10, 30, FileUtil.random)),
    SECONDARY_MISSILE_LAUCHER(Weapon.MISSILE_LAUNCHER, "Scream Ain Fire", 210,
        new Loadout(Weapon.MISSILE_LAUNCHER, ImmutableList
            .of(ItemRegistry.missileLauncherCartridge, ItemRegistry.genericMissileAmmo,
                ItemRegistry.missileLauncherAction)), new Offset(-380, 100),
        RandomInts.create(40, 100, FileUtil.random)),
    
    ;
    private final Weapon category;
    private final String displayName;
    private final int price;
    private final Loadout loadout;
    private final Offset recoil;
    private final IntCounter effect;
    
    private SecondaryWeaponType(Weapon category, String displayName, int price,
            Loadout loadout, Offset recoil, IntCounter effect) {
        this.category = category;
        this.displayName = displayName;
        this.price = price;
        this.loadout = loadout;
        this.recoil = recoil;
        this.effect = effect;
    }
    
    public IntCounter getEffect() {
        return effect;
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
    
    public Offset getRecoil() {
        return recoil;
    }
    
    public String getDisplayName() {
        return displayName;
    }
}
