/*
 * Client for the app's JSON-over-HTTP server. Each public call names an endpoint and a result
 * type. request builds a POST whose body holds the company ID, the signed-in user's key and the
 * call's own pairs. subscribe runs the blocking OkHttp call on an RxJava IO thread, checks the
 * HTTP status, and parses the body into the requested type. The result goes to the caller's
 * Subscriber on the Android main thread, and any failure arrives in onError. getPosition sends a
 * GET to another URL instead, and confirmRegister_RT hands the raw OkHttp response to a Callback
 * without parsing.
 */
package com.galdador.ehealth.api;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.util.TypeUtils;
import com.galdador.ehealth.R;
import com.galdador.ehealth.app.AppContext;
import com.galdador.ehealth.response.CaseType;
import com.galdador.ehealth.response.CommonResponse;
import com.galdador.ehealth.response.DrugOrder;
import com.galdador.ehealth.response.DrugStoreBaseResponse;
import com.galdador.ehealth.response.DrugUserInfo;
import com.galdador.ehealth.response.HttpResult;
import com.galdador.ehealth.response.Province;
import com.galdador.ehealth.response.PublicCode;
import com.galdador.ehealth.response.AntiMoneyLaunderingResult;
import com.galdador.ehealth.response.ReportListResponse;
import com.galdador.ehealth.response.ResultResponse;
import com.galdador.ehealth.ui.health.quickFund.FundReportResult;
import com.galdador.ehealth.app.AppConfig;
import com.galdador.model.PharmacyRegisterResult;
import com.galdador.model.Pharmacy.TpyAccount;
import com.galdador.model.Pharmacy.TpyPharmacy;
import com.galdador.model.Pharmacy.TpyTrade;
import com.galdador.model.Position.PositionRoot;
import com.galdador.model.TAppVersion;
import com.galdador.model.TBank;
import com.galdador.model.TBatchInfo;
import com.galdador.model.TChatInfo;
import com.galdador.model.TClaimInfo;
import com.galdador.model.TFieldConfig;
import com.galdador.model.TGroupInfo;
import com.galdador.model.TMemberInfo;
import com.galdador.model.TFundDutyInfo;
import com.galdador.model.TInvoiceInfo;
import com.galdador.model.TPolicyInfo;
import com.galdador.model.TReportCaseInfo;
import com.galdador.model.TUserInfo;
import com.galdador.model.TUserReportConfigInfo;
import com.galdador.model.TargetInfo;
import com.galdador.model.YDReportCaseInfo;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 服务器接口：每个调用把参数和登录用户的 USUS_KY 以 JSON 提交到 http_url + 调用名
 */
public class AppApi {

    /**
     * Content type of every POST body, so OkHttp encodes the fastjson text as UTF-8.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created by the first getInstance call and reused for the rest of the process.
     */
    private static AppApi instance;

    static {
        // 属性名与 USUS_KY 这样的字段名一致
        TypeUtils.compatibleWithJavaBean = true;
    }

    /**
     * One OkHttpClient is shared by all calls, so its connection pool and dispatcher threads are
     * reused.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static AppApi getInstance() {
        if (instance == null) {
            instance = new AppApi();
        }
        return instance;
    }

    /**
     * 业务调用出错时的异常，message 为服务器的 resultDesc
     */
    public static class ApiException extends RuntimeException {
        /**
         * Unchecked, so parse can throw it without a throws clause. Thrown inside the Rx callable,
         * it reaches the subscriber's onError, where LoadingSubscriber toasts this message.
         */
        public ApiException(String message) {
            super(message);
        }
    }

