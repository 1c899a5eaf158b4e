package com.galdador.ehealth.ui.health.pharmacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galdador.ehealth.R;
import com.galdador.ehealth.TestSupport;
import com.galdador.ehealth.Companies;
import com.galdador.ehealth.ui.health.web.AboutUsActivity;
import com.galdador.ehealth.ui.user.LoginActivity;
import com.galdador.ehealth.ui.user.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.Consumer;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PharmacyTest {

    static StubServer server;

    /** Logs in after changing the fresh server's data; returns MainActivity. */
    static Activity login(String user, Consumer<StubServer> setup) {
        server = TestSupport.startServer();
        setup.accept(server);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.type(login, R.id.txtUserID, user);
        TestSupport.type(login, R.id.txtPwd, "Test1234");
        TestSupport.click(login, R.id.btnLogin);
        return TestSupport.next(login);
    }

    /** Opens MainActivity's 药房直付 module. */
    static <T extends Activity> T module(Activity main) {
        ListView modules = main.findViewById(R.id.lvModules);
        for (int i = 0; i < modules.getCount(); i++) {
            if ("药房直付".equals(modules.getItemAtPosition(i))) {
                modules.performItemClick(null, i, i);
            }
        }
        return TestSupport.next(main);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of a view in a list row. */
    static String row(Activity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.rcvList);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    static void pull(Activity activity) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        TestSupport.settle();
    }

    static void activated(StubServer s, String ususKy) {
        s.find("users", "USUS_KY", ususKy).put("YFZF_REGISTER_STATE", "F");
    }

    @Test
    @Config(application = Companies.C000050.class)
    public void payScreenShowsTheBalanceAndItsLinks() throws Exception {
        PharmacyPayActivity pay = module(login("userc000050", s -> activated(s, "U14")));
        assertEquals("当年剩余保额(元):", text(pay, R.id.txtYueComment));
        assertEquals("5815.50", text(pay, R.id.txtFund));
        server.list("tpyTrades").add(JSON.parseObject("{USUS_KY:'U14',TRADE_DT:'2024-07-01',PHARMACY_NAME:'百草堂药房(解放路店)',TRADE_AMT:'15.50'}"));
        pull(pay);
        assertEquals("5800.00", text(pay, R.id.txtFund));

        TestSupport.click(pay, R.id.queryTrans);
        Activity trades = TestSupport.next(pay);
        assertEquals("2024-07-01", row(trades, 0, R.id.txtItemDesc));
        assertEquals("￥128.50", row(trades, 2, R.id.txtItemExtra));
        TestSupport.click(pay, R.id.allPharmacy);
        Activity pharmacies = TestSupport.next(pay);
        assertEquals(2, ((RecyclerView) pharmacies.findViewById(R.id.rcvList)).getAdapter().getItemCount());
        assertEquals("人民路88号", row(pharmacies, 0, R.id.txtItemDesc));
        TestSupport.click(pay, R.id.PharmacyDesc);
        assertTrue(text(TestSupport.<PharmacyDescActivity>next(pay), R.id.txtContent).contains("剩余保额中扣除"));
        TestSupport.click(pay, R.id.PharmacyPhone);
        assertTrue(text(TestSupport.<AboutUsActivity>next(pay), R.id.txtContent).contains("服务热线"));

        TestSupport.click(pay, R.id.PharmacyResetPwd);
        Intent reset = shadowOf(pay).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), reset.getComponent().getClassName());
        assertTrue(reset.getStringExtra("URL").endsWith("?path=resetPwd"));
        assertEquals("重置密码", reset.getStringExtra("Title"));
    }

    static PharmacyPayRTActivity drugStore(Consumer<StubServer> setup) {
        return module(login("userc000002", setup.andThen(s -> s.find("drugUsers", "USUS_KY", "U11").put("registered", true))));
    }

    @Test
    @Config(application = Companies.C000002.class)
    public void ordersListRefreshesAndOpensAnOrdersDetails() throws Exception {
        PharmacyPayRTActivity rt = drugStore(s -> { });
        assertEquals("赵六  13700137000", text(rt, R.id.txtDrugUser));
        TestSupport.click(rt, R.id.txtOrders);
        OrderListActivity orders = TestSupport.next(rt);
        assertEquals("YD20240410002", row(orders, 0, R.id.changeCode));
        server.list("drugOrders").add(JSON.parseObject("{yfUserky:101,orderId:'YD20240501003',orderDealTime:'2024-05-01 09:00:00',orderAmt:9.9,orderDetails:[]}"));
        pull(orders);
        assertEquals("YD20240501003", row(orders, 0, R.id.changeCode));
        assertEquals("￥45.6", row(orders, 2, R.id.transAmt));

        RecyclerView list = orders.findViewById(R.id.rcvList);
        list.getChildAt(2).findViewById(R.id.btnUploadInvoice).performClick();
        OrderDetailsActivity details = TestSupport.next(orders);
        assertEquals("阿莫西林胶囊", row(details, 0, R.id.tvTradeName));
        assertEquals("25.6", row(details, 0, R.id.tvTotalAmt));
    }

    @Test
    @Config(application = Companies.C000002.class)
    public void anEmptyOrderListShowsNoData() {
        PharmacyPayRTActivity rt = drugStore(s -> s.list("drugOrders").clear());
        TestSupport.click(rt, R.id.txtOrders);
        assertEquals("暂无数据", ((TextView) ((RecyclerView) TestSupport.next(rt).findViewById(R.id.rcvList)).getChildAt(0)).getText().toString());
    }

    @Test
    @Config(application = Companies.C000002.class)
    public void mallPageCarriesTheUserAndTakesPicturesFromGalleryFinal() throws Exception {
        PharmacyPayRTActivity rt = drugStore(s -> { });
        TestSupport.click(rt, R.id.txtMall);
        PharmacyRTActivity mall = TestSupport.next(rt);
        WebView webView = mall.findViewById(R.id.webView);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.contains("&yfloginName=zhaoliu&telphone=13700137000&yfUsusName=赵六&token=TK101-"));

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File picture = new File(pictures, "receipt.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Uri[][] chosen = new Uri[1][];
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> chosen[0] = uris, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(1);
        TestSupport.settle();
        assertEquals(Uri.fromFile(picture), chosen[0][0]);
    }
}
