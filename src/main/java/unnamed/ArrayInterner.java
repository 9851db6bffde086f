package unnamed;

import com.google.common.collect.Interner;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ArrayInterner implements Interner<Object[]> {

	// Keys are held strongly: nothing else holds a key, so the entries live as long as the interner.
	private final Map cache = new HashMap();

	@Override
	public Object[] intern(Object[] array) {

		final ArrayKey key = new ArrayKey(array);

		// Arrays with equal contents share one entry, because the key's equality and hash follow
		// Arrays.equals and Arrays.hashCode.
		Reference<ArrayKey> ref = (Reference<ArrayKey>) cache.get(key);
		if (ref != null) {
			final Object[] resultArray = ref.get().array;
			if (resultArray != null) {
				return resultArray;
			}
		}
		// A missing entry stores this array, so it becomes the canonical instance.
		cache.put(key, new WeakReference(key));

		return array;
	}
}
