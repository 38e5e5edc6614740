// Stand-in server's picture work: text recognition handed on to Debian's tesseract (chi_sim+eng), and
// plain stand-ins computed from the picture for repair, animation (an H.264 video by JCodec),
// segmentation, beautifying, faces, counting, handwriting removal, classification and translation
// (which only marks the target language).
package standin.server;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.Codec;
import org.jcodec.common.Format;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;

/**
 * Decodes pictures to RGB and answers the app's image requests with results computed here from the
 * pixels. Text goes to the tesseract program through a temporary PNG that is deleted afterwards,
 * and tables are rebuilt from the word boxes in its TSV output. The effects share helpers for
 * scaling, convolution, blending and per-pixel mapping, and animate writes twelve zooming frames
 * through a temporary MP4 file. Faces, counts and classes are derived from brightness and colour
 * statistics, not from a trained model. Every method is static and no state is kept between calls.
 */
final class Vision {
    private Vision() {
    }

    static BufferedImage read(byte[] data) throws IOException {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
        if (img == null) throw new IOException("not a picture");
        return Converter.rgb(img);
    }

    // ---- text recognition ----

    /** The picture's text, a line each, through tesseract. */
    static String ocr(BufferedImage img) throws IOException, InterruptedException {
        return clean(tesseract(img));
    }

    /** What tesseract prints for the picture, given these options after the languages. */
    static String tesseract(BufferedImage img, String... options) throws IOException, InterruptedException {
        File f = File.createTempFile("standin-ocr", ".png");
        try {
            ImageIO.write(img, "png", f);
            List<String> command = new ArrayList<>(List.of("tesseract", f.getPath(), "stdout", "-l", "chi_sim+eng"));
            command.addAll(List.of(options));
            Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("tesseract failed");
            return out;
        } finally {
            f.delete();
        }
    }

    /**
     * A table's rows, their cells parted by tabs: tesseract's words (sparse text, with their boxes)
     * join a row while they start above the bottom of its first word, and a new cell follows a gap
     * wider than the word is high.
     */
    static List<String> tableRows(BufferedImage img) throws IOException, InterruptedException {
        List<String[]> words = new ArrayList<>();
        for (String l : tesseract(img, "--psm", "11", "tsv").split("\\R")) {
            String[] c = l.split("\t");
            if (c.length == 12 && c[0].equals("5") && !c[11].isBlank()) words.add(c);
        }
        words.sort(Comparator.comparingInt(c -> at(c, 7)));
        List<List<String[]>> rows = new ArrayList<>();
        for (String[] w : words) {
            List<String[]> row = rows.isEmpty() ? List.of() : rows.get(rows.size() - 1);
            if (row.isEmpty() || at(w, 7) > at(row.get(0), 7) + at(row.get(0), 9)) rows.add(row = new ArrayList<>());
            row.add(w);
        }
        List<String> lines = new ArrayList<>();
        for (List<String[]> row : rows) {
            row.sort(Comparator.comparingInt(c -> at(c, 6)));
            List<String> cells = new ArrayList<>(List.of(row.get(0)[11]));
            for (int i = 1; i < row.size(); i++) {
                String[] a = row.get(i - 1), b = row.get(i);
                if (at(b, 6) - at(a, 6) - at(a, 8) > at(b, 9)) cells.add(b[11]);
                else cells.set(cells.size() - 1, clean(cells.get(cells.size() - 1) + " " + b[11]));
            }
            lines.add(String.join("\t", cells));
        }
        return lines;
    }

    /** Column i of a tesseract TSV row as a number. */
    private static int at(String[] row, int i) {
        return Integer.parseInt(row[i]);
    }

    static List<String> ocrLines(byte[] picture) throws IOException, InterruptedException {
        String text = ocr(read(picture));
        return text.isEmpty() ? List.of() : List.of(text.split("\n"));
    }

