/*
 * Wraps one OkHttp client and a Retrofit-generated NetApi behind static helpers that send GET,
 * POST, login and download requests as RxJava observables. Requests run on the IO scheduler, and
 * text results are delivered on the Android main thread. Each helper first calls getInstance so
 * the static client, retrofit and netApi fields exist, then checks isLoadData. When loading is
 * blocked, the helper fails the callback with a null throwable and saves the stored fixed config
 * again instead of sending anything. Successful text responses pass through checkResponse, which
 * stores any fixed_config and shows toasts or dialogs for failure statuses, before the caller's
 * onSuccess gets the raw body. With logging enabled, startRequest and endRequest fill one
 * RequestData per request and save it once the response arrives.
 */
package com.torritor.mixture.net;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.application.UserApplication;
import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.common.UrlBuilder;
import com.torritor.mixture.entity.ErrorInfo;
import com.torritor.mixture.entity.FixedConfig;
import com.torritor.mixture.entity.FixedRequest;
import com.torritor.mixture.entity.RequestData;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.AppInfo;
import com.torritor.mixture.util.LogUtils;
import com.torritor.mixture.util.StringUtils;
import com.torritor.mixture.util.TimeFormatter;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.mixture.view.HintDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetManager {
    private static final String TAG = "NetManager";
    /**
     * Set once by getInstance; the constructor fills the other static fields as a side effect, so
     * they stay null until the first getInstance call.
     */
    private static NetManager netManager;
    private static Retrofit retrofit;
    private static OkHttpClient client;
    private static NetApi netApi;
    /**
     * Incremented by doGet and doPost, but not by login, and used only to tag log lines; callbacks
     * read the current value, so a slow response can log the number of a later request.
     */
    private static int index;

    private NetManager() {
        // Connect, read and write are each limited separately to 30 seconds.
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // Retrofit requires the base URL to end with '/'. The scalars converter hands bodies over
        // as plain String, which is why every text call below yields Observable<String> and the
        // JSON is parsed here by hand.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://app.shop.example/erp/ERP2.2_171117/app/api.php/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        netApi = retrofit.create(NetApi.class);
    }

    /**
     * 检测返回值是否有错
     */
    private static boolean checkResponse(Context context, String s, String url) {
        // A body that does not parse as FixedRequest is treated as an error and parsed again as
        // ErrorInfo; only status 2 produces a toast, built from the first info entry, so that list
        // must be non-empty. Any such body returns false.
        FixedRequest fixedRequest = JsonParser.parserJson(s, FixedRequest.class);
        if (fixedRequest == null) {
            ErrorInfo errorInfo = JsonParser.parserJson(s, ErrorInfo.class);
            if (errorInfo != null && errorInfo.getStatus() == 2) {
                ToastUtils.showToast(StringUtils.unescapeHtml(errorInfo.getInfo().get(0).getValue()));
            }
            return false;
        }
        // A fixed_config may arrive at the top level or nested under data; the nested one is only
        // read when the top-level one is absent, and either is stored keyed by the request URL.
        FixedConfig fixedConfig = fixedRequest.getFixed_config();
        if (fixedConfig != null) {
            AppPrefs.saveFixedConfig(fixedConfig, url);
        } else {
            if (fixedRequest.getData() != null) {
                fixedConfig = fixedRequest.getData().getFixed_config();
                if (fixedConfig != null) {
                    AppPrefs.saveFixedConfig(fixedConfig, url);
                }
            }

        }
        // Status 0 means failure except for the enter-shop, get-shop and seller-code-verify URLs,
        // which fall through to return true. For example, status 0 from ORDER_ADD_URL without
        // is_expire "1" shows a modal hint with only a confirm button, while the same status
        // elsewhere only toasts the info text.
        if (fixedRequest.getStatus() == 0 && !url.contains(AppUrl.INTO_SHOP_URL) && !url.contains(AppUrl.GET_SHOP_URL) && !url.contains(AppUrl.VERIFY_SELLER_CODE)) {
            if (fixedRequest.getData() != null && "1".equals(fixedRequest.getData().getIs_expire())) {
                // The retry dialog is only offered when the context is a BaseActivity, because
                // both callbacks cast it to hide its loading indicator; any other context gets no
                // message for an expired system.
                if (context instanceof BaseActivity)
                    AppActivityUtils.showRetryDialog(context, fixedRequest.getInfo(), fixedRequest.getData().getSys_id(), new NetCallBack() {
                        @Override
                        public void onSuccess(String s) {
                            ((BaseActivity) context).hideLoading();
                        }

                        @Override
                        public void onFail(Throwable e) {
                            ((BaseActivity) context).hideLoading();
                        }
                    });
            } else {

                if (url.contains(AppUrl.ORDER_ADD_URL)) {
                    HintDialog dialog = new HintDialog(context);
                    dialog.hideCancelButton();
                    dialog.setHint(StringUtils.unescapeHtml(fixedRequest.getInfo()));
                    dialog.show();
                } else {
                    ToastUtils.showToast(StringUtils.unescapeHtml(fixedRequest.getInfo()));
                }
            }
            return false;
        } else if (fixedRequest.getStatus() == 1 && (url.contains(AppUrl.getLoginStoreUrl()) || url.contains(AppUrl.getLoginUrl())) && fixedRequest.getData() != null && "1".equals(fixedRequest.getData().getIs_expire())) {
            //过期商店重激活
            if (context instanceof BaseActivity)
                AppActivityUtils.showRetryDialog(context, fixedRequest.getData().getStore_message(), fixedRequest.getData().getSys_id(), new NetCallBack() {
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
            // A status 1 reply on either login URL that reports is_expire "1" still counts as a
            // failure: the store-reactivation dialog shows store_message, and its callbacks do
            // nothing.
            return false;
        }
        // Any other status, including 0 on the three excluded URLs, counts as a usable response.
        return true;
    }

    /**
     * A null context only leaves the log name empty; it is still passed on to checkResponse.
     */
    public static void doGet(final Context context, String url, final NetCallBack netCallBack) {
        // Called only for its side effect of creating netApi; the returned instance is not needed.
        NetManager.getInstance();

        NetManager.index++;
        final String finalUrl = UrlBuilder.buildUrl(url);
        String name = "";
        if (context != null) {
            String contextName = context.toString();
            // Takes the simple class name from Object.toString, for example
            // "com.torritor.mixture.MainActivity@4a3b2c" becomes "MainActivity"; a toString
            // without '@' makes indexOf return -1 and substring throw.
            name = contextName.substring(contextName.lastIndexOf(".") + 1, contextName.indexOf("@"));
        }

        final String finalName = name;
        Log.d(TAG, "index: " + NetManager.index + " name:" + finalName + " doGet: " + finalUrl);

        // Created even when logging is off; it is only filled and saved when
        // AppInfo.isLogEnabled() is true at both start and end.
        RequestData requestData = new RequestData();
        if (AppInfo.isLogEnabled()) {
            startRequest(requestData, finalUrl, "");
        }
        if (isLoadData()) {
            netApi.doGet(finalUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {
                            LogUtils.logMessage("index: " + NetManager.index + " name:" + finalName + " url:" + finalUrl + "  onNext: " + s);
                            if (AppInfo.isLogEnabled()) {
                                endRequest(requestData, s);
                            }

                            // checkResponse runs first, so stored config and any error toast or
                            // dialog come before the caller's handling; its boolean result is not
                            // used, and onSuccess always gets the raw body.
                            checkResponse(context, s, finalUrl);
                            netCallBack.onSuccess(s);

                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.logText("index: " + NetManager.index + " name:" + finalName + " url:" + finalUrl + "  onNext: " + e.toString());
                            // Every transport or HTTP error shows the generic network toast before
                            // the callback is told.
                            ToastUtils.showNetworkErrorToast();
                            netCallBack.onFail(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // When loading is blocked, the callback gets null instead of a Throwable, so onFail
            // implementations must accept null; the stored fixed config is then parsed and saved
            // again against this URL.
            netCallBack.onFail(null);
            String fixedJson = AppPrefs.getFixedConfig();
            if (!StringUtils.isEmpty(fixedJson)) {
                FixedConfig config = JsonParser.parserJson(fixedJson, FixedConfig.class);
                AppPrefs.saveFixedConfig(config, finalUrl);
            }
        }
    }

    /**
     * 是否继续请求网络数据
     */
    public static boolean isLoadData() {
        // For example, a non-empty baseUrl that differs from the stored version key blocks
        // requests unless a later or backstage update was chosen, and a forced update blocks them
        // in every case.
        return (TextUtils.isEmpty(UserApplication.baseUrl)
                || UserApplication.baseUrl.equals(AppPrefs.getVersionKey())
                || AppPrefs.isLaterUpdate()
                || AppPrefs.isBackstageUpdate())
                && !AppPrefs.isForciblyUpdate();
    }

    /**
     * Shows the network error toast by default.
     */
    public static void doPost(final Context context, String url, Map<String, String> parameters, final NetCallBack netCallBack) {
        doPost(context, url, parameters, true, netCallBack);
    }

    /**
     * Same flow as doGet, with parameters sent through netApi.doPost; the map must be non-null
     * because its toString is logged first, and showToast only controls the network-error toast.
     */
    public static void doPost(final Context context, String url, Map<String, String> parameters, final boolean showToast, final NetCallBack netCallBack) {
        NetManager.getInstance();

        NetManager.index++;
        final String finalUrl = UrlBuilder.buildUrl(url);
        String name = "";
        if (context != null) {
            String contextName = context.toString();
            name = contextName.substring(contextName.lastIndexOf(".") + 1, contextName.indexOf("@"));
        }
        final String finalName = name;
        Log.d(TAG, "index: " + NetManager.index + " name:" + finalName + " doPost: " + finalUrl + " params: " + parameters.toString());
        RequestData requestData = new RequestData();
        if (AppInfo.isLogEnabled()) {
            // The logged params are the map serialized to JSON by JsonParser.createJson, not the
            // map's toString.
            startRequest(requestData, finalUrl, JsonParser.createJson(parameters));
        }
        if (isLoadData()) {
            netApi.doPost(finalUrl, parameters)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {
                            LogUtils.logMessage("index: " + NetManager.index + " name:" + finalName + " url: " + finalUrl + " params: " + parameters.toString() + "  onNext: " + s);
                            if (AppInfo.isLogEnabled()) {
                                endRequest(requestData, s);
                            }
                            checkResponse(context, s, finalUrl);
                            netCallBack.onSuccess(s);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only this toast can be suppressed; failures reported inside a
                            // successful body still go through checkResponse and may toast
                            // whatever showToast says.
                            if (showToast)
                                ToastUtils.showNetworkErrorToast();
                            LogUtils.logText("index: " + NetManager.index + " name:" + finalName + " url:" + finalUrl + " params: " + parameters.toString() + "  onNext: " + e.toString());
                            netCallBack.onFail(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Same blocked path as doGet: a null throwable, then the stored fixed config saved
            // again for this URL.
            netCallBack.onFail(null);
            String fixedJson = AppPrefs.getFixedConfig();
            if (!StringUtils.isEmpty(fixedJson)) {
                FixedConfig config = JsonParser.parserJson(fixedJson, FixedConfig.class);
                AppPrefs.saveFixedConfig(config, finalUrl);
            }
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from building two clients.
     */
    public static NetManager getInstance() {
        if (netManager == null) {
            synchronized (NetManager.class) {
                if (netManager == null) {
                    netManager = new NetManager();

                }
            }
        }
        return netManager;
    }


    /**
     * 使用系统默认的https校验
     */
    private static void ignoreSSL() {
        // SSLContext.init with null key and trust managers uses the platform defaults; if
        // getInstance throws, sc stays null and getSocketFactory below throws inside the second
        // try, where it is caught and printed.
        SSLContext sc = null;
        try {
            sc = SSLContext.getInstance("SSL");
            sc.init(null, null, new SecureRandom());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The default hostname verifier of HttpsURLConnection is reused for the OkHttp client.
        HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();

        try {
            // OkHttpClient exposes no setters, so its private hostnameVerifier and
            // sslSocketFactory fields are overwritten by reflection on the existing client; a
            // missing field name makes getDeclaredField throw and skips the remaining assignments.
            Class okhttpClientClass = Class.forName("okhttp3.OkHttpClient");
            Field hostnameVerifierField = okhttpClientClass.getDeclaredField("hostnameVerifier");
            hostnameVerifierField.setAccessible(true);
            hostnameVerifierField.set(client, hv);
            Field sslSocketFactoryField = okhttpClientClass.getDeclaredField("sslSocketFactory");
            sslSocketFactoryField.setAccessible(true);
            sslSocketFactoryField.set(client, sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //记录请求的地址、参数、当前页面和开始时间
    @SuppressLint("NewApi")
    private static void startRequest(RequestData requestData, String url, String params) {
        Log.d(TAG, "startRequest: " + url + " params:" + params);
        // The log flag is checked again here, so calling this with logging off leaves requestData
        // empty.
        if (AppInfo.isLogEnabled()) {
            requestData.setUrl(url);
            if (TextUtils.isEmpty("")) {
                // getRunningTasks(1) returns at most the front task, whose topActivity class name
                // is stored as the current page; an empty task list would make get(0) throw.
                ActivityManager am = (ActivityManager) Objects.requireNonNull(UserApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE));
                ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
                requestData.setActivity(cn.getClassName());
            } else {
                requestData.setActivity("");
            }
            // Both start and end times join the formatted clock time and epoch milliseconds with
            // spaces, so end minus start milliseconds gives the request duration.
            requestData.setStart_time(TimeFormatter.getCurrentTime() + "      " + System.currentTimeMillis());
            requestData.setParams(params);
        }
    }

    /**
     * Completes the record begun by startRequest with the end time and raw response and persists
     * it through save(); onError never calls this, so failed requests leave no record.
     */
    private static void endRequest(RequestData requestData, String s) {
        if (AppInfo.isLogEnabled()) {
            requestData.setEnd_time(TimeFormatter.getCurrentTime() + "      " + System.currentTimeMillis());
            requestData.setResponse(s);
            requestData.save();
        }
    }

    /**
     * Unlike doGet and doPost, this checks isLoadData before getInstance and does not increment
     * index; username and password go to netApi.login directly, and the request log gets empty
     * params.
     */
    public static void login(final Context context, String username, String password, final NetCallBack netCallBack) {
        if (isLoadData()) {
            NetManager.getInstance();
            final String url = UrlBuilder.buildUrl(AppUrl.getLoginUrl());
            Log.d(TAG, "index: " + NetManager.index + " login: " + url);

            RequestData requestData = new RequestData();
            if (AppInfo.isLogEnabled()) {
                startRequest(requestData, url, "");
            }
            netApi.login(url, username, password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {
                            LogUtils.logText("index: " + NetManager.index + " url:" + url + "  onNext: " + s);
                            if (AppInfo.isLogEnabled()) {
                                endRequest(requestData, s);
                            }
                            // Here checkResponse can reach its status-1 expired-store branch,
                            // which only triggers for URLs containing a login URL.
                            checkResponse(context, s, url);
                            netCallBack.onSuccess(s);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors always toast and, unlike doGet, are not logged through
                            // LogUtils.
                            ToastUtils.showNetworkErrorToast();
                            netCallBack.onFail(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            netCallBack.onFail(null);
            String fixedJson = AppPrefs.getFixedConfig();
            if (!StringUtils.isEmpty(fixedJson)) {
                FixedConfig config = JsonParser.parserJson(fixedJson, FixedConfig.class);
                // This fallback saves against the unbuilt login URL, while the other helpers use
                // the built URL.
                AppPrefs.saveFixedConfig(config, AppUrl.getLoginUrl());
            }
        }
    }

    /**
     * Forwards every event, including onSubscribe's Disposable, to the caller's observer, so the
     * caller can cancel the download. With no observeOn, all callbacks run on an IO scheduler
     * thread and must switch threads before touching views; isLoadData is not checked and no log
     * record is made.
     */
    public static void downloadFile(String url, final Observer<ResponseBody> netCallBack) {
        NetManager.getInstance();
        netApi.downloadFile(url)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        netCallBack.onSubscribe(d);
                    }

                    @Override
                    public void onNext(ResponseBody s) {
                        netCallBack.onNext(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        netCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        netCallBack.onComplete();
                    }
                });
    }
}
