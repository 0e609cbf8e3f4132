// Stand-in of the app's HTTP server (which can't be had): its in-memory state, seeded from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the server knows. Public fields so tests can read and change it; the server reads it
 * under the lock of this object.
 */
public class State {
    public static class Company {
        public String comp_name, tax_no, contact, mobile, email, address_street1, address_street2,
                address_city, address_provinces, country_id;
    }

    public static class User {
        public String user_id, user_name, password, real_name, company_id = "", last_store;
        public Company company;
    }

    public static class Store {
        public String sys_id, sys_no, sys_name, command, sys_logo, show_type = "3", about = "", expire_time = "";
        public List<String> about_pics = new ArrayList<>();
        public JsonObject config = new JsonObject(), store_info = new JsonObject();
        public List<ClassNode> classes = new ArrayList<>();
    }

    /** A user's standing with a store: type 1 valid, 2 waiting, 3 expired, 4 review failed. */
    public static class Member {
        public String user_id, sys_id, command_status, tips, buyer_command;
        public int type;
    }

    public static class SellerCode {
        public String code, sys_id;
    }

    public static class Country {
        public String id, district_name, area_code;
    }

    public static class Named {
        public String id, name, no;
    }

    public static class ClassNode {
        public String id, parent_id = "0", class_level, class_name, class_no;
        public List<ClassNode> sub = new ArrayList<>();
    }

    public static class Promotion {
        public String rule, straight_down = "", discount = "";
        public List<String> countries = new ArrayList<>();
    }

    public static class Product {
        public String id, sys_id, class_id, product_no, product_name, barcode, price, retail_price = "",
                capability = "1", shelf = "1", shelf_time = "", ingredients = "", weight = "", cube = "", comments = "";
        public int is_hot, is_new, sales;
        public Promotion promotion;
        public List<String> colors = new ArrayList<>(), sizes = new ArrayList<>(), pics = new ArrayList<>();
        public Map<String, String> color_pics = new HashMap<>();
        /** Pieces in stock, one row per colour, one column per size. */
        public int[][] stock;
        public List<List<String>> properties = new ArrayList<>();
        public JsonObject fit;

        public int totalStock() {
            int n = 0;
            for (int[] row : stock) for (int v : row) n += v;
            return n;
        }
    }

    public static class Address {
        public String id, user_id, contact = "", street1 = "", street2 = "", city = "", provinces = "", country_id = "",
                post_code = "", phone = "", mobile = "", email = "", default_courier = "", client_number = "",
                is_default = "0", to_hide = "0";
    }

    public static class Line {
        public String product_id, color_id = "0", size_id = "0", price;
        public int quantity;
    }

    /** state: 4 pending, 1 unfinished, 2 finished, 5 cancelled. */
    public static class Order {
        public String id, no, user_id, sys_id, state = "4", date, comments = "", address_id;
        public Map<String, String> addition = new LinkedHashMap<>();
        public List<Line> lines = new ArrayList<>();
    }

    public static class LangRow {
        public String lang_key, cn, en, it, time;
    }

    public static class Version {
        public String version_number, version_update_title = "", version_update_tips = "";
        public int forced_update;
    }

    public static class Code {
        public String mobile, purpose, code, token, country_code, mobile_type;
    }

    public static class Session {
        public String id, user_id, sys_id;
    }

    // ---- seeded ----
    public String var_session_id = "PHPSESSID", version_key = "";
    public Version version;
    public JsonObject config = new JsonObject();
    public List<Country> countries = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Store> stores = new ArrayList<>();
    public List<Member> members = new ArrayList<>();
    public List<SellerCode> seller_codes = new ArrayList<>();
    public List<Named> colors = new ArrayList<>(), sizes = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<LangRow> lang = new ArrayList<>();
    // ---- built at run time ----
    public Map<String, Session> sessions = new LinkedHashMap<>();
    /** Key purpose + "|" + mobile. */
    public Map<String, Code> codes = new HashMap<>();
    /** Keys user_id|sys_id|product_id. */
    public Set<String> favourites = new LinkedHashSet<>();
    /** Store applications, renew requests and password-by-mail requests, newest last. */
    public List<Map<String, String>> applications = new ArrayList<>(), renewals = new ArrayList<>(), retrievals = new ArrayList<>();
    /** The last server_time handed out by the language sync. */
    public String lastServerTime = "";
    public int nextId = 1000;

