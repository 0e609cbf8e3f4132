/*
 * Payload of a submit result that holds a list of StorageOutProduct entries.
 */
package com.torritor.mixture.entity;

import java.util.ArrayList;
import java.util.List;

public class SubmitResultData {

	private List<StorageOutProduct> storage_out_product;

	public List<StorageOutProduct> getStorage_out_product() {
		// When the field is null, a new empty ArrayList is returned on every call, so items added
		// to that list are not kept in this object.
		return storage_out_product == null ? new ArrayList<StorageOutProduct>() : storage_out_product;
	}

	public void setStorage_out_product(List<StorageOutProduct> storage_out_product) {
		this.storage_out_product = storage_out_product;
	}
}
