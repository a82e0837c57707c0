package kotlin.b;

class h extends g {
    public static int a(int value, int bound) {
        // Returns the larger value, so 3 with bound 5 gives 5.
        return value < bound ? bound : value;
    }

    public static int b(int value, int bound) {
        // Returns the smaller value, so 7 with bound 5 gives 5.
        return value > bound ? bound : value;
    }

    public static b_2 c(int from, int to) {
        return b_2.a.a(from, to, -1);
    }

    public static d_2 d(int from, int to) {
        // to - 1 would overflow at Integer.MIN_VALUE, so that case takes the other branch.
        return to <= Integer.MIN_VALUE ? d_2.f.a() : new d_2(from, to - 1);
    }
}
