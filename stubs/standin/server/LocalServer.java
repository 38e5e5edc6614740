// Stand-in for the servers the app calls (its own backend, the WPS conversion platform, Baidu's OCR,
// classification and translation APIs): one local HTTP server on 127.0.0.1; every route is in routes().
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Imitates, on the loopback address and a free port, the HTTP calls the app makes. serve reads
 * each exchange into a Req, picks the first Route in routes() whose method and path match, and
 * writes the handler's Reply; any thrown error becomes code 500. Accounts, sessions, SMS codes,
 * daily usage and orders live in concurrent maps. Uploads, cloud storage and published results are
 * files under one temporary directory, which stop() deletes. Storage URLs carry an HMAC signature
 * and an expiry that storageFile checks before serving a file.
 */
public class LocalServer {
    /** Replies use the app's envelope {code, msg, data}: 0 ok, 100010 session invalid. */
    static final int SESSION_INVALID = 100010;
    /** Host of the signed storage URLs; the app cuts this prefix off (ApiService.syncStorage). */
    static final String STORAGE_HOST = "http://app-data.example/scanner/storage/";

    interface Handler {
        Reply handle(Req r) throws Exception;
    }

    private record Route(String method, String path, Handler handler) {
        boolean matches(String m, String p) {
            if (!method.equals("*") && !method.equals(m)) return false;
            return path.endsWith("*") ? p.startsWith(path.substring(0, path.length() - 1)) : p.equals(path);
        }
    }

