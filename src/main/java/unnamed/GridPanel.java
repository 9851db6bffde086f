/*
 * Lays child elements out in a table keyed by row and column. Builders and GridCell handles call
 * put, which records the cell and sets its parent. layout sizes each row to its tallest cell and
 * each column to its widest, and stacks them with spacing. It then sizes the panel to fit plus a
 * margin, centres every cell in its slot and shifts it by an alignment anchor. put never
 * repositions anything, so layout must run again after cells or their sizes change.
 */
package unnamed;

import com.google.common.collect.HashBasedTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GridPanel extends CompositeWidget {
    protected final HashBasedTable cells = HashBasedTable.create();
    protected final Map columnAlign = new HashMap(0);
    protected final Map rowAlign = new HashMap(0);
    protected final Map columnMinWidth = new HashMap(0);
    protected final Map rowMinHeight = new HashMap(0);
    /**
     * Last fallback anchor in layout; null leaves cells centred in their slots.
     */
    protected Anchor defaultAlign = null;

    public IndexedGridBuilder rowWiseBuilder(int columns) {
        return new RowWiseGridBuilder(this, columns);
    }

    public ColumnGridBuilder columnBuilder() {
        return columnBuilderAt(0);
    }

    public ColumnGridBuilder columnBuilderAt(int startingRow) {
        return new ColumnGridBuilder(this, startingRow);
    }

    public GridCell cell(Integer row, Integer column) {
        return new GridCell(this, row, column);
    }

    @Override
    public Iterable getChildren() {
        return cells.values();
    }

    @Override
    public Iterable getHitTestChildren() {
        return new ReversibleIterable(new ArrayList(cells.values()));
    }

    public GridPanel layoutDefault() {
        return layout(10, 10, 10);
    }

    public GridPanel layout(int margin, int horizontalSpacing, int verticalSpacing) {
        final List rows = FileUtil.toList(cells.rowKeySet());
        final List columns = FileUtil.toList(cells.columnKeySet());
        final List rowInfo = new ArrayList(rows.size());
        final List columnInfo = new ArrayList(columns.size());
        int totalWidth = 0;
        int totalHeight = 0;

        // Offsets accumulate in list order and each step adds the spacing, so one trailing spacing
        // is removed afterwards.
        for (Integer i : (Iterable<Integer>) rows) {
            int height = maxWith(maxHeight(cells.row(i).values()), (Integer) rowMinHeight.get(i));
            rowInfo.add(new RowInfo(i, height, totalHeight));
            totalHeight += height + verticalSpacing;
        }

        for (Integer j : (Iterable<Integer>) columns) {
            int width = maxWith(maxWidth(cells.column(j).values()), (Integer) columnMinWidth.get(j));
            columnInfo.add(new ColumnInfo(j, width, totalWidth));
            totalWidth += width + horizontalSpacing;
        }

        // Example: column widths 100 and 50 with spacing 10 give offsets 0 and 110 and a
        // totalWidth of 160; a margin of 10 makes the panel 180 wide.
        totalWidth -= horizontalSpacing;
        totalHeight -= verticalSpacing;
        setSize(totalWidth + margin * 2, totalHeight + margin * 2);

        for (RowInfo r : (Iterable<RowInfo>) rowInfo) {
            for (ColumnInfo c : (Iterable<ColumnInfo>) columnInfo) {
                Element cell = (Element) cells.get(r.index, c.index);
                if (cell == null) continue;

                // Positions are relative to the panel centre; in that example, column 0 centres at
                // -80+0+50 = -30 and column 1 at -80+110+25 = 55.
                cell.setPosX(-totalWidth / 2 + c.offset + c.size / 2);
                cell.setPosY(-totalHeight / 2 + r.offset + r.size / 2);

                // Anchor precedence: the cell's own alignment, then the row's, then the column's,
                // then defaultAlign.
                Anchor gravity = cell.alignment;
                gravity = gravity != null ? gravity : (Anchor) rowAlign.get(r.index);
                gravity = gravity != null ? gravity : (Anchor) columnAlign.get(c.index);
                gravity = gravity != null ? gravity : defaultAlign;

                if (gravity != null) {
                    if (gravity.getDx() != 0) {
                        // Shifts the cell by half the free space times dx; a 60-wide cell in a
                        // 100-wide slot with dx -1 moves 20 left and touches the slot's left edge.
                        cell.setPosX(cell.getPosX() + (c.size - cell.getWidth()) / 2.0f * gravity.getDx());
                    }

                    if (gravity.getDy() != 0) {
                        cell.setPosY(cell.getPosY() + (r.size - cell.getHeight()) / 2.0f * gravity.getDy());
                    }
                }
            }
        }

        return this;
    }

    public GridPanel put(Integer row, Integer column, Element cell) {
        if (cells.contains(row, column)) {
            ((Element) cells.get(row, column)).parent = null;
        }
        cells.put(row, column, cell);
        cell.parent = this;
        return this;
    }

    public GridPanel setColumnAlign(Integer column, Anchor alignment) {
        columnAlign.put(column, alignment);
        return this;
    }

    public GridPanel setDefaultAlign(Anchor gravity) {
        defaultAlign = gravity;
        return this;
    }

    public GridPanel setColumnMinWidth(Integer column, int width) {
        columnMinWidth.put(column, width);
        return this;
    }

    public GridPanel addRow(Integer i, Element... row) {
        for (int j = 0; j < row.length; j++) {
            // Null entries are skipped but still use up their column index, which leaves a gap.
            if (row[j] != null) put(i, j, row[j]);
        }
        return this;
    }

    private static int maxWith(int compute, Integer min) {
        return min != null ? Math.max(min, compute) : compute;
    }

    /**
     * Ignores null entries and returns 0 for an empty row or column.
     */
    private static int maxHeight(Iterable elements) {
        int max = 0;
        for (Element e : (Iterable<Element>) elements) {
            if (e != null && e.getHeight() > max) {
                max = e.getHeight();
            }
        }
        return max;
    }

    private static int maxWidth(Iterable elements) {
        int max = 0;
        for (Element e : (Iterable<Element>) elements) {
            if (e != null && e.getWidth() > max) {
                max = e.getWidth();
            }
        }
        return max;
    }
}
