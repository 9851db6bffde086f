package unnamed;

import org.lwjgl.util.vector.Vector2f;

/**
 * Trigonometry utils
 */
public class TrigUtil {

    /**
     * Holds one entry per whole degree, with index 0 to 359 being the angle itself. For example,
     * index 30 gives 0.5, 90 gives 1.0 and 270 gives -1.0. The values are float approximations, so
     * they can differ in the last digit from Math.sin. Only indexes 0 to 359 are valid.
     */
    private static final float[] sinTable = new float[]{0.0F, 0.017452406F, 0.034899496F, 0.052335955F, 0.06975647F, 0.087155744F,
            0.104528464F, 0.12186934F, 0.1391731F, 0.15643446F, 0.17364818F, 0.190809F, 0.20791169F, 0.22495106F,
            0.2419219F, 0.25881904F, 0.27563736F, 0.2923717F, 0.309017F, 0.32556817F, 0.34202015F, 0.35836795F,
            0.37460658F, 0.39073113F, 0.40673664F, 0.42261827F, 0.43837115F, 0.4539905F, 0.46947157F, 0.4848096F, 0.5F,
            0.5150381F, 0.52991927F, 0.54463905F, 0.5591929F, 0.57357645F, 0.58778524F, 0.60181504F, 0.6156615F,
            0.6293204F, 0.64278764F, 0.656059F, 0.6691306F, 0.6819984F, 0.6946584F, 0.70710677F, 0.7193398F, 0.7313537F,
            0.7431448F, 0.7547096F, 0.76604444F, 0.777146F, 0.7880108F, 0.7986355F, 0.809017F, 0.81915206F, 0.82903755F,
            0.83867055F, 0.8480481F, 0.8571673F, 0.8660254F, 0.8746197F, 0.88294756F, 0.8910065F, 0.89879405F,
            0.9063078F, 0.9135454F, 0.92050487F, 0.92718387F, 0.9335804F, 0.9396926F, 0.94551855F, 0.95105654F,
            0.9563047F, 0.9612617F, 0.9659258F, 0.9702957F, 0.97437006F, 0.9781476F, 0.98162717F, 0.9848077F,
            0.98768836F, 0.99026805F, 0.99254614F, 0.9945219F, 0.9961947F, 0.9975641F, 0.9986295F, 0.99939084F,
            0.9998477F, 1.0F, 0.9998477F, 0.99939084F, 0.9986295F, 0.9975641F, 0.9961947F, 0.9945219F, 0.99254614F,
            0.99026805F, 0.98768836F, 0.9848077F, 0.98162717F, 0.9781476F, 0.97437006F, 0.9702957F, 0.9659258F,
            0.9612617F, 0.9563047F, 0.95105654F, 0.94551855F, 0.9396926F, 0.9335804F, 0.92718387F, 0.92050487F,
            0.9135454F, 0.9063078F, 0.89879405F, 0.8910065F, 0.88294756F, 0.8746197F, 0.8660254F, 0.8571673F,
            0.8480481F, 0.83867055F, 0.82903755F, 0.81915206F, 0.809017F, 0.7986355F, 0.7880108F, 0.777146F,
            0.76604444F, 0.7547096F, 0.7431448F, 0.7313537F, 0.7193398F, 0.70710677F, 0.6946584F, 0.6819984F,
            0.6691306F, 0.656059F, 0.64278764F, 0.6293204F, 0.6156615F, 0.60181504F, 0.58778524F, 0.57357645F,
            0.5591929F, 0.54463905F, 0.52991927F, 0.5150381F, 0.5F, 0.4848096F, 0.46947157F, 0.4539905F, 0.43837115F,
            0.42261827F, 0.40673664F, 0.39073113F, 0.37460658F, 0.35836795F, 0.34202015F, 0.32556817F, 0.309017F,
            0.2923717F, 0.27563736F, 0.25881904F, 0.2419219F, 0.22495106F, 0.20791169F, 0.190809F, 0.17364818F,
            0.15643446F, 0.1391731F, 0.12186934F, 0.104528464F, 0.087155744F, 0.06975647F, 0.052335955F, 0.034899496F,
            0.017452406F, 0.0F, -0.017452406F, -0.034899496F, -0.052335955F, -0.06975647F, -0.087155744F, -0.104528464F,
            -0.12186934F, -0.1391731F, -0.15643446F, -0.17364818F, -0.190809F, -0.20791169F, -0.22495106F, -0.2419219F,
            -0.25881904F, -0.27563736F, -0.2923717F, -0.309017F, -0.32556817F, -0.34202015F, -0.35836795F, -0.37460658F,
            -0.39073113F, -0.40673664F, -0.42261827F, -0.43837115F, -0.4539905F, -0.46947157F, -0.4848096F, -0.5F,
            -0.5150381F, -0.52991927F, -0.54463905F, -0.5591929F, -0.57357645F, -0.58778524F, -0.60181504F, -0.6156615F,
            -0.6293204F, -0.64278764F, -0.656059F, -0.6691306F, -0.6819984F, -0.6946584F, -0.70710677F, -0.7193398F,
            -0.7313537F, -0.7431448F, -0.7547096F, -0.76604444F, -0.777146F, -0.7880108F, -0.7986355F, -0.809017F,
            -0.81915206F, -0.82903755F, -0.83867055F, -0.8480481F, -0.8571673F, -0.8660254F, -0.8746197F, -0.88294756F,
            -0.8910065F, -0.89879405F, -0.9063078F, -0.9135454F, -0.92050487F, -0.92718387F, -0.9335804F, -0.9396926F,
            -0.94551855F, -0.95105654F, -0.9563047F, -0.9612617F, -0.9659258F, -0.9702957F, -0.97437006F, -0.9781476F,
            -0.98162717F, -0.9848077F, -0.98768836F, -0.99026805F, -0.99254614F, -0.9945219F, -0.9961947F, -0.9975641F,
            -0.9986295F, -0.99939084F, -0.9998477F, -1.0F, -0.9998477F, -0.99939084F, -0.9986295F, -0.9975641F,
            -0.9961947F, -0.9945219F, -0.99254614F, -0.99026805F, -0.98768836F, -0.9848077F, -0.98162717F, -0.9781476F,
            -0.97437006F, -0.9702957F, -0.9659258F, -0.9612617F, -0.9563047F, -0.95105654F, -0.94551855F, -0.9396926F,
            -0.9335804F, -0.92718387F, -0.92050487F, -0.9135454F, -0.9063078F, -0.89879405F, -0.8910065F, -0.88294756F,
            -0.8746197F, -0.8660254F, -0.8571673F, -0.8480481F, -0.83867055F, -0.82903755F, -0.81915206F, -0.809017F,
            -0.7986355F, -0.7880108F, -0.777146F, -0.76604444F, -0.7547096F, -0.7431448F, -0.7313537F, -0.7193398F,
            -0.70710677F, -0.6946584F, -0.6819984F, -0.6691306F, -0.656059F, -0.64278764F, -0.6293204F, -0.6156615F,
            -0.60181504F, -0.58778524F, -0.57357645F, -0.5591929F, -0.54463905F, -0.52991927F, -0.5150381F, -0.5F,
            -0.4848096F, -0.46947157F, -0.4539905F, -0.43837115F, -0.42261827F, -0.40673664F, -0.39073113F,
            -0.37460658F, -0.35836795F, -0.34202015F, -0.32556817F, -0.309017F, -0.2923717F, -0.27563736F, -0.25881904F,
            -0.2419219F, -0.22495106F, -0.20791169F, -0.190809F, -0.17364818F, -0.15643446F, -0.1391731F, -0.12186934F,
            -0.104528464F, -0.087155744F, -0.06975647F, -0.052335955F, -0.034899496F, -0.017452406F};
    /**
     * Follows the same indexing as sinTable, and each entry equals sinTable at (index + 90) % 360.
     * For example, index 0 gives 1.0, 60 gives 0.5, 90 gives 0.0 and 180 gives -1.0. Edit both
     * tables together or the two will disagree.
     */
    private static final float[] cosTable = new float[]{1.0F, 0.9998477F, 0.99939084F, 0.9986295F, 0.9975641F, 0.9961947F, 0.9945219F,
            0.99254614F, 0.99026805F, 0.98768836F, 0.9848077F, 0.98162717F, 0.9781476F, 0.97437006F, 0.9702957F,
            0.9659258F, 0.9612617F, 0.9563047F, 0.95105654F, 0.94551855F, 0.9396926F, 0.9335804F, 0.92718387F,
            0.92050487F, 0.9135454F, 0.9063078F, 0.89879405F, 0.8910065F, 0.88294756F, 0.8746197F, 0.8660254F,
            0.8571673F, 0.8480481F, 0.83867055F, 0.82903755F, 0.81915206F, 0.809017F, 0.7986355F, 0.7880108F, 0.777146F,
            0.76604444F, 0.7547096F, 0.7431448F, 0.7313537F, 0.7193398F, 0.70710677F, 0.6946584F, 0.6819984F,
            0.6691306F, 0.656059F, 0.64278764F, 0.6293204F, 0.6156615F, 0.60181504F, 0.58778524F, 0.57357645F,
            0.5591929F, 0.54463905F, 0.52991927F, 0.5150381F, 0.5F, 0.4848096F, 0.46947157F, 0.4539905F, 0.43837115F,
            0.42261827F, 0.40673664F, 0.39073113F, 0.37460658F, 0.35836795F, 0.34202015F, 0.32556817F, 0.309017F,
            0.2923717F, 0.27563736F, 0.25881904F, 0.2419219F, 0.22495106F, 0.20791169F, 0.190809F, 0.17364818F,
            0.15643446F, 0.1391731F, 0.12186934F, 0.104528464F, 0.087155744F, 0.06975647F, 0.052335955F, 0.034899496F,
            0.017452406F, 0.0F, -0.017452406F, -0.034899496F, -0.052335955F, -0.06975647F, -0.087155744F, -0.104528464F,
            -0.12186934F, -0.1391731F, -0.15643446F, -0.17364818F, -0.190809F, -0.20791169F, -0.22495106F, -0.2419219F,
            -0.25881904F, -0.27563736F, -0.2923717F, -0.309017F, -0.32556817F, -0.34202015F, -0.35836795F, -0.37460658F,
            -0.39073113F, -0.40673664F, -0.42261827F, -0.43837115F, -0.4539905F, -0.46947157F, -0.4848096F, -0.5F,
            -0.5150381F, -0.52991927F, -0.54463905F, -0.5591929F, -0.57357645F, -0.58778524F, -0.60181504F, -0.6156615F,
            -0.6293204F, -0.64278764F, -0.656059F, -0.6691306F, -0.6819984F, -0.6946584F, -0.70710677F, -0.7193398F,
            -0.7313537F, -0.7431448F, -0.7547096F, -0.76604444F, -0.777146F, -0.7880108F, -0.7986355F, -0.809017F,
            -0.81915206F, -0.82903755F, -0.83867055F, -0.8480481F, -0.8571673F, -0.8660254F, -0.8746197F, -0.88294756F,
            -0.8910065F, -0.89879405F, -0.9063078F, -0.9135454F, -0.92050487F, -0.92718387F, -0.9335804F, -0.9396926F,
            -0.94551855F, -0.95105654F, -0.9563047F, -0.9612617F, -0.9659258F, -0.9702957F, -0.97437006F, -0.9781476F,
            -0.98162717F, -0.9848077F, -0.98768836F, -0.99026805F, -0.99254614F, -0.9945219F, -0.9961947F, -0.9975641F,
            -0.9986295F, -0.99939084F, -0.9998477F, -1.0F, -0.9998477F, -0.99939084F, -0.9986295F, -0.9975641F,
            -0.9961947F, -0.9945219F, -0.99254614F, -0.99026805F, -0.98768836F, -0.9848077F, -0.98162717F, -0.9781476F,
            -0.97437006F, -0.9702957F, -0.9659258F, -0.9612617F, -0.9563047F, -0.95105654F, -0.94551855F, -0.9396926F,
            -0.9335804F, -0.92718387F, -0.92050487F, -0.9135454F, -0.9063078F, -0.89879405F, -0.8910065F, -0.88294756F,
            -0.8746197F, -0.8660254F, -0.8571673F, -0.8480481F, -0.83867055F, -0.82903755F, -0.81915206F, -0.809017F,
            -0.7986355F, -0.7880108F, -0.777146F, -0.76604444F, -0.7547096F, -0.7431448F, -0.7313537F, -0.7193398F,
            -0.70710677F, -0.6946584F, -0.6819984F, -0.6691306F, -0.656059F, -0.64278764F, -0.6293204F, -0.6156615F,
            -0.60181504F, -0.58778524F, -0.57357645F, -0.5591929F, -0.54463905F, -0.52991927F, -0.5150381F, -0.5F,
            -0.4848096F, -0.46947157F, -0.4539905F, -0.43837115F, -0.42261827F, -0.40673664F, -0.39073113F,
            -0.37460658F, -0.35836795F, -0.34202015F, -0.32556817F, -0.309017F, -0.2923717F, -0.27563736F, -0.25881904F,
            -0.2419219F, -0.22495106F, -0.20791169F, -0.190809F, -0.17364818F, -0.15643446F, -0.1391731F, -0.12186934F,
            -0.104528464F, -0.087155744F, -0.06975647F, -0.052335955F, -0.034899496F, -0.017452406F, 0.0F, 0.017452406F,
            0.034899496F, 0.052335955F, 0.06975647F, 0.087155744F, 0.104528464F, 0.12186934F, 0.1391731F, 0.15643446F,
            0.17364818F, 0.190809F, 0.20791169F, 0.22495106F, 0.2419219F, 0.25881904F, 0.27563736F, 0.2923717F,
            0.309017F, 0.32556817F, 0.34202015F, 0.35836795F, 0.37460658F, 0.39073113F, 0.40673664F, 0.42261827F,
            0.43837115F, 0.4539905F, 0.46947157F, 0.4848096F, 0.5F, 0.5150381F, 0.52991927F, 0.54463905F, 0.5591929F,
            0.57357645F, 0.58778524F, 0.60181504F, 0.6156615F, 0.6293204F, 0.64278764F, 0.656059F, 0.6691306F,
            0.6819984F, 0.6946584F, 0.70710677F, 0.7193398F, 0.7313537F, 0.7431448F, 0.7547096F, 0.76604444F, 0.777146F,
            0.7880108F, 0.7986355F, 0.809017F, 0.81915206F, 0.82903755F, 0.83867055F, 0.8480481F, 0.8571673F,
            0.8660254F, 0.8746197F, 0.88294756F, 0.8910065F, 0.89879405F, 0.9063078F, 0.9135454F, 0.92050487F,
            0.92718387F, 0.9335804F, 0.9396926F, 0.94551855F, 0.95105654F, 0.9563047F, 0.9612617F, 0.9659258F,
            0.9702957F, 0.97437006F, 0.9781476F, 0.98162717F, 0.9848077F, 0.98768836F, 0.99026805F, 0.99254614F,
            0.9945219F, 0.9961947F, 0.9975641F, 0.9986295F, 0.99939084F, 0.9998477F};

