/*
 * Raw Supplier type for targets; TurretTargeter casts what get returns to Zombie, so
 * implementations return a Zombie or null.
 */
package unnamed;

import java.util.function.Supplier;

public interface TargetSupplier extends Supplier {
}
