/*
 * Pairs one color Product with a list of SaleSizeList entries, and clone() builds a deep copy by
 * cloning the Product and each size entry into a new list.
 */
package com.torritor.mixture.entity.product;

import java.util.ArrayList;
import java.util.List;

public class SaleColorList implements Cloneable, Comparable<SaleColorList> {

    private Product mColor;
    private List<SaleSizeList> mSizes;

    public SaleColorList() {
    }

    @Override
    public Object clone() {
        SaleColorList saleColorList = null;
        try {
            saleColorList = (SaleColorList) super.clone();

            // mColor must be set before cloning, because clone() calls its clone() directly.
            saleColorList.mColor = (Product) mColor.clone();

            // The copy always gets a fresh list, so it never shares the source list, and a null or
            // empty source gives an empty list.
            saleColorList.mSizes = new ArrayList<>();
            if (mSizes!=null && !mSizes.isEmpty()) {
                for (int i = 0; i < mSizes.size(); i++) {
                    saleColorList.mSizes.add((SaleSizeList)mSizes.get(i).clone());
                }
            }

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return saleColorList;
    }

    public Product getColor() {
        return mColor;
    }

    public List<SaleSizeList> getSizes() {
        // When no list is set, a new empty list is returned on each call, so entries added to it
        // are not kept; use setSizes instead.
        return mSizes == null ? new ArrayList<SaleSizeList>(): mSizes;
    }

    public void setColor(Product color) {
        this.mColor = color;
    }

    public void setSizes(List<SaleSizeList> sizes) {
        this.mSizes = sizes;
    }

    @Override
    public int compareTo(SaleColorList o) {
        return 0;
    }

    public SaleColorList(Product mColor) {
        this.mColor = mColor;
    }
}
