/*
 * Keeps one config tree in a file encrypted with the given key. The constructor reads the file
 * once, subclasses edit storage in memory, and save() writes the whole tree back. Reading never
 * fails outward: a missing file gives empty StorageData, and an unreadable one is moved to a
 * timestamped .bak and replaced by empty data. Write failures are logged and shown through
 * GameLoop, not thrown.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.security.InvalidKeyException;

import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.yaml.snakeyaml.error.YAMLException;

public class EncryptedStorage {
	
	private final File file;
	
	private final SecretKeySpec key;
	
	/**
	 * Shared with subclasses. Their edits reach disk only when save() is called.
	 */
	protected final Config storage;
	
	public EncryptedStorage(File file, SecretKeySpec key) {
		this.file = file;
		this.key = key;
		storage = load(file, key);
	}

	public void save() {
		try {
			try (Writer out = CryptoIo.openWriter(file, key)) {
				ConfigParser.write(storage, out, ConfigParser.BLOCK_OPTIONS);
			} catch (InvalidKeyException | NoSuchPaddingException e) {
				throw new IOException(e);
			}
		} catch (Exception e) {
			Log.error("Failed to save storage: ", e);
			GameLoop.log("Failed to save storage, check error log");
		}
	}
	
	/**
	 * For example, "Bolt Action" becomes "bolt_action". Only spaces are replaced.
	 */
	protected static String normalizeKey(String key) {
		return key.toLowerCase().replace(' ', '_');
	}
	
	private static final Config load(File file, SecretKeySpec key) {
		if (!file.exists()) return new StorageData();
		try (Reader in = CryptoIo.openReader(file, key)) {
			return ConfigParser.load(in);
		} catch (IOException | YAMLException | InvalidKeyException | NoSuchPaddingException e) {
			Log.error("Failed to read storage " + file.getName() + ": ", e);
			// The millisecond timestamp in the name lets repeated failures keep separate backups.
			File backup = new File(file.getParentFile(), file.getName() + "." + System.currentTimeMillis() + ".bak");
			file.renameTo(backup);
			// Removes the file if the rename left it in place.
			file.delete();
			GameLoop.log("Failed to read storage " + file.getName() + ": " + e.getMessage());
			GameLoop.log("Moved corrupt storage to " + backup.getName());
			return new StorageData();
		}
	}
}
