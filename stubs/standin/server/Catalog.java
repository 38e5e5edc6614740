// Stand-in server's fixed values: the config modules, the product list and the counting scenes it offers.
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {
    static final String PROFILE = "standin";
    /** Pictures a user who isn't VIP may clear of handwriting a day (then 103001). */
    static final int FREE_HANDWRITING_REMOVALS = 10;
    static final String CONVERT_TIPS = "非会员每天可免费转换1次";
    /** Device models the app treats as capable (one a line in its model file); any other is low-end. */
    static final List<String> CAPABLE_MODELS = List.of("Pixel 8", "SM-S9210", "ALN-AL00", "24031PN0DC", "V2309A");
    /** The objects counting offers: api, title. */
    static final String[][] COUNT_SCENES = {
            {"count_steel_pipe", "钢管", "工业"}, {"count_wood", "木材", "工业"},
            {"count_pill", "药片", "生活"}, {"count_person", "人数", "生活"}};

    private Catalog() {
    }

    /** Data of config module `module` (api/v1/config/get), or null for an unknown module. */
    static Map<String, Object> config(String module, String base) {
        Map<String, Object> d = new LinkedHashMap<>();
        switch (module) {
            case "contact_show" -> d.put("contact", "hide");
            case "pdf" -> d.put("pdf_try", "true");
            case "login" -> d.put("login", "optional");
            case "app_main_func" -> d.put("funcs", List.of("scan", "pdf2word", "ocr", "translate", "count"));
            case "pay_method" -> {
                d.put("preferred_method", "wechat");
                d.put("show_method", "true");
            }
            case "qs_popup", "rate_popup", "premium_upgrade" -> {
                d.put(module.equals("qs_popup") ? "show_qs" : module.equals("rate_popup") ? "show_rate" : "show", "false");
                d.put("show_user", "all");
                d.put("show_limit", 1);
                d.put("show_interval", 1);
                d.put("show_day", 1);
                if (module.equals("rate_popup")) d.put("rate_setting", false);
            }
            case "count" -> {
                Map<String, List<String>> byCategory = new LinkedHashMap<>();
                List<Map<String, Object>> scences = new ArrayList<>();
                for (String[] s : COUNT_SCENES) {
                    byCategory.computeIfAbsent(s[2], k -> new ArrayList<>()).add(s[0]);
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("api", s[0]);
                    bean.put("title", s[1]);
                    bean.put("img_url", base + "/samples/" + s[0] + "/0.png");
                    for (int i = 1; i <= 3; i++) bean.put("sample" + i + "_url", base + "/samples/" + s[0] + "/" + i + ".png");
                    scences.add(Map.of(s[0], bean));
                }
                d.put("categories", byCategory.entrySet().stream().map(e -> Map.of("title", e.getKey(), "apis", e.getValue())).toList());
                d.put("scences", scences);
            }
            case "trial_limit" -> {
                d.put("trial_limit", true);
                d.put("limit_times", 1);
            }
            case "func" -> {
                d.put("photo_repair", true);
                d.put("map_measure", true);
                d.put("gps_measure", true);
            }
            default -> {
                return null;
            }
        }
        d.put("profile", PROFILE);
        return d;
    }

    static Map<String, Object> products() {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("primaries", List.of(product("vip_month"), product("vip_year"), product("vip_forever")));
        d.put("discounts", List.of(product("vip_year_discount")));
        d.put("category_discount_expire_in", 24L * 3600 * 1000);
        d.put("profile", PROFILE);
        return d;
    }

    static Map<String, Object> product(String code) {
        // name, period, price, coupon, the one pay method (its group too), the Huawei IAP product type
        Object[] p = switch (code) {
            case "vip_month" -> new Object[]{"月度会员", "month", 28.0, null, "wechat", null};
            case "vip_year" -> new Object[]{"年度会员", "year", 98.0, null, "alipay", null};
            case "vip_forever" -> new Object[]{"永久会员", "forever", 198.0, null, "huawei", "nonconsumable"};
            case "vip_year_discount" -> new Object[]{"年度会员特惠", "year", 68.0, "30", "huawei", "subscription"};
            default -> null;
        };
        if (p == null) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("name", p[0]);
        m.put("title", p[0]);
        m.put("desc", "全部功能不限次数");
        m.put("desc2", "");
        m.put("desc4", "");
        m.put("category", "vip");
        m.put("period", p[1]);
        m.put("price", p[2]);
        m.put("trial_price", code.equals("vip_month") ? p[2] : null); // the first-visit single offer
        m.put("coupon_price", p[3]);
        m.put("support_method", p[4]);
        m.put("support_group", p[4]);
        m.put("label", "");
        m.put("label2", p[4]);
        m.put("extra_event", null);
        m.put("report_event", false);
        m.put("huawei_price_type", p[5]);
        return m;
    }
}
