/*
 * Stores each weapon's attachment choice as a list of item keys under "guns.<weapon key>" in an
 * encrypted file named armory. loadLoadout turns the keys back into attachments through
 * ItemRegistry, and saveLoadout writes them in list order. saveLoadout changes only the in-memory
 * tree, so save() must follow for the change to reach disk.
 */
package unnamed;

import com.google.common.base.Charsets;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.spec.SecretKeySpec;

public class LoadoutStorage extends EncryptedStorage {

	public LoadoutStorage() {
		// The relative name armory resolves against the working directory.
		super(new File("armory"), new SecretKeySpec("PLACEHOLDERKEY16".getBytes(Charsets.US_ASCII), "AES"));
	}
	
	public Loadout loadLoadout(Weapon weapon) throws LoadException {
		List<Attachment> loadout = new ArrayList<>();
		Config data = getGunStorage(weapon);
		
		//Load the saved attachments, skipping unknown items.
		for (String key : (List<String>) data.getList("loadout")) {
			Attachment attachment = ItemRegistry.findItem(key);
			if (attachment != null) {
				loadout.add(attachment);
			} else {
				// A saved key that the registry no longer knows is dropped. The loaded loadout can
				// then be smaller than the saved one and may fail Weapon.isValid.
				Log.warn("Unknown item " + key);
			}
		}
		return new Loadout(weapon, loadout);
	}
	
	public void saveLoadout(Weapon weapon, Loadout loadout) {
		List<String> keys = new ArrayList<>(loadout.getAttachments().size());
		for(AbstractWeapon attachment : loadout.getAttachments()) {
			// These are the same keys that loadLoadout later passes to ItemRegistry.findItem.
			keys.add(attachment.getInfo().getKey());
		}
		
		getGunStorage(weapon).set("loadout", keys);
	}
	
	private Config getGunStorage(Weapon weapon) {
		// For example, a weapon whose key is "shotgun" reads and writes the section
		// "guns.shotgun".
		return storage.getSection("guns." + weapon.getInfo().getKey());
	}
}
