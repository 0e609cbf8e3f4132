/*
 * Continues a barcode lookup after the stored-credential login. On success it reruns the query for
 * the same activity and barcode; on failure it only hides the loading indicator.
 */
package com.torritor.mixture.activity;

import com.torritor.mixture.net.NetCallBack;

class ProductLoginCallback implements NetCallBack {
	final BarcodeQueryCallback barcodeQueryCallback;

	ProductLoginCallback(BarcodeQueryCallback barcodeQueryCallback) {
		this.barcodeQueryCallback = barcodeQueryCallback;
	}

	@Override
	public void onFail(Throwable ex) {
		barcodeQueryCallback.homeActivity.hideLoading();
	}

	@Override
	public void onSuccess(String result) {
		HomeActivity.startBarcodeQuery(barcodeQueryCallback.homeActivity, barcodeQueryCallback.barcode);
	}
}
