// Stand-in for the WPS open platform's conversion API (chunked upload, commit, query, download),
// converting through Converter.
package standin.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.server.LocalServer.Part;
import standin.server.LocalServer.Reply;
import standin.server.LocalServer.Req;

/**
 * Imitates the conversion API in memory: an upload is opened, fed parts and finished with an MD5
 * check, then committed as a conversion job whose state and output are served by query and
 * download.
 */
final class Wps {
    /** Size of each upload part. */
    static final int CHUNK = 256 * 1024;

    private static final class Upload {
        final String name;
        final String md5;
        final int size;
        final java.io.ByteArrayOutputStream data = new java.io.ByteArrayOutputStream();

        Upload(String name, String md5, int size) {
            this.name = name;
            this.md5 = md5;
            this.size = size;
        }
    }

    private final LocalServer s;
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    /** Uploaded files by file id (their MD5). */
    private final Map<String, Part> files = new ConcurrentHashMap<>();

    Wps(LocalServer s) {
        this.s = s;
    }

    /** Calls must be signed: Authorization "WPS:<app id>:<signature>" with a Date. */
    private Reply unsigned(Req r) {
        // Only the shape of the Authorization header and a non-empty Date are checked, and the
        // signature itself is never verified, so any app id and signature pass, unlike the real
        // platform, which checks the signature.
        return r.header("Authorization").matches("WPS:[^:]+:.+") && !r.header("Date").isEmpty() ? null
                : LocalServer.bytes(401, "application/json", "{\"result\":\"InvalidSignature\"}".getBytes(StandardCharsets.UTF_8));
    }

    private String last(Req r) {
        return r.path.substring(r.path.lastIndexOf('/') + 1);
    }

    /** PUT upload?md5=&type=&size=&name= → {fileid} for a file already held, else {id, nextpart, nextsize}. */
    Reply initUpload(Req r) {
        Reply no = unsigned(r);
        if (no != null) return no;
        Map<String, String> q = r.form();
        String md5 = q.getOrDefault("md5", "").toLowerCase();
        if (files.containsKey(md5)) return s.json(Map.of("fileid", md5));
        int size = Integer.parseInt(q.getOrDefault("size", "0"));
        if (size <= 0) return LocalServer.bytes(400, "application/json", "{\"result\":\"InvalidArgument\"}".getBytes(StandardCharsets.UTF_8));
        String id = s.token();
        uploads.put(id, new Upload(q.getOrDefault("name", "file.pdf"), md5, size));
        return s.json(Map.of("id", id, "nextpart", 1, "nextsize", Math.min(CHUNK, size)));
    }

    /** POST upload/{id} with the next part → {size, nextpart (0 when complete), nextsize, nextsleep}. */
    Reply uploadPart(Req r) {
        Reply no = unsigned(r);
        if (no != null) return no;
        Upload u = uploads.get(last(r));
        if (u == null) return LocalServer.bytes(404, "application/json", "{\"result\":\"NoSuchUpload\"}".getBytes(StandardCharsets.UTF_8));
        u.data.writeBytes(r.body);
        int have = u.data.size(), left = Math.max(0, u.size - have);
        return s.json(Map.of("size", have, "nextpart", left == 0 ? 0 : have / CHUNK + 1, "nextsize", Math.min(CHUNK, left), "nextsleep", 0));
    }

    /** PUT upload/{id} → {fileid} when the bytes add up to the announced size and MD5. */
    Reply finishUpload(Req r) throws Exception {
        Reply no = unsigned(r);
        if (no != null) return no;
        Upload u = uploads.remove(last(r));
        if (u == null) return LocalServer.bytes(404, "application/json", "{\"result\":\"NoSuchUpload\"}".getBytes(StandardCharsets.UTF_8));
        byte[] data = u.data.toByteArray();
        String md5 = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(data));
        if (data.length != u.size || !md5.equals(u.md5)) {
            return LocalServer.bytes(400, "application/json", "{\"result\":\"ChecksumMismatch\"}".getBytes(StandardCharsets.UTF_8));
        }
        Part p = new Part();
        p.name = "file";
        p.filename = u.name;
        p.data = data;
        files.put(md5, p);
        return s.json(Map.of("fileid", md5));
    }

    /** POST commit/{type} {fileid} → {id} of the conversion task. */
    Reply commit(Req r) {
        Reply no = unsigned(r);
        if (no != null) return no;
        String type = last(r);
        Part file = files.get(r.str("fileid"));
        if (file == null || !Converter.APIS.contains(type) || !type.startsWith("pdf2")) {
            return LocalServer.bytes(400, "application/json", "{\"result\":\"InvalidArgument\"}".getBytes(StandardCharsets.UTF_8));
        }
        return s.json(Map.of("id", s.jobs.startConversion(type, List.of(file), r.base()).id));
    }

    /** GET query/{id} → {id, progress, resp {resultcode, errcode, files [{id, size}]}}. */
    Reply query(Req r) {
        Reply no = unsigned(r);
        if (no != null) return no;
        Jobs.Job j = s.jobs.jobs.get(last(r));
        if (j == null) return LocalServer.bytes(404, "application/json", "{\"result\":\"NoSuchTask\"}".getBytes(StandardCharsets.UTF_8));
        boolean done = j.status.equals("succeed") || j.status.equals("failed");
        Map<String, Object> resp = done && j.output != null
                ? Map.of("resultcode", 0, "errcode", 0, "files", List.of(Map.of("id", j.id, "size", j.output.length)))
                : Map.of("resultcode", done ? 1 : 0, "errcode", done ? 1 : 0, "files", List.of());
        return s.json(Map.of("id", j.id, "progress", done ? 100 : j.status.equals("processing") ? 50 : 0, "resp", resp));
    }

    /** GET download/{task id}/{file id} → the converted file. */
    Reply download(Req r) {
        Reply no = unsigned(r);
        if (no != null) return no;
        String[] p = r.path.split("/");
        Jobs.Job j = p.length >= 5 ? s.jobs.jobs.get(p[3]) : null;
        if (j == null || j.output == null) return LocalServer.bytes(404, "application/json", "{\"result\":\"NoSuchFile\"}".getBytes(StandardCharsets.UTF_8));
        return LocalServer.bytes(200, "application/octet-stream", j.output);
    }
}
