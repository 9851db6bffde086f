/*
 * Static helpers used across the game: converting config values to boolean, float, int and long,
 * splitting and joining strings and paths, reading file extensions and display names, making
 * random picks, reading streams and URLs as UTF-8 text, formatting stack traces, showing alerts
 * and restarting the program. The only shared state is the static Random and number-format fields.
 * The converters that take a default call their strict partner and return the default when it
 * throws ConfigException.
 */
package unnamed;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.function.ToIntFunction;

import org.lwjgl.Sys;

/**
 * Shared helpers: value conversion, strings and paths, randomness and messages to the user.
 */
public final class FileUtil {
	public static final String lineSeparator = System.lineSeparator();
	/**
	 * The same string object as lineSeparator.
	 */
	public static final String NEWLINE = lineSeparator;
	public static final String stackPrefix = "    at ";
	public static final Random random = new Random();
	/**
	 * The same instance as random, so drawing from either advances both.
	 */
	public static final Random RANDOM = random;
	/**
	 * With English symbols, 1234.567 formats as 1,234.57 and 3 as 3; at most two decimals are kept
	 * and the grouping symbol follows the default locale.
	 */
	public static final NumberFormat formatter = new DecimalFormat("#,##0.##");

	private FileUtil() {
	}

	public static boolean toBoolean(Object value) throws ConfigException {
		// A Boolean passes straight through. Any other value is trimmed and compared ignoring
		// case, so " TRUE " is true; null and any other text throw.
		if (value instanceof Boolean) return (Boolean) value;
		if (value != null) {
			String text = value.toString().trim();
			if (text.equalsIgnoreCase("true")) return true;
			if (text.equalsIgnoreCase("false")) return false;
		}
		throw new ConfigException(value + " is not a boolean");
	}

	public static boolean toBoolean(Object value, boolean def) {
		try {
			return toBoolean(value);
		} catch (ConfigException e) {
			return def;
		}
	}

	public static float toFloat(Object value) throws ConfigException {
		if (value instanceof Number) return ((Number) value).floatValue();
		try {
			// For null, toText returns null and trim throws NullPointerException, which is caught
			// and reported as ConfigException like any unparsable text.
			return Float.parseFloat(toText(value).trim());
		} catch (NumberFormatException | NullPointerException e) {
			throw new ConfigException(value + " is not a number");
		}
	}

	public static int toInt(Object value) throws ConfigException {
		// intValue truncates, so the Double 2.9 gives 2, but the string "2.9" fails parseInt and
		// throws.
		if (value instanceof Number) return ((Number) value).intValue();
		try {
			return Integer.parseInt(toText(value).trim());
		} catch (NumberFormatException | NullPointerException e) {
			throw new ConfigException(value + " is not an integer");
		}
	}

	public static int toInt(Object value, int def) {
		try {
			return toInt(value);
		} catch (ConfigException e) {
			return def;
		}
	}

	public static long toLong(Object value, long def) {
		// Unlike toInt this has no strict partner: it catches parse failures itself and returns
		// the default.
		if (value instanceof Number) return ((Number) value).longValue();
		try {
			return Long.parseLong(toText(value).trim());
		} catch (NumberFormatException | NullPointerException e) {
			return def;
		}
	}

	public static String toText(Object value) {
		return value == null ? null : value.toString();
	}

	/**
	 * The smallest power of two that holds the given size.
	 */
	public static int toTextureSize(int size) {
		int textureSize = 1;
		// Doubles until the value reaches size. For example, 100 steps through 1, 2, 4 … 128; a
		// size of 0 or 1 returns 1.
		while (textureSize < size)
			textureSize <<= 1;
		return textureSize;
	}

	public static String repeat(char c, int count) {
		return new String(CharArrays.repeat(count, c));
	}

	public static String[] split(String text, char separator) {
		List<String> parts = new ArrayList<>();
		int start = 0;
		// Empty parts are kept, unlike String.split. "a//b/" split on '/' gives a, empty, b,
		// empty, and "" gives one empty part.
		for (int i = text.indexOf(separator); i >= 0; i = text.indexOf(separator, start)) {
			parts.add(text.substring(start, i));
			start = i + 1;
		}
		parts.add(text.substring(start));
		return parts.toArray(new String[0]);
	}

	public static String join(String[] parts, char separator) {
		return String.join(String.valueOf(separator), parts);
	}

	public static String joinPath(String[] parts) {
		return join(parts, '/');
	}

	/**
	 * Joins as in a sentence: "a, b and c".
	 */
	public static String join(Collection values, String separator, String lastSeparator) {
		StringBuilder builder = new StringBuilder();
		Iterator it = values.iterator();
		for (int i = 0; it.hasNext(); i++) {
			Object value = it.next();
			// Before each value after the first, the separator is chosen by whether more values
			// follow. [a, b, c] with ", " and " and " gives "a, b and c"; two values give "a and
			// b"; an empty collection gives "".
			if (i > 0) builder.append(it.hasNext() ? separator : lastSeparator);
			builder.append(value);
		}
		return builder.toString();
	}

