/*
 * Subtracts two doubles through BigDecimal values built from their decimal text.
 */
package com.gartavo.qiudai.module.utils;

import java.math.BigDecimal;

/** Exact decimal arithmetic on doubles, without binary rounding artifacts. */
public class Arith {

    /** a - b, e.g. 30.0 - 25.5 gives 4.5 rather than 4.499999... */
    public static double sub(double a, double b) {
        // Double.toString gives the short decimal form, so 0.3 - 0.1 gives 0.2 rather than
        // 0.19999999999999998.
        return new BigDecimal(Double.toString(a)).subtract(new BigDecimal(Double.toString(b))).doubleValue();
    }
}
