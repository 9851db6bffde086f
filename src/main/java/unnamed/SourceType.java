/*
 * Declaration order is the ordinal order PackSource.compareTo uses to rank sources of different
 * kinds.
 */
package unnamed;

public enum SourceType {
    REPLACE, FILE, ARCHIV, USER_PACK, PACK;
}
