/*
 * Handles the product-detail GET response for ProductInfoActivity3. Status 1 stores the parsed rs
 * and rebuilds the screen through applyProductData. Status 999 logs in again with stored
 * credentials and lets RetryCallback reload with the same dialog flag. Any other status,
 * unparseable JSON or a network failure just hides the loading indicator.
 */
package com.torritor.mixture.activity;

import com.torritor.mixture.entity.product.ProductInfo;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;

class InfoCallback
implements NetCallBack {
    final ProductInfoActivity3 activity;
    final boolean showDialog;

    InfoCallback(ProductInfoActivity3 productInfoActivity3, boolean bl) {
        this.activity = productInfoActivity3;
        this.showDialog = bl;
    }

    public void onFail(Throwable throwable) {
        this.activity.hideLoading();
    }

    public void onSuccess(String json) {
        ProductInfo productInfo = JsonParser.parserJson(json, ProductInfo.class);
        if (productInfo != null) {
            if (productInfo.getStatus() == 999) {
                // The loading indicator stays up here; RetryCallback either hides it or reloads.
                AppActivityUtils.loginWithStoredCredentials(this.activity.activityContext, false, new RetryCallback(this));
            } else {
                if (productInfo.getStatus() == 1) {
                    this.activity.productRs = productInfo.getRs();
                    this.activity.applyProductData();
                }
                this.activity.hideLoading();
            }
        } else {
            this.activity.hideLoading();
        }
    }
}