    /**
     * Finds the angle in degrees of a vector, relative to the point [0,0].
     *
     * @param x X component of the vector
     * @param y Y component of the vector
     * @return Angle of the vector in degrees
     */
    public static double angleDegrees(double x, double y) {
        // Handles the axes first, so y / x is never divided by zero. The origin returns 0.
        if (x == 0.0D) {
            if (y == 0.0D) {
                return 0.0D;
            } else {
                // Straight down returns 270, but off-axis points with positive x and negative y
                // come back negative (see below).
                return y > 0.0D ? 90.0D : 270.0D;
            }
        } else if (y == 0.0D) {
            return x > 0.0D ? 0.0D : 180.0D;
        } else {
            // Math.atan only covers (-90, 90) degrees, so the quadrant is corrected afterwards.
            // For positive x the result stays in (-90, 90); for example, (1, -1) gives -45, not
            // 315. The overall range is therefore (-90, 270). Pass the result through
            // normalizeAngle when [0, 360) is needed.
            double degrees = Math.toDegrees(Math.atan(y / x));
            if (x < 0.0D) {
                // Moves left-half vectors into (90, 270). For example, (-1, 1) gives -45 + 180 =
                // 135, and (-1, -1) gives 45 + 180 = 225.
                degrees += 180.0D;
            }
            return degrees;
        }
    }

