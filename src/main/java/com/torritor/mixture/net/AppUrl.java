/*
 * Builds the full address of each server endpoint by joining a base address with a fixed path.
 * Every endpoint getter asks getUserUrl or getAppUrl for its base. Those two choose the debug or
 * production base by calling AppInfo.isDebug() on each call, so a change of that flag, or a call
 * to setDebugUserUrl or setDebugAppUrl, shows up in the very next getter call. Only the debug
 * bases can be replaced while the app runs; the production bases are private and have no setter.
 */
package com.torritor.mixture.net;

import com.torritor.mixture.util.AppInfo;

/**
 * 获取 Url
 */
public class AppUrl {
    /**
     * These four paths are public and non-final, unlike most paths here, so other code can read
     * the bare path; any reassignment also changes what the matching getter returns.
     */
    public static String LOGIN_URL = "/Public/checkLogin";
    public static String LOGIN_STORE_URL = "/Public/loginStore";
    public static String GET_SHOP_URL = "/App/commandVerify";
    public static String INTO_SHOP_URL = "/App/enterStore";
    
    //线上
    private static String USER_URL = "https://user22.mall.example/api.php";
    /**
     * Production bases for the user and app services. Each path below starts with a slash and is
     * appended after api.php, so APP_URL plus "/App/productList" gives an address ending in
     * api.php/App/productList.
     */
    private static String APP_URL = "https://www.store.example/api.php";

    //图片 Url
    private static String PIC_URL = "https://203.mall.example/ERP2.2/app/";

    /**
     * Debug bases, read only while AppInfo.isDebug() is true. They are static, so a value given to
     * a setter below holds for the rest of the process.
     */
    private static String DEBUG_USER_URL = "https://253.dev.example/ERP2.2/user/api.php";
    private static String DEBUG_APP_URL = "https://253.dev.example/ERP2.2/app/api.php";

    /**
     * 设置调试环境的app Url
     *
     * @param appUrl 调试环境的app的Url
     */
    public static void setDebugAppUrl(String appUrl) {
        // Stored as given and picked up by the next getAppUrl call, but only while debug mode is
        // on; in production mode it has no effect.
        DEBUG_APP_URL = appUrl;
    }

    /**
     * 设置调试环境的user Url
     *
     * @param userUrl 调试环境的user的Url
     */
    public static void setDebugUserUrl(String userUrl) {
        // Same rule as setDebugAppUrl, but for the user base that getUserUrl returns.
        DEBUG_USER_URL = userUrl;
    }

    /*****************************************  USER接口开始 ****************************************************/
    /**
     * 获取服务器的用户端Url
     */
    public static String getUserUrl() {
        // The flag is read on every call rather than cached, so switching debug mode moves all
        // later user-service addresses at once.
        if (AppInfo.isDebug()) return DEBUG_USER_URL;
        return USER_URL;
    }



    //获取手机验证码
    private static String CODE_URL = "/Public/getMobileVerify";

    /**
     * 获取手机验证码 Url
     */
    public static String getCodeUrl() {
        // Each getter joins base and path at call time and caches nothing, so the result always
        // follows the current base.
        return getUserUrl() + CODE_URL;
    }

    //注册
    private static String REGISTER_URL = "/Public/saveRegister";

    /**
     * 注册 Url
     */
    public static String getRegisterUrl() {
        return getUserUrl() + REGISTER_URL;
    }

    //重置密码
    private static String RESET_PASSWORD_URL = "/Public/resetPasswd";

    /**
     * 重置密码 Url
     */
    public static String getResetPasswordUrl() {
        return getUserUrl() + RESET_PASSWORD_URL;
    }

    /**
     * 登录 Url
     */
    public static String getLoginUrl() {
        return getUserUrl() + LOGIN_URL;
    }

    //退出登陆
    private static String LOGOUT_URL = "/Public/logout";

    /**
     * 退出登陆 Url
     */
    public static String getLogoutUrl() {
        return getUserUrl() + LOGOUT_URL;
    }

    //获取店铺列表
    private static String SHOP_LIST_URL = "/App/getStoreList";

    /**
     * 获取店铺列表 Url
     */
    public static String getShopListUrl() {
        return getUserUrl() + SHOP_LIST_URL;
    }

    /**
     * 登录店铺 Url
     */
    public static String getLoginStoreUrl() {
        return getUserUrl() + LOGIN_STORE_URL;
    }

