/*
 * Quad-tree spatial index over a fixed integer area. insert hands each value to the root node and
 * returns a SpatialEntry handle that later moves or removes it. The point, rectangle and segment
 * queries each collect matches into a fresh list. A separate insertion-ordered list of values
 * backs getValues.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SpatialIndex {
    /**
     * Holds the stored values, not SpatialEntry objects, in insertion order; entriesView is its
     * read-only view.
     */
    final List entries;
    final List entriesView;
    private final QuadNode root;
    final int maxEntries;

    public SpatialIndex(final int minX, final int minY, final int maxX, final int maxY) {
        // The four-argument form uses a maxEntries of 2.
        this(minX, minY, maxX, maxY, 2);
    }

    public SpatialIndex(final int minX, final int minY, final int maxX, final int maxY, final int maxEntries) {
        this.entries = new LinkedList();
        this.entriesView = Collections.unmodifiableList(this.entries);
        this.root = new QuadNode(minX, minY, maxX, maxY, this, null);
        this.maxEntries = maxEntries;
    }

    /**
     * The entry starts with no owner, and the root's insert places it in a node.
     */
    public SpatialEntry insert(final IntRect bounds, final Object value) {
        final SpatialEntry entry = new SpatialEntry(value, null, bounds);
        this.root.insert(entry);
        this.entries.add(value);
        return entry;
    }

    public List query(final int x, final int y) {
        final ArrayList arrayList = new ArrayList();
        this.root.queryPoint(x, y, arrayList);
        return arrayList;
    }

    /**
     * Rectangle queries go through the root's queryContaining.
     */
    public List query(final IntRect bounds) {
        final ArrayList arrayList = new ArrayList();
        this.root.queryContaining(bounds, arrayList);
        return arrayList;
    }

    public List query(final int x0, final int y0, final int x1, final int y1) {
        final ArrayList arrayList = new ArrayList();
        this.root.queryLine(x0, y0, x1, y1, arrayList);
        return arrayList;
    }

    // Values held by the root whose bounds lie outside the root's area.
    public List getOutOfBoundsValues() {
        final List list = new ArrayList();
        // Only the root's own items are scanned, since entries whose bounds no node contains climb
        // back to the root in setBounds.
        final Iterator iterator = this.root.items.iterator();
        while (iterator.hasNext()) {
            final SpatialEntry spatialEntry = (SpatialEntry) iterator.next();
            if (this.root.relationTo(spatialEntry.bounds) < 0) {
                list.add(spatialEntry.value);
            }
        }
        return list;
    }

    /**
     * The view follows later inserts and removals, but callers cannot modify it.
     */
    public List getValues() {
        return this.entriesView;
    }
}
