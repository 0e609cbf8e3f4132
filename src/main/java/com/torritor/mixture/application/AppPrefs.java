/*
 * Keeps the app's persistent state in SharedPreferences through static accessors. A "userInfo"
 * file holds login, shop and buyer data, and a "fixed_config" file holds server configuration and
 * version and update flags. Two single-flag files record first launch and whether an update is
 * needed. Every getter reads through UserApplication's context and falls back to a default, and
 * every setter commits synchronously and returns whether the write succeeded. saveFixedConfig is
 * the main entry: it splits a server FixedConfig into the setters, posts config and store objects
 * on EventBus, then compares versions and may launch UpdateActivity.
 */
package com.torritor.mixture.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.torritor.mixture.activity.UpdateActivity;
import com.torritor.mixture.config.ConfigCache;
import com.torritor.mixture.entity.FixedConfig;
import com.torritor.mixture.entity.LoginUser;
import com.torritor.mixture.entity.ShopInfo;
import com.torritor.mixture.net.JsonParser;
import com.torritor.mixture.util.ActivityStack;
import com.torritor.mixture.util.AppActivityUtils;
import com.torritor.mixture.util.AppInfo;
import com.torritor.mixture.util.DesUtils;
import com.torritor.mixture.util.LogUtils;
import com.torritor.mixture.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明：用于保存用户信息和固定配置
 */

public class AppPrefs {

    /**
     * Public and non-final, so reassigning it redirects every userInfo accessor below,
     * clearUserInfo included.
     */
    public static String userInfoFileName = "userInfo";

    /**
     * Also non-final, and shared by every fixed_config accessor and by clearFixedConfig.
     */
    public static String fixedConfigFileName = "fixed_config";

    /**
     * 获取用户名
     *
     * @return
     */
    public static String getUserName() {
        SharedPreferences sp = UserApplication.getContext().getSharedPreferences(userInfoFileName, Context.MODE_PRIVATE);
        // Returns "" until saveLoginUser or setUserName has written this key.
        return sp.getString("userName", "");
    }

    public static SharedPreferences getUserInfoPrefs() {
        SharedPreferences userInfoPrefs = UserApplication.getContext().getSharedPreferences(userInfoFileName, Context.MODE_PRIVATE);

        return userInfoPrefs;
    }

    public static SharedPreferences.Editor getUserInfoEditor() {
        // Each call builds a new editor, so writes from separate setter calls are committed one by
        // one rather than batched.
        SharedPreferences.Editor userInfoEditor = UserApplication.getContext().getSharedPreferences(userInfoFileName, Context.MODE_PRIVATE)
                .edit();
        return userInfoEditor;
    }


    public static SharedPreferences.Editor getFixedConfigEditor() {
        SharedPreferences.Editor userInfoEditor = UserApplication.getContext().getSharedPreferences(fixedConfigFileName, Context.MODE_PRIVATE)
                .edit();
        return userInfoEditor;
    }

    public static SharedPreferences getFixedConfigPrefs() {
        SharedPreferences userInfoPrefs = UserApplication.getContext().getSharedPreferences(fixedConfigFileName, Context.MODE_PRIVATE);
        return userInfoPrefs;
    }


    public static String getVersionKey() {
        return getFixedConfigPrefs().getString("version_key", "");
    }

    /**
     * 服务器返回的版本号
     * <p/>
     * 返回 默认空
     */
    public static String getVersionName() {
        return getFixedConfigPrefs().getString("version_name", "");
    }

