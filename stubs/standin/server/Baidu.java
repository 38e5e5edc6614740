// Stand-in for Baidu's AIP REST APIs (token, OCR, card fields, table recognition, image classification)
// and its text translation API, in their reply shapes; text comes from Vision's OCR, card fields from
// its lines, a table's cells from where its words lie.
package standin.server;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import standin.server.LocalServer.Reply;
import standin.server.LocalServer.Req;

final class Baidu {
    /** The field labels each card kind answers with. */
    private static final Map<String, String[]> FIELDS = Map.of(
            "idcard_front", new String[]{"姓名", "性别", "民族", "出生", "住址", "公民身份号码"},
            "idcard_back", new String[]{"签发机关", "签发日期", "失效日期"},
            "business_license", new String[]{"单位名称", "类型", "法人", "地址", "有效期", "社会信用代码", "注册资本", "成立日期", "经营范围"},
            "driving_license", new String[]{"证号", "姓名", "性别", "国籍", "住址", "出生日期", "初次领证日期", "准驾车型", "有效期限"},
            "vehicle_license", new String[]{"号牌号码", "车辆类型", "所有人", "住址", "使用性质", "品牌型号", "车辆识别代号", "发动机号码", "注册日期", "发证日期"},
            "passport", new String[]{"姓名", "性别", "出生日期", "护照号码", "国籍", "签发日期", "有效期至", "签发地点"});
    private static final Pattern ID_NUMBER = Pattern.compile("\\d{17}[\\dXx]");

    private final LocalServer s;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** The spreadsheet URL of each table recognition request. */
    private final Map<String, String> forms = new ConcurrentHashMap<>();

    Baidu(LocalServer s) {
        this.s = s;
    }

    private Reply error(int code, String msg) {
        return s.json(Map.of("error_code", code, "error_msg", msg, "log_id", System.nanoTime()));
    }

    /** oauth/2.0/token?grant_type=client_credentials&client_id=&client_secret= */
    Reply token(Req r) {
        Map<String, String> q = r.form();
        if (!"client_credentials".equals(q.get("grant_type")) || q.getOrDefault("client_id", "").isEmpty() || q.getOrDefault("client_secret", "").isEmpty()) {
            Reply no = s.json(Map.of("error", "invalid_client", "error_description", "unknown client id"));
            no.status = 401;
            return no;
        }
        String token = "24." + s.token();
        tokens.add(token);
        // Tokens issued here never expire: expires_in is reported, but the token set is never
        // pruned or checked for age, whereas Baidu rejects an expired token.
        return s.json(Map.of("access_token", token, "expires_in", 2592000, "refresh_token", "25." + s.token(), "scope", "brain_all_scope",
                "session_key", s.token(), "session_secret", s.token()));
    }

    /** The posted image (form field "image", Base64), once the access token is one this server issued. */
    private byte[] image(Map<String, String> form) {
        String img = form.getOrDefault("image", "");
        return img.isEmpty() ? null : Base64.getMimeDecoder().decode(img);
    }