    /**
     * Builds the POST for endpoint name. The body holds COMP_ID, then USUS_KY if a user is cached,
     * then each name/value pair in order. namesAndValues must alternate a String name and its
     * value; an odd length throws ArrayIndexOutOfBoundsException when reading the last value.
     */
    private Request request(String name, Object... namesAndValues) {
        AppContext appContext = AppContext.getInstance();
        JSONObject params = new JSONObject();
        params.put("COMP_ID", appContext.getCompID());
        // Before anyone is signed in there is no cached user, so USUS_KY is left out of the body.
        if (appContext.getUserInfo() != null) {
            params.put("USUS_KY", appContext.getUserInfo().getUSUS_KY());
        }
        for (int i = 0; i < namesAndValues.length; i += 2) {
            // A pair whose name is already present replaces that entry. This is why the USUS_KY
            // passed to changePasswordOrID or userLogout wins over the signed-in user's key.
            params.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        // http_url and name are joined with nothing between them, so the base must end where an
        // endpoint name begins. For example, a base ending in /api/ plus getBankList gives
        // .../api/getBankList.
        return new Request.Builder().url(appContext.getHttpUrl() + name)
                .post(RequestBody.create(JSON_TYPE, params.toJSONString())).build();
    }

    /**
     * Blocks the current thread until the reply arrives. It is called only from the callable in
     * subscribe, so it always runs on an IO thread.
     */
    private String execute(Request request) throws IOException {
        // try-with-resources closes the response and frees its connection, even when the status
        // check throws.
        try (Response response = client.newCall(request).execute()) {
            // Any status outside 200–299 becomes an IOException such as "服务器异常：500", which the
            // subscriber receives in onError.
            if (!response.isSuccessful()) {
                throw new IOException("服务器异常：" + response.code());
            }
            return response.body().string();
        }
    }

    /**
     * Reduces a generic type such as List<TBank> to its raw class List so parse can compare it
     * with the envelope classes. A plain Class is returned as it is.
     */
    private static Class<?> rawClass(Type type) {
        return (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
    }

    /**
     * 以信封类型接收的调用得到整个回答，其他的得到 model；resultCode 不为 0 时报错
     */
    static Object parse(String text, Type type) {
        // Branches are chosen by raw class, so CommonResponse<List<TargetInfo>> and
        // CommonResponse<TUserInfo> both take the first branch.
        Class<?> raw = rawClass(type);
        if (raw == CommonResponse.class || raw == ResultResponse.class || raw == PharmacyRegisterResult.class
                || raw == DrugStoreBaseResponse.class || raw == PositionRoot.class) {
            // These types map the whole reply, so the body is parsed straight into the full
            // generic type. No resultCode is checked here; the subscriber must inspect it in
            // onNext.
            return JSON.parseObject(text, type);
        }
        // Every other type expects an object with a result member carrying resultCode and
        // resultDesc, and with the payload under model.
        JSONObject body = JSON.parseObject(text);
        JSONObject result = body.getJSONObject("result");
        // HttpResult receives the result member itself, whatever its resultCode, so a refused
        // userLogout arrives in onNext and not in onError.
        if (raw == HttpResult.class) {
            return result.toJavaObject(type);
        }
        // getIntValue yields 0 when resultCode is missing, so a result without a code counts as
        // success.
        if (result.getIntValue("resultCode") != 0) {
            // For example, a result with resultCode 1 and resultDesc X throws ApiException("X"),
            // and model is never read.
            throw new ApiException(result.getString("resultDesc"));
        }
        // model is converted to the full generic type, so List<TClaimInfo> yields a list of
        // TClaimInfo. A missing model yields null, which is passed to onNext.
        return body.getObject("model", type);
    }

    @SuppressWarnings("unchecked")
    private <T> void subscribe(Subscriber<T> subscriber, Type type, Request request) {
        // fromCallable defers the request until subscription. The network call and parsing run on
        // Schedulers.io(), and every callback is posted to the main thread so subscribers may
        // touch views. An IOException or ApiException thrown inside goes to onError. The cast is
        // unchecked, so type must really describe T.
        Observable.fromCallable(() -> (T) parse(execute(request), type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The anonymous TypeReference subclass made at each call keeps the full generic type, for
     * example List<TBank>, which a Class literal would lose.
     */
    private <T> void post(Subscriber<T> subscriber, TypeReference<T> type, String name, Object... namesAndValues) {
        // The request is built here on the caller's thread, so AppContext state is read at call
        // time, not when the IO thread runs.
        subscribe(subscriber, type.getType(), request(name, namesAndValues));
    }

    public void login(Subscriber<AppConfig> subscriber, String userId, String password) {
        post(subscriber, new TypeReference<AppConfig>() {}, "login", "USUS_ID", userId, "USUS_PWD", password);
    }

    /**
     * CommonResponse is an envelope type, so the whole body reaches onNext and a failing
     * resultCode does not trigger onError.
     */
    public void logout(Subscriber<CommonResponse<TUserInfo>> subscriber, String sysvKy) {
        post(subscriber, new TypeReference<CommonResponse<TUserInfo>>() {}, "logout", "SYSV_KY", sysvKy);
    }

    public void registerCheck(Subscriber<TUserInfo> subscriber, String name, String certNo) {
        post(subscriber, new TypeReference<TUserInfo>() {}, "registerCheck", "MEME_NAME", name, "MEME_CERT_ID_NUM", certNo);
    }

    public void register(Subscriber<TUserInfo> subscriber, TUserInfo user) {
        post(subscriber, new TypeReference<TUserInfo>() {}, "register", "user", user);
    }

    /**
     * This explicit USUS_KY replaces the one request adds from the signed-in user.
     */
    public void changePasswordOrID(Subscriber<ResultResponse> subscriber, String ususKy, String userId, String password) {
        post(subscriber, new TypeReference<ResultResponse>() {}, "changePasswordOrID",
                "USUS_KY", ususKy, "USUS_ID", userId, "USUS_PWD", password);
    }

    public void userLogout(Subscriber<HttpResult> subscriber, String ususKy, String userId) {
        post(subscriber, new TypeReference<HttpResult>() {}, "userLogout", "USUS_KY", ususKy, "USUS_ID", userId);
    }

    public void logoutDrugUser(Subscriber<DrugStoreBaseResponse<Void>> subscriber) {
        post(subscriber, new TypeReference<DrugStoreBaseResponse<Void>>() {}, "logoutDrugUser");
    }

    public void getClaimInfoNew(Subscriber<List<TClaimInfo>> subscriber, String memeKy, String state,
                                String startDt, String endDt, String policyId) {
        post(subscriber, new TypeReference<List<TClaimInfo>>() {}, "getClaimInfoNew", "MEME_KY", memeKy,
                "STATE", state, "START_DT", startDt, "END_DT", endDt, "POLICY_ID", policyId);
    }

    public void getPolicyInfo(Subscriber<List<TPolicyInfo>> subscriber, String memeKy) {
        post(subscriber, new TypeReference<List<TPolicyInfo>>() {}, "getPolicyInfo", "MEME_KY", memeKy);
    }

    public void getFieldConfig(Subscriber<List<TFieldConfig>> subscriber, String reportType) {
        post(subscriber, new TypeReference<List<TFieldConfig>>() {}, "getFieldConfig", "REPORT_TYPE", reportType);
    }

    public void getReportListNew(Subscriber<ReportListResponse.ReportModel> subscriber, String reportType) {
        post(subscriber, new TypeReference<ReportListResponse.ReportModel>() {}, "getReportListNew", "REPORT_TYPE", reportType);
    }

    public void getCaseType(Subscriber<List<CaseType>> subscriber) {
        post(subscriber, new TypeReference<List<CaseType>>() {}, "getCaseType");
    }

    public void getGarrisonInfo(Subscriber<List<Province>> subscriber) {
        post(subscriber, new TypeReference<List<Province>>() {}, "getGarrisonInfo");
    }

    public void reportConfigCheck(Subscriber<ResultResponse> subscriber, String caseType, String amount, String memeName) {
        post(subscriber, new TypeReference<ResultResponse>() {}, "reportConfigCheck",
                "CASE_TYPE", caseType, "APPL_AMT", amount, "MEME_NAME", memeName);
    }

    public void saveReport(Subscriber<TReportCaseInfo> subscriber, TReportCaseInfo caseInfo) {
        post(subscriber, new TypeReference<TReportCaseInfo>() {}, "saveReport", "caseInfo", caseInfo);
    }

    public void getBankList(Subscriber<List<TBank>> subscriber) {
        post(subscriber, new TypeReference<List<TBank>>() {}, "getBankList");
    }

    public void getAccountConfigListNew(Subscriber<List<TUserReportConfigInfo>> subscriber) {
        post(subscriber, new TypeReference<List<TUserReportConfigInfo>>() {}, "getAccountConfigListNew");
    }

    public void getPublicCode(Subscriber<List<PublicCode>> subscriber, String sysvType) {
        post(subscriber, new TypeReference<List<PublicCode>>() {}, "getPublicCode", "SYSV_TYPE", sysvType);
    }

    public void getSavedAntiMoneyLaunderingConfig(Subscriber<List<AntiMoneyLaunderingResult>> subscriber, String reptKy) {
        post(subscriber, new TypeReference<List<AntiMoneyLaunderingResult>>() {}, "getSavedAntiMoneyLaunderingConfig", "REPT_KY", reptKy);
    }

    public void saveScheduleReport(Subscriber<YDReportCaseInfo> subscriber, Map<String, String> map) {
        post(subscriber, new TypeReference<YDReportCaseInfo>() {}, "saveScheduleReport", "map", map);
    }

    public void queryTpyAccount(Subscriber<TpyAccount> subscriber) {
        post(subscriber, new TypeReference<TpyAccount>() {}, "queryTpyAccount");
    }

    public void confirmRegister_FH(Subscriber<PharmacyRegisterResult> subscriber, String phone, String password) {
        post(subscriber, new TypeReference<PharmacyRegisterResult>() {}, "confirmRegister_FH", "PHONE", phone, "PASSWORD", password);
    }

    /**
     * Skips Rx and parse. The enqueued callback runs on an OkHttp worker thread, not the main
     * thread, and must check the status and read the body itself. yfUserky is sent as a JSON
     * number.
     */
    public void confirmRegister_RT(Callback callback, int yfUserky) {
        client.newCall(request("confirmRegister_RT", "yfUserky", yfUserky)).enqueue(callback);
    }

    public void getOrders(Subscriber<DrugStoreBaseResponse<List<DrugOrder>>> subscriber, DrugUserInfo drugUserInfo) {
        post(subscriber, new TypeReference<DrugStoreBaseResponse<List<DrugOrder>>>() {}, "getOrders", "drugUserInfo", drugUserInfo);
    }

    public void searchTarget(Subscriber<CommonResponse<List<TargetInfo>>> subscriber, String keyword, String province) {
        post(subscriber, new TypeReference<CommonResponse<List<TargetInfo>>>() {}, "searchTarget", "KEYWORD", keyword, "PROVINCE", province);
    }

    /**
     * 地址解析（GET qmap_url?address=..&key=..）
     */
    public void getPosition(Subscriber<PositionRoot> subscriber, String address, String key) {
        // qmap_url is a separate service, so this is a GET with address and key as encoded query
        // parameters. It carries no COMP_ID or USUS_KY.
        HttpUrl url = HttpUrl.parse(AppContext.getInstance().getString(R.string.qmap_url)).newBuilder()
                .addQueryParameter("address", address).addQueryParameter("key", key).build();
        // PositionRoot is an envelope type, so the whole reply is mapped without a resultCode
        // check.
        subscribe(subscriber, PositionRoot.class, new Request.Builder().url(url).get().build());
    }

    public void getTpyTrades(Subscriber<List<TpyTrade>> subscriber) {
        post(subscriber, new TypeReference<List<TpyTrade>>() {}, "getTpyTrades");
    }

    public void getPharmacies(Subscriber<List<TpyPharmacy>> subscriber) {
        post(subscriber, new TypeReference<List<TpyPharmacy>>() {}, "getPharmacies");
    }

    public void getDrugUserInfo(Subscriber<DrugStoreBaseResponse<DrugUserInfo>> subscriber) {
        post(subscriber, new TypeReference<DrugStoreBaseResponse<DrugUserInfo>>() {}, "getDrugUserInfo");
    }

    public void getDrugToken(Subscriber<DrugStoreBaseResponse<String>> subscriber) {
        post(subscriber, new TypeReference<DrugStoreBaseResponse<String>>() {}, "getDrugToken");
    }

    public void searchGroup(Subscriber<List<TGroupInfo>> subscriber, String groupName) {
        post(subscriber, new TypeReference<List<TGroupInfo>>() {}, "searchGroup", "GPGP_NAME", groupName);
    }

    public void getBatchType(Subscriber<List<String>> subscriber) {
        post(subscriber, new TypeReference<List<String>>() {}, "getBatchType");
    }

    public void searchBatchClient(Subscriber<TGroupInfo> subscriber, String batchId) {
        post(subscriber, new TypeReference<TGroupInfo>() {}, "searchBatchClient", "CLBC_BATCH_ID", batchId);
    }

    public void addBatch(Subscriber<TBatchInfo> subscriber, Map<String, String> batchInfo) {
        post(subscriber, new TypeReference<TBatchInfo>() {}, "addBatch", "batchInfo", batchInfo);
    }

    public void getBatchList(Subscriber<List<TBatchInfo>> subscriber, String groupName, String startDt, String endDt, String clbcKy) {
        post(subscriber, new TypeReference<List<TBatchInfo>>() {}, "getBatchList",
                "GPGP_NAME", groupName, "START_DT", startDt, "END_DT", endDt, "CLBC_KY", clbcKy);
    }

    public void searchBatchMember(Subscriber<List<TMemberInfo>> subscriber, String clbcKy, String memeName, String certNo) {
        post(subscriber, new TypeReference<List<TMemberInfo>>() {}, "searchBatchMember",
                "CLBC_KY", clbcKy, "MEME_NAME", memeName, "MEME_CERT_ID", certNo);
    }

    public void saveBatchReport(Subscriber<TReportCaseInfo> subscriber, Map<String, String> caseInfo) {
        post(subscriber, new TypeReference<TReportCaseInfo>() {}, "saveBatchReport", "caseInfo", caseInfo);
    }

    public void getNewVersion(Subscriber<TAppVersion> subscriber) {
        post(subscriber, new TypeReference<TAppVersion>() {}, "getNewVersion");
    }

    public void getChatList(Subscriber<List<TChatInfo>> subscriber, String type) {
        post(subscriber, new TypeReference<List<TChatInfo>>() {}, "getChatList", "TYPE", type);
    }

    public void saveInvoice(Subscriber<TInvoiceInfo> subscriber, String reptKy, TInvoiceInfo invoice, String image) {
        post(subscriber, new TypeReference<TInvoiceInfo>() {}, "saveInvoice", "REPT_KY", reptKy, "invoice", invoice, "IMAGE", image);
    }

    public void getInvoiceList(Subscriber<List<TInvoiceInfo>> subscriber, String reptKy) {
        post(subscriber, new TypeReference<List<TInvoiceInfo>>() {}, "getInvoiceList", "REPT_KY", reptKy);
    }

    public void fundCalculate(Subscriber<List<FundReportResult>> subscriber, String reptKy) {
        post(subscriber, new TypeReference<List<FundReportResult>>() {}, "fundCalculate", "REPT_KY", reptKy);
    }

    public void getFundReportResult(Subscriber<List<FundReportResult>> subscriber, String reptKy) {
        post(subscriber, new TypeReference<List<FundReportResult>>() {}, "getFundReportResult", "REPT_KY", reptKy);
    }

    public void getFundDuties(Subscriber<List<TFundDutyInfo>> subscriber, String memeKy) {
        post(subscriber, new TypeReference<List<TFundDutyInfo>>() {}, "getFundDuties", "MEME_KY", memeKy);
    }

    public void turnOffFundReport(Subscriber<TReportCaseInfo> subscriber, String reptKy, String comment) {
        post(subscriber, new TypeReference<TReportCaseInfo>() {}, "turnOffFundReport", "REPT_KY", reptKy, "REPT_REVIEW_COMMENT", comment);
    }

    public void saveAccountConfig(Subscriber<TUserReportConfigInfo> subscriber, TUserReportConfigInfo account) {
        post(subscriber, new TypeReference<TUserReportConfigInfo>() {}, "saveAccountConfig", "account", account);
    }

    public void saveReportAccount(Subscriber<TReportCaseInfo> subscriber, String reptKy, TUserReportConfigInfo account) {
        post(subscriber, new TypeReference<TReportCaseInfo>() {}, "saveReportAccount", "REPT_KY", reptKy, "account", account);
    }

    public void uploadImage(Subscriber<List<String>> subscriber, String reptKy, String imgType, List<String> images) {
        post(subscriber, new TypeReference<List<String>>() {}, "uploadImage", "REPT_KY", reptKy, "IMG_TYPE", imgType, "IMAGES", images);
    }

    public void getReportImages(Subscriber<List<String>> subscriber, String reptKy) {
        post(subscriber, new TypeReference<List<String>>() {}, "getReportImages", "REPT_KY", reptKy);
    }

    public void submitReport(Subscriber<TReportCaseInfo> subscriber, String reptKy) {
        post(subscriber, new TypeReference<TReportCaseInfo>() {}, "submitReport", "REPT_KY", reptKy);
    }
}