    /**
     * Returns true only when the server version stored by saveFixedConfig is numerically higher
     * than the installed version name, compared dot-segment by dot-segment as integers.
     */
    public static boolean isStoredVersionNewer() {

        String versionName = AppPrefs.getVersionName();
        String versionCode = AppInfo.getVersionName(UserApplication.getContext());

        // Equal strings and an empty stored name return before any parsing, so no server version
        // yet means no update.
        if (StringUtils.isEmpty(versionName) || versionName.equals(versionCode)) {//未保存版本号或与当前版本号一致，无需更新
            return false;
        }

        // The split takes a regex, hence the escaped dot; a segment that is not an integer makes
        // parseInt throw NumberFormatException.
        String[] sVersion = versionName.split("\\.");
        String[] aVersionCode = versionCode.split("\\.");

        int minLength = Math.min(sVersion.length, aVersionCode.length);
        int result = 0;
        int i = 0;
        // When the loop ends, i is the first differing segment, or minLength if all shared
        // segments match.
        for (; i < minLength; i++) {
            // Example: stored "1.3.0" against installed "1.2.5" gives 0, then 1, so the loop
            // breaks and the method returns true.
            result = Integer.parseInt(sVersion[i]) - Integer.parseInt(aVersionCode[i]);
            if (result != 0) {
                break;
            }
        }
        // The shared prefix is equal, so the longer stored version counts as newer only if an
        // extra segment is non-zero: "1.2.1" against "1.2" is true, and "1.2.0" against "1.2"
        // falls through.
        if (result == 0) {

            for (int j = i; j < sVersion.length; j++) {
                if (Integer.parseInt(sVersion[j]) > 0) {
                    return true;
                }
            }
            //当前版本号位数更多时比较剩余部分，如保存的1.2与当前的1.2.1
            for (; i < aVersionCode.length; i++) {
                if (Integer.parseInt(aVersionCode[i]) > 0) {
                    return false;
                }
            }
            return false;
        } else if (result > 0) {
            return true;
        }

        return false;
    }

    /**
     * 获取后台更新设置，
     * <p/>
     * 返回 默认不设置
     */
    public static boolean isBackstageUpdate() {
        return getFixedConfigPrefs().getBoolean("backstageUpdate", false);
    }


    public static boolean setBackstageUpdate(boolean isBackstageUpdate) {
        // openUpdateActivity resets this to false whenever it runs.
        return getFixedConfigEditor().putBoolean("backstageUpdate", isBackstageUpdate).commit();
    }