    /**
     * 道口 店铺Code验证 获取店铺信息接口 Url
     */
    public static String getGetShopUrl() {
        // Uses the user base even though GET_SHOP_URL lives under /App; the base decides the
        // service, not the path prefix.
        return getUserUrl() + GET_SHOP_URL;
    }

    /**
     * 道口 登录 (进入店铺接.口)
     */
    public static String getIntoShopUrl() {
        // Built on the app base through getAppUrl, unlike the shop getters just above it, which
        // use the user base.
        return getAppUrl() + INTO_SHOP_URL;
    }

    //申请商家入驻
    private static String PUBLIC_APPLY_STORE = "/Public/applyStore";

    /**
     * 申请商家入驻
     */
    public static String getUserApplyStoreUrl() {
        // Same final segment as getApplyStoreUrl, but under /Public on the user base, while that
        // one is /App on the app base.
        return getUserUrl() + PUBLIC_APPLY_STORE;
    }
    
    //国家列表
    private static String COUNTRY_LIST_URL = "/Public/district";

    /**
     * 获取国家列表
     */
    public static String getCountryListUrl() {
        return getUserUrl() + COUNTRY_LIST_URL;
    }

    /**
     * Public like LOGIN_URL, so callers can use either the bare path or the full address from the
     * getter below.
     */
    public static String VERIFY_SELLER_CODE = "/App/verifySellerCode";
    
    public static String getVerifySellerCodeUrl() {
        return getUserUrl() + VERIFY_SELLER_CODE;
    }
    
    /************************************* USER接口结束 ****************************************************/


    /*****************************************  APP接口开始 ****************************************************/

    /**
     * 获取服务器的APP端Url
     */
    public static String getAppUrl() {
        // Same debug switch as getUserUrl, and it also drives getPicUrl, so endpoint and image
        // addresses always change together.
        if (AppInfo.isDebug()) return DEBUG_APP_URL;
        return APP_URL;
    }

    /**
     * 获取图片的的Url
     */
    public static String getPicUrl() {
        // Derives the image root by deleting "/api.php" from the app base, so a base ending in
        // /app/api.php gives one ending in /app. A debug base set without that text comes back
        // unchanged.
        return getAppUrl().replace("/api.php", "");
    }

    //首页获取产品分类 Url
    private static String PRODUCT_CLASS_URL = "/App/productClass";

    /**
     * 首页获取产品分类 Url
     */
    public static String getProductClassUrl() {
        return getAppUrl() + PRODUCT_CLASS_URL;
    }

    //首页获取产品列表 Url
    private static String PRODUCT_LIST_URL = "/App/productList";

    /**
     * 首页获取产品列表 Url
     */
    public static String getProductListUrl() {
        return getAppUrl() + PRODUCT_LIST_URL;
    }

    //申请商家入驻 Url
    private static String APPLY_STORE = "/App/applyStore";

    /**
     * 申请商家入驻
     */
    public static String getApplyStoreUrl() {
        return getAppUrl() + APPLY_STORE;
    }

    //退出登录/取消入驻/删除店铺 Url
    private static String DELETE_SHOP_URL = "/App/cacelStore";

    /**
     * 退出登录/取消入驻/删除店铺 Url
     */
    public static String getDeleteShopUrl() {
        return getAppUrl() + DELETE_SHOP_URL;
    }

    private static String SYNC_MULTI_LANGUAGE_URL = "/AppSyncData/syncDataByModule";
    
    public static String getSyncMultiLanguageUrl() {
        // Joined to the app base, so in debug mode the sync goes to whatever address
        // setDebugAppUrl last set.
        return getAppUrl() + SYNC_MULTI_LANGUAGE_URL;
    }

    //获取 授权地址 地址列表 Url
    private static String ADDRESS_LIST_URL = "/Consignee/index";

    /**
     * 获取 授权地址 地址列表 Url
     */
    public static String getAddressListUrl() {
        return getAppUrl() + ADDRESS_LIST_URL;
    }

    //添加 授权地址 新增地址 Url
    private static String ADDRESS_NEW_URL = "/Consignee/insert";

    /**
     * 添加 授权地址 新增地址 Url
     */
    public static String getAddressNewUrl() {
        return getAppUrl() + ADDRESS_NEW_URL;
    }

