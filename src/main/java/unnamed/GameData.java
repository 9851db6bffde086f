/*
 * Holds the one loadout store that WeaponType reads at enum initialization and writes in
 * setLoadout.
 */
package unnamed;

public class GameData {
    static final LoadoutStorage data = new LoadoutStorage();
}
