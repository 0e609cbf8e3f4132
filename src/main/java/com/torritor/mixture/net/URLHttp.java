/*
 * Holds absolute endpoint URLs as public static strings, grouped as user, shop and business
 * interfaces, plus a base path on the app host for pictures.
 */
package com.torritor.mixture.net;

public class URLHttp {
    /**
     * The fields are not final, so any code can reassign them at runtime, and later reads see the
     * new value.
     */
    public static String PIC_URL = "https://app.shop.example/erp/ERP2.2/app/";

    //    用户接口
    public static String LOGIN_URL = "http://user.shop.example/erp/ERP2.2/user/api.php/Public/checkLogin";
    /**
     * The user endpoints use plain http on the user host, unlike the https business endpoints
     * below.
     */
    public static String REGISTER_URL = "http://user.shop.example/erp/ERP2.2/user/api.php/Public/saveRegister";
    public static String CODE_URL = "http://user.shop.example/erp/ERP2.2/user/api.php/Public/getMobileVerify";
    public static String RESET_PASSWORD_URL = "http://user.shop.example/erp/ERP2.2/user/api.php/Public/resetPasswd";
    /**
     * This and the endpoints below end in /session_id/ with nothing after it, so a complete
     * request path needs text appended after the trailing slash.
     */
    public static String LOGOUT_URL = "http://user.shop.example/erp/ERP2.2/user/api.php/Public/logout/session_id/";

    //    商店接口
    public static String SHOP_LIST_URL = "http://user.shop.example/erp/ERP2.2/user/api.php/App/getStoreList/session_id/";
    /**
     * Within the shop group, this endpoint uses https on the app host, while the other two use
     * http on the user host.
     */
    public static String DELETE_SHOP_URL = "https://app.shop.example/erp/ERP2.2/user/api.php/App/cacelStore/session_id/";
    public static String GET_SHOP_URL = "http://user.shop.example/erp/ERP2.2/user/api.php/App/commandVerify/session_id/";

    //    业务接口
    public static String INTO_SHOP_URL = "https://app.shop.example/erp/ERP2.2/app/api.php/App/enterStore/session_id/";
    /**
     * All business endpoints share the https app host under the same api.php path and the same
     * session_id suffix.
     */
    public static String HOME_RECOMMEND_URL = "https://app.shop.example/erp/ERP2.2/app/api.php/Buyer/recommend/session_id/";
    public static String ORDER_LIST_URL = "https://app.shop.example/erp/ERP2.2/app/api.php/AppSaleOrder/index/session_id/";
    public static String ORDER_INFO_URL = "https://app.shop.example/erp/ERP2.2/app/api.php/AppSaleOrder/view/session_id/";
    public static String ORDER_ADD_URL = "https://app.shop.example/erp/ERP2.2/app/api.php/AppSaleOrder/insert/session_id/";
    public static String ORDER_DELETE_URL = "https://app.shop.example/erp/ERP2.2/app/api.php/AppSaleOrder/delete/session_id/";
    public static String PRODUCT_CLASS_URL = "https://app.shop.example/erp/ERP2.2/app/api.php/App/productClass/session_id/";
    public static String PRODUCT_LIST_URL = "https://app.shop.example/erp/ERP2.2/app/api.php/App/productList/session_id/";
    public static String PRODUCT_INFO_URL = "https://app.shop.example/erp/ERP2.2/app/api.php/Product/view/session_id/";
    public static String COUNTRY_LIST_URL = "https://app.shop.example/erp/ERP2.2/app/api.php/District/index/session_id/";
    public static String ADDRESS_LIST_URL = "https://app.shop.example/erp/ERP2.2/app/api.php/Consignee/index/session_id/";
    public static String PRODUCT_COLLECTION_URL = "https://app.shop.example/erp/ERP2.2/app/api.php/Buyer/collect/session_id/";
    public static String ADDRESS_EDIT_URL = "https://app.shop.example/erp/ERP2.2/app/api.php/Consignee/edit/session_id/";
    public static String ADDRESS_NEW_URL = "https://app.shop.example/erp/ERP2.2/app/api.php/Consignee/insert/session_id/";
    public static String ADDRESS_UPDATE_URL = "https://app.shop.example/erp/ERP2.2/app/api.php/Consignee/update/session_id/";
    public static String ADDRESS_DELETE_URL = "https://app.shop.example/erp/ERP2.2/app/api.php/Consignee/delete/session_id/";
}
