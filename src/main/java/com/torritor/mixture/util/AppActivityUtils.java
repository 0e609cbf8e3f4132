/*
 * Drives the app's navigation and the network flows for logging in, entering a shop, verifying a
 * seller code and syncing language strings. Public entry points send a request through NetManager
 * and pass it a callback object from this package. Each callback parses the JSON and stores
 * results in AppPrefs. On status 999 it logs in again silently through loginWithStoredCredentials
 * and then repeats the original call. The shop command and shop sys id in AppPrefs are shared
 * state: many paths clear them before a request, and EnterShopCallBack sets them after a status-1
 * lookup. Dialog helpers end failed flows by sending the user to shop selection or to login,
 * chosen by comparing the app_name string resource with a fixed name.
 */
package com.torritor.mixture.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.torritor.mixture.activity.ApplyCodeActivity;
import com.torritor.mixture.activity.HomeActivity;
import com.torritor.mixture.activity.LoginActivity;
import com.torritor.mixture.activity.LoginActivity2;
import com.torritor.mixture.activity.ShopSelectActivity;
import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.application.UserApplication;
import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.entity.BaseEntity;
import com.torritor.mixture.entity.LoginInfo;
import com.torritor.mixture.entity.ShopInfo;
import com.torritor.mixture.entity.language.Data;
import com.torritor.mixture.net.AppUrl;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.net.NetCallBack;
import com.torritor.mixture.net.NetManager;
import com.torritor.mixture.view.HintDialog;
import com.torritor.topbuy.R;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static and the class holds no fields, so all state the flows share lives in
 * AppPrefs.
 */
public class AppActivityUtils {

    public static void startActivity(@NonNull Context context, @NonNull Class<?> cls) {
        startActivity(context, cls, null);
    }