    //授权地址 更新地址 Url
    private static String ADDRESS_UPDATE_URL = "/Consignee/update";

    /**
     * 授权地址 更新地址 Url
     */
    public static String getAddressUpdateUrl() {
        return getAppUrl() + ADDRESS_UPDATE_URL;
    }

    //授权地址 编辑地址Url
    private static String ADDRESS_EDIT_URL = "/Consignee/edit";

    /**
     * 授权地址 编辑地址Url
     */
    public static String getAddressEditUrl() {
        return getAppUrl() + ADDRESS_EDIT_URL;
    }

    //授权地址 删除地址Url
    private static String ADDRESS_DELETE_URL = "/Consignee/delete";

    /**
     * 授权地址 删除地址Url
     */
    public static String getAddressDeleteUrl() {
        return getAppUrl() + ADDRESS_DELETE_URL;
    }

    //获取 产品收藏 获取收藏商品 Url
    private static String PRODUCT_COLLECTION_URL = "/Buyer/collect";

    /**
     * 产品收藏 获取收藏商品Url
     */
    public static String getProductCollectionUrl() {
        return getAppUrl() + PRODUCT_COLLECTION_URL;
    }

    //add 订单接口 Url
    public static String ORDER_ADD_URL = "/AppSaleOrder/insert";

    /**
     * add 订单接口 Url
     */
    public static String getOrderAddUrl() {
        // ORDER_ADD_URL is public and non-final, so a reassignment elsewhere changes this result
        // too.
        return getAppUrl() + ORDER_ADD_URL;
    }

    //获取订单列表 Url
    private static String ORDER_LIST_URL = "/AppSaleOrder/index";

    /**
     * 获取订单列表 Url
     */
    public static String getOrderListUrl() {
        return getAppUrl() + ORDER_LIST_URL;
    }

    //获取订单详情 Url
    private static String ORDER_INFO_URL = "/AppSaleOrder/view";

    /**
     * 获取订单详情 Url
     */
    public static String getOrderInfoUrl() {
        return getAppUrl() + ORDER_INFO_URL;
    }

    //删除订单 Url
    private static String ORDER_DELETE_URL = "/AppSaleOrder/delete";

    /**
     * 删除订单 Url
     */
    public static String getOrderDeleteUrl() {
        return getAppUrl() + ORDER_DELETE_URL;
    }

    //产品详情 Url
    private static String PRODUCT_INFO_URL = "/Product/view";

    /**
     * 产品详情 Url
     */
    public static String getProductInfoUrl() {
        return getAppUrl() + PRODUCT_INFO_URL;
    }

    //首页 获取最近访问和推荐供应商 Url
    private static String HOME_RECOMMEND_URL = "/Buyer/recommend";

    /**
     * 首页 获取最近访问和推荐供应商 Url
     */
    public static String getHomeRecommendUrl() {
        return getAppUrl() + HOME_RECOMMEND_URL;
    }

    //口令延期 Url
    private static String COMMAND_DELAY = "/App/commandDelay";

    /**
     * 口令延期 Url
     */
    public static String getCommandDelayUrl() {
        // Commands are split across bases: the shop-code check in getGetShopUrl goes to the user
        // base, while this extension call goes to the app base.
        return getAppUrl() + COMMAND_DELAY;
    }

    //风格和logo Url
    private static String STYLE_LOGO_URL = "/Buyer/getAppHomeShowType";

    /**
     * 风格和logo Url
     */
    public static String getStyleLogoUrl() {
        return getAppUrl() + STYLE_LOGO_URL;
    }

    //add 改单接口 Url
    private static String RETRIEVECOMMAND_ADD_URL = "/RetrieveCommand/insert";

    /**
     * add 改单接口 Url
     */
    public static String getRetrieveCommandAddUrl() {
        return getAppUrl() + RETRIEVECOMMAND_ADD_URL;
    }

    //add 新建客户接口 Url
    private static String WAITAUDITCLIENT_ADD_URL = "/WaitAuditClient/insert";

    /**
     * add 新建客户接口 Url
     */
    public static String getWaitAuditClientAddUrl() {
        // Like every app-section getter, the result depends on the debug flag at the moment of the
        // call.
        return getAppUrl() + WAITAUDITCLIENT_ADD_URL;
    }


    /*****************************************  APP接口结束 ****************************************************/


}
