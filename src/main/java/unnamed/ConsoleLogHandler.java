/*
 * Console log handler using the shared formatter, writing to System.out, not System.err.
 */
package unnamed;

import java.util.logging.ConsoleHandler;

final class ConsoleLogHandler extends ConsoleHandler {

	ConsoleLogHandler() {
		setFormatter(Log.formatter);
		setOutputStream(System.out);
	}
}
