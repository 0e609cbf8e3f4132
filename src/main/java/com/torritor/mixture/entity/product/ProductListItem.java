package com.torritor.mixture.entity.product;

import com.torritor.mixture.entity.PageInfo;

import java.util.List;

/**
 * Reply of a product list: the products nested as rs.list, and the paging info.
 */
public class ProductListItem {

    private int status;
    private ProductObject rs;
    private PageInfo pageInfo;

    public int getStatus() {
        return status;
    }

    /**
     * Returns the wrapper object, not the products themselves. Read getList() on it, which may be
     * null.
     */
    public ProductObject getRs() {
        return rs;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public static class ProductObject {
        private List<Product> list;

        public List<Product> getList() {
            return list;
        }
    }
}
