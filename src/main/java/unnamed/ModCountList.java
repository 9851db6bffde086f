package unnamed;

import java.util.ArrayList;

/**
 * An {@link ArrayList} that exposes how many times it has been modified.
 */
public class ModCountList extends ArrayList {

	protected ModCountList() {
	}

	public int getModCount() {
		return this.modCount;
	}
}
