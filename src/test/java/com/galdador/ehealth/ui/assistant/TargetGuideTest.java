/*
 * Exercises the target-drug guide, opened from the module at position 3 of the main screen. A
 * keyword search lists TargetInfo rows from StubServer data, and the results depend on the
 * logged-in account. Tapping a row opens TargetItemActivity, whose navigation button starts a map
 * app chosen from the installed packages or shows a toast explaining why it cannot. openIntro,
 * search and tap each click and then call TestSupport.next, so every step works on a settled
 * activity. item opens the detail screen directly, with only an address set.
 */
package com.galdador.ehealth.ui.assistant;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.TestSupport;
import com.galdador.ehealth.ui.assistant.TargetGuide.TargetItemActivity;
import com.galdador.model.TargetInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TargetGuideTest {

    @Test
    public void searchesInTheUsersProvinceOrSaysNothingFound() {
        Activity intro = openIntro("zhangsan01", "Zhang1234");
        Activity list = search(intro, "肺癌");
        assertEquals(asList("吉非替尼片"), drugs(list));
        // getView with a null convertView builds a fresh row, whose two standard text lines are
        // joined and compared.
        View row = ((ListView) list.findViewById(R.id.lvResult)).getAdapter().getView(0, null, null);
        assertEquals("非小细胞肺癌：吉非替尼片 北京协和大药房  ￥547", text(row, android.R.id.text1) + " " + text(row, android.R.id.text2));

        list = search(intro, "胃癌");
        // An empty result still opens the list screen; its empty view is shown instead of rows.
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals("暂无信息", text(list.findViewById(android.R.id.content), R.id.tvEmpty));
    }

    @Test
    public void searchesAllProvincesWithoutOne() {
        // Another account gets two drugs for the same keyword where the first account got one.
        assertEquals(asList("吉非替尼片", "奥希替尼片"), drugs(search(openIntro("wangfang01", "Test1234"), "肺癌")));
    }

    @Test
    public void showsTheDetailsOfATappedDrug() {
        View item = tap(search(openIntro("zhangsan01", "Zhang1234"), "格列卫")).findViewById(android.R.id.content);
        assertEquals(asList("伊马替尼片", "北京金象大药房", "￥11500"),
                asList(text(item, R.id.tvDrugName), text(item, R.id.tvDrugStore), text(item, R.id.tvPrice)));
    }

    @Test
    public void navigatesToThePharmacyWithGaode() {
        // With both map packages installed, the com.autonavi.minimap package is chosen. Its intent
        // carries the pharmacy's coordinates in the URI.
        install("com.autonavi.minimap");
        install("com.baidu.BaiduMap");
        Activity item = tap(search(openIntro("zhangsan01", "Zhang1234"), "吉非替尼"));
        TestSupport.click(item, R.id.imgNavigation);
        Intent intent = shadowOf(item).getNextStartedActivity();
        assertEquals("com.autonavi.minimap androidamap://navi?sourceApplication=高德导航&lat=39.91&lon=116.41&dev=1&style=2",
                intent.getPackage() + " " + intent.getDataString());
    }

    @Test
    public void navigatesWithBaiduOrSaysWhyNot() {
        // The login starts StubServer and a logged-in app state; item then opens the detail screen
        // directly from an intent.
        TestSupport.login();
        Activity item = item("上海市黄浦区南京东路616号");
        // No map package is installed yet in this test, so the click only shows a toast.
        TestSupport.click(item, R.id.imgNavigation);
        assertEquals("未安装高德/百度地图", TestSupport.toast());

        // With only com.baidu.BaiduMap installed, the intent URI carries the location resolved
        // from the address.
        install("com.baidu.BaiduMap");
        TestSupport.click(item, R.id.imgNavigation);
        assertEquals("baidumap://map/navi?location=31.24,121.48", shadowOf(item).getNextStartedActivity().getDataString());

        // An address that cannot be resolved gives a different toast from an empty or placeholder
        // address.
        TestSupport.click(item("北京市海淀区学院路38号"), R.id.imgNavigation);
        assertEquals("地址解析失败", TestSupport.toast());
        for (String address : new String[]{"", "暂缺"}) {
            // reset clears the latest toast, so each pass reads the message from its own click.
            ShadowToast.reset();
            TestSupport.click(item(address), R.id.imgNavigation);
            assertEquals("地址无效", TestSupport.toast());
        }
    }

    private static Activity openIntro(String user, String password) {
        Activity main = TestSupport.login(user, password);
        ((ListView) main.findViewById(R.id.lvModules)).performItemClick(null, 3, 0);
        return TestSupport.next(main);
    }

    private static Activity search(Activity intro, String text) {
        TestSupport.type(intro, R.id.edtTargetInput, text);
        TestSupport.click(intro, R.id.btnTargetSearch);
        return TestSupport.next(intro);
    }

    private static Activity tap(Activity list) {
        ((ListView) list.findViewById(R.id.lvResult)).performItemClick(null, 0, 0);
        return TestSupport.next(list);
    }

    /**
     * The intent holds a TargetInfo with only its address field set, which is enough for the
     * navigation button.
     */
    private static Activity item(String address) {
        TargetInfo info = new TargetInfo();
        info.setDRUG_ADDRESS(address);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TargetItemActivity.class);
        return TestSupport.open(TargetItemActivity.class, intent.putExtra("TargetInfo", info));
    }

    /**
     * Registers the package with the shadow package manager, so the app's check for installed map
     * apps finds it.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static List<String> drugs(Activity list) {
        ListView lv = list.findViewById(R.id.lvResult);
        List<String> drugs = new ArrayList<>();
        for (int i = 0; i < lv.getCount(); i++) {
            // Reads the adapter's TargetInfo items rather than the row views.
            drugs.add(((TargetInfo) lv.getItemAtPosition(i)).getDRUG_NAME());
        }
        return drugs;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
