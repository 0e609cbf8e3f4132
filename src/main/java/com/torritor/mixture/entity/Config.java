/*
 * Holds one set of configuration values as plain fields, plus two nested value groups reached
 * through the barcode_rules and appsale fields. Setters store whatever they are given, including
 * null, with no checks. Getters normalise on the way out: each String getter turns null into "",
 * and the two nested-object getters hand back a new empty instance when nothing is set. Most
 * values are kept as strings even where they look numeric, so a caller that needs a number or a
 * flag must parse or compare the string itself and handle "". No method depends on another or on
 * call order; each field is read and written on its own.
 */
package com.torritor.mixture.entity;

/**
 * Mutable holder with a public no-argument constructor and get/set pairs, so it can be filled
 * field by field. No method reads more than one field, and nothing checks that values fit
 * together, so any consistency between related settings is up to whoever fills the object.
 * Instances are not synchronised; sharing one across threads while setters run needs outside
 * coordination.
 */
public class Config {

    /**
     * The String fields start as null until a setter runs. Their getters return "" in that case,
     * so a reader cannot tell a value that was never set from one explicitly set to "" or to null.
     */
    private String cube_length;
    private String price_length;
    private String money_length;
    private String product_color;
    private String product_size;
    private String quantity_length;
    private String line_number;
    /**
     * Only product_weight, product_cube and app_storage_over_sale are ints. They default to 0 and
     * their getters return the raw value with no fallback, so "never set" and "set to 0" look the
     * same to callers.
     */
    private int product_weight;
    private int product_cube;
    private String storage_format;
    private String product_class_level;
    private String multi_client;
    private String add_max_row;
    private String fit_max_row;
    private String fit_max_cols;
    private String multi_storage;
    private String storage_zero;
    private String bank_cash;
    private String barcode;
    private String price_default;
    private String product_show_price_title;
    private String how_assign_info;
    private String real_storage_show_type;
    private String real_storage_show_price;
    private String remove_update_cache;
    private String system_timeout;
    private String show_many_basic;
    private String var_language;
    private String var_page;
    private String access_type;
    private String currency;
    private String freight_tips;
    private String arrearage_details_afcloseout;
    private String unpaid_arrearage_details;
    private String all_arrearage_detail;
    private String init_storage_currency;
    private String salesman_config;//是否开启业务员
    private String salesman_config_required;//业务员选项是否必填
    private String client_stat_sent_email;
    private String show_max_app_storage;
    private String product_instock_currency;
    /**
     * Like product_weight and product_cube, this int is read back unchanged; negative values are
     * stored as given because the setter does no range check.
     */
    private int app_storage_over_sale;
    private String product_fit;
    private String product_fit_valid;
    private String rights_level;
    private String product_factory;
    private String logistics_currency;
    private String logistics_currency_count;
    private String set_rate_type;
    private String adjust_currency;
    private String quantity_format;
    private String show_guide;
    private String company_currency;
    private String company_currency_count;
    private String client_currency;
    private String factory_currency;
    private String client_currency_count;
    private String show_data_right;
    private String sale_storage_show_type;
    private String storage_size;
    private String storage_color;
    private String setauto_product_no;
    private String setauto_color_no;
    private String setauto_size_no;
    private String setauto_warehouse_no;
    private String setauto_factory_no;
    private String setauto_client_no;
    private String setauto_logistics_no;
    private String setauto_position_no;
    private String setauto_properties_no;
    private String setauto_propertiesvalue_no;
    private String setauto_othercompany_no;
    private String setauto_employee_no;
    private String setauto_department_no;
    private String setauto_productclass_no;
    /**
     * May stay null; getBarcode_rules covers that case by returning a new object rather than null.
     */
    private BarcodeRules barcode_rules;
    /**
     * The field is named appsale, but its accessors are getSale and setSale. A tool that maps by
     * field name sees "appsale", while one that maps through accessors sees "sale".
     */
    private Sale    appsale;

    /**
     * Each String getter below follows the same rule. For example, after setCube_length(null),
     * getCube_length() returns "", the same as after setCube_length(""). A non-null value such as
     * "3" comes back unchanged, so callers can call string methods on the result without a null
     * check.
     */
    public String getCube_length() {
        return cube_length == null ? "" : cube_length;
    }

    /**
     * Each setter stores the argument as is, with no trimming, validation or copying. A null
     * passed here is kept in the field and only turned into "" when read.
     */
    public void setCube_length(String cube_length) {
        this.cube_length = cube_length;
    }

