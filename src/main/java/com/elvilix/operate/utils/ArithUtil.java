/*
 * Does each operation on BigDecimals built from Double.toString, then converts back to double, so
 * add(0.1, 0.2) gives 0.3 rather than 0.30000000000000004.
 */
package com.elvilix.operate.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on doubles (through BigDecimal of their string form).
 */
public class ArithUtil {
    private static final int DEF_DIV_SCALE = 10;

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * Rounds half up to ten decimals: div(2, 3) gives 0.6666666667.
     */
    public static double div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    public static double div(double v1, double v2, int scale) {
        // A zero divisor makes BigDecimal.divide throw ArithmeticException, and a NaN or infinite
        // input makes the BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
