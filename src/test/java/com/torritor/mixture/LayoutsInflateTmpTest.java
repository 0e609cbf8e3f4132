package com.torritor.mixture;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.torritor.topbuy.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Throwaway: inflates every layout and runs each _ViewBinding over it (not committed). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTmpTest {
    static final String[][] BINDINGS = {
        {"activity_address_country", "com.torritor.mixture.activity.AddressCountryActivity_ViewBinding"},
        {"activity_address_edit", "com.torritor.mixture.activity.AddressEditActivity_ViewBinding"},
        {"activity_address_list", "com.torritor.mixture.activity.AddressListActivity_ViewBinding"},
        {"activity_address_select", "com.torritor.mixture.activity.AddressSelectActivity_ViewBinding"},
        {"activity_apply_code", "com.torritor.mixture.activity.ApplyCodeActivity_ViewBinding"},
        {"activity_collection_list", "com.torritor.mixture.activity.CollectionListActivity_ViewBinding"},
        {"activity_contact_merchant", "com.torritor.mixture.activity.ContactMerchantActivity_ViewBinding"},
        {"activity_country_select", "com.torritor.mixture.activity.CountrySelectActivity_ViewBinding"},
        {"activity_extension_password", "com.torritor.mixture.activity.ExtensionPasswordActivity_ViewBinding"},
        {"activity_forget_pwd", "com.torritor.mixture.activity.ForgetPwdActivity_ViewBinding"},
        {"activity_home", "com.torritor.mixture.activity.HomeActivity_ViewBinding"},
        {"activity_jump", "com.torritor.mixture.activity.JumpActivity_ViewBinding"},
        {"activity_login", "com.torritor.mixture.activity.LoginActivity_ViewBinding"},
        {"activity_login2", "com.torritor.mixture.activity.LoginActivity2_ViewBinding"},
        {"activity_logo_web", "com.torritor.mixture.activity.LogoShowActivity_ViewBinding"},
        {"activity_order_info", "com.torritor.mixture.activity.OrderInfoActivity_ViewBinding"},
        {"activity_order_list", "com.torritor.mixture.activity.OrderListActivity_ViewBinding"},
        {"activity_order_submit", "com.torritor.mixture.activity.OrderSubmitActivity_ViewBinding"},
        {"activity_perfect_info", "com.torritor.mixture.activity.PerfectInfoActivity_ViewBinding"},
        {"activity_product_info", "com.torritor.mixture.activity.ProductInfoActivity_ViewBinding"},
        {"activity_product_info_2", "com.torritor.mixture.activity.ProductInfoActivity2_ViewBinding"},
        {"activity_product_info_3", "com.torritor.mixture.activity.ProductInfoActivity3_ViewBinding"},
        {"activity_registered", "com.torritor.mixture.activity.RegisteredActivity_ViewBinding"},
        {"activity_search", "com.torritor.mixture.activity.SearchActivity_ViewBinding"},
        {"activity_set_lang", "com.torritor.mixture.activity.SetLangActivity_ViewBinding"},
        {"activity_shop_cart", "com.torritor.mixture.activity.ShopCartActivity_ViewBinding"},
        {"activity_shop_select", "com.torritor.mixture.activity.ShopSelectActivity_ViewBinding"},
        {"activity_splash", "com.torritor.mixture.activity.SplashActivity_ViewBinding"},
        {"activity_update", "com.torritor.mixture.activity.UpdateActivity_ViewBinding"},
        {"fragment_home", "com.torritor.mixture.fragment.HomeFragment_ViewBinding"},
        {"fragment_order_list", "com.torritor.mixture.fragment.OrderListFragment_ViewBinding"},
        {"fragment_product", "com.torritor.mixture.fragment.ProductFragment_ViewBinding"},
        {"fragment_product_param", "com.torritor.mixture.fragment.ProductParamFragment_ViewBinding"},
        {"fragment_shop_cart", "com.torritor.mixture.fragment.ShopCartFragment_ViewBinding"},
        {"fragment_user_info", "com.torritor.mixture.fragment.UserInfoFragment_ViewBinding"},
        {"item_country", "com.torritor.mixture.recyclerview.viewholder.SortHolder_ViewBinding"},
        {"item_grid_product_view", "com.torritor.mixture.recyclerview.viewholder.ProductViewHolder_ViewBinding"},
        {"item_list_address", "com.torritor.mixture.recyclerview.viewholder.AddressListHolder_ViewBinding"},
        {"item_list_address_select", "com.torritor.mixture.recyclerview.viewholder.AddressSelectHolder_ViewBinding"},
        {"item_list_product_submit", "com.torritor.mixture.recyclerview.viewholder.OrderInfoHolder_ViewBinding"},
        {"item_list_product_submit_params", "com.torritor.mixture.recyclerview.viewholder.OrderInfoParamsHolder_ViewBinding"},
        {"item_list_text", "com.torritor.mixture.recyclerview.viewholder.AddressCountryHolder_ViewBinding"},
        {"item_product_edit_fit", "com.torritor.mixture.recyclerview.viewholder.ProductFitHolder_ViewBinding"},
        {"item_product_edit_size_fit", "com.torritor.mixture.recyclerview.viewholder.ProductSizeFitHolder_ViewBinding"},
        {"item_product_info_pop_image", "com.torritor.mixture.recyclerview.viewholder.ProductInfoPopImageHolder_ViewBinding"},
        {"item_product_select", "com.torritor.mixture.recyclerview.viewholder.ProductInfoListHolder_ViewBinding"},
        {"item_shop_cart", "com.torritor.mixture.recyclerview.viewholder.ShopCartHolder_ViewBinding"},
        {"item_shop_cart_params", "com.torritor.mixture.recyclerview.viewholder.ShopCartParamsHolder_ViewBinding"},
        {"item_shop_list", "com.torritor.mixture.recyclerview.viewholder.ShopListHolder_ViewBinding"},
        {"item_url_request", "com.torritor.mixture.recyclerview.viewholder.RequestDataHolder_ViewBinding"},
    };

    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        try { Fresco.initialize(app); } catch (Throwable t) { System.out.println("fresco: " + t); t.printStackTrace(System.out); }
        ContextThemeWrapper ctx = new ContextThemeWrapper(app, R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        List<String> failures = new ArrayList<>();
        int n = 0;
        java.util.Set<String> own = new java.util.HashSet<>(java.util.Arrays.asList(new java.io.File("src/main/res/layout").list()));
        for (Field f : R.layout.class.getFields()) {
            if (!own.contains(f.getName() + ".xml")) continue;
            n++;
            try {
                inflater.inflate(f.getInt(null), new FrameLayout(ctx), false);
            } catch (Throwable t) {
                failures.add("inflate " + f.getName() + ": " + root(t));
            }
        }
        sun.misc.Unsafe unsafe = unsafe();
        for (String[] b : BINDINGS) {
            try {
                int id = R.layout.class.getField(b[0]).getInt(null);
                View v = inflater.inflate(id, new FrameLayout(ctx), false);
                Class<?> vbc = Class.forName(b[1]);
                Constructor<?> c = null;
                for (Constructor<?> k : vbc.getConstructors()) if (k.getParameterTypes().length == 2) c = k;
                Object target = unsafe.allocateInstance(c.getParameterTypes()[0]);
                c.newInstance(target, v);
            } catch (Throwable t) {
                failures.add("bind " + b[0] + " / " + b[1] + ": " + root(t));
            }
        }
        System.out.println("layouts inflated: " + n + ", bindings run: " + BINDINGS.length);
        for (String s : failures) System.out.println("FAIL " + s);
        assertTrue(failures.toString(), failures.isEmpty());
    }

    static String root(Throwable t) {
        while (t.getCause() != null && t.getCause() != t) t = t.getCause();
        return t.toString();
    }

    static sun.misc.Unsafe unsafe() throws Exception {
        Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        return (sun.misc.Unsafe) f.get(null);
    }
}