    public String getPrice_length() {
        return price_length == null ? "" : price_length;
    }

    public void setPrice_length(String price_length) {
        this.price_length = price_length;
    }

    public String getMoney_length() {
        return money_length == null ? "" : money_length;
    }

    public void setMoney_length(String money_length) {
        this.money_length = money_length;
    }

    public String getProduct_color() {
        return product_color == null ? "" : product_color;
    }

    public void setProduct_color(String product_color) {
        this.product_color = product_color;
    }

    public String getProduct_size() {
        return product_size == null ? "" : product_size;
    }

    public void setProduct_size(String product_size) {
        this.product_size = product_size;
    }

    public String getQuantity_length() {
        return quantity_length == null ? "" : quantity_length;
    }

    public void setQuantity_length(String quantity_length) {
        this.quantity_length = quantity_length;
    }

    public String getLine_number() {
        return line_number == null ? "" : line_number;
    }

    public void setLine_number(String line_number) {
        this.line_number = line_number;
    }

    /**
     * Returns the stored int directly, so the result is 0 when the setter has never been called.
     */
    public int getProduct_weight() {
        return product_weight;
    }

    public void setProduct_weight(int product_weight) {
        this.product_weight = product_weight;
    }

    public int getProduct_cube() {
        return product_cube;
    }

    public void setProduct_cube(int product_cube) {
        this.product_cube = product_cube;
    }

    public String getStorage_format() {
        return storage_format == null ? "" : storage_format;
    }

    public void setStorage_format(String storage_format) {
        this.storage_format = storage_format;
    }

    public String getProduct_class_level() {
        return product_class_level == null ? "" : product_class_level;
    }

    public void setProduct_class_level(String product_class_level) {
        this.product_class_level = product_class_level;
    }

    public String getMulti_client() {
        return multi_client == null ? "" : multi_client;
    }

    public void setMulti_client(String multi_client) {
        this.multi_client = multi_client;
    }

    /**
     * The value is a String even though the name suggests a row count. A caller that converts it
     * with Integer.parseInt must guard against "", which the getter returns for null and which
     * parseInt rejects with NumberFormatException.
     */
    public String getAdd_max_row() {
        return add_max_row == null ? "" : add_max_row;
    }

    public void setAdd_max_row(String add_max_row) {
        this.add_max_row = add_max_row;

    }

    /**
     * Same string-only rule as add_max_row: an unset value reads as "", so any numeric use needs a
     * parse with a fallback.
     */
    public String getFit_max_row() {
        return fit_max_row == null ? "" : fit_max_row;
    }

    public void setFit_max_row(String fit_max_row) {
        this.fit_max_row = fit_max_row;
    }

    public String getFit_max_cols() {
        return fit_max_cols == null ? "" : fit_max_cols;
    }

    public void setFit_max_cols(String fit_max_cols) {
        this.fit_max_cols = fit_max_cols;
    }

    public String getMulti_storage() {
        return multi_storage == null ? "" : multi_storage;
    }

    public void setMulti_storage(String multi_storage) {
        this.multi_storage = multi_storage;
    }

    public String getStorage_zero() {
        return storage_zero == null ? "" : storage_zero;
    }

    public void setStorage_zero(String storage_zero) {
        this.storage_zero = storage_zero;
    }

    public String getBank_cash() {
        return bank_cash == null ? "" : bank_cash;
    }

    public void setBank_cash(String bank_cash) {
        this.bank_cash = bank_cash;
    }

