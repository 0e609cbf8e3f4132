/*
 * Puts the test app into a logged-in shop and then reads or drives its screens for the job tests.
 * enterShopAlpha has to run first. addToCart and cart read the shop and user ids from AppPrefs,
 * and addToCart writes LitePal rows that cart later finds by those same two ids. Each network call
 * goes through keep, which records only a successful reply, and is followed by
 * AppTestSupport.settle before the reply is read. The row, text and click helpers each have an
 * Activity form that forwards to a View-root form, so they work on any view tree, dialogs
 * included.
 */
package com.torritor.mixture.jobs;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torritor.mixture.AppTestSupport;
import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.entity.SaleStorage;
import com.torritor.mixture.entity.product.ProductInfo;
import com.torritor.mixture.entity.product.ProductRS;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.net.NetManager;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.NumberParser;
import com.torritor.topbuy.R;

import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Shared by the cart, address and order job tests: the seeded buyer inside Shop Alpha, a cart, rows. */
final class Shopper {

    private Shopper() {
    }

    /** Logs the seeded buyer in and enters Shop Alpha (code 123456) through the app's own calls. */
    static void enterShopAlpha() {
        Context app = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous callback hand its reply back. It stays null until
        // some onSuccess runs, and the second call writes into the same slot.
        final String[] reply = new String[1];
        AppActivityUtils.login(app, "3331234567", "abc123", keep(reply));
        AppTestSupport.settle();
        // The shop is entered only after the login call has been settled, so the two requests
        // never overlap.
        AppActivityUtils.enterShop(app, "123456", keep(reply));
        AppTestSupport.settle();
        assertNotNull("store entered", reply[0]);
    }

    /**
     * Puts variants ("Colour/Size", quantity, ...) of a product in the cart as the product screen's
     * add-to-cart saves them (ProductInfoActivity3.addToCart): the product row and one SaleStorage
     * row per variant with a quantity, selected, at the product's sale price.
     */
    static void addToCart(String productId, Object... variantQuantity) {
        // Same one-slot pattern as above. json[0] holds the product-info reply once the call below
        // is settled.
        final String[] json = new String[1];
        NetManager.doGet(RuntimeEnvironment.getApplication(),
                AppUrl.getProductInfoUrl() + "/id/" + productId + "/is_share/1/cloud_print/1", keep(json));
        AppTestSupport.settle();
        ProductRS rs = JsonParser.parserJson(json[0], ProductInfo.class).getRs();
        String shop = AppPrefs.getShopSysId(), user = AppPrefs.getUserId();
        List<SaleStorage> rows = new ArrayList<>();
        // variantQuantity alternates a "Colour/Size" name and its quantity. For example,
        // addToCart("101", "Red/M", 2, "Blue/L", 1) saves a Red/M row with selectNum "2" and a
        // Blue/L row with "1". Variants not named are not saved, and a name that matches no
        // variant is skipped silently.
        for (SaleStorage s : rs.getSale_storage()) {
            for (int i = 0; i < variantQuantity.length; i += 2) {
                if (!(s.getColor_name() + "/" + s.getSize_name()).equals(variantQuantity[i])) {
                    continue;
                }
                // The quantity is read from the slot after the matched name, so each name must be
                // followed by its quantity.
                s.setSelectNum(String.valueOf(variantQuantity[i + 1]));
                s.setSystem_id(shop);
                s.setUser_id(user);
                s.setProduct_name(rs.getProduct_name());
                s.setProduct_no(rs.getProduct_no());
                // Every saved variant gets the product's edml_sale_price, not a price of its own.
                s.setRealPrice(NumberParser.parseFloat(rs.getEdml_sale_price()));
                s.setSelect(true);
                // The key joins shop, user, product, colour, size and capability with "!". Two
                // calls for the same variant therefore build the same key.
                s.setKey(shop + "!" + user + "!" + s.getProduct_id() + "!" + s.getColor_id() + "!" + s.getSize_id() + "!" + s.getDml_capability());
                // Only the first picture is used, so a product with an empty pics list throws
                // here.
                s.setImage_path(AppUrl.getPicUrl() + rs.getPics_path() + rs.getPics().get(0).getFile_url());
                s.setProductAddTime(System.currentTimeMillis());
                rows.add(s);
            }
        }
        // The product row is saved under the same shop and user as its variants, so both belong to
        // the current cart.
        rs.setSystem_id(shop);
        rs.setUser_id(user);
        rs.save();
        LitePal.saveAll(rows);
    }

    /**
     * Returns every SaleStorage row of the current shop and user, whether or not it is selected.
     */
    static List<SaleStorage> cart() {
        return LitePal.where("system_id = ? and user_id = ?", AppPrefs.getShopSysId(), AppPrefs.getUserId()).find(SaleStorage.class);
    }

    /** The item view of an adapter position, as shown, or freshly bound by the list's own adapter. */
    static View row(Activity activity, int recyclerId, int position) {
        return row(activity.getWindow().getDecorView(), recyclerId, position);
    }

    static View row(View root, int recyclerId, int position) {
        RecyclerView list = root.findViewById(recyclerId);
        // This finds a holder only for positions the list has laid out.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // For a position that has not been laid out, the list's own adapter creates and binds
            // a new holder. Its view carries the adapter's bindings and listeners but is not
            // attached to the list.
            RecyclerView.Adapter adapter = list.getAdapter();
            holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    static int rows(Activity activity, int recyclerId) {
        // This counts adapter items, including those that are not on screen.
        return ((RecyclerView) activity.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if it is
        // not in the tree.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Settling after the click lets its effects be seen by the next assertion.
        AppTestSupport.settle();
    }

    /** Confirms the latest dialog (HintDialog) and settles. */
    static void confirm() {
        // Takes the most recently created dialog, which must contain R.id.tv_confirm or this
        // throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.settle();
    }

    /**
     * Failures are ignored, so the array keeps its old value (null at first), and callers detect a
     * failed call by that value.
     */
    private static NetCallBack keep(final String[] reply) {
        return new NetCallBack() {
            @Override
            public void onSuccess(String result) {
                reply[0] = result;
            }

            @Override
            public void onFail(Throwable error) {
            }
        };
    }
}
