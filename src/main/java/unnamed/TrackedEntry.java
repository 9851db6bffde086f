/*
 * Per-shot-group flag that is set once a projectile of that group is reported.
 */
package unnamed;

class TrackedEntry {
  boolean done = false;
}
