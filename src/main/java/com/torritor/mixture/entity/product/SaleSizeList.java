/*
 * Wraps a single size Product. clone() copies the wrapper and gives the copy its own Product from
 * Product.clone().
 */
package com.torritor.mixture.entity.product;

public class SaleSizeList implements Cloneable, Comparable<SaleSizeList> {

    private Product mSizes;

    public SaleSizeList(Product mSizes) {
        this.mSizes = mSizes;
    }

    @Override
    public Object clone() {
        SaleSizeList saleSizeList = null;
        try {
            saleSizeList = (SaleSizeList) super.clone();

            saleSizeList.mSizes = (Product) mSizes.clone();

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return saleSizeList;
    }

    public Product getSizes() {
        return mSizes;
    }

    public void setSizes(Product product) {
        this.mSizes = product;
    }

    @Override
    public int compareTo(SaleSizeList o) {
        // Every pair compares equal, so Java's stable list sort leaves these entries in their
        // existing order.
        return 0;
    }
}
