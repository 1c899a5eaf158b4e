/*
 * Builds the "more" settings screen and wires each row to an action. The first onCreateView
 * inflates the layout, binds the @OnClick handlers through ButterKnife and runs initView, which
 * shows or hides rows by appContext's company ID, health modules and reference flags. The inflated
 * view is cached in contentView and returned again on later onCreateView calls, so initView runs
 * once per fragment instance. onDestroyView detaches that cached view so it can be added to a new
 * parent. Rows start other activities; logout either cleans up locally or calls the logout API
 * first. Fingerprint toggling checks device support, then stores the chosen user's ID and password
 * in the reference object.
 */
package com.galdador.ehealth.ui.main;

import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.app.UpdateManager;
import com.galdador.ehealth.response.CommonResponse;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.base.BaseFragment;
import com.galdador.ehealth.ui.health.report.ReportAccountListActivity;
import com.galdador.ehealth.ui.more.AboutActivity;
import com.galdador.ehealth.ui.more.HelpActivity;
import com.galdador.ehealth.ui.more.RelationUsActivity;
import com.galdador.ehealth.ui.more.chat.ChatListActivity;
import com.galdador.ehealth.ui.user.ChangePasswordActivity;
import com.galdador.ehealth.ui.user.LoginActivity;
import com.galdador.ehealth.ui.user.LogoutActivity;
import com.galdador.ehealth.ui.user.WebViewActivity;
import com.galdador.model.TFunctionInfo;
import com.galdador.model.TUserInfo;
import com.galdador.utils.DialogUtil;

