/*
 * Gradient over any number of stops: the constructor turns each pair of neighbouring stops into a
 * segment keyed by a range of positions, and valueAt finds the segment holding a position and
 * interpolates within it.
 */
package unnamed;

import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.Range;
import com.google.common.collect.RangeMap;

public final class SegmentedGradient implements Gradient {
    private final RangeMap<Float, GradientSegment> segments;
    private final Interpolation interpolation;

    public SegmentedGradient(float[] stops, Object[] colors, Interpolation interpolation) {
        if (stops.length != colors.length)
            throw new IllegalArgumentException("Must provide a color for each stop");
        if (stops.length < 2)
            throw new IllegalArgumentException("Must provide atleast two stops");
        ImmutableRangeMap.Builder<Float, GradientSegment> builder = ImmutableRangeMap.builder();
        // The first segment also takes every position below its upper stop, and with two stops
        // every position above it as well.
        builder.put(stops.length > 2 ? Range.atMost(stops[1]) : Range.<Float>all(), new GradientSegment(stops[0], stops[1], colors[0], colors[1]));
        // Middle segments cover (stops[i], stops[i+1]]; with three stops this loop does nothing
        // and the first and last segments meet at stops[1].
        for (int i = 1, n = stops.length; i < n - 2; i++)
            builder.put(Range.openClosed(stops[i], stops[i + 1]), new GradientSegment(stops[i], stops[i + 1], colors[i], colors[i + 1]));
        if (stops.length > 2)
            builder.put(Range.greaterThan(stops[stops.length - 2]), new GradientSegment(stops[stops.length - 2], stops[stops.length - 1], colors[stops.length - 2], colors[stops.length - 1]));
        this.segments = builder.build();
        this.interpolation = interpolation;
    }

    @Override
    public Object valueAt(float stop) {
        // With stops 0, 0.5 and 1, position 0.75 falls in the last range and reaches the
        // interpolation as (0.75 - 0.5) / 0.5 = 0.5; positions beyond the outer stops give values
        // outside 0..1.
        return segments.get(stop).interpolate(interpolation, stop);
    }
}
