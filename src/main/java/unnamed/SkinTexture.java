/*
 * Describes one texture used by a bone: its name, an optional hitmap name, a parent coordinate
 * pair and one x/y pair per child. The Texture itself is fetched from Resources by name on first
 * request and cached. toMap writes these properties as nested maps keyed by the texture name.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SkinTexture implements MapSerializable {
	private final String name, hitmapName;
	private Texture texture;
	final float parentX, parentY;
	final float[] childXs, childYs;

	public SkinTexture(String name, String hitmapName, float parentX, float parentY, float[] childXs, float[] childYs) {
		// Child coordinates come in parallel arrays, so their lengths must match.
		if (childXs.length != childYs.length)
			throw new IllegalArgumentException("Must provide an x and an y coordinate for each child");
		this.name = name;
		this.hitmapName = hitmapName;
		this.parentX = parentX;
		this.parentY = parentY;
		this.childXs = childXs;
		this.childYs = childYs;
	}

	public int getChildCount() {
		return childXs.length;
	}

	public Texture getTexture() {
		// If Resources returns null, nothing is cached and the lookup repeats on the next call.
		return texture == null ? (texture = Resources.getTexture(name)) : texture;
	}

	public String getName() {
		return name;
	}

	@Override
	public Map toMap() {
		// Produces e.g. {arm={hitmap=armHit, parent={x=1.0, y=2.0}, children=[{x=3.0, y=4.0}]}},
		// leaving out hitmap when it is null and children when there are none.
		Map map = new LinkedHashMap(4);
		if (hitmapName != null)
			map.put("hitmap", hitmapName);
		map.put("parent", ImmutableMap.of("x", parentX, "y", parentY));
		if (childXs.length > 0)
			map.put("children", buildChildren("x", "y", childXs, childYs));
		return ImmutableMap.of(name, map);
	}

	private static List buildChildren(String xKey, String yKey, float[] xs, float[] ys) {
		if (xs.length != ys.length)
			throw new IllegalArgumentException("All arrays must be of the same length");
		// Empty input returns an immutable empty list.
		if (xs.length == 0)
			return ImmutableList.of();
		List list = new ArrayList(xs.length);
		for (int i = 0; i < xs.length; i++)
			list.add(ImmutableMap.of(xKey, xs[i], yKey, ys[i]));
		return list;
	}
}
