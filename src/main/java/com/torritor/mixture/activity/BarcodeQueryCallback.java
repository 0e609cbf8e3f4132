/*
 * Handles the server reply to a barcode product lookup started by HomeActivity. It parses the JSON
 * into ProductInfo and branches on its status. Status 999 logs in again with stored credentials
 * and retries the same barcode through ProductLoginCallback. Status 1 opens the product detail
 * screen with the raw JSON string. Any other status shows the server's message or a localized
 * fallback. Every path except the re-login hides the loading indicator, which stays up across the
 * retry.
 */
package com.torritor.mixture.activity;

import android.os.Bundle;

import com.torritor.mixture.entity.product.ProductInfo;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.topbuy.R;

class BarcodeQueryCallback implements NetCallBack {
	/**
	 * Kept package-visible so ProductLoginCallback can rerun the lookup for the same activity and
	 * barcode.
	 */
	final HomeActivity homeActivity;
	final  String barcode;

	BarcodeQueryCallback(HomeActivity homeActivity, String barcode) {
		this.homeActivity = homeActivity;
		this.barcode = barcode;
	}

	@Override
	public void onFail(Throwable ex) {
		homeActivity.hideLoading();
	}

	@Override
	public void onSuccess(String result) {
		ProductInfo productInfo = JsonParser.parserJson(result, ProductInfo.class);
		if (productInfo == null) {
			homeActivity.hideLoading();
			return;
		}

		if (productInfo.getStatus() == 999) {
			AppActivityUtils.loginWithStoredCredentials(homeActivity.activityContext, false, new ProductLoginCallback(this));
		} else if (productInfo.getStatus() == 1) {
			Bundle bundle = new Bundle();
			bundle.putString("product", result);
			/*打开产品详情页面*/
			AppActivityUtils.startActivity(homeActivity.activityContext, ProductInfoActivity3.class, bundle);

			homeActivity.hideLoading();
		} else {
			if (!StringUtils.isEmpty(productInfo.getInfo())) {
				ToastUtils.showToast(productInfo.getInfo());
			} else {
				ToastUtils.showToast(LanguageUtils.getLocalizedTextOrDefault("no_valid_qr_code_scanned", "No valid QR code scanned", R.string.no_valid_qr_code_scanned));
			}
			homeActivity.hideLoading();
		}
	}
}
