/*
 * Static logging facade over one java.util.logging logger whose handlers all use the shared
 * LogFormatter; a console handler is attached at class load, and file handlers can be added later.
 */
package unnamed;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Log {

	private static final Logger logger = Logger.getLogger(Log.class.getName());

	/**
	 * Not final: LogFormatter leaves out the timestamp when this is null.
	 */
	static java.text.DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
	static final Formatter formatter = new LogFormatter();

	static {
		// Keeps records away from the root logger's handlers, which would print them a second
		// time.
		logger.setUseParentHandlers(false);
		logger.addHandler(new ConsoleLogHandler());
	}

	public static void addFileHandler(final File file) {
		try {
			// Appends to an existing log file.
			final FileHandler handler = new FileHandler(file.getAbsolutePath(), true);
			handler.setFormatter(formatter);
			logger.addHandler(handler);
		} catch (final Throwable e) {
			// An IOException or any other failure is rethrown unchanged and undeclared.
			throw sneakyThrow(e);
		}
	}

	public static void info(final String line) {
		logger.info(line);
	}

	public static void error(final String message, final Throwable thrown) {
		logger.log(Level.SEVERE, message, thrown);
	}

	public static void warn(final String line) {
		logger.warning(line);
	}

	public static void warn(final String line, final Throwable thrown) {
		logger.log(Level.WARNING, line, thrown);
	}

	// Rethrows any throwable, checked or not, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
