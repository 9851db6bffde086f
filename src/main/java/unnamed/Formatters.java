/*
 * Helpers for turning values into display text: a formatter that shows any value through
 * String.valueOf, so null becomes "null", and a map that formats each element of a collection into
 * a new list in iteration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

/**
 * Formatters and formatting of collections.
 */
public final class Formatters {
    private Formatters() {
    }

    /**
     * Shows a value by its toString.
     */
    public static ValueFormatter defaultFormatter() {
        return String::valueOf;
    }

    public static <T> List<String> map(Collection<? extends T> values, Function<T, String> formatter) {
        List<String> result = new ArrayList<>(values.size());
        for (T value : values)
            result.add(formatter.apply(value));
        return result;
    }
}