    /** Drops the spaces tesseract puts between Chinese characters, and empty lines. */
    static String clean(String text) {
        List<String> lines = new ArrayList<>();
        for (String l : text.split("\\R")) {
            l = l.replaceAll("(?<=[\\u3000-\\u9fff\\uff00-\\uffef])\\s+(?=[\\u3000-\\u9fff\\uff00-\\uffef])", "").strip();
            if (!l.isEmpty()) lines.add(l);
        }
        return String.join("\n", lines);
    }

    /** Stand-in translation: marks each line with the target language; same language passes as is. */
    static String translate(String text, String from, String to) {
        if (to == null || to.isEmpty() || to.equals(from)) return text;
        StringBuilder b = new StringBuilder();
        for (String l : text.split("\n", -1)) b.append(b.length() > 0 ? "\n" : "").append(l.isEmpty() ? "" : "[" + to + "] " + l);
        return b.toString();
    }

    // ---- pixels ----

    static int lum(int rgb) {
        return (((rgb >> 16) & 255) * 299 + ((rgb >> 8) & 255) * 587 + (rgb & 255) * 114) / 1000;
    }

    static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }

    static BufferedImage scaled(BufferedImage img, int w, int h) {
        BufferedImage out = new BufferedImage(Math.max(1, w), Math.max(1, h), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.drawImage(img, 0, 0, out.getWidth(), out.getHeight(), null);
        g.dispose();
        return out;
    }

    static BufferedImage convolve(BufferedImage img, float[] k) {
        int n = (int) Math.sqrt(k.length);
        return new ConvolveOp(new Kernel(n, n, k), ConvolveOp.EDGE_NO_OP, null).filter(img, null);
    }

    static BufferedImage sharpen(BufferedImage img, float a) {
        return convolve(img, new float[]{0, -a, 0, -a, 1 + 4 * a, -a, 0, -a, 0});
    }

    static BufferedImage blend(BufferedImage a, BufferedImage b, double t) {
        BufferedImage out = new BufferedImage(a.getWidth(), a.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < a.getHeight(); y++) {
            for (int x = 0; x < a.getWidth(); x++) {
                int p = a.getRGB(x, y), q = b.getRGB(x, y), v = 0;
                for (int s = 16; s >= 0; s -= 8) v |= clamp(((p >> s) & 255) * (1 - t) + ((q >> s) & 255) * t) << s;
                out.setRGB(x, y, v);
            }
        }
        return out;
    }

    interface PixelMap {
        int map(int rgb);
    }

    static BufferedImage each(BufferedImage img, PixelMap f) {
        BufferedImage out = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) out.setRGB(x, y, f.map(img.getRGB(x, y)));
        return out;
    }

    // ---- the effects, by the app's api names ----

    /** Super-resolution stand-in: twice the size, bicubic, then sharpened. */
    static BufferedImage waifu(BufferedImage img) {
        return sharpen(scaled(img, img.getWidth() * 2, img.getHeight() * 2), 0.3f);
    }

    /** Colouring stand-in: a grey picture gets warm tones from its brightness; a coloured one more saturation. */
    static BufferedImage colorization(BufferedImage img) {
        return each(img, p -> {
            int r = (p >> 16) & 255, g = (p >> 8) & 255, b = p & 255, l = lum(p);
            if (Math.abs(r - g) < 12 && Math.abs(g - b) < 12) return clamp(l * 1.07 + 12) << 16 | clamp(l * 0.96 + 4) << 8 | clamp(l * 0.80);
            return clamp(l + (r - l) * 1.3) << 16 | clamp(l + (g - l) * 1.3) << 8 | clamp(l + (b - l) * 1.3);
        });
    }

    static BufferedImage deblur(BufferedImage img) {
        return sharpen(img, 0.6f);
    }

    /** Beautify: smoothing, whitening and sharpening, each 0..1. */
    static BufferedImage beautify(BufferedImage img, double smooth, double white, double sharp) {
        float[] box = new float[25];
        java.util.Arrays.fill(box, 1f / 25);
        BufferedImage out = blend(img, convolve(img, box), Math.max(0, Math.min(1, smooth)) * 0.8);
        double w = Math.max(0, Math.min(1, white)) * 0.35;
        out = each(out, p -> clamp(((p >> 16) & 255) + (255 - ((p >> 16) & 255)) * w) << 16
                | clamp(((p >> 8) & 255) + (255 - ((p >> 8) & 255)) * w) << 8 | clamp((p & 255) + (255 - (p & 255)) * w));
        return sharp > 0 ? sharpen(out, (float) Math.min(1, sharp) * 0.5f) : out;
    }

    /** Handwriting removal stand-in: pen-coloured strokes (blue or red ink) and paper shading turn white. */
    static BufferedImage removeHandwriting(BufferedImage img) {
        return each(img, p -> {
            int r = (p >> 16) & 255, g = (p >> 8) & 255, b = p & 255;
            boolean ink = b > r + 30 && b > g + 10 || r > g + 50 && r > b + 50;
            return ink || lum(p) > 190 ? 0xFFFFFF : p;
        });
    }

    /**
     * Body segmentation stand-in: white where the picture differs from the backdrop, else black; the
     * backdrop colour is taken from the top row and the upper half of the sides, which a portrait's
     * shoulders (reaching the foot) don't touch.
     */
    static BufferedImage bodyMask(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        long[] sum = new long[3];
        int n = 0;
        for (int x = 0; x < w; x++) n += add(sum, img.getRGB(x, 0));
        for (int y = 0; y < h / 2; y++) for (int x : new int[]{0, w - 1}) n += add(sum, img.getRGB(x, y));
        int br = (int) (sum[0] / n), bg = (int) (sum[1] / n), bb = (int) (sum[2] / n);
        BufferedImage mask = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = img.getRGB(x, y);
                double d = Math.abs(((p >> 16) & 255) - br) + Math.abs(((p >> 8) & 255) - bg) + Math.abs((p & 255) - bb);
                mask.setRGB(x, y, d > 60 ? 0xFFFFFF : 0);
            }
        }
        return mask;
    }

    private static int add(long[] sum, int p) {
        sum[0] += (p >> 16) & 255;
        sum[1] += (p >> 8) & 255;
        sum[2] += p & 255;
        return 1;
    }

    /** Animated photo stand-in: a short H.264 MP4 video (encoded by JCodec) that slowly zooms into the picture and back. */
    static byte[] animate(BufferedImage img) throws IOException {
        double f = Math.min(1, 480.0 / img.getWidth());
        BufferedImage small = scaled(img, (int) (img.getWidth() * f) & ~1, (int) (img.getHeight() * f) & ~1);
        int w = small.getWidth(), h = small.getHeight();
        File file = File.createTempFile("standin-animate", ".mp4");
        try (SeekableByteChannel out = NIOUtils.writableChannel(file)) {
            SequenceEncoder encoder = new SequenceEncoder(out, Rational.R(10, 1), Format.MOV, Codec.H264, null);
            for (int i = 0; i < 12; i++) {
                double z = 1 + 0.1 * Math.sin(Math.PI * i / 12);
                int cw = (int) (w / z), ch = (int) (h / z);
                BufferedImage frame = scaled(small.getSubimage((w - cw) / 2, (h - ch) / 2, cw, ch), w, h);
                Picture picture = Picture.create(w, h, ColorSpace.RGB);
                byte[] rgb = picture.getPlaneData(0);
                for (int p = 0; p < w * h; p++) {
                    int c = frame.getRGB(p % w, p / w);
                    for (int k = 0; k < 3; k++) rgb[3 * p + k] = (byte) (((c >> (16 - 8 * k)) & 255) - 128);
                }
                encoder.encodeNativeFrame(picture);
            }
            encoder.finish();
            return Files.readAllBytes(file.toPath());
        } finally {
            file.delete();
        }
    }

    /** ID-photo print sheet: copies of the photo tiled on a 6-inch (1800x1200) page. */
    static BufferedImage printSheet(BufferedImage photo) {
        BufferedImage sheet = new BufferedImage(1800, 1200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = sheet.createGraphics();
        g.setPaint(Color.WHITE);
        g.fillRect(0, 0, 1800, 1200);
        int h = 540, w = h * photo.getWidth() / photo.getHeight(), gap = 40;
        int cols = Math.max(1, (1800 - gap) / (w + gap));
        for (int row = 0; row < 2; row++) {
            for (int c = 0; c < cols; c++) g.drawImage(photo, gap + c * (w + gap), gap + row * (h + gap), w, h, null);
        }
        g.dispose();
        return sheet;
    }

    /** The picture with the translated lines written over a pale panel at its foot. */
    static BufferedImage overlay(BufferedImage img, String text) {
        BufferedImage out = Converter.rgb(scaled(img, img.getWidth(), img.getHeight()));
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        int size = Math.max(12, img.getWidth() / 30);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, size));
        String[] lines = text.split("\n");
        int panel = Math.min(img.getHeight(), (lines.length + 1) * size * 5 / 4);
        g.setPaint(new Color(255, 255, 255, 220));
        g.fillRect(0, img.getHeight() - panel, img.getWidth(), panel);
        g.setPaint(Color.BLACK);
        for (int i = 0; i < lines.length; i++) g.drawString(lines[i], size / 2, img.getHeight() - panel + (i + 1) * size * 5 / 4);
        g.dispose();
        return out;
    }

    // ---- figures read off the picture ----

    /** Face stand-in: one face in the middle of a picture that isn't flat, its age taken from the pixels. */
    static Map<String, Object> faces(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        long sum = 0, sq = 0;
        for (int y = 0; y < h; y += 4) {
            for (int x = 0; x < w; x += 4) {
                int l = lum(img.getRGB(x, y));
                sum += l;
                sq += (long) l * l;
            }
        }
        long n = (long) ((h + 3) / 4) * ((w + 3) / 4);
        double mean = sum / (double) n, var = sq / (double) n - mean * mean;
        List<Map<String, Object>> list = new ArrayList<>();
        if (var > 100) {
            double fw = w * 0.5, fh = Math.min(h * 0.4, fw * 1.3), left = (w - fw) / 2, top = (h - fh) / 2;
            Map<String, Object> landmarks = new LinkedHashMap<>();
            for (int i = 0; i < 150; i++) {
                double a = 2 * Math.PI * i / 150;
                landmarks.put("point_" + i, Map.of("x", left + fw / 2 + fw / 2 * Math.cos(a), "y", top + fh / 2 + fh / 2 * Math.sin(a)));
            }
            Map<String, Object> face = new LinkedHashMap<>();
            face.put("face_token", Integer.toHexString((int) (sum * 31 + sq)));
            face.put("location", Map.of("left", left, "top", top, "width", fw, "height", fh, "rotation", 0));
            face.put("face_probability", 1);
            face.put("age", 18 + (double) (Math.round(mean * 7 + Math.sqrt(var)) % 45));
            face.put("landmark150", landmarks);
            list.add(face);
        }
        return Map.of("face_num", list.size(), "face_list", list);
    }

    /** Counting: the blobs that stand out from the background (Otsu threshold), their centres in picture pixels. */
    static List<Map<String, Integer>> count(BufferedImage img) {
        double f = Math.min(1, 400.0 / Math.max(img.getWidth(), img.getHeight()));
        BufferedImage s = scaled(img, (int) (img.getWidth() * f), (int) (img.getHeight() * f));
        int w = s.getWidth(), h = s.getHeight();
        int[] lum = new int[w * h], hist = new int[256];
        for (int i = 0; i < lum.length; i++) hist[lum[i] = lum(s.getRGB(i % w, i / w))]++;
        int t = otsu(hist, lum.length), below = 0;
        for (int i = 0; i < t; i++) below += hist[i];
        boolean darkObjects = below * 2 < lum.length;
        boolean[] seen = new boolean[lum.length];
        List<Map<String, Integer>> points = new ArrayList<>();
        for (int i = 0; i < lum.length; i++) {
            if (seen[i] || (lum[i] < t) != darkObjects) continue;
            long sx = 0, sy = 0, area = 0;
            ArrayDeque<Integer> queue = new ArrayDeque<>(List.of(i));
            seen[i] = true;
            while (!queue.isEmpty()) {
                int p = queue.poll(), x = p % w, y = p / w;
                sx += x;
                sy += y;
                area++;
                for (int q : new int[]{x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, y > 0 ? p - w : -1, y < h - 1 ? p + w : -1}) {
                    if (q >= 0 && !seen[q] && (lum[q] < t) == darkObjects) {
                        seen[q] = true;
                        queue.add(q);
                    }
                }
            }
            if (area >= 6 && area < lum.length / 4) points.add(Map.of("x", (int) (sx / area / f), "y", (int) (sy / area / f)));
        }
        return points;
    }

    private static int otsu(int[] hist, int total) {
        double sum = 0, sumB = 0, best = -1;
        for (int i = 0; i < 256; i++) sum += i * (double) hist[i];
        int wB = 0, t = 128;
        for (int i = 0; i < 256; i++) {
            wB += hist[i];
            if (wB == 0 || wB == total) continue;
            sumB += i * (double) hist[i];
            double mB = sumB / wB, mF = (sum - sumB) / (total - wB), between = (double) wB * (total - wB) * (mB - mF) * (mB - mF);
            if (between > best) {
                best = between;
                t = i + 1;
            }
        }
        return t;
    }

    /** Classification stand-in: "document" for dark marks on light paper, else the main colour's name. */
    static List<Map<String, Object>> classify(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight(), light = 0, dark = 0, n = 0;
        long[] hue = new long[6];
        for (int y = 0; y < h; y += 3) {
            for (int x = 0; x < w; x += 3) {
                int p = img.getRGB(x, y), l = lum(p);
                n++;
                if (l > 190) light++;
                else if (l < 90) dark++;
                float[] hsb = Color.RGBtoHSB((p >> 16) & 255, (p >> 8) & 255, p & 255, null);
                if (hsb[1] > 0.25 && hsb[2] > 0.2) hue[(int) (hsb[0] * 6 + 0.5f) % 6]++; // each name's hue in its bin's middle
            }
        }
        String[] names = {"红色物体", "黄色物体", "绿色植物", "青色物体", "蓝色物体", "紫色物体"};
        int top = 0;
        for (int i = 1; i < 6; i++) if (hue[i] > hue[top]) top = i;
        List<Map<String, Object>> result = new ArrayList<>();
        double doc = light > n / 2 && dark > n / 100 ? 0.5 + 0.5 * light / n : 0.1;
        double colour = hue[top] / (double) n;
        result.add(entry("文档", doc, "商品-文档"));
        result.add(entry(hue[top] == 0 ? "灰色物体" : names[top], Math.max(colour, 0.05), "非自然图像-颜色"));
        result.sort((a, b) -> Double.compare((double) b.get("score"), (double) a.get("score")));
        return result;
    }

    private static Map<String, Object> entry(String keyword, double score, String root) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("keyword", keyword);
        m.put("score", Math.round(score * 1000) / 1000.0);
        m.put("root", root);
        m.put("baike_info", Map.of("description", keyword + "（由图片颜色与明暗判断）"));
        return m;
    }

    /** A counting sample: dark round objects on white, their number taken from the name. */
    static byte[] sample(String api, int n) throws IOException {
        int k = 4 + Math.floorMod((api + n).hashCode(), 9);
        BufferedImage img = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setPaint(Color.WHITE);
        g.fillRect(0, 0, 600, 400);
        g.setPaint(new Color(60, 60, 70));
        for (int i = 0; i < k; i++) g.fillOval(30 + (i % 5) * 110, 40 + (i / 5) * 120, 70, 70);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
