/*
 * Iterates an int progression from first to last by step and yields last itself as the final
 * value, with b telling whether values remain and c holding the next one. For example, first 1,
 * last 3, step 1 yields 1, 2, 3, while first 3, last 1, step 1 yields nothing.
 */
package kotlin.b;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class c_2 extends IntIterator {
    private final int d;
    private final int a;
    private boolean b;
    private int c;

    public c_2(int first, int last, int step) {
        this.d = step;
        this.a = last;
        boolean nonEmpty = true;
        if (this.d <= 0 ? first < last : first > last) {
            nonEmpty = false;
        }
        this.b = nonEmpty;
        this.c = this.b ? first : this.a;
    }

    @Override
    public int nextInt() {
        int value = this.c;
        // Once c reaches last, that value is returned and b is cleared; a further call throws.
        if (value != this.a) {
            this.c += this.d;
        } else {
            if (!this.b) {
                throw new NoSuchElementException();
            }
            this.b = false;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.b;
    }
}
