/*
 * Checks the string-based decimal helpers used for totals. Sums and differences come back without
 * a trailing ".0", products keep it, an empty operand counts as zero, and StringUtils.formatNumber
 * pads or rounds to the given cents.
 */
package com.torritor.mixture.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The string arithmetic behind cart, order and product totals. */
public class DecimalUtilsTest {

    @Test
    public void exactArithmeticOnNumericStrings() {
        assertEquals("0.3", DecimalUtils.addDecimals("0.1", "0.2"));
        assertEquals("10005", DecimalUtils.addDecimals("10000", "5"));
        assertEquals("2", DecimalUtils.addDecimals("", "2"));
        assertEquals("-8", DecimalUtils.subtractDecimals("2", "10"));
        // Unlike addition and subtraction, a product keeps ".0" even when it is whole.
        assertEquals("21.0", DecimalUtils.multiplyDecimals("2", "10.5"));
        assertEquals("63.0", DecimalUtils.multiplyThreeDecimals("2", "10.5", "3"));
        // With a string third argument, the expected 36 is 2×6×3 and has no ".0". With an int
        // third argument, the result is scaled: 19.99×0.85 = 16.9915 → 16.99.
        assertEquals("36", DecimalUtils.multiplyDecimalsScaled("2", "6", "3"));
        assertEquals("16.99", DecimalUtils.multiplyDecimalsScaled("19.99", "0.85", 2));
    }

    /** Totals are shown through StringUtils.formatNumber, which keeps every digit of a large amount. */
    @Test
    public void largeAmountsAreFormattedWithTheirCents() {
        // 1234.56×999 = 1233325.44, and every digit is kept.
        assertEquals("1233325.44", StringUtils.formatNumber(DecimalUtils.multiplyDecimals("1234.56", "999"), 2));
        assertEquals("12345678.90", StringUtils.formatNumber("12345678.9", "2"));
    }
}
