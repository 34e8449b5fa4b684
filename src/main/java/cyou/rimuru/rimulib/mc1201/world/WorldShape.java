/*
 * The shapes a world can have, stored by ordinal in the mirror.
 */
package cyou.rimuru.rimulib.mc1201.world;

/** The shape of a world. */
public enum WorldShape {
    NORMAL,
    INVERTED
}
