/*
 * Formats each record as time, bracketed level and message on one line, then the formatted
 * throwable if there is one.
 */
package unnamed;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;

final class LogFormatter extends Formatter {
	@Override
	public synchronized String format(final LogRecord record) {
		return (Log.timeFormat != null ? Log.timeFormat.format(record.getMillis()) + " " : "") + "[" + record.getLevel() + "] " + record.getMessage()
				+ FileUtil.NEWLINE + (record.getThrown() != null ? FileUtil.formatThrowable(record.getThrown()) : "");
	}
}
