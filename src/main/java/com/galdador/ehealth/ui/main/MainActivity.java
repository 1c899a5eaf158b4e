/*
 * Builds the home screen with two tabs. The first lists the health modules from appContext by
 * name, and the second hosts MoreFragment. A tapped module is started by the class name it
 * carries. The pharmacy-pay module is redirected to LicenseActivity unless the user's register
 * state is "F". Switching tabs only toggles which of the two views is visible.
 */
package com.galdador.ehealth.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.health.pharmacy.LicenseActivity;
import com.galdador.ehealth.ui.health.pharmacy.PharmacyPayActivity;
import com.galdador.model.TFunctionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：首页（健康模块）和更多
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_main, getString(R.string.app_name));
        final List<TFunctionInfo> modules = appContext.getHealthModules();
        // names is built in the same order as modules, so a list position indexes straight into
        // modules.
        List<String> names = new ArrayList<>();
        for (TFunctionInfo module : modules) {
            names.add(module.getFUNC_NAME());
        }
        final ListView lvModules = (ListView) findViewById(R.id.lvModules);
        lvModules.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        lvModules.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            // The target activity comes from the module's ANDROID_CLASS string, not from a
            // compile-time class.
            intent.setClassName(this, modules.get(position).getANDROID_CLASS());
            // Only the state "F" opens pharmacy pay directly. Any other value, null included, goes
            // to LicenseActivity.
            if (PharmacyPayActivity.class.getName().equals(intent.getComponent().getClassName())
                    && !"F".equals(appContext.getUserInfo().getYFZF_REGISTER_STATE())) {// 药房直付：未激活时先激活
                intent.setClass(this, LicenseActivity.class);
            }
            startActivity(intent);
        });

        final View layMore = findViewById(R.id.layMore);
        // The fragment is added once in onCreate and stays in layMore, which is then shown or
        // hidden.
        getSupportFragmentManager().beginTransaction().add(R.id.layMore, new MoreFragment()).commit();
        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        // The tabs are added before the listener is registered, so the starting visibility comes
        // from the layout, not from onTabSelected.
        tabs.addTab(tabs.newTab().setText("首页"));
        tabs.addTab(tabs.newTab().setText("更多"));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the module list and position 1 shows the More container.
                // Exactly one is visible after each selection.
                lvModules.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                layMore.setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
