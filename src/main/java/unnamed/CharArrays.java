/*
 * Builds a char array of the given length, filled with one character.
 */
package unnamed;

import java.util.Arrays;

public final class CharArrays {
	public static char[] repeat(int count, char c) {
		char[] chars = new char[count];
		Arrays.fill(chars, c);
		return chars;
	}
}
