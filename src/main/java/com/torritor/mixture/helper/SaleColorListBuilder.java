/*
 * Turns a product's fit table into SaleColorList groups of SaleSizeList items, each item a bare
 * Product carrying only colour name, size name and quantity. buildColorSizeList does the
 * conversion; calcTotalQuantity and maxSizeCount then read the groups it made, summing one group's
 * quantities and finding the largest group. All methods are static and keep no state.
 */
package com.torritor.mixture.helper;

import android.text.TextUtils;

import com.torritor.mixture.entity.product.Product;
import com.torritor.mixture.entity.product.ProductFitJs;
import com.torritor.mixture.entity.product.ProductRS;
import com.torritor.mixture.entity.product.SaleColorList;
import com.torritor.mixture.entity.product.SaleSizeList;
import com.torritor.mixture.util.DecimalUtils;
import com.torritor.mixture.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 产品 fit 表转换为颜色/尺码列表。fit 表按行保存：行 "1" 为尺码表头，列 "1" 为颜色名，其余单元格为数量；
 * 其他行的 key 已加 10000（排在行 "1" 之后）。表头为空时用 ProductRS 的 fit_size / fit_color 按原 key 取名称。
 */
public class SaleColorListBuilder {

    /**
     * Key of the header row and also of the colour-name column within every row, so both loops
     * skip it.
     */
    private static final String HEADER_KEY = "1";
    /**
     * Subtracted from a row key to get its fit_color key, e.g. row "10003" gives "3".
     */
    private static final String ROW_KEY_OFFSET = "10000";

    /**
     * COLOR 模式：一组，每个颜色行一项（颜色名 + 数量）；SIZE / COLOR_SIZE 模式：每个颜色行一组，组内每个尺码列一项
     */
    public static ArrayList<SaleColorList> buildColorSizeList(ProductFitJs productFitJs, ProductRS productRS) {
        ArrayList<SaleColorList> result = new ArrayList<>();
        if (productFitJs == null || productFitJs.getTreeMap() == null) {
            return result;
        }
        TreeMap<String, TreeMap<String, String>> table = productFitJs.getTreeMap();
        Map<String, String> header = table.get(HEADER_KEY);
        Map<String, String> fitColor = productRS == null ? null : productRS.getFit_color();
        Map<String, String> fitSize = productRS == null ? null : productRS.getFit_size();
        boolean colorOnly = "COLOR".equals(productFitJs.getType());

        // In COLOR mode every row goes into this one group, created from the first row and added
        // after the loop.
        SaleColorList colorGroup = null;
        List<SaleSizeList> colorItems = new ArrayList<>();
        for (Map.Entry<String, TreeMap<String, String>> row : table.entrySet()) {
            // The header row and null rows give no group; TreeMap order puts "1" first, so groups
            // follow row-key order.
            if (HEADER_KEY.equals(row.getKey()) || row.getValue() == null) {
                continue;
            }
            Map<String, String> cells = row.getValue();
            String colorName = nameOf(cells.get(HEADER_KEY), fitColor, DecimalUtils.subtractDecimals(row.getKey(), ROW_KEY_OFFSET));
            if (colorOnly) {
                // One item per row, its quantity from the first filled cell; e.g. rows Red
                // {"2":"5"} and Blue {"2":"3"} give one group named Red holding (Red, 5) and
                // (Blue, 3).
                colorItems.add(new SaleSizeList(createItem(colorName, "", firstQuantity(cells))));
                if (colorGroup == null) {
                    colorGroup = new SaleColorList(createItem(colorName, "", ""));
                }
                continue;
            }
            List<SaleSizeList> sizes = new ArrayList<>();
            for (Map.Entry<String, String> cell : cells.entrySet()) {
                if (HEADER_KEY.equals(cell.getKey())) {
                    continue;
                }
                String sizeName = nameOf(header == null ? null : header.get(cell.getKey()), fitSize, cell.getKey());
                // A cell is dropped only when it has neither a size name nor a quantity, so a
                // named size with an empty cell stays: header {"2":"S","3":"M"} and row
                // {"1":"Red","2":"5","3":""} give Red with (S, 5) and (M, "").
                if (TextUtils.isEmpty(sizeName) && TextUtils.isEmpty(cell.getValue())) {
                    continue;
                }
                sizes.add(new SaleSizeList(createItem(colorName, sizeName, cell.getValue())));
            }
            SaleColorList group = new SaleColorList(createItem(colorName, "", ""));
            group.setSizes(sizes);
            result.add(group);
        }
        // Only COLOR mode sets colorGroup, so the result then holds that single group.
        if (colorGroup != null) {
            colorGroup.setSizes(colorItems);
            result.add(colorGroup);
        }
        return result;
    }

    /**
     * 一个颜色下各尺码数量之和
     */
    public static String calcTotalQuantity(SaleColorList saleColorList) {
        String total = "0";
        if (saleColorList != null) {
            for (SaleSizeList size : saleColorList.getSizes()) {
                if (size != null && size.getSizes() != null) {
                    // Appending "" turns a null quantity into the text "null", which DecimalUtils
                    // reads as 0; e.g. "5", null and "2.5" add up to "7.5" before normalizing.
                    total = DecimalUtils.addDecimals(total, size.getSizes().getQuantity() + "");
                }
            }
        }
        return StringUtils.normalizeNumber(total);
    }

    /**
     * 所有颜色中尺码数最多的个数
     */
    public static int maxSizeCount(List<SaleColorList> colorList) {
        // 0 for a null or empty list; groups of 2 and 3 items give 3.
        int max = 0;
        if (colorList != null) {
            for (SaleColorList color : colorList) {
                if (color != null) {
                    max = Math.max(max, color.getSizes().size());
                }
            }
        }
        return max;
    }

    /**
     * Non-empty header text wins; otherwise any non-null entry from names, which may itself be
     * empty; otherwise "".
     */
    private static String nameOf(String headerValue, Map<String, String> names, String key) {
        if (!TextUtils.isEmpty(headerValue)) {
            return headerValue;
        }
        if (names != null && names.get(key) != null) {
            return names.get(key);
        }
        return "";
    }

    private static String firstQuantity(Map<String, String> cells) {
        for (Map.Entry<String, String> cell : cells.entrySet()) {
            if (!HEADER_KEY.equals(cell.getKey()) && !TextUtils.isEmpty(cell.getValue())) {
                return cell.getValue();
            }
        }
        return "";
    }

    private static Product createItem(String colorName, String sizeName, String quantity) {
        Product product = new Product();
        product.setColor_name(colorName);
        product.setSize_name(sizeName);
        product.setQuantity(quantity);
        return product;
    }
}