    Reply ocr(Req r) throws Exception {
        Map<String, String> f = r.form();
        if (!tokens.contains(f.get("access_token"))) return error(110, "Access token invalid or no longer valid");
        byte[] img = image(f);
        if (img == null) return error(216101, "param image not exist");
        String kind = r.path.substring("rest/2.0/ocr/v1/".length());
        List<String> lines;
        try {
            lines = Vision.ocrLines(img);
        } catch (java.io.IOException e) {
            return error(216201, "image format error or recognition failed");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("log_id", System.nanoTime());
        switch (kind) {
            case "general_basic", "accurate_basic", "general", "accurate", "handwriting", "webimage", "receipt" -> {
                List<Map<String, String>> words = lines.stream().map(l -> Map.of("words", l)).toList();
                // direction is always 0 in this stub, whatever the picture; Baidu reports the
                // orientation it detects.
                if ("true".equals(f.get("detect_direction"))) reply.put("direction", 0);
                reply.put("words_result_num", words.size());
                reply.put("words_result", words);
            }
            case "doc_analysis" -> {
                reply.put("results_num", lines.size());
                reply.put("results", lines.stream().map(l -> Map.of("words_type", "print", "words", Map.of("word", l))).toList());
            }
            case "bankcard" -> {
                String all = String.join("\n", lines);
                Matcher number = Pattern.compile("(\\d[\\d ]{11,22}\\d)").matcher(all);
                Matcher date = Pattern.compile("\\b(\\d{2}/\\d{2})\\b").matcher(all);
                String bank = lines.stream().filter(l -> l.contains("银行")).findFirst().orElse("");
                // bank_card_type is fixed at 0 (unknown) in this stub; Baidu tells debit and
                // credit cards apart.
                reply.put("result", Map.of("bank_card_number", number.find() ? number.group(1) : "", "valid_date", date.find() ? date.group(1) : "",
                        "bank_card_type", 0, "bank_name", bank));
            }
            case "idcard", "business_license", "driving_license", "vehicle_license", "passport" -> {
                String key = kind.equals("idcard") ? "idcard_" + ("back".equals(f.get("id_card_side")) ? "back" : "front") : kind;
                Map<String, Object> fields = new LinkedHashMap<>();
                for (String label : FIELDS.get(key)) fields.put(label, Map.of("words", field(lines, label)));
                reply.put("words_result_num", fields.size());
                reply.put("words_result", fields);
            }
            default -> {
                return error(3, "Unsupported openapi method");
            }
        }
        return s.json(reply);
    }

    /** form_ocr/request: the table read at once (Vision.tableRows) into an .xls; the request id names it. */
    Reply formRequest(Req r) throws Exception {
        Map<String, String> f = r.form();
        if (!tokens.contains(f.get("access_token"))) return error(110, "Access token invalid or no longer valid");
        byte[] img = image(f);
        if (img == null) return error(216101, "param image not exist");
        List<String> rows;
        try {
            rows = Vision.tableRows(Vision.read(img));
        } catch (java.io.IOException e) {
            return error(216201, "image format error or recognition failed");
        }
        String id = s.token();
        forms.put(id, s.publish(r.base(), "form.xls", Converter.linesToSheets(new HSSFWorkbook(), List.of(rows))));
        return s.json(Map.of("log_id", System.nanoTime(), "result", List.of(Map.of("request_id", id))));
    }

    /** form_ocr/get_request_result: result_data is the spreadsheet's URL. */
    Reply formResult(Req r) {
        Map<String, String> f = r.form();
        if (!tokens.contains(f.get("access_token"))) return error(110, "Access token invalid or no longer valid");
        String url = forms.get(f.getOrDefault("request_id", ""));
        if (url == null) return error(282000, "invalid request_id");
        // The task is reported finished on the first poll, since the sheet was built during the
        // request; Baidu's table recognition runs asynchronously and can answer that it is still
        // in progress.
        return s.json(Map.of("log_id", System.nanoTime(), "result", Map.of("request_id", f.get("request_id"), "ret_code", 3, "ret_msg", "已完成",
                "percent", 100, "result_data", url)));
    }

    /** The text after a label on the line that has it (spaces and a colon dropped); the ID number by its form. */
    static String field(List<String> lines, String label) {
        for (String l : lines) {
            String t = l.replace(" ", "");
            int i = t.indexOf(label);
            if (i >= 0) {
                String v = t.substring(i + label.length()).replaceFirst("^[:：]", "");
                if (!v.isEmpty()) return v;
            }
        }
        if (label.equals("公民身份号码")) {
            Matcher m = ID_NUMBER.matcher(String.join("", lines).replace(" ", ""));
            if (m.find()) return m.group();
        }
        return "";
    }

    Reply classify(Req r) throws Exception {
        Map<String, String> f = r.form();
        if (!tokens.contains(f.get("access_token"))) return error(110, "Access token invalid or no longer valid");
        byte[] img = image(f);
        if (img == null) return error(216101, "param image not exist");
        List<Map<String, Object>> result = Vision.classify(Vision.read(img));
        return s.json(Map.of("log_id", System.nanoTime(), "result_num", result.size(), "result", result));
    }

    /** api/trans/vip/translate (GET or form POST): q, from, to, appid, salt, sign. */
    Reply translate(Req r) {
        Map<String, String> f = r.form();
        for (String k : new String[]{"q", "from", "to", "appid", "salt", "sign"}) {
            // sign is only checked for being present, never verified against appid, q, salt and
            // the secret key as Baidu does, so any non-empty value passes.
            if (f.getOrDefault(k, "").isEmpty()) return s.json(Map.of("error_code", "54000", "error_msg", "PARAM_FROM_TO_OR_Q_EMPTY"));
        }
        String q = f.get("q");
        // Auto detection here picks only zh (any CJK ideograph in q) or en; Baidu detects many
        // more languages.
        String from = f.get("from").equals("auto") ? (q.codePoints().anyMatch(c -> c >= 0x4e00 && c <= 0x9fff) ? "zh" : "en") : f.get("from");
        List<Map<String, String>> out = new ArrayList<>();
        for (String line : q.split("\n")) out.add(Map.of("src", line, "dst", Vision.translate(line, from, f.get("to"))));
        return s.json(Map.of("from", from, "to", f.get("to"), "trans_result", out));
    }
}
