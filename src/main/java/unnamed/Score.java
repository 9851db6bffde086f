/*
 * One highscore entry with a mutable name and highlight flag. It serializes to a name/points/time
 * map and orders by points, highest first.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

final class Score implements MapSerializable, Comparable
{
  CharSequence name;
  final int points;
  final String time;
  boolean highlighted;

  public Score(final CharSequence name, final int points, final String time)
  {
    this.name = name;
    this.points = points;
    this.time = time;
    highlighted = false;
  }

  public int comparePoints(final Score other)
  {
    // The reversed subtraction gives descending order; e.g. this 100 and other 300 returns 200, so
    // this sorts after.
    return other.points - points;
  }

  @Override
  public Map toMap()
  {
    return ImmutableMap.of("name", name.toString(),
                           "points", points,
                           "time", time);
  }

  @Override
  public int compareTo(final Object other)
  {
    return comparePoints((Score) other);
  }
}
