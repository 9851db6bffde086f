/*
 * Width, index and left offset of one grid column, as computed by GridPanel.layout.
 */
package unnamed;

class ColumnInfo {
    final Integer index;
    final int size;
    final int offset;

    ColumnInfo(Integer index, int size, int offset) {
        this.index = index;
        this.size = size;
        this.offset = offset;
    }
}
