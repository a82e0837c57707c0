/*
 * Public entry points that pass each call straight to the same-named method of the package-private
 * class h.
 */
package kotlin.b;

public final class e extends h {
    public static int a(int value, int bound) {
        return h.a(value, bound);
    }

    public static int b(int value, int bound) {
        return h.b(value, bound);
    }

    public static kotlin.ranges.IntProgression c(int from, int to) {
        return h.c(from, to);
    }

    public static kotlin.ranges.IntRange d(int from, int to) {
        return h.d(from, to);
    }
}