    /**
     * Every path the app calls, without the leading '/'. Own backend: ScannerApi's base and
     * api.service.example; the hex paths are protoConstants' values as they stand. Requests are
     * JSON {"device": {...uuid...}, ...}; multipart uploads carry the files and, for jobs, a JSON
     * part "request". The user is the one of the session cookie (sid=..., set by the logins), else
     * the one of the request's device.
     */
    private List<Route> routes() {
        return List.of(
                // accounts (protoConstants loginConstants)
                new Route("POST", "ACC92673A2AA82B7E1DBC9BA9B4909D5DCFB2A8864A64C53AA6F06AAFDC8F279", this::deviceLogin), // deviceLoginPath
                new Route("POST", "0B060057D4EF106D4DB0DA7D131C177E6A51E4912D28FA2F40E8D6F3EB4CDEDA", this::userStatus), // getUserStatusPath
                new Route("POST", "2C877BC6D8B59C4959DB4D8FD29F1689BBB63C09AFE328B39FF67C58F5F91056", this::sendCode), // sendCodePath {phone}
                new Route("POST", "2C877BC6D8B59C4959DB4D8FD29F16898A65CC19491855C2A24D2917D0393EC0", this::verifyCode), // verifyCodePath {phone, code}
                new Route("POST", "2C877BC6D8B59C4959DB4D8FD29F1689E85C158605774764BA0EF1E5CA14DFF53CF8A8D3FA1E77198A93F88C1F3CEBA9", this::refuseSignIn), // mobtechPath
                new Route("POST", "api/v1/login/huawei", this::refuseSignIn),
                new Route("POST", "4027BB96A6EDC41BD84518121F2A2EFE", this::logout), // logoutPath
                new Route("POST", "6FDA42BC3204AFBE270FDA1262B2462DF9266D438D7D62CFE8B37BC8D2AE4319", this::sendDestroyCode), // sendDestroyCodePath
                new Route("POST", "E2770F0F11EF741884ABD042C5DD58331B7EE7E14FFB11F8E74524E75D474647", this::deleteAccount), // verifyDestroyCodePath {code}
                new Route("POST", "CEE89BAD13C4D22A6851813A65B6774677586931F9B0BA24072182BE0C8F6A2F", this::store), // uploadHuaweiToken
                new Route("POST", "api/v1/web/login", this::webLogin), // the QR code of the web PDF page
                // daily usage (type "api" unless the request names one)
                new Route("POST", "D99400DB6D28508F2F2A350DE578EA1873762F6100582C79827646F5EACD5393ABCE103E5D45838DBDEAFCDADCC14F36", this::usageQuery), // freeUseQueryPath
                new Route("POST", "D99400DB6D28508F2F2A350DE578EA18CD839F031A2614571843FD20028FD4A6C77B3338A898810F91E82D04332EDA77", this::usageReport), // freeUseReportPath {type}
                // config values
                new Route("POST", "9A73D410CB982069CC2B1866CCD75296ADCAD6923CD1D8F103256E1FDF201DB8", r -> ok(Catalog.CAPABLE_MODELS)), // getModelPath
                new Route("POST", "1786D0D02DD24FEDBE22FBC79B5E551C0E79F1ADF8BB39256D26CEAB61D3467D", r -> ok(0)), // getApiUseConfig: api_baidu
                new Route("POST", "00BD651059C2418730AF1036E0C5C601CB5C1CCF8391370293F6AACD84D81CE7", r -> ok(0)), // getMainPageConfig
                new Route("POST", "api/v1/config/get", this::config), // {module}
                new Route("POST", "api/v1/config/web/url", r -> ok(r.base() + "/web/pdf")),
                new Route("POST", "api/v1/config/advertisement/open/plus", r -> ok(Map.of("enable", false, "firstShow", false, "interval", 0))),
                new Route("POST", "api/v1/config/convert/tips", r -> ok(Map.of("tips", Catalog.CONVERT_TIPS))),
                // cloud storage of the user's files
                new Route("POST", "api/v1/storage/sync", this::storageSync), // parts "files", file name = path
                new Route("POST", "api/v1/storage/remove", this::storageRemove), // {directories: [...]}
                new Route("POST", "api/v1/storage/expansion", this::storageQuota),
                new Route("POST", "api/v1/storage/download", this::storageList),
                new Route("GET", "scanner/storage/*", this::storageFile), // signed URLs of storage/download
                // uploads kept on the server
                new Route("POST", "api/v1/user/feedback", this::store), // {type, msg, cont}
                new Route("POST", "api/v1/feedback/commit", this::store), // feedback.example: part "request" + files
                new Route("POST", "A52DE29C99849BF3E5A4C0C1BE27D8F4A98D0ABB0D77CB9D582007E112F46DBF", this::store), // uploadFilePath
                new Route("POST", "api/v1/image/discriminate/deblurring", this::store),
                new Route("POST", "17FBFC4D3C462EDC610B3DE074393ED38265CE20CF331AF6B4C67C9B7D1BB5F0", this::shareFile), // uploadShareFilePath
                new Route("GET", "files/*", this::file), // every URL this server hands out
                new Route("GET", "samples/*", this::sample), // samples/<count api>/<n>.png of config "count"
                // conversions (Converter) and their jobs
                new Route("POST", "api/v1/api/commit", jobs::commit), // part "request" {device, api, ...}, parts "files"
                new Route("POST", "api/v1/api/query", jobs::query), // {request_id}
                new Route("POST", "api/v1/wps/pdf/commit", jobs::commitWps), // part "file" + field "type"
                new Route("POST", "api/v1/wps/pdf/get", jobs::wpsUrl), // {taskId}
                new Route("POST", "17FBFC4D3C462EDC610B3DE074393ED38BDF29D9D8BBA91666ADC4AD880B10C4", jobs::commitOther2Pdf), // wpsOther2PdfConvertPath
                new Route("POST", "17FBFC4D3C462EDC610B3DE074393ED35F4DEB3B7B3B8734DBD9D9BB859410AA", jobs::other2PdfUrl), // getOther2PdfPath {taskId}
                new Route("POST", "api/v1/print/get/pages", jobs::pages),
                // image jobs answered at once (Vision)
                new Route("POST", "api/v1/image/waifu", r -> jobs.eachFile(r, "image_waifu")),
                new Route("POST", "api/v1/image/colorization", r -> jobs.eachFile(r, "image_colorization")),
                new Route("POST", "api/v1/image/discriminate/ocr", jobs::ocrFiles),
                new Route("POST", "DC55366AD167485927BE477474AF5371E8D2BD947657E2B8A666E49248C488F032609AE9C15945DEC902C2B445B24C64", jobs::paperwork), // uploadPaperworkPath
                new Route("POST", "484F7BE704795B8E3F90982A5685A39F3B9B893C07979AC95D2D798E1C7C5E7C", jobs::translatePicture), // picTranslatePath: part "request" {from, to}
                // products and orders: nothing is ever paid here
                new Route("POST", "api/v1/product/v2/list", r -> ok(Catalog.products())),
                new Route("POST", "api/v1/product/v2/user/order/list", this::orderList),
                new Route("POST", "5408F3B677EE5EF09F2541E2F2CBAC12C4D465FA69686DE844170CE058F355D4", this::createOrder), // createOrderNewPath {product_code, pay_method}
                new Route("POST", "2E11541BE42B23E35D1B416156FCE755DB12F1674398ED285B6E58F9178EFBCB", this::createOrder), // createOrderPath
                new Route("POST", "2E11541BE42B23E35D1B416156FCE75591CA4538124DA0EFC84378B147FC77E7", this::queryOrder), // orderQueryPath {order_id}
                new Route("POST", "api/v1/product/v2/order/query", this::queryOrder),
                new Route("POST", "api/v1/product/v2/huawei/verify", r -> fail(100301, "purchase not verified")),
                // WPS open platform (opendc.wps.cn)
                new Route("PUT", "api/v1/upload", wps::initUpload),
                new Route("POST", "api/v1/upload/*", wps::uploadPart),
                new Route("PUT", "api/v1/upload/*", wps::finishUpload),
                new Route("POST", "api/v1/commit/*", wps::commit),
                new Route("GET", "api/v1/query/*", wps::query),
                new Route("GET", "api/v1/download/*", wps::download),
                // Baidu AIP (aip.baidubce.com) and Baidu translate (api.fanyi.baidu.com)
                new Route("*", "oauth/2.0/token", baidu::token),
                new Route("POST", "rest/2.0/ocr/v1/*", baidu::ocr),
                new Route("POST", "rest/2.0/solution/v1/form_ocr/request", baidu::formRequest),
                new Route("POST", "rest/2.0/solution/v1/form_ocr/get_request_result", baidu::formResult),
                new Route("POST", "rest/2.0/image-classify/v2/advanced_general", baidu::classify),
                new Route("*", "api/trans/vip/translate", baidu::translate));
    }

