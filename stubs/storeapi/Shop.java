// Stand-in for the shop's web API server: its state (users, SMS codes, comments, orders, tickets, push tokens) and the /api routes computed from it.
package storeapi;

import anywheresoftware.b4a.student.PersianDate;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class Shop {
    /** A request the server turns down with an HTTP status other than 200. */
    static final class Refused extends RuntimeException {
        final int code;
        Refused(int code, String message) { super(message); this.code = code; }
    }

    record Reply(String contentType, String body) {}

    /** TblKala's columns in its order: GetAllArticle rows go into that table through DBUtils.InsertMaps. */
    private static final String[] KALA = {"fldId", "fldC_Kala", "fldN_Kala", "fldC_M_GroohKala", "fldC_S_GroohKala",
        "fldACode_C", "fldN_Vahed_Kol", "fldN_Vahed", "fldFee", "fldFeeBadAzTakhfif", "endBuyPrice", "fldTipFee3",
        "fldTipFee4", "fldTipFee5", "fldTipFee6", "fldTipFee7", "fldTipFee8", "fldTipFee9", "fldTipFee10", "fldFeeCall",
        "fldTozihat", "fldMande", "fldTedadKarton", "fldShow", "fldLink", "fldMin", "fldMax", "fldDate", "eshan",
        "takhfif1", "takhfif2", "takhfif3", "takhfif4", "takhfif5", "fldEsh_C_Kala", "fldEsh_N_Kala", "fldPorForoosh"};
    /** Product columns the seed may leave out; any other missing column is 0. */
    private static final Map<String, Object> DEFAULTS = Map.of("fldShow", "true", "fldMin", 1L, "eshan", "0,0",
        "fldEsh_C_Kala", "", "fldEsh_N_Kala", "", "fldTozihat", "");
    private static final Pattern MOBILE = Pattern.compile("09\\d{9}");
    private static final ZoneId TEHRAN = ZoneId.of("Asia/Tehran");
    private static final String TITLE = "orderVal.OrderTitle.";

    private static final class User {
        String name, address, dateSign;
        long balance, feeTip, takhfifVizhe, showMande;
    }

    private static final class Order {
        long id;
        String mobile, date, vaziat = "ثبت شده";
        boolean paid;
        final Map<String, String> title = new HashMap<>();
        final List<Map<String, Object>> lines = new ArrayList<>();
    }

    final String apiKey;
    private final Map<String, Object> setting;
    private final List<Map<String, Object>> mGroups, sGroups, products, notifications, comments = new ArrayList<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>(), tokens = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> tickets = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long nextOrder = 1001, nextTicket = 1;

    @SuppressWarnings("unchecked")
    Shop(Map<String, Object> seed) {
        apiKey = (String) seed.get("apiKey");
        setting = (Map<String, Object>) seed.get("setting");
        mGroups = (List<Map<String, Object>>) seed.get("mGroup");
        sGroups = (List<Map<String, Object>>) seed.get("sGroup");
        products = (List<Map<String, Object>>) seed.get("products");
        notifications = (List<Map<String, Object>>) seed.get("notifications");
        for (Map<String, Object> s : (List<Map<String, Object>>) seed.get("users")) {
            User u = new User();
            u.name = (String) s.get("name");
            u.address = (String) s.get("address");
            u.dateSign = (String) s.get("dateSign");
            u.balance = num(s.get("balance"));
            u.feeTip = num(s.get("feeTip"));
            u.takhfifVizhe = num(s.get("takhfifVizhe"));
            u.showMande = num(s.get("showMande"));
            users.put((String) s.get("mobile"), u);
        }
        for (Map<String, Object> c : (List<Map<String, Object>>) seed.get("comments")) {
            comments.add(comment((String) c.get("articleCode"), (String) c.get("commenterName"),
                (String) c.get("commentText"), num(c.get("rate")), (String) c.get("commentDate"), 0));
        }
    }

    /** route is "<METHOD> <path after /api/>"; f holds the form, multipart or query fields (names case-insensitive). */
    synchronized Reply handle(String route, Map<String, String> f) {
        Object r = switch (route) {
            case "GET Store/StartData" -> startData();
            case "POST Article/GetAllArticle" -> products.stream().map(this::row).toList();
            case "POST Store/GetComments" -> {
                String code = need(f, "articleCode");
                yield obj("status", 200, "comments", comments.stream().filter(c -> c.get("articleCode").equals(code)).toList());
            }
            case "POST Store/AddComment" -> addComment(f);
            case "POST Store/SendSms" -> sendSms(mobile(f.get("phoneNumber")));
            case "POST Store/GetUser" -> getUser(mobile(f.get("phoneNumber")));
            case "POST Store/RegisterUser" -> registerUser(f);
            case "POST Store/AddToken" -> {
                tokens.put(f.getOrDefault("phoneNumber", ""), need(f, "token"));
                yield "true";
            }
            case "POST Store/GetNotification" -> notifications;
            case "POST Store/GetTickets" -> tickets.getOrDefault(mobile(f.get("phoneNumber")), List.of());
            case "POST Store/SendTicket" -> sendTicket(f);
            case "POST Order/Order" -> order(f);
            case "POST Order/UpdateOrder" -> updateOrder(f);
            case "POST Order/GetOrderByPhoneNumber" -> ordersOf(mobile(f.get("phoneNumber")));
            case "POST Visitor/GetOrderDetail" -> {
                Order o = order(num(need(f, "id")));
                yield o == null ? List.of() : o.lines;
            }
            default -> throw new Refused(404, "no route " + route);
        };
        return r instanceof String s ? new Reply("text/plain; charset=utf-8", s)
            : new Reply("application/json; charset=utf-8", Json.write(r));
    }

    private Object startData() {
        List<Object> sGroup = new ArrayList<>();
        for (Map<String, Object> g : sGroups) {
            Map<String, Object> row = new LinkedHashMap<>(g);
            // fldOff: the largest discount, in percent, among the subgroup's products
            row.put("fldOff", products.stream().filter(p -> p.get("fldC_S_GroohKala").equals(g.get("fldC_S_GroohKala")))
                .mapToLong(Shop::offPercent).max().orElse(0));
            sGroup.add(row);
        }
        return obj("sGroup", sGroup, "mGroup", mGroups, "setting", setting,
            "offArticle", products.stream().filter(p -> offPercent(p) > 0).map(this::row).toList(),
            "article", products.stream().sorted(Comparator.comparingLong(p -> -num(p.get("fldPorForoosh"))))
                .map(this::row).toList());
    }

    /** A product as a TblKala row: seed values, live stock and sales, and the computed price types and gift name. */
    private Map<String, Object> row(Map<String, Object> p) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : KALA) r.put(k, p.getOrDefault(k, DEFAULTS.getOrDefault(k, 0L)));
        r.put("fldId", products.indexOf(p) + 1);
        long fee = num(p.get("fldFee"));
        // price type t (user FeeTip 3..10) is t percent under the list price, rounded down to 100
        for (int t = 3; t <= 10; t++) r.put("fldTipFee" + t, fee * (100 - t) / 100 / 100 * 100);
        Map<String, Object> gift = product((String) r.get("fldEsh_C_Kala"));
        if (gift != null) r.put("fldEsh_N_Kala", gift.get("fldN_Kala"));
        r.put("fldDate", date());
        return r;
    }

    private Object addComment(Map<String, String> f) {
        String code = need(f, "articleCode"), text = f.getOrDefault("commentText", "").trim();
        long rate = num(f.get("rate"));
        if (product(code) == null || text.isEmpty() || rate < 1 || rate > 5) {
            return obj("status", 400, "message", "نظر یا امتیاز نامعتبر است");
        }
        String name = f.getOrDefault("commenterName", "").trim();
        User u = users.get(f.getOrDefault("phoneNumber", ""));
        if (name.isEmpty()) name = u != null ? u.name : "کاربر مهمان";
        Map<String, Object> c = comment(code, name, text, rate, date(), num(f.get("parentId")));
        comments.add(c);
        return obj("status", 200, "id", c.get("ID"));
    }

    private Map<String, Object> comment(String code, String name, String text, long rate, String date, long parent) {
        return obj("ID", comments.size() + 1, "commenterName", name, "commentDate", date, "articleCode", code,
            "show", "true", "commentText", text, "rate", rate, "parentId", parent);
    }

    private String sendSms(String mobile) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        smsCodes.put(mobile, code);
        System.out.println("[storeapi] SMS to " + mobile + ": code " + code);
        return code;
    }

    private Object getUser(String mobile) {
        User u = users.get(mobile);
        if (u == null) return ""; // the app takes an empty reply as "no such user"
        long owed = orders.stream().filter(o -> o.mobile.equals(mobile) && !o.paid)
            .mapToLong(o -> num(o.title.get("FldTotalFaktor"))).sum();
        return obj("fldMobile", mobile, "fldName", u.name, "fldAddress", u.address, "fldDateSign", u.dateSign,
            "fldV_Hesab", u.balance - owed, "fldFeeTip", u.feeTip, "fldTakhfifVizhe", u.takhfifVizhe,
            "fldShowMande", u.showMande);
    }

    private Object registerUser(Map<String, String> f) {
        String mobile = mobile(f.get("phoneNumber")), name = need(f, "fldName");
        if (users.containsKey(mobile)) return obj("status", 400, "message", "این شماره قبلا ثبت شده است");
        User u = new User();
        u.name = name;
        u.address = f.getOrDefault("fldAddress", "");
        u.dateSign = date();
        users.put(mobile, u);
        return obj("status", 200);
    }

    private String sendTicket(Map<String, String> f) {
        String mobile = mobile(f.get("phoneNumber"));
        String onvan = f.getOrDefault("fldOnvan", "").trim(), tozihat = f.getOrDefault("fldTozihat", "").trim();
        if (onvan.isEmpty() || tozihat.isEmpty()) return "false";
        tickets.computeIfAbsent(mobile, k -> new ArrayList<>()).add(obj("fldCode", nextTicket++, "fldOnvan", onvan,
            "fldOlaviat", f.getOrDefault("fldOlaviat", "عادی"), "fldTozihat", tozihat, "fldDate", date(),
            "fldTime", LocalTime.now(TEHRAN).withSecond(0).withNano(0).toString(), "fldVaziat", "در انتظار پاسخ",
            "fldAnswer", ""));
        return "true";
    }

    private Object order(Map<String, String> f) {
        Order o = new Order();
        o.mobile = mobile(f.get(TITLE + "FldMobile"));
        Map<Map<String, Object>, Long> units = new LinkedHashMap<>();
        for (int i = 0; f.containsKey(line(i, "FldC_Kala")); i++) {
            Map<String, Object> p = product(f.get(line(i, "FldC_Kala")));
            long n = num(f.get(line(i, "FldTedadKol"))) * num(f.get(line(i, "FldTedadDarKarton")))
                + num(f.get(line(i, "FldTedad")));
            if (p == null || n <= 0) return obj("status", 400, "message", "ردیف " + (i + 1) + " سفارش نامعتبر است");
            units.merge(p, n, Long::sum);
            Map<String, Object> l = new LinkedHashMap<>();
            for (String k : new String[] {"FldC_Kala", "FldN_Kala", "FldFee", "FldN_Vahed", "FldN_Vahed_Kol", "FldTedad",
                    "FldTedadKol", "FldTedadDarKarton", "FldFeeBadAzTakhfif", "FldTozihat"}) {
                l.put("f" + k.substring(1), f.getOrDefault(line(i, k), ""));
            }
            l.put("fldLink", ((String) p.get("fldLink")).split(",")[0]);
            o.lines.add(l);
        }
        if (o.lines.isEmpty()) return obj("status", 400, "message", "سفارش خالی است");
        if ("0".equals(setting.get("fldP_ForooshBishAzMojoodi"))) {
            for (Map.Entry<Map<String, Object>, Long> e : units.entrySet()) {
                if (e.getValue() > num(e.getKey().get("fldMande"))) {
                    return obj("status", 400, "message", "موجودی کافی نیست: " + e.getKey().get("fldN_Kala"));
                }
            }
        }
        units.forEach((p, n) -> {
            p.put("fldMande", num(p.get("fldMande")) - n);
            p.put("fldPorForoosh", num(p.get("fldPorForoosh")) + n);
        });
        for (String k : new String[] {"FldTotalFaktor", "FldTozihFaktor", "FldTakhfifKala", "FldTakhfifRiali",
                "FldTakhfifVizhe", "FldPayId"}) {
            o.title.put(k, f.getOrDefault(TITLE + k, ""));
        }
        o.id = nextOrder++;
        o.date = date();
        o.lines.forEach(l -> l.put("orderId", o.id));
        orders.add(o);
        return obj("status", 200, "orderId", o.id);
    }

    private String updateOrder(Map<String, String> f) {
        String payId = f.getOrDefault("payId", "").trim();
        Order o = order(num(f.get("orderId")));
        if (o == null || payId.isEmpty()) return "false";
        o.title.put("FldPayId", payId);
        o.paid = true;
        o.vaziat = "پرداخت شده";
        return "true";
    }

    private Object ordersOf(String mobile) {
        List<Object> r = new ArrayList<>();
        for (Order o : orders) {
            if (!o.mobile.equals(mobile)) continue;
            r.add(obj("id", o.id, "fldDate", o.date, "fldTotalFaktor", num(o.title.get("FldTotalFaktor")),
                "fldVaziat", o.vaziat, "fldTozihFaktor", o.title.get("FldTozihFaktor"), "oderRowCount", o.lines.size(),
                "fldTakhfifKala", o.title.get("FldTakhfifKala"), "fldTakhfifRiali", o.title.get("FldTakhfifRiali"),
                "fldTakhfifVizhe", o.title.get("FldTakhfifVizhe")));
        }
        return r;
    }

    private Order order(long id) {
        return orders.stream().filter(o -> o.id == id).findFirst().orElse(null);
    }

    private Map<String, Object> product(String code) {
        return products.stream().filter(p -> p.get("fldC_Kala").equals(code)).findFirst().orElse(null);
    }

    private static long offPercent(Map<String, Object> p) {
        long fee = num(p.get("fldFee")), off = num(p.get("fldFeeBadAzTakhfif"));
        return off > 0 && fee > 0 ? 100 - off * 100 / fee : 0;
    }

    private static String line(int i, String key) { return "orderVal.OrderDetails[" + i + "]." + key; }

    private static String need(Map<String, String> f, String key) {
        String v = f.getOrDefault(key, "").trim();
        if (v.isEmpty()) throw new Refused(400, "missing " + key);
        return v;
    }

    private static String mobile(String v) {
        if (v == null || !MOBILE.matcher(v.trim()).matches()) throw new Refused(400, "bad phoneNumber " + v);
        return v.trim();
    }

    private static long num(Object o) {
        if (o instanceof Number n) return n.longValue();
        try {
            return (long) Double.parseDouble(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Today's date in the Persian (Jalali) calendar, yyyy/MM/dd. */
    private static String date() {
        LocalDate g = LocalDate.now(TEHRAN);
        String[] j = new PersianDate().getDate(g.getYear(), g.getMonthValue(), g.getDayOfMonth(), "/").split("/");
        return String.format("%s/%02d/%02d", j[0], Integer.parseInt(j[1]), Integer.parseInt(j[2]));
    }
}