    /**
     * Finds the angle in degrees of the vector from the second point to the first.
     *
     * @param x1 X component of the first point
     * @param y1 Y component of the first point
     * @param x2 X component of the second point
     * @param y2 Y component of the second point
     * @return Angle of the vector between the two points in degrees
     */
    public static double angleBetween(double x1, double y1, double x2, double y2) {
        // Measures the vector from (x2, y2) to (x1, y1), so swapping the point order turns the
        // result by 180 degrees.
        return angleDegrees(x1 - x2, y1 - y2);
    }

    /**
     * Finds the angle in degrees of the vector from the first position to the second.
     *
     * @param pos1 The first position
     * @param pos2 The second position
     * @return Angle between the two positions in degrees
     */
    public static double angleBetweenPoints(Positioned pos1, Positioned pos2) {
        // The arguments are swapped on purpose so the measured vector runs from pos1 to pos2.
        return angleBetween(pos2.getX(), pos2.getY(), pos1.getX(), pos1.getY());
    }

    /**
     * Finds the minimum difference between 2 angles as if they had both been normalized, providing
     * a minimum turn distance between the two angles. The value is in the range (-180, 180] and the
     * sign identifies the direction of nearest turn from angle2 to angle1.
     *
     * @param angle1 The first angle
     * @param angle2 The second angle
     * @return The minimum turn distance between angle1 and angle2
     */
    public static float angleDifference(float angle1, float angle2) {
        // Both normalized angles lie in [0, 360), so their difference lies in (-360, 360). Adding
        // 360 keeps the left operand of % non-negative. For example, angle1 = 10 and angle2 = 350
        // give (10 - 350 + 360) % 360 = 20, so 20. Swapping them gives 340, which is returned as
        // -20. A difference of exactly 180 stays 180 rather than -180.
        float dist = (normalizeAngle(angle1) - normalizeAngle(angle2) + 360) % 360;
        return dist > 180 ? -360 + dist : dist;
    }