    // ---- stored state (tests may read and change it, e.g. add a paid "vip" status to a user) ----

    public static final class Status {
        public String name;
        public int status;
        public long expire_at;

        public Status(String name, int status, long expireAt) {
            this.name = name;
            this.status = status;
            this.expire_at = expireAt;
        }
    }

    public static final class User {
        public final String uid;
        public String nickname = "";
        public String phone = "";
        public final List<Status> status = new CopyOnWriteArrayList<>();

        User(String uid) {
            this.uid = uid;
            status.add(new Status("vip", 0, 0));
            status.add(new Status("ad_block", 0, 0));
        }

        boolean isVip() {
            return status.stream().anyMatch(s -> s.name.equals("vip") && s.status != 0 && s.expire_at > System.currentTimeMillis());
        }
    }

    public static final class Order {
        public final String order_id;
        public final String product_code;
        public final String pay_method;
        final transient String uid;
        public String status = "created";
        public String type = "buy";
        public final long create_time = System.currentTimeMillis();

        Order(String id, String productCode, String payMethod, String uid) {
            this.order_id = id;
            this.product_code = productCode;
            this.pay_method = payMethod;
            this.uid = uid;
        }
    }

    /** Users by uid; their devices, phones and sessions below. */
    public final Map<String, User> users = new ConcurrentHashMap<>();
    final Map<String, String> deviceUsers = new ConcurrentHashMap<>();
    final Map<String, String> phoneUsers = new ConcurrentHashMap<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** The SMS codes sent, by phone (sign-in) or by uid (account deletion); each works once. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Uses per "uid|date|type". */
    final Map<String, Integer> usage = new ConcurrentHashMap<>();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();