public class MoreFragment extends BaseFragment {
    /**
     * Holds the inflated layout for the fragment's whole lifetime, not just one view lifecycle; it
     * is null until the first onCreateView.
     */
    private View contentView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (contentView == null) {
            // First creation inflates, binds the click handlers, then sets row visibility once;
            // later calls skip initView, so the row state set there carries over.
            contentView = inflater.inflate(R.layout.fragment_more, container, false);
            ButterKnife.bind(this, contentView);
            initView(contentView);
        } else {
            // Reused view: only the bindings are redone, because the binding attaches its
            // listeners to views found inside contentView.
            ButterKnife.bind(this, contentView);
        }
        return contentView;
    }


    /**
     * Removes the cached view from its container so the next onCreateView can return it under a
     * new parent; Android will not add a view that still has a parent to another one.
     */
    @Override
    public void onDestroyView() {
        ((ViewGroup)contentView.getParent()).removeView(contentView);
        super.onDestroyView();
    }

    /**
     * Sets row visibility in this order: the privacy link by company ID, hiding change-password
     * and chat, showing report accounts when a module matches, then company-specific overrides.
     * Later steps win, so for C000006_SH the report row ends up hidden even if the module loop
     * showed it.
     */
    private void initView(View v){
        RelativeLayout contactUs = (RelativeLayout)v.findViewById(R.id.reUs);
        RelativeLayout changePWD = (RelativeLayout)v.findViewById(R.id.reChangePwd);
        RelativeLayout reReportAccount = (RelativeLayout) v.findViewById(R.id.reReportAccount);
        RelativeLayout reChat = (RelativeLayout) v.findViewById(R.id.reChat);
        RelativeLayout reLogout = (RelativeLayout) v.findViewById(R.id.reLogout);

        //隐私政策
        String url = "";
        // Maps the company ID to a relative privacy-policy page path. IDs not listed leave url
        // empty, and the privacy row keeps its layout visibility. Several IDs share a page:
        // C000012_FH, C000012_ZH and C000050 all map to TPYYSV1.html.
        switch (appContext.getCompID()){
            case "C000002":
                url = "Files/confer/C000002/C000002V1.html";
                break;
            case "C000012":
                url = "Files/confer/C000012/C000012V1.html";
                break;
            case "C000012_FH":
            case "C000012_ZH":
                url = "Files/confer/C000050/TPYYSV1.html";
                break;
            case "C000016":
                url = "Files/confer/C000016/C000016V1.html";
                break;
            case "C000016_HKWS":
                url = "Files/confer/C000016_HKWS/C000016_HKWSV1.html";
                break;
            case "C000010_JH":
                url = "Files/confer/C000010_JH/C000010_JHV1.html";
                break;
            case "C000050":
                url = "Files/confer/C000050/TPYYSV1.html";
                break;
            case "C000013":
                url = "Files/confer/C000013/C000013V1.html";
                break;
            case "C000015":
                url = "Files/confer/C000015/C000015V2.html";
                break;
            case "C000023":
                url = "Files/confer/C000023/C000023V1.html";
                break;
            case "C000041":
                url = "Files/confer/C000041/C000041V1.html";
                break;
        }

        // The row is shown only when an ID matched. The full address is built from
        // appContext.getHttpUrl() when the row is clicked, not here.
        if (!TextUtils.isEmpty(url)) {
            RelativeLayout rePrivacy = (RelativeLayout) v.findViewById(R.id.rePrivacy);
            rePrivacy.setVisibility(View.VISIBLE);
            // Copied into a final local because the anonymous listener can only capture
            // effectively final variables, and url is reassigned in the switch.
            final String finalUrl = url;
            rePrivacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    String completeUrl = appContext.getHttpUrl() + finalUrl;
                    intent.putExtra("URL", completeUrl);
                    intent.putExtra("Title", "隐私政策");
                    startActivity(intent);
                }
            });
        }



        // Change password is hidden for C000021 and PH; chat is hidden for each ID listed in the
        // next condition.
        if(appContext.getCompID().equals("C000021") || appContext.getCompID().equals("PH"))
            changePWD.setVisibility(View.GONE);
        if(appContext.getCompID().equals("PH") || appContext.getCompID().equals("C000002") || appContext.getCompID().equals("C000006_SH") || appContext.getCompID().equals("C000010_JH")
                || appContext.getCompID().equals("C000041")
                || appContext.getCompID().equals("C000016") || appContext.getCompID().equals("C000016_HKWS") || appContext.getCompID().equals("C000018_BD"))
            reChat.setVisibility(View.GONE);
        // The report-account row is shown as soon as one health module names ReportListActivity as
        // its Android class. break stops at the first match, and an empty module list leaves the
        // row at its layout default.
        for (TFunctionInfo item:
                appContext.getHealthModules()) {
            if (item.getANDROID_CLASS().equals("com.galdador.ehealth.ui.health.report.ReportListActivity")) {
                reReportAccount.setVisibility(View.VISIBLE);
                break;
            }
        }

        // For C000006_SH the contact row is shown and the report row is hidden, overriding the
        // loop above; every other company hides the contact row.
        if (appContext.getCompID().equals("C000006_SH")) {
            reReportAccount.setVisibility(View.GONE);
            contactUs.setVisibility(View.VISIBLE);
        } else
            contactUs.setVisibility(View.GONE);

        // For C000040, an account whose ACCT_STS is false also loses the report-account row.
        if ("C000040".equals(appContext.getCompID()) && !appContext.getReference().getACCT_STS()) {//账号未启用
            reReportAccount.setVisibility(View.GONE);
        }

        if ("C000059".equals(appContext.getCompID())) {
            reReportAccount.setVisibility(View.GONE);
        }

        //隐藏一些功能
        if ("C000002".equals(appContext.getCompID())) {
            // C000002 got a privacy URL in the switch, so the row made visible above is hidden
            // again here along with Help. This block must stay after the privacy block or its
            // hiding would be undone.
            RelativeLayout rePrivacy = (RelativeLayout) v.findViewById(R.id.rePrivacy);
            if (rePrivacy.getVisibility() == View.VISIBLE) {
                rePrivacy.setVisibility(View.GONE);
            }
            RelativeLayout reHelp = v.findViewById(R.id.reHelp);
            reHelp.setVisibility(View.GONE);
        }

        // Opens LogoutActivity for a result with request code 9, which onActivityResult checks
        // for.
        reLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LogoutActivity.class);
                startActivityForResult(intent, 9);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a request code and result code of 9 together close the host activity; any other
        // result leaves the screen as it is.
        if (requestCode == 9 && resultCode == 9) {
            getActivity().finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.reChangePwd)
    protected void changePwd(View v){
        // Passes requiredLogin "Y" and checkFunction "N" as string extras, not booleans.
        Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
        intent.putExtra("requiredLogin", "Y");
        intent.putExtra("checkFunction", "N");
        startActivity(intent);
    }

    @OnClick(R.id.btnLogout)
    protected void logout(View v){
        // With no log record there is no SYSV_KY to send, so only local cleanup runs: open login,
        // finish the host, clear the app config.
        if(appContext.getLog()==null){
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
            appContext.setAppConfig(null);
        }else {
            // Otherwise the logout API is called with the log's SYSV_KY. The same cleanup runs
            // only when the result code is 0; any other code shows the server's description as a
            // toast and leaves this screen open.
            AppApi.getInstance().logout(new LoadingSubscriber<CommonResponse<TUserInfo>>(getActivity()) {
                @Override
                public void onNext(CommonResponse<TUserInfo> response) {
                    if (response.getResult().getResultCode() == 0) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                        appContext.setAppConfig(null);
                    } else {
                        ((BaseActivity) getActivity()).showToast(response.getResult().getResultDesc());
                    }
                }
            }, appContext.getLog().getSYSV_KY());
        }
    }

    @OnClick(R.id.reAbout)
    public void showAbout(View v){
        Intent intent = new Intent(getActivity(), AboutActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.reUs)
    public void showRelationWays(View v){
        Intent intent = new Intent(getActivity(), RelationUsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.reChat)
    public void showChat(View v){
        Intent intent = new Intent(getActivity(), ChatListActivity.class);
        intent.putExtra("type", "ALL");
        startActivity(intent);
    }

    @OnClick(R.id.reHelp)
    public void showHelp(View v){
        Intent intent = new Intent(getActivity(), HelpActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.reReportAccount)
    public void showReportAccount(View v){
        Intent intent = new Intent(getActivity(), ReportAccountListActivity.class);
        startActivity(intent);
    }

    /**
     * 指纹识别
     * @param v
     */
    @OnClick(R.id.fingerPrint)
    public void fingerPrint(View v) {
        // Nothing happens unless supportFingerprint passes; on failure it has already shown its
        // reason as a toast.
        if (supportFingerprint()) {
            // Compares the logged-in user's ID with the stored fingerprint user. The same user
            // toggles the flag; a different user is offered to take over fingerprint login.
            if (appContext.getUserInfo().getUSUS_ID().equals(appContext.getReference().getFigurePrintUserID())) {
                //如果一致，给与提示是否关闭开关
                if (appContext.getReference().getLoginByFigurePrint()) {
                    DialogUtil.showAlertDialog(getActivity(), "提示", "指纹登录已开启，确定关闭 ？", new DialogUtil.AlertDialogListener() {
                        @Override
                        public void OnPositiveClick() {
                            // Turning off only clears the flag; the stored user ID and password
                            // stay in the reference object.
                            appContext.getReference().setLoginByFigurePrint(false);
                            Toast.makeText(getActivity(), "指纹登录已关闭", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void OnNegativeClick() {

                        }
                    });
                } else {
                    String message = "使用指纹登录账户：" + appContext.getUserInfo().getUSUS_ID() + " ?";
                    DialogUtil.showAlertDialog(getActivity(), "提示", message, new DialogUtil.AlertDialogListener() {
                        @Override
                        public void OnPositiveClick() {
                            // Enabling stores the current user's ID and password along with the
                            // flag, so the stored pair belongs to whoever last confirmed.
                            appContext.getReference().setLoginByFigurePrint(true);
                            Toast.makeText(getActivity(), "指纹登录已开启", Toast.LENGTH_SHORT).show();
                            appContext.getReference().setFigurePrintUserID(appContext.getUserInfo().getUSUS_ID());
                            appContext.getReference().setFigurePrintUserPWD(appContext.getUserInfo().getUSUS_PWD());
                        }

                        @Override
                        public void OnNegativeClick() {

                        }
                    });
                }
            } else {
                //两个账号不一致，给与提示是否开启
                String message = "使用指纹登录账户：" + appContext.getUserInfo().getUSUS_ID() + " ?";
                DialogUtil.showAlertDialog(getActivity(), "提示", message, new DialogUtil.AlertDialogListener() {
                    @Override
                    public void OnPositiveClick() {
                        // Confirming replaces the previously stored user ID and password with the
                        // current user's.
                        appContext.getReference().setLoginByFigurePrint(true);
                        Toast.makeText(getActivity(), "指纹登录已开启", Toast.LENGTH_SHORT).show();
                        appContext.getReference().setFigurePrintUserID(appContext.getUserInfo().getUSUS_ID());
                        appContext.getReference().setFigurePrintUserPWD(appContext.getUserInfo().getUSUS_PWD());
                    }

                    @Override
                    public void OnNegativeClick() {

                    }
                });

            }
        }
    }

    /**
     * Checks in order: API level M or above, both system services present, hardware detected, a
     * secure lock screen, and at least one enrolled fingerprint. The first failed check shows its
     * toast and returns false; for example, a device with a sensor but no lock screen stops at
     * isKeyguardSecure.
     */
    private boolean supportFingerprint(){
        boolean result = false;
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            Toast.makeText(getActivity(), "您的系统版本过低，不支持指纹功能", Toast.LENGTH_SHORT).show();
        } else {
            // getSystemService(Class) and FingerprintManager exist only from API level M, which
            // the branch above ensures.
            KeyguardManager keyguardManager = getActivity().getSystemService(KeyguardManager.class);
            FingerprintManager fingerprintManager = getActivity().getSystemService(FingerprintManager.class);
            if (fingerprintManager == null || keyguardManager == null) {
                Toast.makeText(getActivity(), "您的手机暂不支持指纹识别", Toast.LENGTH_SHORT).show();
                return result;
            }
            if (!fingerprintManager.isHardwareDetected()){
                Toast.makeText(getActivity(), "您的手机暂不支持指纹识别", Toast.LENGTH_SHORT).show();
                return result;
            }
            if (!keyguardManager.isKeyguardSecure()) {
                Toast.makeText(getActivity(), "您还未设置锁屏，请先设置锁屏并添加一个指纹", Toast.LENGTH_SHORT).show();
                return result;
            }
            if (!fingerprintManager.hasEnrolledFingerprints()) {
                Toast.makeText(getActivity(), "您至少需要在系统设置中添加一个指纹", Toast.LENGTH_SHORT).show();
                return result;
            }
            result = true;
        }
        return result;
    }



    @OnClick(R.id.reUpdate)
    public void update(View v) {
        // Creates a new UpdateManager on every tap and passes true to checkUpdate.
        UpdateManager updateManager = new UpdateManager(getActivity());
        updateManager.checkUpdate(true);
    }
}
