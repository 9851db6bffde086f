package unnamed;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Config read from a properties file over defaults; values changed through it are written back to
 * that file.
 */
public abstract class PropertiesConfig extends Config {

	private final File file;
	/**
	 * The entries of the file itself, without the defaults.
	 */
	private final Properties stored = new Properties();
	private boolean modified;

	public PropertiesConfig(File file, Properties defaults) throws IOException {
		// The defaults are copied into a new map, so values set through this config never change
		// the Properties passed in.
		super('.', new LinkedHashMap(defaults));
		this.file = file;
		// With no file yet, only the defaults are used; save creates the file.
		if (file.exists()) {
			try (Reader in = new FileReader(file)) {
				stored.load(in);
			}
		}
		// File entries go in after the defaults so that they override them.
		getData().putAll(stored);
	}

	/**
	 * Loads a properties resource from the class path.
	 */
	protected static Properties resourceFile(String name) throws IOException {
		Properties properties = new Properties();
		try (InputStream in = PropertiesConfig.class.getClassLoader().getResourceAsStream(name)) {
			if (in == null) throw new ConfigLoadException("Missing resource " + name);
			properties.load(in);
		}
		return properties;
	}

	/**
	 * Loads a properties resource whose entries override those of base.
	 */
	protected static Properties loadDefaults(String name, Properties base) throws IOException {
		Properties properties = new Properties();
		properties.putAll(base);
		properties.putAll(resourceFile(name));
		return properties;
	}

	/**
	 * A comma separated value, as a list of its trimmed parts.
	 */
	@Override
	public List getList(Object path) {
		Object value = getRaw(path);
		List list = new ArrayList();
		if (value != null) {
			// A missing value gives an empty list, and empty parts are dropped: "a, ,b" gives [a,
			// b].
			for (String part : value.toString().split(",")) {
				if (!part.trim().isEmpty()) list.add(part.trim());
			}
		}
		return list;
	}

	@Override
	public void set(String path, Object value) {
		String text = String.valueOf(value);
		// Values are kept as text, so setting the same text again changes nothing and leaves
		// modified as it was.
		if (!text.equals(getRaw(path))) {
			super.set(path, text);
			// Only values from the file or set here reach stored, so save never writes the
			// defaults.
			stored.setProperty(path, text);
			modified = true;
		}
	}

	public void setInt(String path, int value) {
		set(path, value);
	}

	public void setBoolean(String path, Boolean value) {
		set(path, value);
	}

	public File getFile() {
		return file;
	}

	public boolean isModified() {
		return modified;
	}

	public void save() throws IOException {
		try (Writer out = new FileWriter(file)) {
			stored.store(out, null);
		}
		// Cleared only after the write succeeds; if the write fails, modified stays set.
		modified = false;
	}
}
