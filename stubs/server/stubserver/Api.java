// Stand-in of the app's HTTP server (which can't be had): every endpoint, computed from State and the request.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubserver.State.Address;
import stubserver.State.ClassNode;
import stubserver.State.Line;
import stubserver.State.Member;
import stubserver.State.Order;
import stubserver.State.Product;
import stubserver.State.Session;
import stubserver.State.Store;
import stubserver.State.User;

class Api {
    /** One request: ThinkPHP path pairs, query and form fields in one map, plus cookies. */
    static class Req {
        String ctrl = "", action = "";
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, String> cookies = new HashMap<>();

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }
    }

    /** Thrown to end a request early with the given reply. */
    static class Reply extends RuntimeException {
        final JsonObject body;

        Reply(JsonObject body) {
            super(null, null, false, false);
            this.body = body;
        }
    }

    private static final Gson GSON = new Gson();
    private static final SecureRandom RND = new SecureRandom();
    private static final Pattern DETAIL = Pattern.compile("detail\\[(\\d+)]\\[(\\w+)]");
    private static final Pattern ADDITION = Pattern.compile("addition\\[(\\w+)]");
    private static final String[] INFO_KEYS = {"contact", "phone", "email", "address_provinces", "address_city",
            "address_street1", "address_street2", "post_code", "country_id", "dml_app_order_quantity_at_least",
            "dml_app_order_money_at_least", "app_storage_over_sale", "whats_app", "whats_app_desc"};
    private static final String PICS = "/Uploads/product/";
    final String root;
    volatile State st;

    Api(State st, String root) {
        this.st = st;
        this.root = root;
    }

    JsonObject handle(Req r) {
        synchronized (st) {
            JsonObject body;
            try {
                body = route(r);
            } catch (Reply e) {
                body = e.body;
            }
            // The app reads fixed_config from every reply, so each reply for a known session carries it.
            // A login reply carries the new session's config in its data, which the old one must not override.
            Session s = session(r);
            JsonElement data = body.get("data");
            boolean has = body.has("fixed_config") || data instanceof JsonObject && ((JsonObject) data).has("fixed_config");
            if (s != null && !has) body.add("fixed_config", fixedConfig(s));
            return body;
        }
    }

    private JsonObject route(Req r) {
        switch ((r.ctrl + "/" + r.action).toLowerCase()) {
            case "public/getmobileverify": return mobileVerify(r);
            case "public/saveregister": return register(r);
            case "public/resetpasswd": return resetPassword(r);
            case "public/checklogin": return checkLogin(r);
            case "public/loginstore": return loginStore(r);
            case "public/logout": return logout(r);
            case "public/district": return districts();
            case "app/getstorelist": return storeList(r);
            case "app/commandverify": return commandVerify(r);
            case "app/verifysellercode": return sellerCode(r);
            case "app/enterstore": return enterStore(r);
            case "app/applystore": return applyStore(r);
            case "app/cacelstore": return cancelStore(r);
            case "app/commanddelay": return commandDelay(r);
            case "app/productclass": return o("status", 1, "info", "", "list", classes(shop(r).classes));
            case "app/productlist": return productList(r);
            case "appsyncdata/syncdatabymodule": return syncLanguage(r);
            case "consignee/index": return addressList(r);
            case "consignee/insert": return saveAddress(r, false);
            case "consignee/update": return saveAddress(r, true);
            case "consignee/edit": return o("status", 1, "info", "", "rs", address(myAddress(r)));
            case "consignee/delete": return deleteAddress(r);
            case "buyer/collect": return collect(r);
            case "buyer/recommend": return recommend(r);
            case "buyer/getapphomeshowtype": return about(r);
            case "product/view": return productView(r);
            case "appsaleorder/insert": return orderInsert(r);
            case "appsaleorder/index": return orderList(r);
            case "appsaleorder/view": return orderView(r);
            case "appsaleorder/delete": return orderDelete(r);
            case "retrievecommand/insert": return retrieveCommand(r);
            default: return status(0, "Unknown action " + r.ctrl + "/" + r.action);
        }
    }

    // ---------------------------------------------------------------- accounts and sessions

    private JsonObject mobileVerify(Req r) {
        String mobile = r.get("mobile").replace(" ", "");
        String purpose = r.get("type").isEmpty() ? "register" : r.get("type");
        if (!mobile.matches("\\d{6,15}")) throw fail(0, "Please enter a valid phone number");
        User u = st.user(mobile);
        if (purpose.equals("register") && u != null) throw fail(0, "This phone number is already registered");
        if (purpose.equals("resetPassword") && u == null) throw fail(0, "This phone number is not registered");
        State.Code c = st.code(mobile, purpose);
        if (c == null) {
            c = new State.Code();
            c.mobile = mobile;
            c.purpose = purpose;
            c.code = String.valueOf(100000 + RND.nextInt(900000));
            c.token = token(16);
            st.codes.put(purpose + "|" + mobile, c);
        }
        c.country_code = r.get("country_code");
        c.mobile_type = r.get("mobile_type");
        return o("status", 1, "info", "The verification code has been sent to " + mobile, "data",
                o("register_tocken", c.token, "code", Integer.parseInt(c.code), "store_type", storeType(u),
                        "sys_code", "", "command", "", "session", "", "verify_key", c.token.substring(0, 8)));
    }

    /** Countries by name: the app's A-Z index expects each first letter in one run. */
    private JsonObject districts() {
        List<State.Country> list = new ArrayList<>(st.countries);
        list.sort(Comparator.comparing(c -> c.district_name.toUpperCase()));
        return o("status", 1, "info", "", "list", GSON.toJsonTree(list));
    }

    /** 0 has a store, 1 unknown phone, 2 account without a store, 3 its store has expired. */
    private String storeType(User u) {
        if (u == null) return "1";
        if (bound(u) == null) return "2";
        return bound(u).type == 3 ? "3" : "0";
    }

    private Member bound(User u) {
        Member expired = null;
        for (Member m : st.members) {
            if (!m.user_id.equals(u.user_id)) continue;
            if (m.type == 1) return m;
            if (m.type == 3 && expired == null) expired = m;
        }
        return expired;
    }

    private State.Code checkCode(Req r, String purpose, String mobile) {
        State.Code c = st.code(mobile, purpose);
        if (c == null || !c.code.equals(r.get("verify")) || !c.token.equals(r.get("register_tocken")))
            throw fail(0, "The verification code is wrong");
        return c;
    }

    private void checkPassword(String pwd, String confirm) {
        if (pwd.length() < 6 || pwd.length() > 12) throw fail(0, "The password must have 6 to 12 characters");
        if (confirm != null && !pwd.equals(confirm)) throw fail(0, "The two passwords are not the same");
    }

    private JsonObject register(Req r) {
        String name = r.get("user_name").replace(" ", "");
        if (st.user(name) != null) throw fail(0, "This phone number is already registered");
        State.Code c = checkCode(r, "register", name);
        checkPassword(r.get("user_password"), r.get("user_password_confirm"));
        st.codes.values().remove(c);
        User u = new User();
        u.user_id = st.newId();
        u.user_name = name;
        u.real_name = name;
        u.password = r.get("user_password");
        st.users.add(u);
        return status(1, "Registration successful");
    }

    private JsonObject resetPassword(Req r) {
        String name = r.get("user_name").replace(" ", "");
        User u = st.user(name);
        if (u == null) throw fail(0, "This phone number is not registered");
        State.Code c = checkCode(r, "resetPassword", name);
        checkPassword(r.get("user_password"), null);
        st.codes.values().remove(c);
        u.password = r.get("user_password");
        return status(1, "Your password has been reset");
    }

    private Session newSession(User u, String sysId) {
        Session s = new Session();
        s.id = token(26).toLowerCase();
        s.user_id = u.user_id;
        s.sys_id = sysId;
        st.sessions.put(s.id, s);
        return s;
    }

    private JsonObject checkLogin(Req r) {
        String name = r.get("user_name").replace(" ", ""), pwd = r.get("password"), command = r.get("command");
        User u = st.user(name);
        Member m = null;
        if (!command.isEmpty()) {
            Store s = st.storeByCommand(command);
            m = u == null || s == null ? null : st.member(u.user_id, s.sys_id);
            if (m == null || !pwd.equals(m.buyer_command))
                throw new Reply(o("status", 0, "info", "Your store login is no longer valid", "data", o("is_expire", "0")));
        } else if (u == null || !u.password.equals(pwd)) {
            throw fail(0, "Incorrect user name or password");
        }
        Member last = u.last_store == null ? null : st.member(u.user_id, u.last_store);
        Session s = newSession(u, m != null ? m.sys_id : last != null && last.type == 1 ? last.sys_id : null);
        JsonObject data = loginData(s, m);
        if (m != null) data.addProperty("store_type", m.type == 3 ? "3" : "0");
        return o("status", 1, "info", "Login successful", "data", data);
    }

    private JsonObject loginData(Session s, Member m) {
        JsonObject data = o("login_user", loginUser(s), "is_expire", m != null && m.type == 3 ? "1" : "0",
                "sys_id", m == null ? "" : m.sys_id, "store_message", m == null ? "" : m.tips, "fixed_config", fixedConfig(s));
        if (m != null) {
            data.add("store", shopInfo(st.store(m.sys_id), m));
            data.addProperty("buyer_command", m.buyer_command);
        }
        return data;
    }

    private JsonObject loginStore(Req r) {
        String phone = r.get("user_name").replace(" ", "");
        State.Code c = checkCode(r, "enterStore", phone);
        st.codes.values().remove(c);
        User u = st.user(phone);
        String type = storeType(u);
        if (u == null) {
            u = new User();
            u.user_id = st.newId();
            u.user_name = phone;
            u.real_name = r.get("mobile_code") + " " + phone;
            u.password = token(10);
            st.users.add(u);
        }
        Member m = bound(u);
        if (m != null && m.buyer_command == null) m.buyer_command = token(8).toUpperCase();
        JsonObject data = loginData(newSession(u, m == null ? null : m.sys_id), m);
        data.addProperty("store_type", type);
        return o("status", 1, "info", "Login successful", "data", data);
    }

    private JsonObject logout(Req r) {
        Session s = session(r);
        if (s != null) st.sessions.remove(s.id);
        return status(1, "You have logged out");
    }

    private Session session(Req r) {
        for (String k : new String[]{"session_id", st.var_session_id}) {
            String sid = r.p.containsKey(k) ? r.p.get(k) : r.cookies.get(k);
            if (sid != null && st.sessions.containsKey(sid.trim())) return st.sessions.get(sid.trim());
        }
        return null;
    }

    private Session need(Req r) {
        Session s = session(r);
        if (s == null) throw fail(999, "Your session has expired, please log in again");
        return s;
    }

    private JsonObject loginUser(Session s) {
        User u = st.user(s.user_id);
        Store store = s.sys_id == null ? null : st.store(s.sys_id);
        JsonObject info = store == null ? null : storeInfo(store);
        JsonObject j = o("user_id", u.user_id, "user_name", u.user_name, "real_name", u.real_name, "user_type", "3",
                "role_id", "0", "role_type", "buyer", "digital_format", "1", "lang_set", "EN", "company_id", u.company_id,
                "sys_id", store == null ? "" : store.sys_id, "sys_path", "", "session_id", s.id,
                "var_session_id", st.var_session_id, "is_admin", 0, "super_admin", 0, "doc_rights_owner", "",
                "ts_app_login_time", State.now());
        for (String k : new String[]{"app_order_money_at_least", "app_order_quantity_at_least"}) {
            String v = info == null ? "" : str(info, "dml_" + k);
            j.addProperty(k, v);
            j.addProperty("dml_" + k, v);
            j.addProperty("edml_" + k, v);
        }
        j.add("store_info", info == null ? JsonNull.INSTANCE : info);
        return j;
    }

    private JsonObject storeInfo(Store s) {
        JsonObject j = o("command", s.command, "sys_id", s.sys_id, "sys_name", s.sys_name, "sys_logo", s.sys_logo,
                "logo_path", root + "/app/Uploads/logo/");
        for (String k : INFO_KEYS) j.addProperty(k, "");
        for (Map.Entry<String, JsonElement> e : s.store_info.entrySet()) j.add(e.getKey(), e.getValue());
        State.Country c = st.country(str(j, "country_id"));
        j.addProperty("country_name", c == null ? "" : c.district_name);
        for (String k : new String[]{"app_order_quantity_at_least", "app_order_money_at_least"}) {
            j.addProperty(k, str(j, "dml_" + k));
            j.addProperty("edml_" + k, str(j, "dml_" + k));
        }
        return j;
    }

    private JsonObject config(Store store) {
        JsonObject c = st.config.deepCopy();
        if (store == null) return c;
        for (Map.Entry<String, JsonElement> e : store.config.entrySet()) c.add(e.getKey(), e.getValue());
        c.addProperty("app_storage_over_sale", "1".equals(str(store.store_info, "app_storage_over_sale")) ? 1 : 0);
        return c;
    }

    private JsonObject fixedConfig(Session s) {
        Store store = s.sys_id == null ? null : st.store(s.sys_id);
        JsonObject cfg = config(store);
        return o("config", cfg, "login_user", loginUser(s), "version", version(),
                "config_key", "cfg" + (store == null ? "0" : store.sys_id) + "-" + Integer.toHexString(cfg.toString().hashCode()),
                "version_key", st.version_key);
    }

    private JsonObject version() {
        if (st.version == null) return null;
        return o("version_number", st.version.version_number, "forced_update", st.version.forced_update,
                "download_link", root + "/app/download/app-" + st.version.version_number + ".apk",
                "file_size", apk().length, "version_update_title", st.version.version_update_title,
                "version_update_tips", st.version.version_update_tips);
    }

    // ---------------------------------------------------------------- stores

    private static String commandLabel(String cs) {
        switch (cs) {
            case "0": return "Pending review";
            case "2": return "Rejected";
            case "3": return "Renewal requested";
            default: return "Approved";
        }
    }

    private JsonObject shopInfo(Store s, Member m) {
        String cs = m == null ? "0" : m.command_status;
        return o("sys_id", s.sys_id, "sys_name", s.sys_name, "sys_logo", s.sys_logo, "logo_path", root + "/app/Uploads/logo/",
                "command", s.command, "command_status", cs, "dd_command_status", commandLabel(cs),
                "is_expire", m == null ? "-1" : m.type == 3 ? "1" : "0", "tips", m == null ? "" : m.tips);
    }

    private JsonElement company(User u) {
        if (u.company == null) return JsonNull.INSTANCE;
        JsonObject c = GSON.toJsonTree(u.company).getAsJsonObject();
        State.Country k = st.country(u.company.country_id);
        c.addProperty("country_name", k == null ? "" : k.district_name);
        return c;
    }

    private JsonObject storeList(Req r) {
        Session s = need(r);
        int type = toInt(r.get("type"), 1);
        JsonArray list = new JsonArray();
        for (Member m : st.members)
            if (m.user_id.equals(s.user_id) && m.type == type) list.add(shopInfo(st.store(m.sys_id), m));
        return o("status", 1, "info", "", "list", list);
    }

    private JsonObject commandVerify(Req r) {
        Session s = need(r);
        User u = st.user(s.user_id);
        Store store = st.storeByCommand(r.get("command"));
        if (store == null) throw fail(0, "The store code " + r.get("command") + " does not exist");
        Member m = st.member(u.user_id, store.sys_id);
        JsonObject data = shopInfo(store, m);
        if (m == null) {
            data.addProperty("command", "");
            data.add("company", company(u));
            return o("status", 1, "info", "Please apply for access to " + store.sys_name, "data", data);
        }
        if (m.type != 1) return o("status", 0, "info", m.tips, "data", data);
        s.sys_id = store.sys_id;
        u.last_store = store.sys_id;
        return o("status", 1, "info", "", "data", data);
    }

    private JsonObject sellerCode(Req r) {
        Session s = need(r);
        User u = st.user(s.user_id);
        State.SellerCode code = null;
        for (State.SellerCode c : st.seller_codes) if (c.code.equalsIgnoreCase(r.get("code"))) code = c;
        if (code == null) throw fail(0, "The seller code is not valid");
        Store store = st.store(code.sys_id);
        Member m = st.member(u.user_id, store.sys_id);
        String cs = m == null ? "0" : m.command_status;
        JsonObject data = o("sys_id", store.sys_id, "command", m != null && m.type == 1 ? store.command : "",
                "command_status", toInt(cs, 0), "dd_command_status", commandLabel(cs),
                "is_expire", m == null ? "-1" : m.type == 3 ? "1" : "0", "company", company(u));
        if (m == null) return o("status", 1, "info", "Please apply for access to " + store.sys_name, "data", data);
        return o("status", m.type == 1 ? 1 : 0, "info", m.type == 1 ? "" : m.tips, "data", data);
    }

    private JsonObject enterStore(Req r) {
        Session s = need(r);
        User u = st.user(s.user_id);
        String command = r.get("command"), sysId = r.get("sys_id");
        Store store = st.store(s.sys_id == null ? "" : s.sys_id);
        if (!command.isEmpty() || !sysId.isEmpty()) {
            store = sysId.isEmpty() ? st.storeByCommand(command) : st.store(sysId);
            if (store == null || !command.isEmpty() && !store.command.equals(command))
                throw fail(0, "The store code does not exist");
        }
        if (store == null) throw fail(0, "Please enter a store code first");
        Member m = st.member(u.user_id, store.sys_id);
        if (m == null || m.type != 1) throw fail(0, m == null ? "You have no access to " + store.sys_name : m.tips);
        s.sys_id = store.sys_id;
        u.last_store = store.sys_id;
        return o("status", 1, "info", "Welcome to " + store.sys_name, "id", store.sys_id, "request_id", 0,
                "fixed_config", fixedConfig(s));
    }

    private JsonObject applyStore(Req r) {
        Session s = need(r);
        User u = st.user(s.user_id);
        Store store = st.store(r.get("sys_id"));
        if (store == null) throw fail(0, "The store does not exist");
        if (r.get("comp_name").isEmpty() || r.get("email").isEmpty())
            throw fail(0, "Company name and e-mail are required");
        if (!r.get("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(0, "The e-mail address is not valid");
        Member m = st.member(u.user_id, store.sys_id);
        if (m != null && m.type == 1) throw fail(0, "You can already enter " + store.sys_name);
        State.Company c = new State.Company();
        c.comp_name = r.get("comp_name"); c.tax_no = r.get("tax_no"); c.contact = r.get("contact"); c.email = r.get("email");
        c.mobile = r.get("mobile").isEmpty() ? u.user_name : r.get("mobile"); c.country_id = r.get("country_id");
        c.address_street1 = r.get("address_street1"); c.address_street2 = r.get("address_street2");
        c.address_city = r.get("address_city"); c.address_provinces = r.get("address_provinces");
        u.company = c;
        if (m == null) {
            m = new Member();
            m.user_id = u.user_id;
            m.sys_id = store.sys_id;
            st.members.add(m);
        }
        m.type = 2;
        m.command_status = "0";
        m.tips = st.defaultTips(m);
        st.applications.add(record(r, u));
        return o("status", 1, "info", "Your application has been sent to " + store.sys_name + ", please wait for the review",
                "id", st.applications.size(), "request_id", 0);
    }

    private Map<String, String> record(Req r, User u) {
        Map<String, String> rec = new LinkedHashMap<>(r.p);
        rec.remove("session_id");
        rec.remove(st.var_session_id);
        rec.put("user_id", u == null ? "" : u.user_id);
        rec.put("time", State.now());
        return rec;
    }

    private JsonObject cancelStore(Req r) {
        Session s = need(r);
        Member m = st.member(s.user_id, r.get("sys_id"));
        if (m == null) throw fail(0, "This store is not in your list");
        st.members.remove(m);
        if (m.sys_id.equals(s.sys_id)) s.sys_id = null;
        return status(1, "The store has been removed");
    }

    private JsonObject commandDelay(Req r) {
        Session s = need(r);
        Member m = st.member(s.user_id, r.get("sys_id"));
        if (m == null) throw fail(0, "This store is not in your list");
        Store store = st.store(m.sys_id);
        if (m.type != 3) throw fail(0, "The store code of " + store.sys_name + " has not expired");
        m.command_status = "3";
        m.tips = "Your renewal request for " + store.sys_name + " was sent on " + State.now().substring(0, 10)
                + "; the merchant will review it.";
        st.renewals.add(record(r, st.user(s.user_id)));
        return status(1, "Your renewal request has been sent to " + store.sys_name);
    }

    private JsonObject retrieveCommand(Req r) {
        String comp = r.get("comp_name"), tax = r.get("tax_no"), email = r.get("email");
        if (comp.isEmpty() || tax.isEmpty() || email.isEmpty())
            throw fail(0, "Please fill in the company name, VAT number and e-mail");
        for (User u : st.users) {
            if (u.company != null && comp.equalsIgnoreCase(u.company.comp_name) && tax.equalsIgnoreCase(u.company.tax_no)) {
                st.retrievals.add(record(r, u));
                return o("status", 1, "info", "The store password will be sent to " + email, "id", st.retrievals.size());
            }
        }
        throw fail(0, "The user doesn't exist");
    }

    // ---------------------------------------------------------------- catalogue

    /** The session's store, when the user may shop there; an expired store gives the renew reply. */
    private Store shop(Req r) {
        Session s = need(r);
        Store store = s.sys_id == null ? null : st.store(s.sys_id);
        if (store == null) throw fail(0, "Please enter a store first");
        Member m = st.member(s.user_id, store.sys_id);
        if (m == null || m.type == 2 || m.type == 4)
            throw fail(0, m == null ? "You have no access to " + store.sys_name : m.tips);
        if (m.type == 3)
            throw new Reply(o("status", 0, "info", m.tips, "data", o("is_expire", "1", "sys_id", store.sys_id, "store_message", m.tips)));
        return store;
    }

    private JsonArray classes(List<ClassNode> nodes) {
        JsonArray a = new JsonArray();
        for (ClassNode n : nodes)
            a.add(o("id", n.id, "parent_id", n.parent_id, "class_level", n.class_level, "class_name", n.class_name,
                    "class_no", n.class_no, "sub", classes(n.sub)));
        return a;
    }

    /** Path of class names from the root down to the class, or null when absent. */
    private static List<ClassNode> classPath(List<ClassNode> nodes, String id) {
        for (ClassNode n : nodes) {
            List<ClassNode> sub = n.id.equals(id) ? new ArrayList<ClassNode>() : classPath(n.sub, id);
            if (sub != null) {
                sub.add(0, n);
                return sub;
            }
        }
        return null;
    }

    private static int composite(Product p) {
        return p.sales + 100 * p.is_hot + 50 * p.is_new;
    }

    private JsonObject productList(Req r) {
        Store store = shop(r);
        String kw = r.get("keywords").toLowerCase(), classId = r.get("class_id");
        List<Product> list = new ArrayList<>();
        for (Product p : st.products) {
            if (!p.sys_id.equals(store.sys_id) || !"1".equals(p.shelf)) continue;
            if (!classId.isEmpty()) {
                List<ClassNode> path = classPath(store.classes, p.class_id);
                boolean in = false;
                if (path != null) for (ClassNode n : path) in |= n.id.equals(classId);
                if (!in) continue;
            }
            if (!kw.isEmpty() && !(p.product_no + " " + p.product_name + " " + p.barcode).toLowerCase().contains(kw)) continue;
            list.add(p);
        }
        Comparator<Product> cmp;
        switch (r.get("orderType")) {
            case "shelf": cmp = Comparator.comparing((Product p) -> p.shelf_time); break;
            case "price": cmp = Comparator.comparing((Product p) -> new BigDecimal(p.price)); break;
            case "sales": cmp = Comparator.comparingInt((Product p) -> p.sales); break;
            default: cmp = Comparator.comparingInt(Api::composite);
        }
        if (!"asc".equals(r.get("sort"))) cmp = cmp.reversed();
        list.sort(cmp.thenComparing((Product p) -> p.id));
        return productPage(list, r, store);
    }

    private JsonObject productPage(List<Product> list, Req r, Store store) {
        JsonArray a = new JsonArray();
        JsonObject info = paging(list, r, 40, a, p -> product(p, store));
        return o("status", 1, "info", "", "rs", o("list", a.size() == 0 ? null : a), "pageInfo", info);
    }

    /** Puts the requested page of list into out and returns pageInfo (all strings). */
    private static <T> JsonObject paging(List<T> list, Req r, int defRows, JsonArray out, Function<T, JsonElement> f) {
        int rows = Math.max(1, toInt(r.get("listRows"), defRows)), page = Math.max(1, toInt(r.get("nextPage"), 1));
        for (int i = (page - 1) * rows; i < Math.min(list.size(), page * rows); i++) out.add(f.apply(list.get(i)));
        return o("firstRow", String.valueOf((page - 1) * rows), "listRows", String.valueOf(rows), "nowPage", String.valueOf(page),
                "totalPages", String.valueOf((list.size() + rows - 1) / rows), "totalRows", String.valueOf(list.size()));
    }

    private boolean collected(Session s, Product p) {
        return st.favourites.contains(s.user_id + "|" + p.sys_id + "|" + p.id);
    }

    private JsonArray pics(List<String> files) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < files.size(); i++) a.add(o("file_url", files.get(i), "cover", i == 0 ? "1" : "0"));
        return a;
    }

    /** A list row (Product); also the base of the detail record. */
    private JsonObject product(Product p, Store store) {
        State.Promotion pr = p.promotion;
        return o("id", p.id, "product_no", p.product_no, "product_name", p.product_name, "class_id", p.class_id,
                "edml_sale_price", p.price, "dml_sale_price", p.price, "sale_price", p.price,
                "edml_retail_price", p.retail_price, "dml_retail_price", p.retail_price, "retail_price", p.retail_price,
                "pics_path", PICS, "pics", pics(p.pics), "is_hot", p.is_hot, "is_new", p.is_new,
                "is_promotion", pr == null ? 0 : 1, "promotion_product_rule", pr == null ? "" : pr.rule,
                "dd_promotion_product_rule", pr == null ? "" : "2".equals(pr.rule) ? "Fixed price" : "Discount",
                "edml_straight_down", pr == null ? "" : pr.straight_down, "dml_straight_down", pr == null ? "" : pr.straight_down,
                "edml_promotion_discount", pr == null ? "" : pr.discount, "dml_promotion_discount", pr == null ? "" : pr.discount,
                "shelf", p.shelf, "show_sale_storage", "1", "sale_storage", p.totalStock(), "sales", p.sales,
                "system_id", store.sys_id);
    }

    private JsonObject recommend(Req r) {
        Store store = shop(r);
        Session s = need(r);
        String type = r.get("type");
        List<Product> list = new ArrayList<>();
        if (type.equals("collect")) {
            List<String> keys = new ArrayList<>(st.favourites);
            Collections.reverse(keys);
            for (String k : keys)
                if (k.startsWith(s.user_id + "|" + store.sys_id + "|")) list.add(st.product(k.substring(k.lastIndexOf('|') + 1)));
        } else if (type.equals("bought")) {
            Set<Product> seen = new LinkedHashSet<>();
            for (Order o : myOrders(s, store, "-2")) if (!"5".equals(o.state)) for (Line l : o.lines) seen.add(st.product(l.product_id));
            list.addAll(seen);
        } else {
            if (!type.equals("hot") && !type.equals("new") && !type.equals("promotion")) throw fail(0, "Unknown list " + type);
            for (Product p : st.products)
                if (p.sys_id.equals(store.sys_id) && "1".equals(p.shelf)
                        && (type.equals("hot") ? p.is_hot == 1 : type.equals("new") ? p.is_new == 1 : p.promotion != null)) list.add(p);
            list.sort(type.equals("new") ? Comparator.comparing((Product p) -> p.shelf_time).reversed()
                    : Comparator.comparingInt((Product p) -> -p.sales));
        }
        return productPage(list, r, store);
    }

    private JsonObject collect(Req r) {
        Store store = shop(r);
        Session s = need(r);
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, String> e : r.p.entrySet())
            if (e.getKey().matches("product_id(\\[\\d*])?") && !e.getValue().trim().isEmpty()) ids.add(e.getValue().trim());
        if (ids.isEmpty()) throw fail(0, "Please choose a product");
        String type = r.get("type");
        boolean add = type.equals("add");
        if (!add && !type.equals("cacel") && !type.equals("cancel")) throw fail(0, "Unknown type " + type);
        for (String id : ids) {
            Product p = st.product(id);
            if (p == null || !p.sys_id.equals(store.sys_id)) throw fail(0, "The product " + id + " does not exist");
        }
        for (String id : ids) {
            String key = s.user_id + "|" + store.sys_id + "|" + id;
            st.favourites.remove(key);
            if (add) st.favourites.add(key);
        }
        return o("status", 1, "info", add ? "Added to your wish list" : "Removed from your wish list", "id", 0, "request_id", 0);
    }

    private JsonObject about(Req r) {
        Store s = shop(r);
        JsonArray images = new JsonArray();
        for (String f : s.about_pics) images.add(o("file_url", f));
        String content = "2".equals(s.show_type) ? root + "/app/about/" + s.sys_id + ".html" : s.about;
        return o("status", 1, "info", "", "rs", o("id", s.sys_id, "sys_no", s.sys_no, "sys_name", s.sys_name, "sys_logo", s.sys_logo,
                "app_home_show_type", s.show_type, "app_home_content", content, "pics_path", "/Uploads/about/",
                "pics", o("detail_images", images), "expire_time", s.expire_time, "fmd_expire_time", s.expire_time,
                "sys_status", "1", "command_desc", ""));
    }

    private JsonObject productView(Req r) {
        Store store = shop(r);
        Session s = need(r);
        String barcode = r.get("barcode");
        Product p = null;
        if (r.p.containsKey("barcode")) {
            for (Product x : st.products) if (x.barcode.equals(barcode) && x.sys_id.equals(store.sys_id)) p = x;
            if (p == null) throw fail(0, "No product has the barcode " + barcode);
        } else {
            p = st.product(r.get("id"));
            if (p == null || !p.sys_id.equals(store.sys_id)) throw fail(0, "The product does not exist");
        }
        String cur = str(config(store), "currency");
        Date now = new Date();
        return o("status", 1, "info", "", "rs", productRS(p, store, s), "share_url", root + "/app/share/product/" + p.id + ".html",
                "show_field", o("retail_price", 1, "sale_price", 1, "instock_price", 0, "wholesale_price", 0, "factory_name", 0,
                        "new_size", 0, "new_color", 0, "new_class", 0, "new_factory", 0),
                "show_price_title", 1, "cur", o("in", cur, "out", cur), "admin", false, "super_admin", false,
                "this_day", new SimpleDateFormat("yyyy-MM-dd").format(now), "this_time", new SimpleDateFormat("HH:mm:ss").format(now),
                "default_timezone", TimeZone.getDefault().getID(), "toolbar_p_id_search", false);
    }

    private JsonObject productRS(Product p, Store store, Session s) {
        JsonObject j = product(p, store);
        List<ClassNode> path = classPath(store.classes, p.class_id);
        StringBuilder classes = new StringBuilder();
        if (path != null) for (ClassNode n : path) classes.append(classes.length() == 0 ? "" : " / ").append(n.class_name);
        ClassNode leaf = path == null ? null : path.get(path.size() - 1);
        JsonArray countries = new JsonArray(), colors = new JsonArray(), sizes = new JsonArray(), storage = new JsonArray();
        if (p.promotion != null) for (String c : p.promotion.countries) countries.add(c);
        List<String> colorNames = new ArrayList<>(), sizeNames = new ArrayList<>();
        JsonObject fitColor = new JsonObject(), fitSize = new JsonObject();
        for (String id : p.colors) {
            State.Named c = st.color(id);
            colorNames.add(c.name);
            fitColor.addProperty(id, c.name);
            List<String> pic = p.color_pics.containsKey(id) ? Collections.singletonList(p.color_pics.get(id)) : Collections.<String>emptyList();
            colors.add(o("color_id", id, "color_name", c.name, "color_no", c.no, "pics", pics(pic)));
        }
        for (String id : p.sizes) {
            State.Named z = st.size(id);
            sizeNames.add(z.name);
            fitSize.addProperty(id, z.name);
            sizes.add(o("size_id", id, "size_name", z.name, "size_no", z.no));
        }
        int cap = toInt(p.capability, 1);
        for (int ci = 0; ci < p.colors.size(); ci++) {
            for (int si = 0; si < p.sizes.size(); si++) {
                State.Named c = st.color(p.colors.get(ci)), z = st.size(p.sizes.get(si));
                String n = String.valueOf(p.stock[ci][si]);
                storage.add(o("product_id", p.id, "product_no", p.product_no, "product_name", p.product_name,
                        "color_id", c.id, "color_name", c.name, "origin_color_name", c.name, "color_no", c.no,
                        "size_id", z.id, "size_name", z.name, "size_no", z.no, "capability", p.capability,
                        "dml_capability", p.capability, "edml_capability", p.capability, "dml_sale_storage", n,
                        "sale_storage", n, "quantity", n, "dml_quantity", String.valueOf(p.stock[ci][si] / cap),
                        "sale_price", p.price, "wholesale_price", p.price, "retail_price", p.retail_price,
                        "dozen", "", "mantissa", "0"));
            }
        }
        Map<String, JsonArray> detail = new TreeMap<>();
        for (List<String> prop : p.properties) {
            String t = prop.size() > 2 ? prop.get(2) : "0";
            detail.computeIfAbsent(t, k -> new JsonArray())
                    .add(o("attribute_type", t, "properties_name", prop.get(0), "properties_value", prop.get(1)));
        }
        String[][] more = {{"product_id_name", classes.toString()}, {"product_class_id", p.class_id},
                {"class_name", leaf == null ? "" : leaf.class_name}, {"class_no", leaf == null ? "" : leaf.class_no},
                {"class_level", leaf == null ? "" : leaf.class_level}, {"color", String.join(", ", colorNames)},
                {"size", String.join(", ", sizeNames)}, {"ingredients", p.ingredients}, {"capability", p.capability},
                {"edml_capability", p.capability}, {"dml_capability", p.capability}, {"dozen", ""}, {"edml_dozen", ""},
                {"cube", p.cube}, {"edml_cube", p.cube}, {"dml_cube", p.cube}, {"weight", p.weight},
                {"edml_weight", p.weight}, {"dml_weight", p.weight}, {"edit_comments", p.comments}, {"comments", p.comments},
                {"product_barcode", p.barcode}, {"PRODUCT_FIT", p.fit == null ? "0" : "1"}, {"update_time", p.shelf_time}};
        for (String[] kv : more) j.addProperty(kv[0], kv[1]);
        j.add("promotion_country", countries);
        j.addProperty("is_collect", collected(s, p) ? 1 : 0);
        j.add("color_list", colors);
        j.add("size_list", sizes);
        j.add("sale_storage", storage);
        j.add("detail", GSON.toJsonTree(detail));
        j.add("fit", p.fit == null ? JsonNull.INSTANCE : p.fit);
        j.add("fit_color", fitColor);
        j.add("fit_size", fitSize);
        return j;
    }

    // ---------------------------------------------------------------- language

    private JsonObject syncLanguage(Req r) {
        need(r);
        if (!"lang_app".equals(r.get("module"))) throw fail(0, "Unknown module " + r.get("module"));
        String since = r.get("date[mtt_update_time]"), server = State.now();
        List<State.LangRow> rows = new ArrayList<>();
        for (State.LangRow row : st.lang) {
            if (since.isEmpty() || row.time.compareTo(since) > 0) rows.add(row);
            if (row.time.compareTo(server) > 0) server = row.time;
        }
        JsonArray a = new JsonArray();
        JsonObject info = paging(rows, r, 500, a, row -> o("lang_key", row.lang_key, "lang_value_cn", row.cn,
                "lang_value_en", row.en, "lang_value_it", row.it, "mtt_update_time", row.time));
        st.lastServerTime = server;
        return o("status", 1, "info", "", "data", a.size() == 0 ? null : a, "totalPages", toInt(str(info, "totalPages"), 0),
                "totalRows", str(info, "totalRows"), "server_time", server);
    }

    // ---------------------------------------------------------------- addresses

    private JsonObject address(Address a) {
        JsonObject j = GSON.toJsonTree(a).getAsJsonObject();
        State.Country c = st.country(a.country_id);
        j.addProperty("country_name", c == null ? "" : c.district_name);
        j.addProperty("country_code", c == null ? "" : c.area_code);
        return j;
    }

    private List<Address> myAddresses(String userId) {
        List<Address> list = new ArrayList<>();
        for (Address a : st.addresses) if (a.user_id.equals(userId)) list.add(a);
        return list;
    }

    private Address myAddress(Req r) {
        Session s = need(r);
        Address a = st.address(r.get("id"));
        if (a == null || !a.user_id.equals(s.user_id)) throw fail(0, "The address does not exist");
        return a;
    }

    private JsonObject addressList(Req r) {
        Session s = need(r);
        List<Address> list = new ArrayList<>();
        boolean onlyDefault = "1".equals(r.get("query[is_default]"));
        for (Address a : myAddresses(s.user_id)) if (!onlyDefault || "1".equals(a.is_default)) list.add(a);
        list.sort(Comparator.comparing((Address a) -> !"1".equals(a.is_default)));
        JsonArray arr = new JsonArray();
        JsonObject info = paging(list, r, 100, arr, this::address);
        return o("status", 1, "info", "", "list", arr.size() == 0 ? null : o("list", arr), "pageInfo", info);
    }

    private JsonObject saveAddress(Req r, boolean update) {
        Session s = need(r);
        Address a = update ? myAddress(r) : new Address();
        JsonArray errors = new JsonArray();
        String[][] required = {{"contact", "Contact"}, {"street1", "Street 1"}, {"city", "City"},
                {"country_id", "Country"}, {"post_code", "Post code"}, {"phone", "Phone"}};
        for (String[] f : required)
            if (r.get(f[0]).isEmpty()) errors.add(o("name", f[0], "value", f[1] + " is required"));
        if (!r.get("country_id").isEmpty() && st.country(r.get("country_id")) == null)
            errors.add(o("name", "country_id", "value", "Unknown country"));
        if (errors.size() > 0) throw new Reply(o("status", 2, "info", errors));
        JsonObject j = GSON.toJsonTree(a).getAsJsonObject();
        for (String k : j.keySet())
            if (!k.equals("id") && !k.equals("user_id") && r.p.containsKey(k)) j.addProperty(k, r.get(k));
        Address b = GSON.fromJson(j, Address.class);
        b.is_default = "1".equals(b.is_default) ? "1" : "0";
        if (!update) {
            b.id = st.newId();
            b.user_id = s.user_id;
            st.addresses.add(b);
        } else {
            st.addresses.set(st.addresses.indexOf(a), b);
        }
        boolean hasDefault = false;
        for (Address x : myAddresses(s.user_id)) {
            if ("1".equals(b.is_default) && x != b) x.is_default = "0";
            hasDefault |= "1".equals(x.is_default);
        }
        if (!hasDefault) b.is_default = "1";
        return o("status", 1, "info", update ? "The address has been saved" : "The address has been added",
                "id", Integer.parseInt(b.id), "request_id", 0);
    }

    private JsonObject deleteAddress(Req r) {
        Address a = myAddress(r);
        st.addresses.remove(a);
        List<Address> rest = myAddresses(a.user_id);
        if ("1".equals(a.is_default) && !rest.isEmpty()) rest.get(0).is_default = "1";
        return o("status", 1, "info", "The address has been deleted", "id", Integer.parseInt(a.id), "request_id", 0);
    }

    // ---------------------------------------------------------------- orders

    private static String stateLabel(String state) {
        switch (state) {
            case "4": return "Pending";
            case "1": return "Unfinished";
            case "2": return "Finished";
            case "5": return "Cancelled";
            default: return state;
        }
    }

    private static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Unit price: the sale price, or the promotion price when the promotion covers the country. */
    static String unitPrice(Product p, String countryId) {
        State.Promotion pr = p.promotion;
        if (pr == null || !(pr.countries.contains("-1") || pr.countries.contains(countryId))) return p.price;
        if ("2".equals(pr.rule)) return pr.straight_down;
        return money(dec(p.price).multiply(dec(pr.discount)).divide(BigDecimal.TEN));
    }

    private List<Order> myOrders(Session s, Store store, String state) {
        List<Order> list = new ArrayList<>();
        for (Order o : st.orders)
            if (o.user_id.equals(s.user_id) && o.sys_id.equals(store.sys_id)
                    && (state.isEmpty() || state.equals("-2") || state.equals(o.state))) list.add(o);
        list.sort(Comparator.comparingInt((Order o) -> -Integer.parseInt(o.id)));
        return list;
    }

    private JsonObject storageOut(Product p, String colorId, String sizeId, int left, boolean boxes, String unself) {
        int cap = p == null ? 1 : toInt(p.capability, 1);
        return o("id", "", "product_id", p == null ? "" : p.id, "color_id", colorId, "size_id", sizeId,
                "capability", boxes ? String.valueOf(left / cap) : p == null ? "" : p.capability,
                "quantity", String.valueOf(left), "dozen", "", "mantissa", "0", "insert_time", State.now(), "unself", unself);
    }

    private static int variant(List<String> ids, String id) {
        if ((id == null || id.isEmpty() || id.equals("0")) && ids.size() == 1) return 0;
        return ids.indexOf(id);
    }

    private JsonObject orderInsert(Req r) {
        Store store = shop(r);
        Session s = need(r);
        Map<Integer, Map<String, String>> detail = new TreeMap<>();
        Map<String, String> add = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            Matcher m = DETAIL.matcher(e.getKey()), n = ADDITION.matcher(e.getKey());
            if (m.matches()) detail.computeIfAbsent(Integer.parseInt(m.group(1)), k -> new HashMap<>()).put(m.group(2), e.getValue().trim());
            else if (n.matches()) add.put(n.group(1), e.getValue().trim());
        }
        if (detail.isEmpty()) throw fail(0, "Please choose the products to order");
        if (add.getOrDefault("contact", "").isEmpty() || add.getOrDefault("street1", "").isEmpty())
            throw fail(0, "Please choose a shipping address");
        boolean boxes = toInt(str(config(store), "storage_format"), 1) > 1;
        boolean overSale = "1".equals(str(store.store_info, "app_storage_over_sale"));
        List<Line> lines = new ArrayList<>();
        Map<String, Integer> wanted = new LinkedHashMap<>();
        JsonArray out = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        int pieces = 0;
        for (Map<String, String> d : detail.values()) {
            Product p = st.product(d.getOrDefault("product_id", ""));
            int q = toInt(d.get("quantity"), 0);
            if (q <= 0) continue;
            int ci = p == null ? -1 : variant(p.colors, d.get("color_id")), si = p == null ? -1 : variant(p.sizes, d.get("size_id"));
            if (p == null || !p.sys_id.equals(store.sys_id) || ci < 0 || si < 0 || !"1".equals(p.shelf)) {
                out.add(storageOut(p, d.getOrDefault("color_id", "0"), d.getOrDefault("size_id", "0"), 0, boxes, "1"));
                continue;
            }
            Line l = new Line();
            l.product_id = p.id;
            l.color_id = p.colors.get(ci);
            l.size_id = p.sizes.get(si);
            l.quantity = boxes ? q * toInt(d.getOrDefault("capability", p.capability), 1) : q;
            l.price = unitPrice(p, add.get("country_id"));
            lines.add(l);
            wanted.merge(p.id + "!" + ci + "!" + si, l.quantity, Integer::sum);
            total = total.add(dec(l.price).multiply(BigDecimal.valueOf(l.quantity)));
            pieces += l.quantity;
        }
        for (Map.Entry<String, Integer> w : wanted.entrySet()) {
            String[] k = w.getKey().split("!");
            Product p = st.product(k[0]);
            int ci = Integer.parseInt(k[1]), si = Integer.parseInt(k[2]), left = p.stock[ci][si];
            if (!overSale && w.getValue() > left) out.add(storageOut(p, p.colors.get(ci), p.sizes.get(si), left, boxes, "0"));
        }
        if (out.size() > 0)
            return o("status", 2, "info", "Some products are not available in the quantity ordered", "id", 0, "request_id", 0,
                    "data", o("storage_out_product", out));
        if (lines.isEmpty()) throw fail(0, "Please choose the products to order");
        String minQty = str(store.store_info, "dml_app_order_quantity_at_least"), minMoney = str(store.store_info, "dml_app_order_money_at_least");
        if (!minQty.isEmpty() && pieces < toInt(minQty, 0)) throw fail(0, "The minimum order is " + minQty + " pieces");
        if (!minMoney.isEmpty() && total.compareTo(dec(minMoney)) < 0)
            throw fail(0, "The minimum order amount is " + minMoney + " " + str(config(store), "currency"));
        for (Line l : lines) {
            Product p = st.product(l.product_id);
            int ci = p.colors.indexOf(l.color_id), si = p.sizes.indexOf(l.size_id);
            p.stock[ci][si] = Math.max(0, p.stock[ci][si] - l.quantity);
            p.sales += l.quantity;
        }
        Order o = new Order();
        o.id = st.newId();
        o.user_id = s.user_id;
        o.sys_id = store.sys_id;
        o.date = State.now();
        o.comments = r.get("comments");
        o.lines = lines;
        State.Country c = st.country(add.getOrDefault("country_id", ""));
        if (c != null) {
            add.put("country_name", c.district_name);
            add.put("country_code", c.area_code);
        }
        o.addition = add;
        o.no = State.orderNo(o);
        st.orders.add(o);
        return o("status", 1, "info", "Your order " + o.no + " has been submitted", "id", Integer.parseInt(o.id), "request_id", 0);
    }

    /** Totals of an order: money, pieces, boxes, product count. */
    private Object[] totals(Order o) {
        BigDecimal total = BigDecimal.ZERO, boxes = BigDecimal.ZERO;
        int pieces = 0;
        Set<String> products = new LinkedHashSet<>();
        for (Line l : o.lines) {
            total = total.add(dec(l.price).multiply(BigDecimal.valueOf(l.quantity)));
            boxes = boxes.add(BigDecimal.valueOf(l.quantity).divide(dec(st.product(l.product_id).capability), 2, RoundingMode.HALF_UP));
            pieces += l.quantity;
            products.add(l.product_id);
        }
        return new Object[]{money(total), String.valueOf(pieces), boxes.stripTrailingZeros().toPlainString(), products.size()};
    }

    private JsonObject orderRow(Order o) {
        Object[] t = totals(o);
        return o("id", o.id, "app_sale_order_no", o.no, "app_sale_order_state", o.state, "dd_app_sale_order_state", stateLabel(o.state),
                "product_qn", String.valueOf(t[3]), "dml_sum_qua", t[2], "dml_sum_quantity", t[1], "dml_money", t[0],
                "fmd_order_date", o.date.substring(0, 10), "currency_name", "EUR", "currency_no", "EUR", "edit_comments", o.comments);
    }

    private JsonObject orderList(Req r) {
        Store store = shop(r);
        List<Order> list = myOrders(need(r), store, r.get("query[app_sale_order_state]"));
        JsonArray a = new JsonArray();
        JsonObject info = paging(list, r, 40, a, this::orderRow);
        return o("status", 1, "info", "", "list", a.size() == 0 ? null : o("list", a), "pageInfo", info);
    }

    private Order myOrder(Req r) {
        Store store = shop(r);
        Session s = need(r);
        Order o = st.order(r.get("id"));
        if (o == null || !o.user_id.equals(s.user_id) || !o.sys_id.equals(store.sys_id)) throw fail(0, "The order does not exist");
        return o;
    }

    private JsonObject orderView(Req r) {
        Order o = myOrder(r);
        Store store = st.store(o.sys_id);
        User u = st.user(o.user_id);
        Object[] t = totals(o);
        JsonArray lines = new JsonArray();
        for (Line l : o.lines) {
            Product p = st.product(l.product_id);
            String cap = p.capability, sum = String.valueOf(l.quantity);
            JsonArray pic = pics(p.pics.isEmpty() ? Collections.<String>emptyList() : p.pics.subList(0, 1));
            lines.add(o("product_id", p.id, "product_no", p.product_no, "product_name", p.product_name, "color_id", l.color_id,
                    "size_id", l.size_id, "color_name", st.color(l.color_id).name, "size_name", st.size(l.size_id).name,
                    "price", l.price, "dml_price", l.price, "edml_price", l.price, "capability", cap, "dml_capability", cap,
                    "edml_capability", cap, "quantity", sum, "dml_quantity", sum, "edml_quantity", sum, "sum_quantity", sum,
                    "dml_sum_quantity", sum, "money", money(dec(l.price).multiply(BigDecimal.valueOf(l.quantity))),
                    "dml_money", money(dec(l.price).multiply(BigDecimal.valueOf(l.quantity))), "pics_path", PICS,
                    "pics", pic, "pic", pic));
        }
        Map<String, String> addition = new LinkedHashMap<>(o.addition);
        addition.putIfAbsent("is_default", "0");
        String cur = str(config(store), "currency");
        JsonObject rs = o("id", o.id, "app_sale_order_no", o.no, "app_sale_order_state", o.state,
                "dd_app_sale_order_state", stateLabel(o.state), "fmd_order_date", o.date.substring(0, 10), "order_date", o.date,
                "fmd_create_time", o.date, "create_time", o.date, "comments", o.comments, "edit_comments", o.comments,
                "client_name", u.company != null ? u.company.comp_name : u.real_name, "add_real_name", u.user_name,
                "currency_symbol", symbol(cur), "currency_name", cur, "currency_no", cur, "addition", GSON.toJsonTree(addition),
                "detail_total", o("money", t[0], "dml_money", t[0], "sum_quantity", t[1], "dml_sum_quantity", t[1],
                        "sum_qua", t[2], "dml_sum_qua", t[2], "total_product", t[3]),
                "detail", lines, "dml_money", t[0], "dml_sum_quantity", t[1], "dml_sum_qua", t[2], "total_product", t[3]);
        return o("status", 1, "info", "", "rs", rs, "share_url", root + "/app/share/order/" + o.id + ".html");
    }

    static String symbol(String currency) {
        switch (currency) {
            case "RMB": case "1": return "\uffe5";
            case "USD": case "3": return "$";
            case "GBP": case "4": return "\u00a3";
            case "HKD": case "5": return "\u00a5";
            default: return "\u20ac";
        }
    }

    private JsonObject orderDelete(Req r) {
        Order o = myOrder(r);
        if (!o.state.equals("4") && !o.state.equals("5")) throw fail(0, "Only pending or cancelled orders can be deleted");
        if (o.state.equals("4")) {
            for (Line l : o.lines) {
                Product p = st.product(l.product_id);
                p.stock[p.colors.indexOf(l.color_id)][p.sizes.indexOf(l.size_id)] += l.quantity;
                p.sales -= l.quantity;
            }
        }
        st.orders.remove(o);
        return o("status", 1, "info", "The order " + o.no + " has been deleted", "id", Integer.parseInt(o.id), "request_id", 0);
    }

    // ---------------------------------------------------------------- files and pages

    /** True when name (without big_/small_) is a picture some record points at. */
    boolean isPicture(String name) {
        synchronized (st) {
            for (Product p : st.products) if (p.pics.contains(name) || p.color_pics.containsValue(name)) return true;
            for (Store s : st.stores) if (s.about_pics.contains(name) || name.equals(s.sys_logo)) return true;
            return false;
        }
    }

    /** The update package of the current version record: a small zip naming the version. */
    byte[] apk() {
        try {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(b)) {
                z.putNextEntry(new ZipEntry("version.txt"));
                z.write(("versionName=" + (st.version == null ? "" : st.version.version_number) + "\n").getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
            return b.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Share pages and the store "about" page, or null when the path names nothing. */
    String page(String kind, String id) {
        synchronized (st) {
            StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>");
            if (kind.equals("order") && st.order(id) != null) {
                Order o = st.order(id);
                Object[] t = totals(o);
                h.append("<h1>Order ").append(o.no).append("</h1><p>").append(stateLabel(o.state)).append(", ").append(o.date).append("</p><ul>");
                for (Line l : o.lines) {
                    Product p = st.product(l.product_id);
                    h.append("<li>").append(esc(p.product_no + " " + p.product_name)).append(" ").append(st.color(l.color_id).name)
                            .append("/").append(st.size(l.size_id).name).append(" x ").append(l.quantity).append(" @ ").append(l.price).append("</li>");
                }
                h.append("</ul><p>Total: ").append(t[0]).append(" (").append(t[1]).append(" pieces)</p>");
            } else if (kind.equals("product") && st.product(id) != null) {
                Product p = st.product(id);
                h.append("<h1>").append(esc(p.product_no)).append("</h1><p>").append(esc(p.product_name)).append(" ").append(p.price)
                        .append("</p><img src=\"").append(root).append("/app").append(PICS).append("big_").append(p.pics.get(0)).append("\">");
            } else if (kind.equals("about") && st.store(id) != null) {
                h.append("<h1>").append(esc(st.store(id).sys_name)).append("</h1><p>").append(esc(st.store(id).about)).append("</p>");
            } else {
                return null;
            }
            return h.append("</body></html>").toString();
        }
    }

    // ---------------------------------------------------------------- helpers

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    private static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return GSON.toJsonTree(v);
    }

    private static JsonObject status(int status, String info) {
        return o("status", status, "info", info);
    }

    private static Reply fail(int status, String info) {
        return new Reply(status(status, info));
    }

    private static String str(JsonObject j, String k) {
        JsonElement e = j.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int toInt(String s, int def) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    private static String token(int n) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789abcdefghijkmnpqrstuvwxyz";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(chars.charAt(RND.nextInt(chars.length())));
        return b.toString();
    }
}