    /**
     * Gets the cos of an integer number of degrees. The function is defined from 0 to 359.
     *
     * @param angle The angle to find the cos of
     * @return The cos of the angle
     */
    public static float cosDeg(int angle) {
        // Only 0 to 359 is valid; any other value throws ArrayIndexOutOfBoundsException. Pass
        // angles through normalizeAngleInt first.
        return cosTable[angle];
    }

    /**
     * Finds the intersection point of 2 line segments, represented by 2 points for each.
     *
     * @param x1 X component of the first line segment beginning
     * @param y1 Y component of the first line segment beginning
     * @param x2 X component of the first line segment end
     * @param y2 Y component of the first line segment end
     * @param x3 X component of the second line segment beginning
     * @param y3 Y component of the second line segment beginning
     * @param x4 X component of the second line segment end
     * @param y4 Y component of the second line segment end
     * @return The intersection point of both segments, or null if they do not intersect
     */
    public static Physics segmentIntersection(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        // This is the cross product of the two direction vectors. Zero means the segments are
        // parallel, collinear or of zero length. All of those return null, including collinear
        // segments that overlap.
        float denominator = (x2 - x1) * (y4 - y3) - (y2 - y1) * (x4 - x3);
        if (denominator == 0.0F) {
            return null;
        }
        // t is the fraction along the first segment and u the fraction along the second. Both must
        // lie in [0, 1], so touching endpoints count as an intersection. For example, (0,0)-(2,0)
        // and (1,-1)-(1,1) give denominator 2*2 - 0*0 = 4, t = (1*2 - (-1)*0) / 4 = 0.5 and u =
        // (1*0 - (-1)*2) / 4 = 0.5. The result is the point (1, 0).
        float t = ((x3 - x1) * (y4 - y3) - (y3 - y1) * (x4 - x3)) / denominator;
        if (t < 0.0F || t > 1.0F) {
            return null;
        }
        float u = ((x3 - x1) * (y2 - y1) - (y3 - y1) * (x2 - x1)) / denominator;
        if (u < 0.0F || u > 1.0F) {
            return null;
        }
        // The point is computed from t on the first segment; u on the second would give the same
        // point.
        return new Physics(x1 + t * (x2 - x1), y1 + t * (y2 - y1));
    }