    public String getBarcode() {
        return barcode == null ? "" : barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getPrice_default() {
        return price_default == null ? "" : price_default;
    }

    public void setPrice_default(String price_default) {
        this.price_default = price_default;
    }

    public String getProduct_show_price_title() {
        return product_show_price_title == null ? "" : product_show_price_title;
    }

    public void setProduct_show_price_title(String product_show_price_title) {
        this.product_show_price_title = product_show_price_title;
    }

    public String getHow_assign_info() {
        return how_assign_info == null ? "" : how_assign_info;
    }

    public void setHow_assign_info(String how_assign_info) {
        this.how_assign_info = how_assign_info;
    }

    public String getReal_storage_show_type() {
        return real_storage_show_type == null ? "" : real_storage_show_type;
    }

    public void setReal_storage_show_type(String real_storage_show_type) {
        this.real_storage_show_type = real_storage_show_type;
    }

    public String getReal_storage_show_price() {
        return real_storage_show_price == null ? "" : real_storage_show_price;
    }

    public void setReal_storage_show_price(String real_storage_show_price) {
        this.real_storage_show_price = real_storage_show_price;
    }

    public String getRemove_update_cache() {
        return remove_update_cache == null ? "" : remove_update_cache;
    }

    public void setRemove_update_cache(String remove_update_cache) {
        this.remove_update_cache = remove_update_cache;
    }

    /**
     * Stored and returned as text; any conversion to a duration happens in the caller, which must
     * handle "" when the value was never set.
     */
    public String getSystem_timeout() {
        return system_timeout == null ? "" : system_timeout;
    }

    public void setSystem_timeout(String system_timeout) {
        this.system_timeout = system_timeout;
    }

    public String getShow_many_basic() {
        return show_many_basic == null ? "" : show_many_basic;
    }

    public void setShow_many_basic(String show_many_basic) {
        this.show_many_basic = show_many_basic;
    }

    public String getVar_language() {
        return var_language == null ? "" : var_language;
    }

    public void setVar_language(String var_language) {
        this.var_language = var_language;
    }

    public String getVar_page() {
        return var_page == null ? "" : var_page;
    }

    public void setVar_page(String var_page) {
        this.var_page = var_page;
    }

    public String getAccess_type() {
        return access_type == null ? "" : access_type;
    }

    public void setAccess_type(String access_type) {
        this.access_type = access_type;
    }

    public String getCurrency() {
        return currency == null ? "" : currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getFreight_tips() {
        return freight_tips == null ? "" : freight_tips;
    }

    public void setFreight_tips(String freight_tips) {
        this.freight_tips = freight_tips;
    }

    public String getArrearage_details_afcloseout() {
        return arrearage_details_afcloseout == null ? "" : arrearage_details_afcloseout;
    }

    public void setArrearage_details_afcloseout(String arrearage_details_afcloseout) {
        this.arrearage_details_afcloseout = arrearage_details_afcloseout;
    }

    public String getUnpaid_arrearage_details() {
        return unpaid_arrearage_details == null ? "" : unpaid_arrearage_details;
    }

    public void setUnpaid_arrearage_details(String unpaid_arrearage_details) {
        this.unpaid_arrearage_details = unpaid_arrearage_details;
    }

    public String getAll_arrearage_detail() {
        return all_arrearage_detail == null ? "" : all_arrearage_detail;
    }

    public void setAll_arrearage_detail(String all_arrearage_detail) {
        this.all_arrearage_detail = all_arrearage_detail;
    }

    public String getInit_storage_currency() {
        return init_storage_currency == null ? "" : init_storage_currency;
    }

    public void setInit_storage_currency(String init_storage_currency) {
        this.init_storage_currency = init_storage_currency;
    }

    /**
     * Reads back as "" when never set, the same as every other String getter here.
     */
    public String getSalesman_config() {
        return salesman_config == null ? "" : salesman_config;
    }

    public void setSalesman_config(String salesman_config) {
        this.salesman_config = salesman_config;
    }

    public String getSalesman_config_required() {
        return salesman_config_required == null ? "" : salesman_config_required;
    }

    public void setSalesman_config_required(String salesman_config_required) {
        this.salesman_config_required = salesman_config_required;
    }

    public String getClient_stat_sent_email() {
        return client_stat_sent_email == null ? "" : client_stat_sent_email;
    }

    public void setClient_stat_sent_email(String client_stat_sent_email) {
        this.client_stat_sent_email = client_stat_sent_email;
    }

    public String getShow_max_app_storage() {
        return show_max_app_storage == null ? "" : show_max_app_storage;
    }

    public void setShow_max_app_storage(String show_max_app_storage) {
        this.show_max_app_storage = show_max_app_storage;
    }

    public String getProduct_instock_currency() {
        return product_instock_currency == null ? "" : product_instock_currency;
    }

    public void setProduct_instock_currency(String product_instock_currency) {
        this.product_instock_currency = product_instock_currency;
    }

    /**
     * Returned unchanged; 0 both when unset and when explicitly set to 0.
     */
    public int getApp_storage_over_sale() {
        return app_storage_over_sale;
    }

    /**
     * No range check, so any int, including a negative one, is kept as given.
     */
    public void setApp_storage_over_sale(int app_storage_over_sale) {
        this.app_storage_over_sale = app_storage_over_sale;
    }

    public String getProduct_fit() {
        return product_fit == null ? "" : product_fit;
    }

    public void setProduct_fit(String product_fit) {
        this.product_fit = product_fit;
    }

    public String getProduct_fit_valid() {
        return product_fit_valid == null ? "" : product_fit_valid;
    }

    public void setProduct_fit_valid(String product_fit_valid) {
        this.product_fit_valid = product_fit_valid;
    }

    public String getRights_level() {
        return rights_level == null ? "" : rights_level;
    }

    public void setRights_level(String rights_level) {
        this.rights_level = rights_level;
    }

    public String getProduct_factory() {
        return product_factory == null ? "" : product_factory;
    }

    public void setProduct_factory(String product_factory) {
        this.product_factory = product_factory;
    }

    public String getLogistics_currency() {
        return logistics_currency == null ? "" : logistics_currency;
    }

    public void setLogistics_currency(String logistics_currency) {
        this.logistics_currency = logistics_currency;
    }

    public String getLogistics_currency_count() {
        return logistics_currency_count == null ? "" : logistics_currency_count;
    }

    public void setLogistics_currency_count(String logistics_currency_count) {
        this.logistics_currency_count = logistics_currency_count;
    }

    public String getSet_rate_type() {
        return set_rate_type == null ? "" : set_rate_type;
    }

    public void setSet_rate_type(String set_rate_type) {
        this.set_rate_type = set_rate_type;
    }

    public String getAdjust_currency() {
        return adjust_currency == null ? "" : adjust_currency;
    }

    public void setAdjust_currency(String adjust_currency) {
        this.adjust_currency = adjust_currency;
    }

    public String getQuantity_format() {
        return quantity_format == null ? "" : quantity_format;
    }

    public void setQuantity_format(String quantity_format) {
        this.quantity_format = quantity_format;
    }

    public String getShow_guide() {
        return show_guide == null ? "" : show_guide;
    }

    /**
     * The parameter is named show_guid, but it is assigned to the field show_guide, which
     * getShow_guide reads, so the pair round-trips normally.
     */
    public void setShow_guide(String show_guid) {
        this.show_guide = show_guid;
    }

    public String getCompany_currency() {
        return company_currency == null ? "" : company_currency;
    }

    public void setCompany_currency(String company_currency) {
        this.company_currency = company_currency;
    }

    public String getCompany_currency_count() {
        return company_currency_count == null ? "" : company_currency_count;
    }

    public void setCompany_currency_count(String company_currency_count) {
        this.company_currency_count = company_currency_count;
    }

    public String getClient_currency() {
        return client_currency == null ? "" : client_currency;
    }

    public void setClient_currency(String client_currency) {
        this.client_currency = client_currency;
    }

    public String getFactory_currency() {
        return factory_currency == null ? "" : factory_currency;
    }

    public void setFactory_currency(String factory_currency) {
        this.factory_currency = factory_currency;
    }

    public String getClient_currency_count() {
        return client_currency_count == null ? "" : client_currency_count;
    }

    public void setClient_currency_count(String client_currency_count) {
        this.client_currency_count = client_currency_count;
    }

    public String getShow_data_right() {
        return show_data_right == null ? "" : show_data_right;
    }

    public void setShow_data_right(String show_data_right) {
        this.show_data_right = show_data_right;
    }

    public String getSale_storage_show_type() {
        return sale_storage_show_type == null ? "" : sale_storage_show_type;
    }

    public void setSale_storage_show_type(String sale_storage_show_type) {
        this.sale_storage_show_type = sale_storage_show_type;
    }

    public String getStorage_size() {
        return storage_size == null ? "" : storage_size;
    }

    public void setStorage_size(String storage_size) {
        this.storage_size = storage_size;
    }

    public String getStorage_color() {
        return storage_color == null ? "" : storage_color;
    }

    public void setStorage_color(String storage_color) {
        this.storage_color = storage_color;
    }

    public String getSetauto_product_no() {
        return setauto_product_no == null ? "" : setauto_product_no;
    }

    public void setSetauto_product_no(String setauto_product_no) {
        this.setauto_product_no = setauto_product_no;
    }

    public String getSetauto_color_no() {
        return setauto_color_no == null ? "" : setauto_color_no;
    }

    public void setSetauto_color_no(String setauto_color_no) {
        this.setauto_color_no = setauto_color_no;
    }

    public String getSetauto_size_no() {
        return setauto_size_no == null ? "" : setauto_size_no;
    }

    public void setSetauto_size_no(String setauto_size_no) {
        this.setauto_size_no = setauto_size_no;
    }

    public String getSetauto_warehouse_no() {
        return setauto_warehouse_no == null ? "" : setauto_warehouse_no;
    }

    public void setSetauto_warehouse_no(String setauto_warehouse_no) {
        this.setauto_warehouse_no = setauto_warehouse_no;
    }

    public String getSetauto_factory_no() {
        return setauto_factory_no == null ? "" : setauto_factory_no;
    }

    public void setSetauto_factory_no(String setauto_factory_no) {
        this.setauto_factory_no = setauto_factory_no;
    }

    public String getSetauto_client_no() {
        return setauto_client_no == null ? "" : setauto_client_no;
    }

    public void setSetauto_client_no(String setauto_client_no) {
        this.setauto_client_no = setauto_client_no;
    }

    public String getSetauto_logistics_no() {
        return setauto_logistics_no == null ? "" : setauto_logistics_no;
    }

    public void setSetauto_logistics_no(String setauto_logistics_no) {
        this.setauto_logistics_no = setauto_logistics_no;
    }

    public String getSetauto_position_no() {
        return setauto_position_no == null ? "" : setauto_position_no;
    }

    public void setSetauto_position_no(String setauto_position_no) {
        this.setauto_position_no = setauto_position_no;
    }

    public String getSetauto_properties_no() {
        return setauto_properties_no == null ? "" : setauto_properties_no;
    }

    public void setSetauto_properties_no(String setauto_properties_no) {
        this.setauto_properties_no = setauto_properties_no;
    }

    public String getSetauto_propertiesvalue_no() {
        return setauto_propertiesvalue_no == null ? "" : setauto_propertiesvalue_no;
    }

    public void setSetauto_propertiesvalue_no(String setauto_propertiesvalue_no) {
        this.setauto_propertiesvalue_no = setauto_propertiesvalue_no;
    }

    public String getSetauto_othercompany_no() {
        return setauto_othercompany_no == null ? "" : setauto_othercompany_no;
    }

    public void setSetauto_othercompany_no(String setauto_othercompany_no) {
        this.setauto_othercompany_no = setauto_othercompany_no;
    }

    public String getSetauto_employee_no() {
        return setauto_employee_no == null ? "" : setauto_employee_no;
    }

    public void setSetauto_employee_no(String setauto_employee_no) {
        this.setauto_employee_no = setauto_employee_no;
    }

    public String getSetauto_department_no() {
        return setauto_department_no == null ? "" : setauto_department_no;
    }

    public void setSetauto_department_no(String setauto_department_no) {
        this.setauto_department_no = setauto_department_no;
    }

    public String getSetauto_productclass_no() {
        return setauto_productclass_no == null ? "" : setauto_productclass_no;
    }

    public void setSetauto_productclass_no(String setauto_productclass_no) {
        this.setauto_productclass_no = setauto_productclass_no;
    }

    /**
     * When barcode_rules is null, a new BarcodeRules is built on every call and not stored in the
     * field. Changes made to that returned object are lost. For example,
     * getBarcode_rules().setBarcode_source("x") followed by getBarcode_rules().getBarcode_source()
     * returns "", because the second call builds another empty instance. To keep changes, create
     * the object, fill it, and pass it to setBarcode_rules.
     */
    public BarcodeRules getBarcode_rules() {
        if (barcode_rules == null) return new BarcodeRules();
        return barcode_rules;
    }

    /**
     * Passing null puts the getter back into its fallback mode, where each call returns a new
     * empty BarcodeRules.
     */
    public void setBarcode_rules(BarcodeRules barcode_rules) {
        this.barcode_rules = barcode_rules;
    }

    /**
     * Same fallback as getBarcode_rules: while appsale is null, each call returns a separate new
     * Sale that is not kept. Setters called on it do not change this Config, and the next call
     * starts empty again. Once setSale has stored an instance, every call returns that same
     * object, and changes to it stick.
     */
    public Sale getSale() {
        if (appsale == null) return new Sale();
        return appsale;
    }

    /**
     * Writes the appsale field. The accessor pair uses the name "sale", so code that refers to
     * this group by accessor name and code that refers to it by field name use different keys for
     * the same value.
     */
    public void setSale(Sale sale) {
        this.appsale = sale;
    }


    /**
     * A non-static inner class, so every instance is tied to an enclosing Config. Inside Config,
     * new BarcodeRules() binds to this; code outside Config must write config.new BarcodeRules().
     */
    public class BarcodeRules {

        /**
         * Starts as null; the getter below turns that into "".
         */
        private String barcode_source;

        /**
         * Returns "" for an unset source, following the same null-to-empty rule as the outer
         * class.
         */
        public String getBarcode_source() {
            return barcode_source == null ? "" : barcode_source;
        }

        /**
         * Stores the value as given, null included.
         */
        public void setBarcode_source(String barcode_source) {
            this.barcode_source = barcode_source;
        }
    }
    /**
     * Also a non-static inner class, so an instance needs an enclosing Config: new Sale() inside
     * the outer class, or config.new Sale() from outside. All its fields are Strings, and each
     * getter returns "" in place of null.
     */
    public class Sale{

        /**
         * All fields in this group start null and are only made non-null by their setters.
         */
        private String need_pay;
        private String mantissa;
        private String color;
        private String size;
        /**
         * A separate field from the outer Config's storage_format. Setting one does not affect the
         * other, and the two can hold different values.
         */
        private String storage_format;
        private String show_invoice;
        private String show_sale_advance;
        private String after_preferential_money;
        private String show_sale_tax;
        private String relation_sale_follow_up;
        private String sale_client_count_money;
        private String email_sale;
        /**
         * Named in camelCase, unlike its snake_case neighbours. Its accessors getShowSpec and
         * setShowSpec follow that spelling, so any name-based mapping must use showSpec exactly.
         */
        private String showSpec;

        /**
         * Like every getter in Sale, this returns "" when the field is null. A flag-style check
         * such as "1".equals(getNeed_pay()) is therefore false both when the value is unset and
         * when it is any other string.
         */
        public String getNeed_pay() {
            return need_pay == null?"":need_pay;
        }

        /**
         * Setters in Sale store their argument unchanged and do no validation.
         */
        public void setNeed_pay(String need_pay) {
            this.need_pay = need_pay;
        }

        public String getMantissa() {
            return mantissa == null?"":mantissa;
        }

        public void setMantissa(String mantissa) {
            this.mantissa = mantissa;
        }

        public String getColor() {
            return color == null?"":color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getSize() {
            return size == null?"":size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        /**
         * Reads only this group's own storage_format, never the outer Config's field of the same
         * name.
         */
        public String getStorage_format() {
            return storage_format == null?"":storage_format;
        }

        public void setStorage_format(String storage_format) {
            this.storage_format = storage_format;
        }

        public String getShow_invoice() {
            return show_invoice == null?"":show_invoice;
        }

        public void setShow_invoice(String show_invoice) {
            this.show_invoice = show_invoice;
        }

        public String getShow_sale_advance() {
            return show_sale_advance == null?"":show_sale_advance;
        }

        public void setShow_sale_advance(String show_sale_advance) {
            this.show_sale_advance = show_sale_advance;
        }

        /**
         * Returned as text. A caller that does arithmetic with it must parse it and decide what ""
         * means.
         */
        public String getAfter_preferential_money() {
            return after_preferential_money == null?"":after_preferential_money;
        }

        public void setAfter_preferential_money(String after_preferential_money) {
            this.after_preferential_money = after_preferential_money;
        }

        public String getShow_sale_tax() {
            return show_sale_tax == null?"":show_sale_tax;
        }

        public void setShow_sale_tax(String show_sale_tax) {
            this.show_sale_tax = show_sale_tax;
        }

        public String getRelation_sale_follow_up() {
            return relation_sale_follow_up == null?"":relation_sale_follow_up;
        }

        public void setRelation_sale_follow_up(String relation_sale_follow_up) {
            this.relation_sale_follow_up = relation_sale_follow_up;
        }

        /**
         * Also text despite the money-like name. An unset value arrives as "" and must be handled
         * before any numeric parse.
         */
        public String getSale_client_count_money() {
            return sale_client_count_money == null?"":sale_client_count_money;
        }

        public void setSale_client_count_money(String sale_client_count_money) {
            this.sale_client_count_money = sale_client_count_money;
        }

        /**
         * Reads back "" when unset, so an empty result does not show whether a value was ever
         * assigned.
         */
        public String getEmail_sale() {
            return email_sale == null?"":email_sale;
        }

        public void setEmail_sale(String email_sale) {
            this.email_sale = email_sale;
        }

        /**
         * Returns "" when showSpec is null, the same rule as the other Sale getters.
         */
        public String getShowSpec() {
            return showSpec == null?"":showSpec;
        }

        /**
         * Stores the value as given. Setting null here makes getShowSpec return "" again.
         */
        public void setShowSpec(String showSpec) {
            this.showSpec = showSpec;
        }
    }
}
