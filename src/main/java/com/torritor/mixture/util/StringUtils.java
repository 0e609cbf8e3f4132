/*
 * Provides text helpers for user input and display: HTML stripping and entity decoding, checks for
 * numbers, emails and empty views, and number formatting. formatNumber rounds exactly through
 * BigDecimal when isNumeric accepts the text and otherwise falls back to a float parse and
 * formatFloat. formatQuantity takes its decimal count from the cached config.
 */
package com.torritor.mixture.util;

import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.torritor.mixture.config.ConfigCache;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils
{

    /**
     * 去除html代码中的html标签
     */
    public static String stripHtml(String htmlStr)
    {
        if (htmlStr == null)
        {
            return "";
        }
        // Html.fromHtml drops tags and decodes entities, so the result is plain display text.
        return Html.fromHtml(htmlStr).toString();

    }

    public static String unescapeHtml(String str)
    {
            if (str == null) {
                return "";
            }

        //先将特殊字符编码，避免被过滤标签
        str = str.replace("<", "&lt;").replace(">", "&gt;");
        // Newlines and spaces are encoded because fromHtml collapses raw whitespace; the angle
        // brackets were escaped just before so typed ones survive as text. For example a, two
        // spaces, b, newline, c becomes a&nbsp;&nbsp;b<br>c, which comes back from fromHtml with
        // no-break spaces and a newline.
        str = str.replace("\n", "<br>"); // 解决换行失效问题
        str = str.replace(" ", "&nbsp;"); // 解决空格失效问题

        //过滤标签
        str = stripHtml(str);

        //将特殊字符解码
        str = str.replace("\\n","\n");
        // The line above turns the two characters backslash and n into a newline, and this one
        // collapses a doubled single quote to one; the rest decode entities that may remain after
        // fromHtml.
        str = str.replace("''", "'");
        str = str.replace("<br>","\n");
        str = str.replace("<br/>","\n");
        str = str.replace("<br />","\n");
        str = str.replace("&circ;", "ˆ");
        str = str.replace("&apos;", "'");
        str = str.replace("&nbsp;", " ");
        str = str.replace("\u00a0", " "); // Html.fromHtml has already turned &nbsp; into U+00A0
        str = str.replace("&#47;", "/");
        str = str.replace("&quot;", "\"");
        str = str.replace("&comma;", ",");
        str = str.replace("&lt;", "<");
        str = str.replace("&gt;", ">");
        str = str.replace("&auml;", "ä");

        return str;
    }

    public static boolean isNumeric(String val){
        String regular = "-?[0-9]+(\\.[0-9]+)?";
        Pattern pattern = Pattern.compile(regular);
        String plainStr = null;
        try {
            // BigDecimal rejects null, blank and malformed text by throwing, which gives false.
            // Its toString can still use exponent notation, so 1e3 becomes 1E+3 and 0.0000001
            // becomes 1E-7, and both then fail the pattern.
            plainStr =  new BigDecimal(val).toString();
        } catch (Exception e) {
            return false;
        }

        Matcher isNumber = pattern.matcher(plainStr);
        if( !isNumber.matches() ){
            return false;
        }else {
            return true;
        }
    }


    public static  String  formatQuantity(String num){
        return   formatNumber(num,  ConfigCache.getConfig().getQuantity_length());
    }


    /**
     * 处理逗号隔开的数字计算
     */
    public static String normalizeNumber(String order)
    {
        // Only the first currency symbol found in the chain below is removed, and commas are
        // stripped only when the first one is not at index 0. With a dot present, trailing zeros
        // and then a trailing dot are removed, so 1,200.50 becomes 1200.5 and 12.000 becomes 12,
        // while 1200 without a dot keeps its zeros.
        if (!isEmpty(order))
        {
            if (order.contains("￥"))
            {
                order = order.replace("￥", "");
            } else if (order.contains("€"))
            {
                order = order.replace("€", "");
            } else if (order.contains("$"))
            {
                order = order.replace("$", "");
            } else if (order.contains("£"))
            {
                order = order.replace("£", "");
            }   else if (order.contains("¥"))
            {
                order = order.replace("¥", "");
            }

            if (order.indexOf(",") > 0)
            {
                order = order.replaceAll(",", "");
            }

            if (order.indexOf(".") > 0) //判断是否有小数点  
            {
                order = order.replaceAll("0+?$", "");//去掉多余的0  
                order = order.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
            return order;
        }


        return "";
    }

    public static boolean isEmail(String email)
    {
        // Needs at least one character before the @ and a last part of two or more letters; a null
        // email throws from matcher.
        String str = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern pattern = Pattern.compile(str);
        Matcher m = pattern.matcher(email);

        return m.matches();
    }

    /**
     * 判断字符串是否为空
     */
    public static boolean isEmpty(String str)
    {
        return TextUtils.isEmpty(str);
    }


    /**
     * 设置精确位数的小数
     */
    public static String formatFloat(float number, int length)
    {

        //设置保留的小数位
        String decimalformat = "0";
        String tempStr = "";
        // Builds a DecimalFormat pattern of 0 followed by a dot and length zeros, so length 2
        // gives 0.00 and 3.14159 formats as 3.14; length 0 gives the pattern 0, a whole number.
        if (length == 0)
        {
            tempStr = "";
        } else
        {
            tempStr = ".";
        }

        for (int i = 0; i < length; i++)
        {
            tempStr = tempStr + "0";
        }
        decimalformat = decimalformat + tempStr;

        DecimalFormat df = new DecimalFormat(decimalformat);
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setDecimalSeparator('.'); // 以‘.’ 作为小数点
        df.setDecimalFormatSymbols(dfs);
        String str = df.format(number);

        return str;
    }


    /**
     * 设置精确位数的小数
     */
    public static String formatFloat(float number, String length)
    {
        int l = NumberParser.parseInt(length);
        return formatFloat(number, l);
    }


    /**
     * 格式化数字
     */
    public static String formatNumber(String number, String length)
    {
        return formatNumber(number, NumberParser.parseInt(length));
    }

    public static String formatNumber(String number, int length)
    {
        // HALF_EVEN rounds a tie toward the even digit: with length 2, 2.345 gives 2.34 and 2.355
        // gives 2.36. toPlainString keeps exponent notation out of the result.
        if (length >= 0 && isNumeric(number))
        {
            return new BigDecimal(number).setScale(length, RoundingMode.HALF_EVEN).toPlainString();
        }
        // Text that isNumeric rejects, or a negative length, goes through NumberParser and float
        // formatting instead.
        float i = NumberParser.parseFloat(number);
        return formatFloat(i, length);
    }

    /**
     * 检测TextView 内容是否为空
     */
    public static boolean isTextViewEmpty(TextView tv)
    {

        return TextUtils.isEmpty(tv.getText().toString().trim());
    }

    /**
     * 去除EditText前后空格 并解析符号
     */
    public static String getTrimmedText(EditText editText)
    {
        return editText != null ? unescapeHtml(editText.getText().toString().trim()) : "";
    }

    /**
     * 根据第三个参数是否有效选择计算方式
     */
    public static String formatConditional(String num1, String num2, String mi)
    {
        String str = "";

        float mis = NumberParser.parseFloat(mi);
        // A parsed mi equal to -1 selects the two-factor product; any other value multiplies all
        // three through DecimalUtils.
        if (mis != -1)
        {
            str = DecimalUtils.multiplyThreeDecimals(num1, num2, mi);

        } else
        {
            str = DecimalUtils.multiplyDecimals(num1, num2);

        }

        return str;
    }

    /**
     * 检测EditText 内容是否为空
     */
    public static boolean isEditTextEmpty(EditText et)
    {

        return TextUtils.isEmpty(et.getText().toString().trim());
    }
}
