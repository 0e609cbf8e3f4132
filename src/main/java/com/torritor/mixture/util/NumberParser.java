/*
 * Turns loosely formatted text into numbers without ever letting a NumberFormatException escape.
 * Surrounding whitespace is trimmed first, and null, blank or unparsable input gives 0.
 */
package com.torritor.mixture.util;

import java.math.BigDecimal;

/**
 * 宽松的数字解析：null、空串或无法解析的文本按 0 处理
 */
public class NumberParser {

    public static float parseFloat(String value) {
        if (value == null || value.trim().length() == 0) {
            return 0;
        }
        try {
            // Float.parseFloat also accepts forms such as "NaN", "Infinity" or "1.5f".
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 带小数的文本取整数部分，如 "12.00" 为 12
     */
    public static int parseInt(String value) {
        if (value == null || value.trim().length() == 0) {
            return 0;
        }
        String s = value.trim();
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            try {
                // Decimal or exponent text falls back to BigDecimal, which drops the fraction
                // toward zero: "12.70" gives 12, "-3.9" gives -3 and "1e3" gives 1000.
                return new BigDecimal(s).intValue();
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }
}