    /** Reads seed.json from the class path, else from stubs/server/ below the working dir. */
    public static State load() {
        try (InputStream in = open()) {
            State s = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), State.class);
            s.init();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("stub server seed", e);
        }
    }

    private static InputStream open() throws Exception {
        InputStream in = State.class.getResourceAsStream("/seed.json");
        if (in != null) return in;
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/seed.json");
            if (f.exists()) return new FileInputStream(f);
        }
        throw new IllegalStateException("seed.json not found on the class path nor below stubs/server/");
    }

    private void init() {
        for (Store st : stores) level(st.classes, "0", 1);
        for (Member m : members) {
            if (m.command_status == null) m.command_status = m.type == 2 ? "0" : m.type == 4 ? "2" : "1";
            if (m.tips == null) m.tips = defaultTips(m);
        }
        for (Order o : orders) {
            Address a = address(o.address_id);
            if (a != null && o.addition.isEmpty()) o.addition = addition(a);
            for (Line l : o.lines) if (l.price == null) l.price = product(l.product_id).price;
            nextId = Math.max(nextId, Integer.parseInt(o.id) + 1);
            o.no = orderNo(o);
        }
        for (Address a : addresses) nextId = Math.max(nextId, Integer.parseInt(a.id) + 1);
        for (User u : users) nextId = Math.max(nextId, Integer.parseInt(u.user_id) + 1);
    }

    private void level(List<ClassNode> nodes, String parent, int level) {
        for (ClassNode n : nodes) {
            n.parent_id = parent;
            n.class_level = String.valueOf(level);
            level(n.sub, n.id, level + 1);
        }
    }

    String defaultTips(Member m) {
        Store st = store(m.sys_id);
        switch (m.type) {
            case 2: return "Your application to " + st.sys_name + " is waiting for the merchant's review.";
            case 3: return "Your store code for " + st.sys_name + " expired on " + st.expire_time + ". Ask the merchant to renew it?";
            case 4: return "Your application to " + st.sys_name + " was not approved by the merchant.";
            default: return "";
        }
    }

    static String orderNo(Order o) {
        return "SO" + o.date.substring(0, 10).replace("-", "") + String.format("%04d", Integer.parseInt(o.id) % 10000);
    }

    Map<String, String> addition(Address a) {
        Map<String, String> m = new LinkedHashMap<>();
        Country c = country(a.country_id);
        m.put("contact", a.contact); m.put("street1", a.street1); m.put("street2", a.street2); m.put("city", a.city);
        m.put("provinces", a.provinces); m.put("country_id", a.country_id); m.put("post_code", a.post_code);
        m.put("phone", a.phone); m.put("mobile", a.mobile); m.put("email", a.email);
        m.put("default_courier", a.default_courier); m.put("client_number", a.client_number);
        m.put("country_name", c == null ? "" : c.district_name); m.put("country_code", c == null ? "" : c.area_code);
        m.put("is_default", a.is_default); m.put("to_hide", a.to_hide);
        return m;
    }

    // ---- look-ups (null when absent) ----
    public User user(String idOrName) {
        for (User u : users) if (u.user_id.equals(idOrName) || u.user_name.equals(idOrName)) return u;
        return null;
    }

    public Store store(String sysId) {
        for (Store s : stores) if (s.sys_id.equals(sysId)) return s;
        return null;
    }

    public Store storeByCommand(String command) {
        for (Store s : stores) if (s.command.equals(command)) return s;
        return null;
    }

    public Member member(String userId, String sysId) {
        for (Member m : members) if (m.user_id.equals(userId) && m.sys_id.equals(sysId)) return m;
        return null;
    }

    public Product product(String id) {
        for (Product p : products) if (p.id.equals(id)) return p;
        return null;
    }

    public Country country(String id) {
        for (Country c : countries) if (c.id.equals(id)) return c;
        return null;
    }

    public Address address(String id) {
        for (Address a : addresses) if (a.id.equals(id)) return a;
        return null;
    }

    public Order order(String id) {
        for (Order o : orders) if (o.id.equals(id)) return o;
        return null;
    }

    public Named color(String id) {
        for (Named n : colors) if (n.id.equals(id)) return n;
        return null;
    }

    public Named size(String id) {
        for (Named n : sizes) if (n.id.equals(id)) return n;
        return null;
    }

    /** The verify code last sent to a phone for a purpose (register, resetPassword, enterStore). */
    public Code code(String mobile, String purpose) {
        return codes.get(purpose + "|" + mobile);
    }

    /** Changes (or adds) a language row; it is stamped later than any sync already answered. */
    public void setLang(String key, String cn, String en, String it) {
        LangRow row = null;
        for (LangRow r : lang) if (r.lang_key.equals(key)) row = r;
        if (row == null) {
            row = new LangRow();
            row.lang_key = key;
            lang.add(row);
        }
        row.cn = cn; row.en = en; row.it = it;
        String t = now();
        row.time = t.compareTo(lastServerTime) > 0 ? t : after(lastServerTime);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String after(String time) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return f.format(new Date(f.parse(time).getTime() + 1000));
        } catch (Exception e) {
            return now();
        }
    }

    String newId() {
        return String.valueOf(nextId++);
    }
}