    /**
     * Extras are copied only when a bundle is given. Android needs an Activity context here,
     * because no NEW_TASK flag is set; use startNewTaskActivity from any other context.
     */
    public static void startActivity(@NonNull Context context, @NonNull Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void startNewTaskActivity(@NonNull Context context, @NonNull Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // setFlags replaces any flags already on the intent, and NEW_TASK is what allows starting
        // from the application or another non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * The caller's Intent is reused, so flags or extras already on it survive and setClass only
     * changes the target. showErrorDialog relies on this to pass NEW_TASK. A match on the app_name
     * resource opens LoginActivity; any other name opens LoginActivity2.
     */
    public static void startLoginActivity(Context context, boolean isLogout, Intent parent) {
        String app_name = context.getResources().getString(com.torritor.topbuy.R.string.app_name);
        if ("Top Buy".equals(app_name)) {
            parent.setClass(context, LoginActivity.class);
        } else {
            parent.setClass(context, LoginActivity2.class);
        }
        context.startActivity(parent);
        // The session is reset after the login screen has been started. The transition cast means
        // context must be an Activity whenever isLogout is true.
        if (isLogout) {
            resetSessionData();
            ((Activity) context).overridePendingTransition(R.anim.anim_left2enter, R.anim.anim_right2exit);
        }
    }

    /**
     * Always passes isLogout true with a fresh Intent, so the caller's context must be an
     * Activity.
     */
    public static void logout(Context context) {
        startLoginActivity(context, true, new Intent());
    }

    /**
     * HomeActivity receives only the known extras copied from the incoming intent, plus isLoadData
     * set to isRefreshData.
     */
    public static void gotoHome(Context context, Intent intent, boolean isRefreshData) {
        startActivity(context, HomeActivity.class, extractIntentExtras(intent, isRefreshData));
    }

    public static void gotoShopSelect(Context context, Intent intent, boolean isRefreshData) {
        // Clearing the stored shop command and sys id first means the selection screen opens with
        // no shop current.
        AppPrefs.setShopCommand("");
        AppPrefs.setShopSysId("");
        startActivity(context, ShopSelectActivity.class, extractIntentExtras(intent, isRefreshData));
    }

    /**
     * The transition is applied right after startActivity, which overridePendingTransition
     * requires; the cast needs an Activity context.
     */
    public static void gotoShopSelectWithAnim(Context context, Intent intent, boolean isRefreshData) {
        gotoShopSelect(context, intent, isRefreshData);
        ((Activity) context).overridePendingTransition(R.anim.anim_left2enter, R.anim.anim_right2exit);
    }

    /**
     * Copies only nine known string extras and skips any that StringUtils.isEmpty rejects, so a
     * blank value never reaches the target. A null intent gives a bundle holding only isLoadData.
     * Example: page "2", from "" and isRefreshData true give {page: "2", isLoadData: true}.
     */
    @NonNull
    private static Bundle extractIntentExtras(Intent intent, boolean isRefreshData) {
        Bundle bundle = new Bundle();
        if (intent != null) {
            String page = intent.getStringExtra("page");
            String from = intent.getStringExtra("from");
            String status = intent.getStringExtra("status");
            String order_id = intent.getStringExtra("order_id");
            String style_id = intent.getStringExtra("style_id");
            String style_name = intent.getStringExtra("style_name");
            String logo_path = intent.getStringExtra("logo_path");
            String other_style = intent.getStringExtra("other_style");
            String orderState = intent.getStringExtra("order_state");
            if (!StringUtils.isEmpty(page)) {
                bundle.putString("page", page);
            }
            if (!StringUtils.isEmpty(from)) {
                bundle.putString("from", from);
            }
            if (!StringUtils.isEmpty(status)) {
                bundle.putString("status", status);
            }
            if (!StringUtils.isEmpty(order_id)) {
                bundle.putString("order_id", order_id);
            }
            if (!StringUtils.isEmpty(style_id)) {
                bundle.putString("style_id", style_id);
            }
            if (!StringUtils.isEmpty(style_name)) {
                bundle.putString("style_name", style_name);
            }
            if (!StringUtils.isEmpty(logo_path)) {
                bundle.putString("logo_path", logo_path);
            }
            if (!StringUtils.isEmpty(orderState)) {
                bundle.putString("order_state", orderState);
            }
            if (!StringUtils.isEmpty(other_style)) {
                bundle.putString("other_style", other_style);
            }
        }
        bundle.putBoolean("isLoadData", isRefreshData);
        return bundle;
    }



    /**
     * The shop prefs are cleared as soon as the dialog is built, before the user answers. The
     * dialog has only a confirm button, so the user has to take the exit path.
     */
    public static void showFailDialog(Context context, String errStr, Throwable throwable, NetCallBack callBack) {
        AppPrefs.setShopCommand("");
        AppPrefs.setShopSysId("");
        HintDialog failDialog = new HintDialog(context);
        failDialog.setHint(errStr);
        failDialog.hideCancelButton();
        failDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The app_name match returns to shop selection; any other name logs out. The
                // failure is then passed on with the original throwable, but only when a callback
                // was supplied.
                String app_name = context.getResources().getString(com.torritor.topbuy.R.string.app_name);
                if ("Top Buy".equals(app_name)) {
                    returnToShopSelect(context);
                } else {
                    logout(context);
                }
                if (callBack != null) {
                    callBack.onFail(throwable);
                }
            }
        });
        failDialog.show();
    }

    /**
     * Confirm retries entry by sys_id and passes the same callBack along, so the retry's result
     * still reaches the original caller.
     */
    public static void showRetryDialog(Context context, String errStr, String sys_id, NetCallBack callBack) {
        AppPrefs.setShopCommand("");
        AppPrefs.setShopSysId("");
        HintDialog hintDialog = new HintDialog(context);
        hintDialog.setHint(errStr);
        hintDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enterShopBySysId(context, sys_id, callBack);
            }
        });
        hintDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String app_name = context.getResources().getString(com.torritor.topbuy.R.string.app_name);
                if ("Top Buy".equals(app_name)) {
                    returnToShopSelect(context);
                } else if (!LoginActivity2.class.getSimpleName().equals(context.getClass().getSimpleName())) {
                    AppActivityUtils.logout(context);
                    ((BaseActivity) context).finish();
                }
                callBack.onFail(null);
            }
        });
        hintDialog.show();
    }

    /**
     * The failing url is logged, and confirming sends the user to login with OutToLogin set before
     * onFail(null) is reported.
     */
    public static void showErrorDialog(@NonNull Context context, String errStr, String url, NetCallBack callBack) {

        Log.e("AppActivityUtils", "url:" + url);
        if (context instanceof Activity) {
            // A destroyed Activity cannot show a dialog, so nothing is shown and callBack is not
            // called on this path.
            if (((Activity) context).isDestroyed()) {
                return;
            }
            HintDialog hintDialog = new HintDialog(context);
            hintDialog.setHint(errStr);
            hintDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    AppPrefs.setOutToLogin(true);
                    // isLogout true resets the session and animates the transition, which is valid
                    // here because context was checked to be an Activity.
                    startLoginActivity(context, true, intent);
                    callBack.onFail(null);
                }
            });
            hintDialog.hideCancelButton();
            hintDialog.show();
        } else {

            // For a non-Activity context the login intent needs NEW_TASK. isLogout is false to
            // skip the Activity-only transition, so the session is reset directly afterwards.
            HintDialog hintDialog = new HintDialog(context);
            hintDialog.setHint(errStr);
            hintDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppPrefs.setOutToLogin(true);
                    startLoginActivity(context, false, intent);
                    resetSessionData();
                    callBack.onFail(null);
                }
            });
            hintDialog.hideCancelButton();
            hintDialog.show();

        }
    }

    /**
     * Clears the shop prefs, then sends a GET with sys_id as a path segment. Example: sys_id "42"
     * gives the command-delay URL followed by /sys_id/42. ShopCommandCallBack handles the reply.
     */
    static void enterShopBySysId(Context context, String sys_id, NetCallBack callBack) {
        AppPrefs.setShopCommand("");
        AppPrefs.setShopSysId("");
        NetManager.doGet(context, AppUrl.getCommandDelayUrl() + "/sys_id/" + sys_id, new ShopCommandCallBack(context, sys_id, callBack));
    }

    /**
     * Returns early when already on ShopSelectActivity, so the screen is not stacked on itself.
     * Otherwise it opens the screen with no copied extras and isLoadData true.
     */
    static void returnToShopSelect(Context context) {
        if (ShopSelectActivity.class.getSimpleName().equals(context.getClass().getSimpleName())) {
            return;
        }
        gotoShopSelectWithAnim(context, null, true);
    }

    /**
     * Looks up the shop by command and branches on the parsed reply. Status 1 with is_expire "-1"
     * goes to ApplyCodeActivity; any other status-1 shop continues into intoShop. Status 0 with
     * is_expire "1" offers a retry by sys id. Every other reply, an unparseable one or a network
     * failure shows the fail dialog.
     */
    public static void enterShop(Context context, String command, NetCallBack callBack) {
        fetchShopInfo(context, command, new NetCallBack() {
            @Override
            public void onSuccess(String json) {
                BaseEntity<ShopInfo> shopEntity = JsonParser.parserJson(json, ShopInfo.class);
                if (shopEntity == null) {
                    showFailDialog(context, "The password does not exist", null, callBack);
                } else {
                    int status = shopEntity.getStatus();
                    ShopInfo shopInfo = shopEntity.getData();
                    if (status == 1) {
                        if (shopInfo != null) {
                            if ("-1".equals(shopInfo.getIs_expire())) {
                                // EnterShopCallBack stored the command and sys id for this
                                // status-1 reply, so they are cleared again before leaving for
                                // ApplyCodeActivity. The raw JSON is handed over for that screen
                                // to read.
                                AppPrefs.setShopCommand("");
                                AppPrefs.setShopSysId("");
                                Intent intent = new Intent(context, ApplyCodeActivity.class);
                                intent.putExtra("json", json);
                                context.startActivity(intent);
                                callBack.onSuccess("to_apply_code");
                            } else {
                                // The wrapper forwards both outcomes of shop entry to callBack
                                // unchanged.
                                intoShop(context, shopEntity.getData(), new NetCallBack() {
                                    @Override
                                    public void onSuccess(String result) {
                                        callBack.onSuccess(result);
                                    }

                                    @Override
                                    public void onFail(Throwable ex) {
                                        callBack.onFail(ex);
                                    }
                                });
                            }
                        }
                    } else if (status == 0 && shopInfo != null && "1".equals(shopInfo.getIs_expire())) {
                        showRetryDialog(context, shopEntity.getInfo(), shopInfo.getSys_id(), callBack);
                    } else {
                        showFailDialog(context, shopEntity.getInfo(), null, callBack);
                    }
                }
            }

            @Override
            public void onFail(Throwable ex) {
                showFailDialog(context, "The password does not exist", null, callBack);
            }
        });
    }

    /**
     * EnterShopCallBack stores the command and sys id on status 1, logs in again and repeats the
     * lookup on status 999, and otherwise hands the raw JSON to netCallBack.
     */
    public static void fetchShopInfo(Context context, String command, NetCallBack netCallBack) {
        Map<String, String> param = new HashMap<>();
        param.put("command", command);
        NetManager.doPost(context, AppUrl.getGetShopUrl(), param, new EnterShopCallBack(context, command, netCallBack));
    }

    /**
     * The GET carries no shop parameters. ShopConfigCallBack attaches shopInfo to the reply, saves
     * it and syncs language strings before it reports.
     */
    public static void intoShop(Context context, ShopInfo shopInfo, NetCallBack netCallBack) {
        NetManager.doGet(context, AppUrl.getIntoShopUrl(), new ShopConfigCallBack(context, shopInfo, netCallBack));
    }

    /**
     * The shop prefs are cleared before the code is posted. SellerCodeCallBack then chooses
     * between ApplyCodeActivity, enterShop, a retry dialog and the fail dialog.
     */
    public static void verifySellerCode(Context context, String code, NetCallBack netCallBack) {
        AppPrefs.setShopCommand("");
        AppPrefs.setShopSysId("");
        Map<String, String> param = new HashMap<>();
        param.put("code", code);

        NetManager.doPost(context, AppUrl.getVerifySellerCodeUrl(), param, new SellerCodeCallBack(context, code, netCallBack));
    }

    /**
     * LoginCallBack keeps user_name and password so it can save them on status 1 and replay this
     * login after a silent re-login.
     */
    public static void login(Context context, String user_name, String password, NetCallBack netCallBack) {
        NetManager.login(context, user_name, password, new LoginCallBack(context, user_name, password, netCallBack));
    }

    /**
     * Unlike intoShop, this puts the command and sys id into the path. Example: command "ab" and
     * sys_id "7" give the into-shop URL followed by /command/ab/sys_id/7.
     */
    public static void enterShopWithCommand(Context context, ShopInfo shopInfo, NetCallBack netCallBack) {
        NetManager.doGet(context, AppUrl.getIntoShopUrl() + "/command/" + shopInfo.getCommand() + "/sys_id/" + shopInfo.getSys_id(), new IntoShopCallBack(context, shopInfo, netCallBack));
    }

    /**
     * LoginStoreCallBack keeps the same params map, so a retry after re-login posts identical
     * values.
     */
    public static void loginStore(Context context, Map<String, String> params, NetCallBack netCallBack) {
        NetManager.doPost(context, AppUrl.getLoginStoreUrl(), params, new LoginStoreCallBack(context, params, netCallBack));
    }

    /**
     * This silent login is what every status-999 retry calls. For the matching app name it
     * delegates to autoLogin with the saved login name and password. Otherwise it posts the saved
     * buyer command as password, together with the stored command and user name.
     */
    public static void loginWithStoredCredentials(Context context, boolean isShowHint, NetCallBack netCallBack) {
        String app_name = context.getResources().getString(com.torritor.topbuy.R.string.app_name);
        if ("Top Buy".equals(app_name)) {
            autoLogin(context, isShowHint, netCallBack);
        } else {
            String buyerCommand = AppPrefs.getBuyerCommand();
            String command = AppPrefs.getCommand();
            // Both values come from saveLoginSession. If either is missing, no request is made and
            // the error dialog sends the user to login.
            if (StringUtils.isEmpty(buyerCommand) || StringUtils.isEmpty(command)) {
                AppActivityUtils.showErrorDialog(context, LanguageUtils.getLocalizedTextOrDefault("please_log_in_first", "Please log in first", R.string.please_log_in_first), AppUrl.getLoginUrl(), netCallBack);
                return;
            }
            Map<String, String> param = new HashMap<>();
            param.put("password", buyerCommand);
            param.put("command", command);
            param.put("user_name", AppPrefs.getUserName());
            NetManager.doPost(context, AppUrl.getLoginUrl(), param, new NetCallBack() {

                @Override
                public void onSuccess(String json) {
                    BaseEntity<LoginInfo> loginEntity = JsonParser.parserJson(json, LoginInfo.class);
                    // A reply without data is handled the same way as an unparseable one.
                    if (loginEntity == null || loginEntity.getData() == null) {
                        netCallBack.onFail(null);
                    } else if ("1".equals(loginEntity.getData().getIs_expire())) {
                        return;
                    } else if (loginEntity.getStatus() == 1) {
                        // The session is saved before the language sync, so the user and shop
                        // prefs are already in place when it runs.
                        saveLoginSession(context, loginEntity);
                        if (isShowHint) {
                            List<Data> serverLanguageList = new ArrayList<>();
                            // With isShowHint the sync starts at page 1 with a fresh list, and
                            // netCallBack receives the final language reply rather than the login
                            // JSON.
                            syncMultiLanguage(context, serverLanguageList, 1, netCallBack);
                        } else {
                            netCallBack.onSuccess(json);
                        }
                    } else {
                        showErrorDialog(context, loginEntity.getInfo(), AppUrl.getLoginUrl(), netCallBack);

                    }
                }

                @Override
                public void onFail(Throwable ex) {
                    netCallBack.onFail(ex);
                }
            });
        }
    }

    /**
     * Posts the saved login name and password with is_automatic_login "1". On status 1,
     * applyLoginSession writes back the same credentials and sets up analytics. Any other status
     * shows the error dialog that leads to login.
     */
    public static void autoLogin(Context context, boolean isShowHint, NetCallBack netCallBack) {
        String loginName = AppPrefs.getLoginName();
        String password = AppPrefs.getPwd();
        if (StringUtils.isEmpty(loginName) || StringUtils.isEmpty(password)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_name", loginName);
        params.put("password", password);
        params.put("is_automatic_login", "1");
        NetManager.doPost(context, AppUrl.getLoginUrl(), params, new NetCallBack() {
            @Override
            public void onSuccess(String json) {
                BaseEntity<LoginInfo> loginEntity = JsonParser.parserJson(json, LoginInfo.class);
                if (loginEntity == null) {
                    netCallBack.onFail(null);
                } else if (loginEntity.getStatus() == 1) {
                    applyLoginSession(context, loginEntity, loginName, password);
                    if (isShowHint) {
                        List<Data> languageList = new ArrayList<>();
                        syncMultiLanguage(context, languageList, 1, netCallBack);
                    } else {
                        netCallBack.onSuccess(json);
                    }
                } else {
                    showErrorDialog(context, loginEntity.getInfo(), AppUrl.getLoginUrl(), netCallBack);
                }
            }

            @Override
            public void onFail(Throwable ex) {
                netCallBack.onFail(ex);
            }
        });
    }

    /**
     * Stores the login user and the credentials that were used, so later silent logins through
     * autoLogin send the same values.
     */
    static void applyLoginSession(Context context, BaseEntity<LoginInfo> loginEntity, String loginName, String pwd) {
        AppPrefs.saveLoginUser(loginEntity.getData().getLogin_user());
        AppPrefs.setLoginName(loginName);
        AppPrefs.setPwd(pwd);

        // Outside debug mode, UMConfigure is initialised with the key that matches the app_name
        // resource and with the stored user id; a name with no match initialises nothing.
        if (!AppInfo.isDebugMode()) {
            String app_name = UserApplication.getContext().getResources().getString(com.torritor.topbuy.R.string.app_name);
            if ("Route 28".equals(app_name)) {
                UMConfigure.init(context, "YOUR_UMENG_APP_KEY_1", AppPrefs.getUserId(), UMConfigure.DEVICE_TYPE_PHONE, "");
            } else if ("TonyMoro".equals(app_name)) {
                UMConfigure.init(context, "YOUR_UMENG_APP_KEY_2", AppPrefs.getUserId(), UMConfigure.DEVICE_TYPE_PHONE, "");
            } else if ("Top Buy".equals(app_name)) {
                UMConfigure.init(context, "YOUR_UMENG_APP_KEY_3", AppPrefs.getUserId(), UMConfigure.DEVICE_TYPE_PHONE, "");
            }
        }
    }

    /**
     * Saves the login user when one is present, otherwise the store as shop info. The buyer
     * command is saved with the store's command only when both are non-empty, which is the pair
     * loginWithStoredCredentials later checks.
     */
    static void saveLoginSession(Context context, BaseEntity<LoginInfo> loginEntity) {
        if (loginEntity.getData() != null) {
            ShopInfo store = loginEntity.getData().getStore();
            if (loginEntity.getData().getLogin_user() != null) {
                AppPrefs.saveLoginUser(loginEntity.getData().getLogin_user());
            } else if (store != null) {
                AppPrefs.saveShopInfo(store);
            }
            if (!StringUtils.isEmpty(loginEntity.getData().getBuyer_command()) && store != null && !StringUtils.isEmpty(store.getCommand())) {
                AppPrefs.saveBuyerCommand(loginEntity.getData().getBuyer_command(), store.getCommand());
            }
            if (loginEntity.getData().getLogin_user() != null) {
                AppPrefs.setUserName(loginEntity.getData().getLogin_user().getUser_name());
            }
        }

        // Runs the same analytics setup as applyLoginSession, even when the reply carried no data.
        if (!AppInfo.isDebugMode()) {
            String app_name = UserApplication.getContext().getResources().getString(com.torritor.topbuy.R.string.app_name);
            if ("Route 28".equals(app_name)) {
                UMConfigure.init(context, "YOUR_UMENG_APP_KEY_1", AppPrefs.getUserId(), UMConfigure.DEVICE_TYPE_PHONE, "");
            } else if ("TonyMoro".equals(app_name)) {
                UMConfigure.init(context, "YOUR_UMENG_APP_KEY_2", AppPrefs.getUserId(), UMConfigure.DEVICE_TYPE_PHONE, "");
            } else if ("Top Buy".equals(app_name)) {
                UMConfigure.init(context, "YOUR_UMENG_APP_KEY_3", AppPrefs.getUserId(), UMConfigure.DEVICE_TYPE_PHONE, "");
            }
        }
    }


    /**
     * Wipes every pref but restores the identity fields, so the login screen can prefill them. The
     * password is restored only when remember-user-name was on.
     */
    public static void resetSessionData() {
        boolean isRemember = AppPrefs.isRememberUserName();
        String loginName = AppPrefs.getLoginName();
        String name = AppPrefs.getUserName();
        String userId = AppPrefs.getUserId();
        String pwd = AppPrefs.getPwd();
        String applyInfo = AppPrefs.getApplyInfo();
        boolean outLogin = AppPrefs.isOutToLogin();

        // All values must be read before this line, because clearAllPrefs removes them.
        AppPrefs.clearAllPrefs();

        AppPrefs.setRememberUserName(isRemember);
        AppPrefs.setLoginName(loginName);
        AppPrefs.setUserName(name);
        AppPrefs.setUserId(userId);
        AppPrefs.setApplyInfo(applyInfo);
        AppPrefs.setOutToLogin(outLogin);

        if (isRemember) {
            AppPrefs.setPwd(pwd);
        }
    }


    /**
     * Requests one page of up to 500 lang_app rows, with pn counted from 1. SyncLanguageCallBack
     * appends each page to serverLanguageList and calls back in here with pn + 1 until the last
     * page.
     */
    public static void syncMultiLanguage(Context context, List<Data> serverLanguageList, int pn, NetCallBack netCallBack) {
        Map map = new HashMap<>();
        map.put("listRows", "500");
        map.put("module", "lang_app");
        map.put("nextPage", pn + "");
        // The filter uses the server time saved after the last completed sync.
        map.put("date[mtt_update_time]", AppPrefs.getUpdateTime());
        NetManager.doPost(context, AppUrl.getSyncMultiLanguageUrl(), map, new SyncLanguageCallBack(context, serverLanguageList, netCallBack, pn));
    }


    /**
     * Logs in again, then re-enters the store named in the login reply through
     * enterShopWithCommand. A reply without data or store is reported as onFail(null).
     */
    public static void refreshStoreInfo(Context context, boolean isShowHint, NetCallBack netCallBack) {
        loginWithStoredCredentials(context, isShowHint, new NetCallBack() {
            @Override
            public void onSuccess(String json) {
                BaseEntity<LoginInfo> loginInfo = JsonParser.parserJson(json, LoginInfo.class);
                if (loginInfo != null && loginInfo.getData() != null && loginInfo.getData().getStore() != null) {
                    ShopInfo shopInfo = loginInfo.getData().getStore();
                    enterShopWithCommand(context, shopInfo, netCallBack);
                } else {
                    netCallBack.onFail(null);
                }
            }

            @Override
            public void onFail(Throwable ex) {
                netCallBack.onFail(ex);
            }
        });
    }

    /**
     * The login reply is ignored; its success only allows enterShop to run with the given command.
     */
    public static void loginThenEnterShop(Context context, boolean isShowHint, String command, NetCallBack netCallBack) {
        loginWithStoredCredentials(context, isShowHint, new NetCallBack() {
            @Override
            public void onSuccess(String json) {
                enterShop(context, command, netCallBack);
            }

            @Override
            public void onFail(Throwable ex) {
                netCallBack.onFail(ex);
            }
        });
    }
}
