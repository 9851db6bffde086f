/*
 * Wraps an array so hash maps compare it by element contents, using Arrays.equals and
 * Arrays.hashCode, instead of by identity.
 */
package unnamed;

import java.util.Arrays;

final class ArrayKey {
	final Object[] array;

	ArrayKey(final Object[] array) {
		this.array = array;
	}

	@Override
	public boolean equals(final Object obj) {
		// A null or non-ArrayKey argument yields false.
		if ((obj != null) && (obj instanceof ArrayKey)) {
			final Object otherArray = ((ArrayKey) obj).array;
			if ((otherArray != null) && (otherArray instanceof Object[])) {
				return Arrays.equals(array, (Object[]) otherArray);
			} else {
				return false;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(array);
	}
}
