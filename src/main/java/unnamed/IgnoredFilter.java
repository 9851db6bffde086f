/*
 * Rejects names ending in any suffix from PackScanner.IGNORED_SUFFIXES and accepts all others;
 * test casts its argument to String.
 */
package unnamed;

import java.util.function.Predicate;

class IgnoredFilter implements Predicate {
    final PackScanner scanner;

    IgnoredFilter(PackScanner scanner) {
        this.scanner = scanner;
    }
    public boolean accepts(String fileName) {
        // Matching is case-sensitive, so "A.CLASS" is accepted.
        for (String ignored : PackScanner.IGNORED_SUFFIXES)
            if (fileName.endsWith(ignored))
                return false;
        return true;
    }
    @Override
    public boolean test(Object o) {
        return accepts((String)o);
    }
}
