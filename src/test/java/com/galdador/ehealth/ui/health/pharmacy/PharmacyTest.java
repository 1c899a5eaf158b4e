/*
 * Holds the shared helpers for the pharmacy direct-pay module and the tests for its pay, orders
 * and mall screens. login starts a fresh StubServer, lets the caller seed it, signs in through
 * LoginActivity and returns the screen it starts. module clicks the module row by its label and
 * returns the next screen. text and row read TextViews, and pull fires the swipe-refresh listener
 * and waits for the reload. ActivationTest imports these statically and shares the static server
 * field.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import static com.galdador.ehealth.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;


import com.alibaba.fastjson.JSON;
import com.galdador.ehealth.Companies;
import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.user.LoginActivity;
import com.galdador.ehealth.ui.user.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.Consumer;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PharmacyTest {

    /**
     * Static and package-visible so ActivationTest reads the same server. login reassigns it, so
     * it always refers to the current test's server and is null before the first login.
     */
    static StubServer server;

    static Activity login(String user, Consumer<StubServer> setup) {
        // Seeding runs before login, so the very first requests already see the changed data.
        setup.accept(server = startServer());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.txtUserID, user);
        type(login, R.id.txtPwd, "Test1234");
        click(login, R.id.btnLogin);
        return next(login);
    }

    static <T extends Activity> T module(Activity main) {
        ListView modules = main.findViewById(R.id.lvModules);
        for (int i = 0; i < modules.getCount(); i++) {
            // Rows are matched on the adapter item being exactly the label string, and every
            // matching row is clicked.
            if ("药房直付".equals(modules.getItemAtPosition(i))) {
                modules.performItemClick(null, i, i);
            }
        }
        return next(main);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String row(Activity a, int position, int id) {
        RecyclerView list = a.findViewById(R.id.rcvList);
        // A RecyclerView creates its row views only during layout. Measuring with spec 0
        // (UNSPECIFIED) lets it size to its content, so the later rows exist before getChildAt
        // reads them.
        list.measure(0, 0);
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        // position indexes the laid-out child views, which line up with adapter positions because
        // layout starts at the top.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    static void pull(Activity a) throws Exception {
        // Reads SwipeRefreshLayout's private mListener so onRefresh can be called as a user's pull
        // would. This depends on that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(a.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        // settle lets the reload that onRefresh starts finish before the caller asserts.
        settle();
    }

    @Test
    @Config(application = Companies.C000050.class)
    public void payScreenShowsTheBalanceAndItsLinks() throws Exception {
        // Setting the register state to "F" makes the module open the pay screen directly instead
        // of the activation form.
        PharmacyPayActivity pay = module(login("userc000050", s -> s.find("users", "USUS_KY", "U14").put("YFZF_REGISTER_STATE", "F")));
        assertEquals("当年剩余保额(元):", text(pay, R.id.txtYueComment));
        assertEquals("5815.50", text(pay, R.id.txtFund));
        server.list("tpyTrades").add(JSON.parseObject("{USUS_KY:'U14',TRADE_DT:'2024-07-01',TRADE_AMT:'15.50'}"));
        pull(pay);
        // After refresh the balance reflects the new trade: 5815.50 − 15.50 = 5800.00.
        assertEquals("5800.00", text(pay, R.id.txtFund));

        // Each link starts a screen from pay, so each click must be followed by its own next(pay)
        // to take the matching intent.
        click(pay, R.id.queryTrans);
        Activity trades = next(pay);
        assertEquals("￥15.50", row(trades, 0, R.id.txtItemExtra));
        click(pay, R.id.allPharmacy);
        Activity pharmacies = next(pay);
        assertEquals(2, ((RecyclerView) pharmacies.findViewById(R.id.rcvList)).getAdapter().getItemCount());
        assertEquals("人民路88号", row(pharmacies, 0, R.id.txtItemDesc));
        click(pay, R.id.PharmacyDesc);
        assertTrue(text(next(pay), R.id.txtContent).contains("剩余保额中扣除"));
        click(pay, R.id.PharmacyPhone);
        assertTrue(text(next(pay), R.id.txtContent).contains("服务热线"));

        click(pay, R.id.PharmacyResetPwd);
        // Only the intent is checked here; the WebViewActivity is never created.
        Intent reset = shadowOf(pay).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), reset.getComponent().getClassName());
        assertTrue(reset.getStringExtra("URL").endsWith("?path=resetPwd"));
        assertEquals("重置密码", reset.getStringExtra("Title"));
    }

    static PharmacyPayRTActivity drugStore(Consumer<StubServer> setup) {
        // andThen runs the caller's seeding first and then marks U11's drug-store user as
        // registered, so the module skips activation and opens the RT pay screen.
        return module(login("userc000002", setup.andThen(s -> s.find("drugUsers", "USUS_KY", "U11").put("registered", true))));
    }

    @Test
    @Config(application = Companies.C000002.class)
    public void ordersListRefreshesAndOpensAnOrdersDetails() throws Exception {
        PharmacyPayRTActivity rt = drugStore(s -> { });
        assertEquals("赵六  13700137000", text(rt, R.id.txtDrugUser));
        click(rt, R.id.txtOrders);
        OrderListActivity orders = next(rt);
        assertEquals("YD20240410002", row(orders, 0, R.id.changeCode));
        server.list("drugOrders").add(JSON.parseObject("{yfUserky:101,orderId:'YD20240501003',orderDealTime:'2024-05-01 09:00'}"));
        pull(orders);
        // The new order with the later deal time moves to row 0, so the list shows the newest
        // first.
        assertEquals("YD20240501003", row(orders, 0, R.id.changeCode));
        assertEquals("￥45.6", row(orders, 2, R.id.transAmt));

        ((RecyclerView) orders.findViewById(R.id.rcvList)).getChildAt(2).findViewById(R.id.btnUploadInvoice).performClick();
        OrderDetailsActivity details = next(orders);
        assertEquals("阿莫西林胶囊", row(details, 0, R.id.tvTradeName));
    }

    @Test
    @Config(application = Companies.C000002.class)
    public void anEmptyOrderListShowsNoData() {
        PharmacyPayRTActivity rt = drugStore(s -> s.list("drugOrders").clear());
        click(rt, R.id.txtOrders);
        // When the list is empty, the adapter shows a single text row at position 0 instead of
        // order rows.
        assertEquals("暂无数据", ((TextView) ((RecyclerView) next(rt).findViewById(R.id.rcvList)).getChildAt(0)).getText().toString());
    }

    @Test
    @Config(application = Companies.C000002.class)
    public void mallPageCarriesTheUserAndTakesPicturesFromGalleryFinal() throws Exception {
        PharmacyPayRTActivity rt = drugStore(s -> { });
        click(rt, R.id.txtMall);
        // The mall screen is built by hand from the started intent, so the test holds its
        // controller and can pause and resume it.
        ActivityController<PharmacyRTActivity> mall = Robolectric.buildActivity(PharmacyRTActivity.class, shadowOf(rt).getNextStartedActivity()).setup();
        WebView webView = mall.get().findViewById(R.id.webView);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The page URL carries the login name, phone, the UTF-8 percent-encoded user name and a
        // token that begins with the user key.
        assertTrue(url.contains("&yfloginName=zhaoliu&telphone=13700137000&yfUsusName=%E8%B5%B5%E5%85%AD&token=TK101-"));

        // An empty file is enough; only its URI is compared at the end.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "receipt.png");
        picture.getParentFile().mkdirs();
        picture.createNewFile();
        // The chooser callback runs in a lambda, so the chosen URIs go into an array slot instead
        // of a local variable.
        Uri[][] chosen = new Uri[1][];
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> chosen[0] = uris, null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // the first-time permission prompt pauses the page, the user grants
        mall.pause().resume();
        ShadowActivity.PermissionsRequest asked = shadowOf(mall.get()).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The permission result is delivered by hand, using the request code and permissions that
        // were recorded with the request.
        mall.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        settle();
        assertEquals(Uri.fromFile(picture), chosen[0][0]);

        // the page's own script asks on the WebView's bridge thread
        android.app.AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // Calls androidMethod off the main thread; after settle a different dialog is the latest,
        // so a call from another thread still opens a new chooser.
        Thread bridge = new Thread(mall.get()::androidMethod);
        bridge.start();
        bridge.join();
        settle();
        assertNotSame(chooser, ShadowAlertDialog.getLatestAlertDialog());
    }
}