    final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    final File dir;
    final ExecutorService worker = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "standin-server-job");
        t.setDaemon(true);
        return t;
    });
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger nextUid = new AtomicInteger(10000);
    private final byte[] signKey = new byte[32];
    final Jobs jobs = new Jobs(this);
    final Wps wps = new Wps(this);
    final Baidu baidu = new Baidu(this);
    private final List<Route> routes = routes();
    private HttpServer http;

    LocalServer() throws IOException {
        dir = Files.createTempDirectory("standin-server").toFile();
        random.nextBytes(signKey);
    }

    /** Listens on 127.0.0.1 on a free port. */
    public static LocalServer start() {
        try {
            System.setProperty("java.awt.headless", "true");
            LocalServer s = new LocalServer();
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            s.http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-server");
                t.setDaemon(true);
                return t;
            }));
            s.http.createContext("/", s::serve);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        worker.shutdownNow();
        deleteTree(dir);
    }

    /** Runs the server until the process is stopped; prints its URL. */
    public static void main(String[] args) throws InterruptedException {
        LocalServer s = start();
        System.out.println("stand-in server listening on " + s.url());
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing ----

    static final class Part {
        String name;
        String filename;
        byte[] data;
    }

    final class Req {
        final HttpExchange ex;
        final String method;
        final String path;
        final byte[] body;
        private JsonObject json;
        private List<Part> parts;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath().substring(1);
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        /** "http://host:port" of this server as the client reached it. */
        String base() {
            return "http://" + header("Host");
        }

        /** The query and, for form posts, the body's fields. */
        Map<String, String> form() {
            Map<String, String> m = new LinkedHashMap<>(decodeForm(ex.getRequestURI().getRawQuery()));
            if (header("Content-Type").startsWith("application/x-www-form-urlencoded")) {
                m.putAll(decodeForm(new String(body, StandardCharsets.UTF_8)));
            }
            return m;
        }

        /** The JSON body, or the multipart part "request"; empty when there is none. */
        JsonObject json() {
            if (json == null) {
                String text = null;
                if (header("Content-Type").startsWith("multipart/")) {
                    for (Part p : parts()) if (p.name.equals("request")) text = new String(p.data, StandardCharsets.UTF_8);
                } else {
                    text = new String(body, StandardCharsets.UTF_8);
                }
                try {
                    JsonElement e = text == null || text.isBlank() ? null : JsonParser.parseString(text);
                    json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    json = new JsonObject();
                }
            }
            return json;
        }

        String str(String key) {
            JsonElement e = json().get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        List<Part> parts() {
            if (parts == null) parts = parseMultipart(header("Content-Type"), body);
            return parts;
        }

        /** Uploaded files (parts with a file name, other than "request"). */
        List<Part> files() {
            return parts().stream().filter(p -> p.filename != null && !p.name.equals("request")).toList();
        }

        /** A text field of a multipart body. */
        String field(String name) {
            for (Part p : parts()) if (p.name.equals(name)) return new String(p.data, StandardCharsets.UTF_8);
            return "";
        }
    }

    static final class Reply {
        int status = 200;
        String type = "application/json;charset=utf-8";
        byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();
    }

    Reply ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", "ok");
        m.put("data", data);
        return json(m);
    }

    Reply fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", null);
        return json(m);
    }

    Reply json(Object any) {
        Reply r = new Reply();
        r.body = gson.toJson(any).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    static Reply bytes(int status, String type, byte[] body) {
        Reply r = new Reply();
        r.status = status;
        r.type = type;
        r.body = body;
        return r;
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req(ex);
            Route route = routes.stream().filter(x -> x.matches(r.method, r.path)).findFirst().orElse(null);
            reply = route == null ? bytes(404, "text/plain", ("no route " + r.method + " /" + r.path).getBytes(StandardCharsets.UTF_8))
                    : route.handler.handle(r);
        } catch (Throwable t) {
            reply = fail(500, String.valueOf(t));
            reply.status = 500;
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        reply.headers.forEach(ex.getResponseHeaders()::set);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    static Map<String, String> decodeForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Splits a multipart/form-data body; OkHttp writes '"' in names as %22. */
    static List<Part> parseMultipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) return parts;
        byte[] delim = ("--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd + 4);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            Matcher m = NAME.matcher(head);
            p.name = m.find() ? m.group(1).replace("%22", "\"") : "";
            m = FILENAME.matcher(head);
            p.filename = m.find() ? m.group(1).replace("%22", "\"").replace("%0A", "\n").replace("%0D", "\r") : null;
            int end = next - 2; // the CRLF before the delimiter
            p.data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- results handed out as URLs ----

    /** Keeps bytes under files/ and returns the URL that serves them. */
    String publish(String base, String name, byte[] data) throws IOException {
        String id = UUID.randomUUID().toString().replace("-", "");
        File f = new File(dir, "files/" + id + "/" + safeName(name));
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), data);
        return base + "/files/" + id + "/" + URLEncoder.encode(f.getName(), StandardCharsets.UTF_8).replace("+", "%20");
    }

    private Reply file(Req r) throws IOException {
        String[] p = r.path.split("/");
        if (p.length != 3) return bytes(404, "text/plain", new byte[0]);
        File f = new File(dir, "files/" + safeName(p[1]) + "/" + safeName(URLDecoder.decode(p[2], StandardCharsets.UTF_8)));
        return f.isFile() ? bytes(200, contentType(f.getName()), Files.readAllBytes(f.toPath())) : bytes(404, "text/plain", new byte[0]);
    }

    private Reply sample(Req r) throws IOException {
        String[] p = r.path.split("/");
        if (p.length != 3 || !p[2].matches("\\d\\.png")) return bytes(404, "text/plain", new byte[0]);
        return bytes(200, "image/png", Vision.sample(p[1], p[2].charAt(0) - '0'));
    }

    static String safeName(String name) {
        String n = new File(name.replace('\\', '/')).getName();
        return n.isEmpty() || n.equals("..") || n.equals(".") ? "file" : n;
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".txt")) return "text/plain;charset=utf-8";
        return "application/octet-stream";
    }

    // ---- accounts ----

    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private User newUser() {
        User u = new User(String.valueOf(nextUid.incrementAndGet()));
        users.put(u.uid, u);
        return u;
    }

    /** The device's own id from {"device": {...}}: uuid, else android_id. */
    static String deviceId(JsonObject j) {
        JsonElement d = j.get("device");
        if (d == null || !d.isJsonObject()) return "";
        for (String k : new String[]{"uuid", "android_id"}) {
            JsonElement v = d.getAsJsonObject().get(k);
            if (v != null && !v.isJsonNull() && !v.getAsString().isEmpty()) return v.getAsString();
        }
        return "";
    }

    User sessionUser(Req r) {
        Matcher m = Pattern.compile("sid=([0-9a-f]+)").matcher(r.header("Cookie"));
        String uid = m.find() ? sessions.get(m.group(1)) : null;
        return uid == null ? null : users.get(uid);
    }

    /** The session's user, else the user of the request's device; null when neither is known. */
    User caller(Req r) {
        User u = sessionUser(r);
        if (u != null) return u;
        String uid = deviceUsers.get(deviceId(r.json()));
        return uid == null ? null : users.get(uid);
    }

    /** Opens a session for u: the user's data, and the session as a cookie. */
    private Reply signedIn(User u, Req r) {
        String sid = token();
        sessions.put(sid, u.uid);
        Reply reply = ok(userData(u));
        reply.headers.put("Set-Cookie", "sid=" + sid + "; Path=/; HttpOnly");
        return reply;
    }

    Map<String, Object> userData(User u) {
        List<Map<String, Object>> st = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Status s : u.status) {
            boolean live = s.status != 0 && (s.expire_at == 0 || s.expire_at > now);
            st.add(Map.of("name", s.name, "status", live ? s.status : 0, "expire_at", s.expire_at));
        }
        return Map.of("user_info", Map.of("uid", u.uid, "nickname", u.nickname, "phone", u.phone), "user_status_infos", st);
    }

    private Reply deviceLogin(Req r) {
        String device = deviceId(r.json());
        if (device.isEmpty()) return fail(100001, "device required");
        String uid = deviceUsers.compute(device, (k, v) -> v != null && users.containsKey(v) ? v : newUser().uid);
        return signedIn(users.get(uid), r);
    }

    private Reply userStatus(Req r) {
        User u = caller(r);
        return u == null ? fail(SESSION_INVALID, "session invalid") : ok(userData(u));
    }

    private Reply sendCode(Req r) {
        String phone = r.str("phone");
        if (!phone.matches("1\\d{10}")) return fail(100002, "invalid phone number");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        // No text message is ever sent here: the code is only printed to standard output and kept
        // in smsCodes, where the real sign-in service would text it to the phone.
        System.out.println("[stand-in SMS] to " + phone + ": " + code);
        return ok(null);
    }

    private Reply verifyCode(Req r) {
        String phone = r.str("phone");
        String code = r.str("code");
        if (code.isEmpty() || !smsCodes.remove(phone, code)) return fail(100003, "验证码错误");
        String uid = phoneUsers.compute(phone, (k, v) -> v != null && users.containsKey(v) ? v : newUser().uid);
        User u = users.get(uid);
        u.phone = phone;
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        return signedIn(u, r);
    }

    private Reply refuseSignIn(Req r) {
        return fail(100004, "sign-in service unavailable");
    }

    private Reply logout(Req r) {
        Matcher m = Pattern.compile("sid=([0-9a-f]+)").matcher(r.header("Cookie"));
        if (!m.find() || sessions.remove(m.group(1)) == null) return fail(SESSION_INVALID, "session invalid");
        return ok(null);
    }

    private Reply sendDestroyCode(Req r) {
        User u = sessionUser(r);
        if (u == null || u.phone.isEmpty()) return fail(SESSION_INVALID, "not signed in");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(u.uid, code);
        System.out.println("[stand-in SMS] to " + u.phone + ": " + code);
        return ok(null);
    }

    private Reply deleteAccount(Req r) {
        User u = sessionUser(r);
        if (u == null) return fail(SESSION_INVALID, "not signed in");
        String code = r.str("code");
        if (code.isEmpty() || !smsCodes.remove(u.uid, code)) return fail(100003, "验证码错误");
        users.remove(u.uid);
        sessions.values().removeIf(u.uid::equals);
        phoneUsers.values().removeIf(u.uid::equals);
        deviceUsers.values().removeIf(u.uid::equals);
        deleteTree(new File(dir, "storage/" + u.uid));
        return ok(null);
    }

    private Reply webLogin(Req r) {
        if (!r.ex.getRequestURI().toString().contains("code=")) return fail(100005, "二维码无效");
        return deviceId(r.json()).isEmpty() ? fail(100001, "device required") : ok(null);
    }

    // ---- usage per user, day and type ----

    private String usageKey(User u, Req r) {
        String type = r.str("type");
        return u.uid + "|" + LocalDate.now() + "|" + (type.isEmpty() ? "api" : type);
    }

    /** Counts one use of type for u today; the count so far. */
    int use(User u, String type) {
        return usage.merge(u.uid + "|" + LocalDate.now() + "|" + type, 1, Integer::sum);
    }

    private Reply usageReport(Req r) {
        User u = caller(r);
        if (u == null) return fail(SESSION_INVALID, "session invalid");
        return ok(Map.of("used", usage.merge(usageKey(u, r), 1, Integer::sum)));
    }

    private Reply usageQuery(Req r) {
        User u = caller(r);
        if (u == null) return fail(SESSION_INVALID, "session invalid");
        String[] key = usageKey(u, r).split("\\|");
        int used = usage.getOrDefault(String.join("|", key), 0);
        return ok(Map.of("user_today_usage_infos", List.of(Map.of("type", key[2], "date", key[1], "used", used))));
    }

    private Reply config(Req r) {
        Map<String, Object> data = Catalog.config(r.str("module"), r.base());
        return data == null ? fail(100404, "unknown module") : ok(data);
    }

    // ---- cloud storage: files under storage/<uid>/ ----

    private File storageRoot(User u) {
        return new File(dir, "storage/" + u.uid);
    }

    /** path under root, refusing anything that leaves it. */
    static File inside(File root, String path) throws IOException {
        File f = new File(root, path);
        if (!f.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) throw new IOException("path outside: " + path);
        return f;
    }

    private Map<String, Object> quota(User u) throws IOException {
        long total = (u.isVip() ? 10L : 1L) << 30;
        long used = 0;
        File root = storageRoot(u);
        if (root.isDirectory()) {
            try (Stream<Path> s = Files.walk(root.toPath())) {
                used = s.filter(Files::isRegularFile).mapToLong(p -> p.toFile().length()).sum();
            }
        }
        return new LinkedHashMap<>(Map.of("rate", (int) (used * 100 / total), "totalStorageSize", size(total), "useStorageSize", size(used)));
    }

    static String size(long bytes) {
        if (bytes >= 1L << 30) return trim(bytes / (double) (1L << 30)) + "G";
        if (bytes >= 1L << 20) return trim(bytes / (double) (1L << 20)) + "M";
        if (bytes >= 1024) return trim(bytes / 1024.0) + "K";
        return bytes + "B";
    }

    private static String trim(double v) {
        String s = String.format("%.2f", v);
        return s.replaceAll("\\.?0+$", "");
    }

    private Reply storageSync(Req r) throws IOException {
        User u = sessionUser(r);
        if (u == null) return fail(SESSION_INVALID, "session invalid");
        for (Part p : r.files()) {
            File f = inside(storageRoot(u), p.filename);
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), p.data);
        }
        return ok(quota(u));
    }

    private Reply storageRemove(Req r) throws IOException {
        User u = sessionUser(r);
        if (u == null) return fail(SESSION_INVALID, "session invalid");
        JsonElement dirs = r.json().get("directories");
        if (dirs != null && dirs.isJsonArray()) {
            for (JsonElement d : dirs.getAsJsonArray()) deleteTree(inside(storageRoot(u), d.getAsString()));
        }
        return ok(quota(u));
    }

    private Reply storageQuota(Req r) throws IOException {
        User u = sessionUser(r);
        return u == null ? fail(SESSION_INVALID, "session invalid") : ok(quota(u));
    }

    private Reply storageList(Req r) throws IOException {
        User u = sessionUser(r);
        if (u == null) return fail(SESSION_INVALID, "session invalid");
        Map<String, Object> data = quota(u);
        List<String> urls = new ArrayList<>();
        Path root = storageRoot(u).toPath();
        if (Files.isDirectory(root)) {
            long expires = System.currentTimeMillis() / 1000 + 3600;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : s.filter(Files::isRegularFile).sorted(Comparator.naturalOrder()).toList()) {
                    String rel = u.uid + "/" + root.relativize(p).toString().replace(File.separatorChar, '/');
                    String enc = URLEncoder.encode(rel, StandardCharsets.UTF_8).replace("+", "%20").replace("%2F", "/");
                    urls.add(STORAGE_HOST + enc + "?Expires=" + expires + "&Signature=" + sign(rel + expires));
                }
            }
        }
        data.put("urls", urls);
        return ok(data);
    }

    private Reply storageFile(Req r) throws Exception {
        String rel = URLDecoder.decode(r.path.substring("scanner/storage/".length()), StandardCharsets.UTF_8);
        Map<String, String> q = r.form();
        String expires = q.getOrDefault("Expires", "0");
        if (!sign(rel + expires).equals(q.get("Signature")) || Long.parseLong(expires) < System.currentTimeMillis() / 1000) {
            return bytes(403, "text/plain", "signature expired or invalid".getBytes(StandardCharsets.UTF_8));
        }
        File f = inside(new File(dir, "storage"), rel);
        return f.isFile() ? bytes(200, contentType(f.getName()), Files.readAllBytes(f.toPath())) : bytes(404, "text/plain", new byte[0]);
    }

    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signKey, "HmacSHA256"));
            StringBuilder s = new StringBuilder();
            for (byte x : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) s.append(String.format("%02x", x));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- uploads kept as they came: feedback, model applications, tokens, photos ----

    /** Each kept upload: uploads/<n>/request.json and its files. */
    private Reply store(Req r) throws IOException {
        File d = new File(dir, "uploads/" + UUID.randomUUID());
        d.mkdirs();
        JsonObject j = r.json().deepCopy();
        User u = caller(r);
        j.addProperty("path", r.path);
        if (u != null) j.addProperty("uid", u.uid);
        Files.writeString(new File(d, "request.json").toPath(), j.toString());
        for (Part p : r.files()) Files.write(new File(d, safeName(p.filename)).toPath(), p.data);
        return ok(Map.of("id", d.getName()));
    }

    /** The uploads kept so far, each as its request JSON with "files" naming what came with it. */
    public List<JsonObject> uploads() throws IOException {
        List<JsonObject> list = new ArrayList<>();
        File[] ds = new File(dir, "uploads").listFiles();
        if (ds == null) return list;
        for (File d : ds) {
            JsonObject j = JsonParser.parseString(Files.readString(new File(d, "request.json").toPath())).getAsJsonObject();
            JsonArray files = new JsonArray();
            for (String n : d.list()) if (!n.equals("request.json")) files.add(n);
            j.add("files", files);
            list.add(j);
        }
        return list;
    }

    private Reply shareFile(Req r) throws IOException {
        List<Part> files = r.files();
        if (files.isEmpty()) return fail(100006, "no file");
        return ok(publish(r.base(), files.get(0).filename, files.get(0).data));
    }

    // ---- orders: created on request, never paid ----

    private Reply createOrder(Req r) {
        User u = caller(r);
        if (u == null) return fail(SESSION_INVALID, "session invalid");
        String code = r.str("product_code");
        String method = r.str("pay_method");
        if (u.isVip()) return fail(100305, "vip");
        if (Catalog.product(code) == null) return fail(100302, "unknown product");
        if (!method.equals("wechat") && !method.equals("alipay")) return fail(100303, "unknown pay method");
        // Orders made here stay "created", since nothing in this server ever marks one paid. The
        // pay parameters are placeholders ("standin") signed with this server's own key, so no
        // payment provider issues or checks them.
        Order o = new Order("O" + System.currentTimeMillis() + random.nextInt(1000), code, method, u.uid);
        orders.put(o.order_id, o);
        Map<String, Object> pay = new LinkedHashMap<>();
        if (method.equals("wechat")) {
            pay.put("appid", "standin");
            pay.put("partnerid", "standin");
            pay.put("prepayid", "prepay_" + o.order_id);
            pay.put("noncestr", token());
            pay.put("timestamp", String.valueOf(o.create_time / 1000));
            pay.put("package", "Sign=WXPay");
            pay.put("sign", sign(o.order_id));
        }
        Object params = method.equals("wechat") ? pay
                : "app_id=standin&out_trade_no=" + o.order_id + "&total_amount=" + Catalog.product(code).get("price") + "&sign=" + sign(o.order_id);
        return ok(Map.of("order_id", o.order_id, "pay_params", params));
    }

    private Reply queryOrder(Req r) {
        Order o = orders.get(r.str("order_id"));
        User u = caller(r);
        if (o == null || u == null || !o.uid.equals(u.uid)) return fail(100304, "no such order");
        return ok(Map.of("order_id", o.order_id, "order_status", o.status));
    }

    private Reply orderList(Req r) {
        User u = caller(r);
        if (u == null) return fail(SESSION_INVALID, "session invalid");
        List<Order> mine = orders.values().stream().filter(o -> o.uid.equals(u.uid)).toList();
        List<String> refunded = mine.stream().filter(o -> o.type.equals("refund")).map(o -> o.order_id).toList();
        return ok(Map.of("user_order_infos", mine, "refunded_order_ids", refunded));
    }

    static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteTree(c);
        f.delete();
    }
}
