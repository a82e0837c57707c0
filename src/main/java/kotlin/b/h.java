/*
 * Clamps ints from one side and builds descending and half-open int ranges.
 */
package kotlin.b;

class h extends Object {
    public static int a(int value, int bound) {
        // Raises value to at least bound, e.g. a(2, 5) is 5.
        return value < bound ? bound : value;
    }

    public static int b(int value, int bound) {
        return value > bound ? bound : value;
    }

    public static kotlin.ranges.IntProgression c(int from, int to) {
        // Counts down from from to to in steps of -1.
        return kotlin.ranges.IntProgression.Companion.fromClosedRange(from, to, -1);
    }

    public static kotlin.ranges.IntRange d(int from, int to) {
        // Half-open range, e.g. d(0, 3) covers 0 to 2; a to of Integer.MIN_VALUE gives the empty
        // range, since to - 1 would overflow.
        return to <= Integer.MIN_VALUE ? kotlin.ranges.IntRange.Companion.getEMPTY() : new kotlin.ranges.IntRange(from, to - 1);
    }
}
