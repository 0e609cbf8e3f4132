/*
 * Handles the order-detail response for OrderInfoActivity in one of two modes, fixed at
 * construction. With isShare false, it copies the order and its address into the activity and has
 * it render the details and product groups. With isShare true, it builds a share message and sends
 * it either through WxShareUtils or through a send intent aimed at a fixed package. A 999 status
 * triggers a stored-credential login, whose ShareRetryCallBack repeats the same request with the
 * same flags.
 */
package com.torritor.mixture.activity;

import android.content.Intent;

import com.torritor.mixture.entity.OrderDetail;
import com.torritor.mixture.entity.OrderInfo;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.WxShareUtils;

import java.util.List;

class ShareCallBack implements NetCallBack {
    final OrderInfoActivity activity;
    final boolean isShare;
    final boolean isWeChat;

    ShareCallBack(OrderInfoActivity activity, boolean isShare, boolean isWeChat) {
        this.activity = activity;
        this.isShare = isShare;
        this.isWeChat = isWeChat;
    }

    @Override
    public void onFail(Throwable ex) {
        activity.hideLoading();
    }

    @Override
    public void onSuccess(final String resultJson) {
        OrderInfo orderInfo = JsonParser.parserJson(resultJson, OrderInfo.class);
        if (orderInfo != null) {
            // status 999: log in again with the stored credentials, then reload
            if (orderInfo.getStatus() == 999) {
                AppActivityUtils.loginWithStoredCredentials(activity.activityContext, false, new ShareRetryCallBack(this));
            } else {
                // Any status other than 1 or 999 only hides the loading indicator.
                if (orderInfo.getStatus() == 1) {
                    // order and shareUrl are written on every status-1 response, in share mode
                    // too, so copy and delete also work after a share fetch.
                    activity.order = orderInfo.getRs();
                    activity.shareUrl = orderInfo.getShare_url();
                    if (isShare) {
                        // Nothing is shared without a total block, because both messages read the
                        // totals.
                        if (activity.order!= null && activity.order.getDetail_total() != null) {
                            String pic_url = "";
                            if (isWeChat) {
                                List<OrderDetail> orderDetailList = activity.order.getDetail();
                                String sharePic = "";
                                String currencySymbol = activity.order.getCurrency_symbol();
                                // At most the first two items are listed. Each shows product
                                // number, quantity, and money plus currency symbol, joined by a
                                // fixed separator; further items are left out of the text.
                                if (orderDetailList != null && orderDetailList.size() > 0 && orderDetailList.get(0) != null) {
                                    if (orderDetailList.size() == 1) {
                                        sharePic = orderDetailList.get(0).getProduct_no() + "\uff0c" + orderDetailList.get(0).getDml_sum_quantity() + "\uff0c" + orderDetailList.get(0).getDml_money() + currencySymbol;
                                    } else {
                                        if (orderDetailList.get(1) != null) {
                                            sharePic = (orderDetailList.get(0).getProduct_no()+"\uff0c"+orderDetailList.get(0).getDml_sum_quantity()+"\uff0c"+ orderDetailList.get(0).getDml_money() + currencySymbol) + '\n' +
                                                    (orderDetailList.get(1).getProduct_no()+"\uff0c"+orderDetailList.get(1).getDml_sum_quantity()+"\uff0c"+ orderDetailList.get(1).getDml_money() + currencySymbol);
                                        }
                                    }
                                    // The thumbnail is the first image of the first item, built
                                    // from the picture base URL, that item's pics path and the
                                    // file URL. It stays "" when there is no image.
                                    if (orderDetailList.get(0).getPic() != null && !orderDetailList.get(0).getPic().isEmpty() && orderDetailList.get(0).getPic().get(0) != null) {
                                        pic_url = AppUrl.getPicUrl() + orderDetailList.get(0).getPics_path() + orderDetailList.get(0).getPic().get(0).getFile_url();
                                    }
                                }
                                String client = LanguageUtils.getLangValue("Customers");
                                String price = LanguageUtils.getLangValue("Sum");
                                String sum = LanguageUtils.getLangValue("quantity");
                                String title = LanguageUtils.getLangValue("audit_order");
                                // The summary holds client name, total money with currency symbol
                                // and total quantity, followed on the next line by the item lines.
                                String notice = client + ": " + activity.order.getClient_name() + ", "
                                        + price + ": " + activity.order.getDetail_total().getDml_money() + currencySymbol + ", "
                                        + sum + ": " + activity.order.getDetail_total().getDml_sum_quantity() + '\n' + sharePic;
                                WxShareUtils.shareWebpageFromUrl(activity, activity.shareUrl, title + ": " + activity.order.getApp_sale_order_no(), notice, pic_url);
                            } else {
                                String sale_order = LanguageUtils.getLangValue("audit_order");
                                String price = LanguageUtils.getLangValue("Customers");
                                String sum = LanguageUtils.getLangValue("quantity");
                                String shareText = sale_order + ": " + activity.order.getApp_sale_order_no() + ", "
                                        + price + ": " + activity.order.getClient_name() + ", "
                                        + sum + ": " + activity.order.getDetail_total().getDml_sum_quantity() + " \n" + activity.shareUrl;
                                // A plain-text send intent restricted to one package, wrapped in a
                                // chooser with an empty title.
                                Intent i = new Intent();
                                i.setAction(Intent.ACTION_SEND);
                                i.setPackage("com.whatsapp");
                                i.putExtra(Intent.EXTRA_TEXT, shareText);
                                i.setType("text/html");
                                activity.startActivity(Intent.createChooser(i, ""));
                            }
                        }
                    } else {
                        // address is assigned first because showOrderInfo reads it, and
                        // groupByProduct then fills the item list.
                        activity.address = activity.order.getAddition();
                        activity.showOrderInfo();
                        activity.groupByProduct(activity.order.getDetail());
                    }
                }
                // Reached for status 1 and every other non-999 status; the 999 path leaves loading
                // on until the retry completes.
                activity.hideLoading();
            }
        } else {
            activity.hideLoading();
        }
    }
}
