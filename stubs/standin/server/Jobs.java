// Stand-in server's jobs: api/v1/api/commit and query (conversions run in the background, picture
// jobs answer at once), the WPS-style conversion calls of the own backend, and the image uploads.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.server.LocalServer.Part;
import standin.server.LocalServer.Reply;
import standin.server.LocalServer.Req;

final class Jobs {
    /** The picture jobs of api/v1/api/commit besides Converter.APIS, and "count_*" (Catalog.COUNT_SCENES). */
    static final List<String> PICTURE_APIS = List.of("image_ocr", "image_handwrite_ocr", "image_form_ocr", "image_translate",
            "body_segment", "face_detect", "image_beautify", "image_waifu", "image_colorization", "image_deblur",
            "image_remove_handwriting", "image_dynamic");
    /** The animated photo's effects, sent by their titles (PicDynamicSelectDialog): each runs image_dynamic. */
    static final List<String> DYNAMIC_EFFECTS = List.of("笑容", "看过来", "蚂蚁呀嘿", "说话", "摇头", "happy birthday");

    static final class Job {
        final String id = UUID.randomUUID().toString().replace("-", "");
        final String api;
        volatile String status = "waiting";
        volatile String msg = "";
        volatile Map<String, Object> result = Map.of();
        volatile List<Map<String, Object>> files = List.of();
        volatile byte[] output;

        Job(String api) {
            this.api = api;
        }
    }

    private final LocalServer s;
    final Map<String, Job> jobs = new ConcurrentHashMap<>();

    Jobs(LocalServer s) {
        this.s = s;
    }

    /** A conversion queued for the worker; its files are handed out once it has run. */
    Job startConversion(String api, List<Part> files, String base) {
        Job j = new Job(api);
        jobs.put(j.id, j);
        s.worker.submit(() -> {
            j.status = "processing";
            try {
                Converter.Output out = Converter.convert(api, files);
                j.output = out.data();
                j.files = List.of(Map.of("name", out.name(), "url", s.publish(base, out.name(), out.data()), "size", out.data().length));
                j.status = "succeed";
            } catch (Throwable t) {
                j.msg = String.valueOf(t);
                j.status = "failed";
            }
        });
        return j;
    }