    /**
     * Finds the intersection point of 2 line segments, represented by 2 points for each.
     *
     * @param segment1p1 Beginning of the first segment
     * @param segment1p2 End of the first segment
     * @param segment2p1 Beginning of the second segment
     * @param segment2p2 End of the second segment
     * @return The intersection point of both segments, or null if they do not intersect
     */
    public static Physics segmentIntersectionPoints(Positioned segment1p1, Positioned segment1p2, Positioned segment2p1, Positioned segment2p2) {
        return segmentIntersection(segment1p1.getX(), segment1p1.getY(), segment1p2.getX(), segment1p2.getY(), segment2p1.getX(), segment2p1.getY(), segment2p2.getX(), segment2p2.getY());
    }

    /**
     * Gets the equivalent angle in the range [0, 360) of a number of degrees. For example, an input
     * of 380 degrees would result in 20 degrees.
     *
     * @param degrees The number of degrees to normalize
     * @return The normalized angle of degrees
     */
    public static float normalizeAngle(float degrees) {
        // Java's % keeps the sign of the dividend, so -20 % 360 is -20. Adding 360 gives 340, and
        // the final % maps exact multiples back to 0, so 720 gives 0 + 360, then 0.
        return (degrees % 360 + 360) % 360;
    }

    /**
     * Gets the equivalent angle in the range [0, 360) of a number of degrees. For example, an input
     * of 380 degrees would result in 20 degrees.
     *
     * @param degrees The number of degrees to normalize
     * @return The normalized angle of degrees
     */
    public static int normalizeAngleInt(int degrees) {
        // The first % bounds the value to (-360, 360), so adding 360 cannot overflow, even for
        // Integer.MIN_VALUE.
        return (degrees % 360 + 360) % 360;
    }

    /**
     * Gets the sin of an integer number of degrees. The function is defined from 0 to 359.
     *
     * @param angle The angle to find the sin of
     * @return The sin of the angle
     */
    public static float sinDeg(int angle) {
        // Only 0 to 359 is valid; any other value throws ArrayIndexOutOfBoundsException. Pass
        // angles through normalizeAngleInt first.
        return sinTable[angle];
    }

    /**
     * Creates a vector from polar coordinates
     *
     * @param magnitude The vector magnitude
     * @param degrees   The angle in degrees of the vector
     * @return The vector
     */
    public static Vector2f polarToVector(float magnitude, float degrees) {
        // Uses Math rather than the tables, so fractional degrees are exact. 0 degrees points
        // along +x and 90 along +y; for example, magnitude 2 at 90 degrees gives about (0, 2).
        double rad = Math.toRadians(degrees);
        return new Vector2f((float) (Math.cos(rad) * magnitude), (float) (Math.sin(rad) * magnitude));
    }

}
