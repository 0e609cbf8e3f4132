/*
 * Every operation parses its text operands through toDecimal and returns toPlainString, so results
 * never use exponent notation; the scale follows BigDecimal, e.g. "1.5" + "2.25" gives "3.75" and
 * "0.10" × "3" gives "0.30".
 */
package com.torritor.mixture.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 字符串形式的精确小数运算（BigDecimal），空串或无法解析的文本按 0 计算
 */
public class DecimalUtils {

    private static BigDecimal toDecimal(String value) {
        if (value == null || value.trim().length() == 0) {
            return BigDecimal.ZERO;
        }
        try {
            // Trimmed, so " 2 " parses as 2.
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * 加法 v1 + v2
     */
    public static String addDecimals(String v1, String v2) {
        return toDecimal(v1).add(toDecimal(v2)).toPlainString();
    }

    /**
     * 减法 v1 - v2
     */
    public static String subtractDecimals(String v1, String v2) {
        return toDecimal(v1).subtract(toDecimal(v2)).toPlainString();
    }

    /**
     * 乘法 v1 × v2
     */
    public static String multiplyDecimals(String v1, String v2) {
        return toDecimal(v1).multiply(toDecimal(v2)).toPlainString();
    }

    /**
     * 三数相乘 v1 × v2 × v3
     */
    public static String multiplyThreeDecimals(String v1, String v2, String v3) {
        return toDecimal(v1).multiply(toDecimal(v2)).multiply(toDecimal(v3)).toPlainString();
    }

    /**
     * 三数相乘 v1 × v2 × v3（数量 × 每箱数量 × 单价）
     */
    public static String multiplyDecimalsScaled(String v1, String v2, String v3) {
        // Unrounded: the product keeps the combined scale of the three operands.
        return multiplyThreeDecimals(v1, v2, v3);
    }

    /**
     * 乘法 v1 × v2，保留 scale 位小数（四舍五入）
     */
    public static String multiplyDecimalsScaled(String v1, String v2, int scale) {
        // HALF_UP: "2.345" × "1" at scale 2 gives "2.35"; a scale larger than the product's pads
        // it with zeros.
        return toDecimal(v1).multiply(toDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