    Map<String, Object> data(Job j) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("request_id", j.id);
        d.put("api", j.api);
        d.put("status", j.status);
        d.put("msg", j.msg);
        d.put("result", j.result);
        d.put("files", j.files);
        return d;
    }

    /** Checks a conversion's input before it is queued: 100103 for a locked PDF. */
    private Reply refuse(String api, List<Part> files) {
        if (files.isEmpty()) return s.fail(100101, "no file");
        if (api.startsWith("pdf2") && Converter.isLocked(files.get(0).data)) return s.fail(100103, "文件有密码，请先解锁");
        return null;
    }

    Reply commit(Req r) throws Exception {
        String api = DYNAMIC_EFFECTS.contains(r.str("api")) ? "image_dynamic" : r.str("api");
        List<Part> files = r.files();
        if (Converter.APIS.contains(api)) {
            Reply no = refuse(api, files);
            return no != null ? no : s.ok(data(startConversion(api, files, r.base())));
        }
        if (!PICTURE_APIS.contains(api) && !api.startsWith("count_")) return s.fail(100102, "unknown api " + api);
        if (files.isEmpty()) return s.fail(100101, "no file");
        LocalServer.User u = s.caller(r);
        if (api.equals("image_remove_handwriting") && u != null && !u.isVip() && s.use(u, api) > Catalog.FREE_HANDWRITING_REMOVALS) {
            return s.fail(103001, "次数已用尽");
        }
        Job j = new Job(api);
        runPicture(j, Vision.read(files.get(0).data), params(r.json()), r.base(), Converter.baseName(files.get(0).filename));
        j.status = "succeed";
        jobs.put(j.id, j);
        return s.ok(data(j));
    }

    /** Job parameters: the request's own fields, and those of its "params" object. */
    static Map<String, String> params(JsonObject request) {
        Map<String, String> m = new LinkedHashMap<>();
        for (JsonObject o : new JsonObject[]{request, request.has("params") && request.get("params").isJsonObject() ? request.getAsJsonObject("params") : new JsonObject()}) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) if (e.getValue().isJsonPrimitive()) m.put(e.getKey(), e.getValue().getAsString());
        }
        return m;
    }

    static double number(Map<String, String> p, String key) {
        try {
            return Double.parseDouble(p.getOrDefault(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void runPicture(Job j, BufferedImage img, Map<String, String> p, String base, String name) throws Exception {
        Map<String, Object> result = new LinkedHashMap<>();
        List<Map<String, Object>> files = new ArrayList<>();
        BufferedImage out = null;
        switch (j.api) {
            case "image_ocr", "image_handwrite_ocr" -> result.put("content", Vision.ocr(img));
            case "image_form_ocr" -> {
                String text = Vision.ocr(img);
                result.put("content", text);
                byte[] xls = Converter.linesToSheets(new HSSFWorkbook(), List.of(List.of(text.split("\n"))));
                files.add(Map.of("name", name + ".xls", "url", s.publish(base, name + ".xls", xls)));
            }
            case "image_translate" -> {
                String text = Vision.translate(Vision.ocr(img), p.get("from"), p.get("to"));
                result.put("content", text);
                out = Vision.overlay(img, text);
            }
            case "body_segment" -> files.add(Map.of("name", name + "_mask.png", "url", s.publish(base, name + "_mask.png", Vision.png(Vision.bodyMask(img)))));
            case "face_detect" -> result.putAll(Vision.faces(img));
            case "image_beautify" -> out = Vision.beautify(img, number(p, "smooth"), number(p, "white"), number(p, "sharp"));
            case "image_waifu" -> out = Vision.waifu(img);
            case "image_colorization" -> out = Vision.colorization(img);
            case "image_deblur" -> out = Vision.deblur(img);
            case "image_remove_handwriting" -> out = Vision.removeHandwriting(img);
            case "image_dynamic" -> files.add(Map.of("name", name + ".mp4", "url", s.publish(base, name + ".mp4", Vision.animate(img))));
            default -> { // count_*
                List<Map<String, Integer>> points = Vision.count(img);
                result.put("count", points.size());
                result.put("points", points);
            }
        }
        if (out != null) files.add(Map.of("name", name + ".jpg", "url", s.publish(base, name + ".jpg", Converter.jpeg(out))));
        j.result = result;
        j.files = files;
    }

    Reply query(Req r) {
        Job j = jobs.get(r.str("request_id"));
        return j == null ? s.fail(100104, "no such request") : s.ok(data(j));
    }

    // ---- the own backend's other conversion calls, answered with the job id and then its URL ----

    /** api/v1/wps/pdf/commit: part "file" and field "type" (a pdf2* name, pdf2docx by default). */
    Reply commitWps(Req r) {
        String type = r.field("type");
        String api = Converter.APIS.contains(type) ? type : "pdf2docx";
        List<Part> files = r.files();
        Reply no = refuse(api, files);
        return no != null ? no : s.ok(startConversion(api, files, r.base()).id);
    }

    /** Office file or picture to PDF, by the file's kind. */
    Reply commitOther2Pdf(Req r) {
        List<Part> files = r.files();
        if (files.isEmpty()) return s.fail(100101, "no file");
        String n = files.get(0).filename.toLowerCase();
        String api = n.endsWith(".doc") || n.endsWith(".docx") ? "docx2pdf" : n.endsWith(".xls") || n.endsWith(".xlsx") ? "xlsx2pdf"
                : n.endsWith(".ppt") || n.endsWith(".pptx") ? "pptx2pdf" : "pic2pdf";
        return s.ok(startConversion(api, files, r.base()).id);
    }

    /** {taskId} → data {url} once done, {status} before. */
    Reply wpsUrl(Req r) {
        Job j = jobs.get(r.str("taskId"));
        if (j == null) return s.fail(100104, "no such task");
        if (j.status.equals("failed")) return s.fail(100105, j.msg);
        return s.ok(j.status.equals("succeed") ? Map.of("url", j.files.get(0).get("url")) : Map.of("status", j.status));
    }

    /** {taskId} → data: the URL string once done; 100106 while it runs. */
    Reply other2PdfUrl(Req r) {
        Job j = jobs.get(r.str("taskId"));
        if (j == null) return s.fail(100104, "no such task");
        if (!j.status.equals("succeed")) return j.status.equals("failed") ? s.fail(100105, j.msg) : s.fail(100106, j.status);
        return s.ok(j.files.get(0).get("url"));
    }

    /** data {pages}: a PDF's page count, 1 for anything else. */
    Reply pages(Req r) {
        List<Part> files = r.files();
        if (files.isEmpty()) return s.fail(100101, "no file");
        byte[] d = files.get(0).data;
        boolean pdf = d.length > 4 && new String(d, 0, 4, StandardCharsets.ISO_8859_1).equals("%PDF");
        return s.ok(Map.of("pages", pdf ? Converter.pageCount(d) : 1));
    }

    // ---- picture uploads answered at once ----

    /** Each uploaded picture through one effect: data [{name, url}]. */
    Reply eachFile(Req r, String api) throws Exception {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Part p : r.files()) {
            Job j = new Job(api);
            runPicture(j, Vision.read(p.data), Map.of(), r.base(), Converter.baseName(p.filename));
            out.add(Map.of("name", LocalServer.safeName(p.filename), "url", j.files.get(0).get("url")));
        }
        return s.ok(out);
    }

    /** Each picture's text as a .txt URL: data [{fileName, url}]. */
    Reply ocrFiles(Req r) throws Exception {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Part p : r.files()) {
            String text = Vision.ocr(Vision.read(p.data));
            String name = LocalServer.safeName(p.filename);
            out.add(Map.of("fileName", name, "url", s.publish(r.base(), name + ".txt", text.getBytes(StandardCharsets.UTF_8))));
        }
        return s.ok(out);
    }

    /** The ID photo laid out for printing: data is its URL. */
    Reply paperwork(Req r) throws Exception {
        List<Part> files = r.files();
        if (files.isEmpty()) return s.fail(100101, "no file");
        BufferedImage sheet = Vision.printSheet(Vision.read(files.get(0).data));
        return s.ok(s.publish(r.base(), Converter.baseName(files.get(0).filename) + "_print.jpg", Converter.jpeg(sheet)));
    }

    /** Picture translation: {status, result {content}, files [{url}]} like api/v1/api/commit. */
    Reply translatePicture(Req r) throws Exception {
        List<Part> files = r.files();
        if (files.isEmpty()) return s.fail(100101, "no file");
        Job j = new Job("image_translate");
        runPicture(j, Vision.read(files.get(0).data), params(r.json()), r.base(), Converter.baseName(files.get(0).filename));
        j.status = "succeed";
        jobs.put(j.id, j);
        return s.ok(data(j));
    }
}
