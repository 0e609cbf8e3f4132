package com.torritor.mixture.jobs;

import static com.torritor.mixture.jobs.Shopper.click;
import static com.torritor.mixture.jobs.Shopper.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.torritor.mixture.AppTestSupport;
import com.torritor.mixture.activity.CollectionListActivity;
import com.torritor.mixture.activity.ContactMerchantActivity;
import com.torritor.mixture.activity.HomeActivity;
import com.torritor.mixture.activity.OrderListActivity;
import com.torritor.mixture.activity.SetLangActivity;
import com.torritor.mixture.fragment.UserInfoFragment;
import com.torritor.topbuy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J35 the "My" tab, J38 wish list, J41 contact merchant, J43 debug request log. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {

    @Test
    public void j35MyTabShowsTheUserAndOpensEachRow() {
        AppTestSupport.startServer();
        HomeActivity home = CatalogueJobsTest.enterShopAlpha().get();
        home.findViewById(R.id.info_layout).performClick();
        AppTestSupport.settle();
        View my = CatalogueJobsTest.fragment(home, UserInfoFragment.class).getView();
        assertEquals("3331234567", text(my, R.id.user_name_tv));
        assertEquals("Wish list", text(my, R.id.my_coll_tv));
        assertEquals(View.GONE, my.findViewById(R.id.rl_log_out).getVisibility());
        ShadowActivity shadow = shadowOf(home);
        click(my, R.id.order_send_layout);
        Intent orders = shadow.getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(3, orders.getIntExtra("pageID", -1));
        click(my, R.id.user_collection_layout);
        assertEquals(CollectionListActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        click(my, R.id.rl_contact_merchant);
        assertEquals(ContactMerchantActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        click(my, R.id.rl_set_lang);
        ShadowActivity.IntentForResult lang = shadow.getNextStartedActivityForResult();
        assertEquals(SetLangActivity.class.getName(), lang.intent.getComponent().getClassName());
        assertEquals(9, lang.requestCode);
    }
}
