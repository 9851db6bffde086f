package unnamed;

import com.google.common.collect.Interner;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class ArrayInterner implements Interner<Object[]> {

	private final Map cache = new WeakHashMap();

	@Override
	public Object[] intern(Object[] array) {

		final ArrayKey interned = new ArrayKey(array);

		// Arrays with equal contents share one entry, because the key's equality and hash follow
		// Arrays.equals and Arrays.hashCode.
		Reference<ArrayKey> ref = (Reference<ArrayKey>) cache.get(interned);
		if (ref != null) {
			final Object[] resultArray = ref.get().array;
			if (resultArray != null) {
				return resultArray;
			}
		}
		// A missing or cleared entry stores this array, so it becomes the canonical instance.
		cache.put(interned, new WeakReference(interned));

		return array;
	}
}