	public static String[] concat(String[] first, String[] second) {
		// copyOf pads the new tail with nulls, which the arraycopy then overwrites.
		String[] result = Arrays.copyOf(first, first.length + second.length);
		System.arraycopy(second, 0, result, first.length, second.length);
		return result;
	}

	/**
	 * Drops count elements from the end when count is negative, else from the start.
	 */
	public static String[] trim(String[] parts, int count) {
		// For four parts, a count of -1 keeps the first three and a count of 1 drops the first. A
		// count whose size exceeds the array makes the Arrays call throw.
		return count < 0 ? Arrays.copyOf(parts, parts.length + count) : Arrays.copyOfRange(parts, count, parts.length);
	}

	/**
	 * The extension after the last dot, with or without the dot; empty when there is none.
	 */
	public static String getExtension(String name, boolean withDot) {
		int dot = name.lastIndexOf('.');
		// A dot before the last slash belongs to a directory, so "dir.v1/file" gives "".
		// "archive.tar.gz" gives gz, or .gz with the dot.
		if (dot < 0 || dot < name.lastIndexOf('/')) return "";
		return name.substring(withDot ? dot : dot + 1);
	}

	/**
	 * "laser_sight" becomes "Laser sight".
	 */
	public static String prettify(String text) {
		// Null and empty text come back unchanged. Only the first character is upper-cased; the
		// rest keep their case.
		if (text == null || text.isEmpty()) return text;
		String spaced = text.replace('_', ' ');
		return Character.toUpperCase(spaced.charAt(0)) + spaced.substring(1);
	}

	public static boolean contentEquals(CharSequence a, CharSequence b) {
		// Compares characters, so a StringBuilder and a String with the same text are equal; two
		// nulls are equal too.
		return a == null ? b == null : b != null && a.toString().contentEquals(b);
	}

	public static boolean equalLists(List a, List b) {
		return a.equals(b);
	}

	public static boolean containsAll(Collection values, Collection required) {
		return values.containsAll(required);
	}

	public static List toList(Collection values) {
		return new ArrayList(values);
	}

	public static Object pickRandom(List values) {
		// An empty list gives null.
		return values.isEmpty() ? null : values.get(random.nextInt(values.size()));
	}

	public static Object randomElement(Object[] values) {
		// This one has no empty guard: an empty array makes nextInt(0) throw
		// IllegalArgumentException.
		return values[random.nextInt(values.length)];
	}

	public static <T> T maxBy(Iterable<T> values, ToIntFunction<T> key) {
		T max = null;
		for (T value : values) {
			// The key is evaluated again for the current maximum at every step. On a tie the
			// earlier element stays; an empty iterable gives null.
			if (max == null || key.applyAsInt(value) > key.applyAsInt(max)) max = value;
		}
		return max;
	}

	public static String readAll(InputStream stream) throws IOException {
		// Reads to the end of the stream and leaves closing it to the caller.
		return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
	}

	public static String read(URL url) throws IOException {
		try (InputStream stream = url.openStream()) {
			// The stream is closed here, and surrounding whitespace such as a trailing newline is
			// removed.
			return readAll(stream).trim();
		}
	}

	public static String formatThrowable(Throwable thrown) {
		StringWriter out = new StringWriter();
		thrown.printStackTrace(new PrintWriter(out));
		return out.toString();
	}

	/**
	 * The message of the throwable and its causes, each stack line behind the given prefix.
	 */
	public static String formatThrowable(Throwable thrown, String prefix, String causeIndent) {
		StringBuilder builder = new StringBuilder();
		String indent = "";
		// Each cause is indented by one more causeIndent than the throwable it came from: the top
		// throwable gets none, its cause one, and the next cause two.
		for (Throwable t = thrown; t != null; t = t.getCause(), indent += causeIndent) {
			builder.append(indent).append(t).append(lineSeparator);
			for (StackTraceElement element : t.getStackTrace())
				builder.append(indent).append(prefix).append(element).append(lineSeparator);
		}
		return builder.toString();
	}

	public static void showMessage(String message) {
		// LWJGL's Sys.alert shows a native dialog and blocks until it is dismissed.
		Sys.alert("Message", message);
	}

	public static void showError(String message, Throwable thrown) {
		Sys.alert("Error", message + lineSeparator + formatThrowable(thrown));
	}

	/**
	 * Restarts the program in a new process through the main method of the given class, so that it
	 * starts with the settings just saved, and ends this one.
	 */
	public static void switchTo(Class main) throws IOException {
		String java = new File(System.getProperty("java.home"), "bin/java").getPath();
		// The child process gets the same Java home and class path and inherits this process's
		// standard streams. This process exits right after starting it, without waiting for it.
		new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), main.getName()).inheritIO().start();
		System.exit(0);
	}

	public static void openUri(URI uri) throws IOException {
		// Desktop.browse opens the URI in the system's default handler and throws
		// UnsupportedOperationException where browsing is not supported.
		Desktop.getDesktop().browse(uri);
	}
}
