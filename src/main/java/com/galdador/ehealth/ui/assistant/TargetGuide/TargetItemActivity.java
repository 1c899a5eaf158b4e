/*
 * Shows one TargetInfo, received through the TargetInfo intent extra, in a set of text views. When
 * the navigation image is clicked, it resolves the drug store address to coordinates through
 * AppApi.getPosition, using a map key from resources. It then opens navigation at those
 * coordinates in an installed map app. isAvilible decides which map package is present, and that
 * choice sets which subscriber builds the navigation intent. targetInfo is set in onCreate and
 * read again by goNavigation.
 */
package com.galdador.ehealth.ui.assistant.TargetGuide;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.Position.PositionRoot;
import com.galdador.model.TargetInfo;

import java.util.ArrayList;
import java.util.List;

public class TargetItemActivity extends BaseActivity {

    @BindView(R.id.tvIllness)
    TextView tvIllness;
    @BindView(R.id.tvDrugName)
    TextView tvDrugName;
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.tvProvince)
    TextView tvProvince;
    @BindView(R.id.tvDrugStore)
    TextView tvDrugStore;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvDrugAddress)
    TextView tvDrugAddress;
    @BindView(R.id.tvDrugTel)
    TextView tvDrugTel;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    /**
     * Set once in onCreate and reused by goNavigation for the address, so the click handler
     * depends on onCreate having loaded the extra.
     */
    private TargetInfo targetInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_target_item, "详细信息");
        ButterKnife.bind(this);

        // The sender must have put the object under the key TargetInfo; every setText below reads
        // from it.
        targetInfo = (TargetInfo) getIntent().getSerializableExtra("TargetInfo");
        tvIllness.setText(targetInfo.getILLNESS());
        tvDrugName.setText(targetInfo.getDRUG_NAME());
        tvProductName.setText(targetInfo.getPRODUCT_NAME());
        tvProvince.setText(targetInfo.getPROVINCE());
        tvDrugStore.setText(targetInfo.getDRUG_STORE());
        // The price is prefixed with the yen sign, so a price of 100 shows as ￥100.
        tvPrice.setText("￥" + targetInfo.getPRICE());
        tvDrugAddress.setText(targetInfo.getDRUG_ADDRESS());
        tvDrugTel.setText(targetInfo.getDRUG_TEL());
        tvRemark.setText(targetInfo.getREMARK());

    }

    @OnClick(R.id.imgNavigation)
    public void goNavigation(View view) {

        String address = targetInfo.getDRUG_ADDRESS();
        // The resource key is sent with the address so the position service can resolve it to
        // coordinates.
        String key = getResources().getString(R.string.qmap_key);

        // An empty address or the placeholder 暂缺 skips the lookup and shows the 地址无效 toast.
        if (!TextUtils.isEmpty(address) && !("暂缺".equals(address))) {
            // Stays null when neither map package is installed; the check below then shows a toast
            // instead of sending a request.
            LoadingSubscriber<PositionRoot> subscriber = null;
            // 判断是否安装了高德地图App,如果安装了高德地图,则进入导航页面
            if (isAvilible(this, "com.autonavi.minimap")) {
                // com.autonavi.minimap is checked first, so when both map packages are installed
                // its navigation URI is the one used.
                subscriber = new LoadingSubscriber<PositionRoot>(this) {
                    @Override
                    public void onNext(PositionRoot positionRoot) {
                        // Status 0 is the only case treated as success; the coordinates are read
                        // from result.location.
                        if (positionRoot != null && positionRoot.getStatus() == 0) {

                            double mEndLat = positionRoot.getResult().getLocation().getLat();
                            double mEndLng = positionRoot.getResult().getLocation().getLng();

                            Intent intent = new Intent("android.intent.action.VIEW",
                                    Uri.parse("androidamap://navi?" + "sourceApplication="+ "高德导航" +"&lat="
                                            + mEndLat + "&lon=" + mEndLng + "&dev=1&style=2"));
                            // Setting the package directs the VIEW intent to that app alone rather
                            // than to any handler of the URI.
                            intent.setPackage("com.autonavi.minimap");
                            startActivity(intent);

                        } else {
                            showToast("地址解析失败");
                        }
                    }
                };
                // 判断是否安装了百度地图,如果安装了百度地图,则进入导航页面
            } else if (isAvilible(this, "com.baidu.BaiduMap")) {
                subscriber = new LoadingSubscriber<PositionRoot>(this) {
                    @Override
                    public void onNext(PositionRoot positionRoot) {
                        if (positionRoot != null && positionRoot.getStatus() == 0) {

                            double mEndLat = positionRoot.getResult().getLocation().getLat();
                            double mEndLng = positionRoot.getResult().getLocation().getLng();
                            Intent intent = new Intent();
                            intent.setData(Uri
                                    .parse("baidumap://map/navi?location=" + mEndLat + ","
                                            + mEndLng));
                            startActivity(intent);

                        } else {
                            showToast("地址解析失败");
                        }
                    }
                };
            }

            // The request is sent only once a subscriber exists; its onNext runs when the resolved
            // position arrives.
            if (subscriber != null) {
                AppApi.getInstance().getPosition(subscriber, address, key);
            } else {
                showToast("未安装高德/百度地图");
            }
        } else {
            showToast("地址无效");
        }
    }

    /**
     * 根据已安装的包名判断手机是否安装指定的软件
     *
     * @param context
     * @param packageName 要查找的包名
     * @return true 为 已安装
     */
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flag 0 asks for the plain installed-package list; the names are copied into a list and
        // then searched one by one.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        // A null package list leaves the name list empty, so the method returns false.
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName); // 判断是否安装指定包
    }
}
