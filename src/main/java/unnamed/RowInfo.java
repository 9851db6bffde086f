/*
 * Height, index and top offset of one grid row, as computed by GridPanel.layout.
 */
package unnamed;

class RowInfo {
    final Integer index;
    final int size;
    final int offset;

    RowInfo(Integer index, int size, int offset) {
        this.index = index;
        this.size = size;
        this.offset = offset;
    }
}