    /**
     * 是否第一次启动程序
     *
     * @return true 第一次  false 已运行过
     */
    public static boolean isFirstTime() {
        // Kept in its own "isFirstTime" file, so clearAllPrefs never resets it, and it reads true
        // until setFirstTime(false) is committed.
        SharedPreferences mSharedPreferences = UserApplication.getContext().getSharedPreferences("isFirstTime", Activity.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("isFirstTime", true);
    }


    /**
     * 获取程序强制更新设置
     * <p>
     * 返回 默认不设置
     */
    public static boolean isForciblyUpdate() {
        return getFixedConfigPrefs().getBoolean("forciblyUpdate", false);
    }

    public static boolean isImageType() {
        // Defaults to true while nothing is stored.
        return getUserInfoPrefs().getBoolean("isImageType", true);
    }


    public static boolean isLaterUpdate() {
        return getFixedConfigPrefs().getBoolean("laterUpdate", false);
    }

    public static boolean isOutToLogin() {
        return getUserInfoPrefs().getBoolean("outToLogin", false);
    }

    public static boolean isRememberUserName() {
        // The key is spelled "remeberUserName" here and in setRememberUserName, so both must
        // change together.
        return getUserInfoPrefs().getBoolean("remeberUserName", false);
    }

    /**
     * 获取程序是否需要更新
     *
     * @return true需要更新
     */
    public static boolean isVersionUpdate() {
        SharedPreferences mSharedPreferences = UserApplication.getContext().getSharedPreferences("isVersionUpdate", Activity.MODE_PRIVATE);
        // Kept in its own file, like isFirstTime, and reads true until setVersionUpdate stores a
        // value.
        return mSharedPreferences.getBoolean("isVersionUpdate", true);
    }


    public static boolean setAppVersion(int appVersion) {
        return getUserInfoEditor().putInt("appVersion", appVersion).commit();
    }

    public static boolean setNowPage(int nowPage) {
        return getUserInfoEditor().putInt("now_page", nowPage).commit();
    }


    /**
     * 清空
     */
    @SuppressLint("ApplySharedPref")
    public static void clearUserInfo() {
        // commit writes synchronously, and the SuppressLint keeps lint from asking for apply. This
        // removes every userInfo key, including password, session and shop data.
        getUserInfoEditor().clear().commit();
    }

    public static String getApplyInfo() {
        return getUserInfoPrefs().getString("apply_info", "");
    }

    public static String getBuyerCommand() {
        return getUserInfoPrefs().getString("buyer_command", "");
    }

    public static boolean setOutToLogin(boolean isOut) {
        return getUserInfoEditor().putBoolean("outToLogin", isOut).commit();
    }

    public static boolean setRememberUserName(boolean isRemember) {
        return getUserInfoEditor().putBoolean("remeberUserName", isRemember).commit();
    }

    public static boolean setUpdateTime(String updateTime) {
        return getUserInfoEditor()
                .putString("update_time", updateTime)
                .commit();
    }

    /**
     * The same key is passed to DesUtils in setPwd and getPwd, so changing it stops getPwd from
     * reading passwords stored earlier.
     */
    private static final String pwdcode = "PWD_KEY_PLACEHOLDER";

    public static boolean setPwd(String pwd) {
        // The stored value is the DesUtils output, never the plain password.
        return getUserInfoEditor().putString("pwd", DesUtils.encrypt(pwdcode, pwd)).commit();
    }

    public static boolean setShopCommand(String shopCommand) {
        return getUserInfoEditor().putString("shopCommand", shopCommand).commit();
    }

    public static String getCurrencySymbol() {
        String symbol = getUserInfoPrefs().getString("currency_symbol", "");
        return symbol;
    }

    public static boolean setStoreInfo(String store_info) {
        return getUserInfoEditor().putString("store_info", store_info).commit();
    }

    public static boolean setUserId(String userId) {
        return getUserInfoEditor().putString("userId", userId).commit();
    }

    public static boolean setUserName(String userName) {
        return getUserInfoEditor().putString("userName", userName).commit();
    }

    public static String getUpdateTime() {
        return getUserInfoPrefs().getString("update_time", "");
    }

    public static int getNowPage() {
        return getUserInfoPrefs().getInt("now_page", 0);
    }

    public static String getPwd() {
        // Reverses setPwd with the same key.
        return DesUtils.decrypt(pwdcode, getUserInfoPrefs().getString("pwd", ""));
    }

    public static String getSessionId() {
        return getUserInfoPrefs().getString("sessionId", "");
    }

    public static String getShopCommand() {
        return getUserInfoPrefs().getString("shopCommand", "");
    }

    public static String getShopLogoPath() {
        return getUserInfoPrefs().getString("shopLogoPath", "");
    }

    public static String getShopSysId() {
        return getUserInfoPrefs().getString("shopSysId", "");
    }

    public static String getShopSysLogo() {
        return getUserInfoPrefs().getString("shopSysLogo", "");
    }

    public static String getShopSysName() {
        // This default applies only until saveShopInfo runs, because that method always writes
        // this key.
        return getUserInfoPrefs().getString("shopSysName", "店家");
    }

    public static String getStoreInfo() {
        return getUserInfoPrefs().getString("store_info", "");
    }

    public static int getUpdateCode() {
        // Defaults to 1, and clearFixedConfig writes the value it reads back after clearing.
        return getFixedConfigPrefs().getInt("updateCode", 1);
    }

    public static String getUserId() {
        return getUserInfoPrefs().getString("userId", "");
    }

    /**
     * @param fixedConfig
     * @purpose 设置货币符号
     */
    public static void setCurrencySymbol(FixedConfig fixedConfig) {
        // With no config nothing is written, and any earlier symbol stays.
        if (fixedConfig != null && fixedConfig.getConfig() != null) {
            SharedPreferences.Editor editor = getUserInfoEditor();
            String currency = formatCurrencySymbol(fixedConfig.getConfig().getCurrency());
            editor.putString("currency_symbol", currency);
            editor.commit();
        }
    }

    public static boolean setApplyInfo(String applyInfo) {
        return getUserInfoEditor().putString("apply_info", applyInfo).commit();
    }

    /**
     * 文件缓存内容的设置
     */
    public static boolean setConfig(String config) {
        // ConfigCache is emptied before the new string is committed; keep the two steps together
        // so the cache is never left holding content from before this write.
        ConfigCache.clear();
        return getFixedConfigEditor().putString("config", config).commit();
    }

    public static boolean setImageType(boolean type) {
        return getUserInfoEditor().putBoolean("isImageType", type).commit();
    }

    public static boolean setFixedConfig(String fixedConfig) {
        return getFixedConfigEditor().putString("fixedConfig", fixedConfig).commit();
    }

    public static String getCommand() {
        return getUserInfoPrefs().getString("command", "");
    }

    public static boolean setLoginName(String loginName) {
        return getUserInfoEditor().putString("login_name", loginName).commit();
    }

    public static String getConfigKey() {
        return getFixedConfigPrefs().getString("config_key", "");
    }

    public static boolean setShopSysId(String shopSysId) {
        return getUserInfoEditor().putString("shopSysId", shopSysId).commit();
    }

    public static String getFixedConfig() {
        return getFixedConfigPrefs().getString("fixedConfig", "");
    }

    public static String getLangType() {
        // The value is uppercased on read: stored "en" returns "EN", and a missing key returns
        // "SYS".
        return getFixedConfigPrefs().getString("lang_type", "SYS").toUpperCase();
    }

    public static String getLoginName() {
        return getUserInfoPrefs().getString("login_name", "");
    }

    public static boolean setVersionKey(String versionKey) {
        return getFixedConfigEditor().putString("version_key", versionKey).commit();
    }

    public static boolean setVersionName(String versionName) {
        return getFixedConfigEditor().putString("version_name", versionName).commit();
    }

    /**
     * Wipes fixed_config but keeps the version key, update code and language.
     */
    @SuppressLint("ApplySharedPref")
    public static void clearFixedConfig() {//清空时保留版本信息 app语言信息
        //先获取最新的下列保存的值
        String versionKey = AppPrefs.getVersionKey();
        int updateCode = AppPrefs.getUpdateCode();
        String languageType = AppPrefs.getLangType();

        // The three values were read before this clear because it removes them. Writing them back
        // also stores defaults, so a missing lang_type comes back as "SYS" and a missing
        // updateCode as 1.
        getFixedConfigEditor().clear().commit();

        //保存版本信息 app语言信息
        AppPrefs.setVersionKey(versionKey);
        AppPrefs.setUpdateCode(updateCode);
        AppPrefs.setLangType(languageType);

    }

    public static boolean setConfigKey(String configKey) {
        return getFixedConfigEditor().putString("config_key", configKey).commit();
    }

    public static boolean setLaterUpdate(boolean isLaterUpdate) {
        return getFixedConfigEditor().putBoolean("laterUpdate", isLaterUpdate).commit();
    }

    public static boolean setLangType(String langType) {
        return getFixedConfigEditor().putString("lang_type", langType).commit();
    }

    public static String getConfig() {
        return getFixedConfigPrefs().getString("config", "");
    }

    public static boolean setVersionUpdate(boolean isVersionUpdate) {
        // Writes to the separate "isVersionUpdate" file, which neither clear method touches.
        SharedPreferences.Editor mEditor = UserApplication.getContext().getSharedPreferences(
                "isVersionUpdate", Activity.MODE_PRIVATE).edit();
        mEditor.putBoolean("isVersionUpdate", isVersionUpdate);
        return mEditor.commit();
    }

    public static boolean setUpdateCode(int updateCode) {
        return getFixedConfigEditor().putInt("updateCode", updateCode).commit();
    }

    public static boolean setForciblyUpdate(boolean isForciblyUpdate) {
        return getFixedConfigEditor().putBoolean("forciblyUpdate", isForciblyUpdate).commit();
    }


    public static boolean saveLoginUser(LoginUser user) {
        // user must not be null. login_name repeats user_name, so getLoginName matches getUserName
        // after login.
        SharedPreferences.Editor editor = getUserInfoEditor();

        editor.putString("userId", user.getUser_id());
        editor.putString("userName", user.getUser_name());
        editor.putString("login_name", user.getUser_name());
        editor.putString("roleId", user.getRole_id());
        editor.putString("userType", user.getUser_type());
        editor.putString("realName", user.getReal_name());
        editor.putString("digitalFormat", user.getDigital_format());
        editor.putString("langSet", user.getLang_set());
        editor.putString("companyId", user.getCompany_id());
        editor.putString("sysId", user.getSys_id());
        editor.putString("varSessionId", user.getVar_session_id());
        editor.putString("sessionId", user.getSession_id());
        // Concatenating with "" turns both admin values into strings, so readers of these keys
        // must use getString.
        editor.putString("isAdmin", user.getIs_admin() + "");
        editor.putString("superAdmin", user.getSuper_admin() + "");

        return editor.commit();
    }

    public static boolean setFirstTime(boolean isFirstTime) {


        SharedPreferences.Editor mEditor = UserApplication.getContext().getSharedPreferences(
                "isFirstTime", Activity.MODE_PRIVATE).edit();
        mEditor.putBoolean("isFirstTime", isFirstTime);
        return mEditor.commit();
    }

    public static void saveShopInfo(ShopInfo shopInfo) {
        SharedPreferences.Editor editor = getUserInfoEditor();

        // Each field is stored as text via + "", so a null field becomes the literal "null" rather
        // than a getter's default.
        editor.putString("shopSysId", shopInfo.getSys_id() + "");
        editor.putString("shopSysName", shopInfo.getSys_name() + "");
        editor.putString("shopSysLogo", shopInfo.getSys_logo() + "");
        editor.putString("shopCommand", shopInfo.getCommand() + "");
        editor.putString("shopLogoPath", shopInfo.getLogo_path() + "");
        editor.commit();

    }

    /**
     * 保存buyer_command和command
     */
    public static void saveBuyerCommand(String buyerCommand, String command) {
        // Only the key name is logged, never the values.
        LogUtils.logText("buyer_command");
        SharedPreferences.Editor editor = getUserInfoEditor();

        editor.putString("buyer_command", buyerCommand);
        editor.putString("command", command);
        editor.commit();
    }

    /**
     * Accepts a code or a numeric id: "USD" or "3" gives "$", null or empty gives "€", and
     * anything unrecognised gives "".
     */
    public static String formatCurrencySymbol(String currency) {
        if (TextUtils.isEmpty(currency)) {
            return "€";
        }
        String res = "";
        if (currency.equals("RMB") || currency.equals("1")) {
            res = "￥";
        } else if (currency.equals("EUR") || currency.equals("2")) {
            res = "€";
        } else if (currency.equals("USD") || currency.equals("3")) {
            res = "$";
        } else if (currency.equals("GBP") || currency.equals("4")) {
            res = "£";
        } else if (currency.equals("HKD") || currency.equals("5")) {
            res = "¥";
        } else {
            res = "";
        }

        return res;
    }


    /**
     * 清除所有的数据
     */
    @SuppressLint("ApplySharedPref")
    public static void clearAllPrefs() {
        // User data goes first, then fixed_config, which keeps version key, update code and
        // language.
        clearUserInfo();
        clearFixedConfig();
    }

    /**
     * Returns true only when a version is present and newer than the installed one. A null
     * fixedConfig returns false without writing anything.
     */
    public static boolean saveFixedConfig(FixedConfig fixedConfig, String baseUrl) {

        // 文件缓存内容的设置
        if (fixedConfig == null) {
            return false;
        }
        AppPrefs.setFixedConfig(JsonParser.createJson(fixedConfig));
        if (fixedConfig.getConfig() != null) {
            AppPrefs.setConfig(JsonParser.createJson(fixedConfig.getConfig()));
            // The parsed config is stored, cached in UserApplication.config and posted only after
            // it is persisted, so subscribers that read AppPrefs see the new value.
            UserApplication.config = fixedConfig.getConfig();
            AppPrefs.setCurrencySymbol(fixedConfig);
            EventBus.getDefault().post(fixedConfig.getConfig());
        }
        // 商家设置的内容
        if (fixedConfig.getLogin_user() != null && fixedConfig.getLogin_user().getStore_info() != null) {
            AppPrefs.setStoreInfo(JsonParser.createJson(fixedConfig.getLogin_user().getStore_info()));
        }

        // 版本设置的保存
        if (fixedConfig.getVersion() != null) {
            // This must run before isStoredVersionNewer below, which reads version_name; otherwise
            // the comparison would use the previous server version.
            AppPrefs.setVersionName(fixedConfig.getVersion().getVersion_number());
        }

        // 保存config_key
        if (!TextUtils.isEmpty(fixedConfig.getConfig_key())) {
            AppPrefs.setConfigKey(fixedConfig.getConfig_key());
        }

        // Store info is posted only when a minimum order amount or minimum quantity is set.
        if (fixedConfig.getLogin_user() != null && fixedConfig.getLogin_user().getStore_info() != null && (!TextUtils.isEmpty(fixedConfig.getLogin_user().getStore_info().getDml_app_order_money_at_least())
                || !TextUtils.isEmpty(fixedConfig.getLogin_user().getStore_info().getDml_app_order_quantity_at_least()))) {
            //有起订金额或起订数量时发送店铺信息
            EventBus.getDefault().post(fixedConfig.getLogin_user().getStore_info());
        }

        // 版本是否需要更新
        boolean isVersionUpdate = false;
        if (fixedConfig.getVersion() != null) {
            long fileSize = fixedConfig.getVersion().getFile_size();
            if (isStoredVersionNewer()) {
                isVersionUpdate = true;
                // forced_update 1 opens the update screen on every call, ignoring the later and
                // background flags.
                if (fixedConfig.getVersion().getForced_update() == 1) {//强制更新
                    AppPrefs.setForciblyUpdate(true);
                    openUpdateActivity(fixedConfig, fileSize);
                } else {
                    AppPrefs.setForciblyUpdate(false);
                    // Precedence reads as baseUrl empty OR (not later AND not background). baseUrl
                    // is assigned from version_key only below this check, so while it is empty the
                    // screen opens even if the user chose a later or background update.
                    if (StringUtils.isEmpty(UserApplication.baseUrl) || !isLaterUpdate() && !isBackstageUpdate()) {
                        openUpdateActivity(fixedConfig, fileSize);
                    }
                }
            } else {
                // When the version is not newer, only the forced flag is cleared, and the later
                // and background flags stay as they were.
                AppPrefs.setForciblyUpdate(false);
            }
        }

        // 版本设置的VersionKey的保存
        if (!TextUtils.isEmpty(fixedConfig.getVersion_key())) {
            // The version key goes both to memory, as baseUrl, and to fixed_config.
            UserApplication.baseUrl = fixedConfig.getVersion_key();
            AppPrefs.setVersionKey(fixedConfig.getVersion_key());
        }
        return isVersionUpdate;
    }

    //打开更新界面
    private static void openUpdateActivity(FixedConfig fixedConfig, long fileSize) {
        // The bundle carries the forced flag, the download link and the version key.
        Bundle bundle = new Bundle();
        bundle.putInt("isForced", fixedConfig.getVersion().getForced_update());
        bundle.putString("download_link", fixedConfig.getVersion().getDownload_link());
        bundle.putString("version_key", fixedConfig.getVersion_key());
        // A second UpdateActivity is not started if ActivityStack already holds one. The launch
        // uses the application context, not an Activity.
        if (!ActivityStack.getInstance().hasActivity(UpdateActivity.class)) {
            AppActivityUtils.startNewTaskActivity(UserApplication.getContext(), UpdateActivity.class, bundle);
        }
        // Both flags are reset even when no activity was started, so the next newer non-forced
        // version prompts again unless they are set again.
        AppPrefs.setLaterUpdate(false);
        AppPrefs.setBackstageUpdate(false);
    }
}
