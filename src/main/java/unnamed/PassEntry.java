package unnamed;

/**
 * A pass together with its sort key.
 */
class PassEntry implements Comparable {
    public PassEntry(Bindable pass, float order) {
        this.pass = pass;
        this.order = order;
    }
    public int compareOrder(PassEntry other) {
        // Lower order sorts first; equal orders compare as equal.
        return MathUtil.signumFloat(order - other.order);
    }

    @Override
    public int compareTo(Object o) {
        return compareOrder((PassEntry) o);
    }

    final Bindable pass;
    private final float order;
}
