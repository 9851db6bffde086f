package unnamed;

import com.google.common.collect.MapMaker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Resource registry with a default value.
 * If referenced resources are not found, the default value will be returned.
 *
 */
public abstract class ObjectRegistry {
	/**
	 * Raw map. With weak set, values can vanish once unreferenced elsewhere, and get then returns
	 * the default.
	 */
	protected final Map entries;
	protected Object defaultValue;

	/**
	 * Constructs a registry.
	 *
	 * @param defaultValue value returned for unknown keys
	 * @param weak         whether the registered values are held weakly
	 */
	public ObjectRegistry(final Object defaultValue, final boolean weak) {
		this.defaultValue = defaultValue;
		entries = weak ? new MapMaker().weakValues().makeMap() : new HashMap();
	}

	public void put(final String key, final Object value) {
		this.entries.put(key, value);
	}

	/**
	 * Creates a cycling list of model information objects loaded from
	 * this list of models and given name format and indices.
	 *
	 * @param format format for the name of the model with one %d field
	 * @param from   lowest index inclusive
	 * @param to     highest index inclusive
	 * @return the cycling list of the looked up models
	 */
	public CyclingList createRange(final String format, final int from, final int to) {
		// Both ends are inclusive. A from greater than to + 1 makes a negative capacity and
		// throws.
		final List list = new ArrayList(to - from + 1);
		for (int i = from; i <= to; i++) {
			list.add(get(String.format(format, i)));
		}
		return new CyclingList(list);
	}

	/**
	 * Creates a cycling list of the models in the given directory
	 * whose pack entries contain all keys of the filter.
	 *
	 * @param dir  directory that exactly contains those models themselves
	 * @param filter keys the models must have
	 * @return the cycling list of the looked up models
	 */
	public CyclingList createMatching(final String dir, final Set filter) {
		final List list = new ArrayList();
		// The keys are the rows of the pack's table. A model is kept only when its row has every
		// key in the filter. Its order follows the row map's iteration.
		final Set<Map.Entry> entries = (Set<Map.Entry>) (Set) Resources.getPackCache().getSubtree(dir).getTable().rowMap().entrySet();
		for (final Map.Entry entry : entries) {
			if (FileUtil.containsAll(((Map<Object, Object>) entry.getValue()).keySet(), filter)) {
				list.add(this.get(dir + '/' + ((String) entry.getKey())));
			}
		}
		return new CyclingList(list);
	}

	/**
	 * Get model information from the given name.
	 * If the requested key is not found, the default value for this cache is failsafe returned.
	 * If the default value is not set, null will be returned.
	 *
	 * @param key resource path (unique identification key)
	 * @return the resource registered with the given key or the default if not found
	 */
	public Object get(final String key) {
		// A null key returns the default without touching the map. A key mapped to null also
		// yields the default.
		if (key == null) {
			return defaultValue;
		}
		final Object obj = this.entries.get(key);
		return obj == null ? this.defaultValue : obj;
	}

	/**
	 * @return the value returned when a key is not found
	 */
	public Object getDefault() {
		return defaultValue;
	}
}
