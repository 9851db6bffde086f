package unnamed;

/**
 * Has no members.
 */
class Marker {}
