// Stand-in server's document conversions, handed on to Apache PDFBox and Apache POI: PDF to
// Word/Excel/PowerPoint/images and Office files or images to PDF; scanned pages are read by OCR.
package standin.server;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.graphics.state.RenderingMode;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.sl.usermodel.PictureData;
import org.apache.poi.sl.usermodel.Shape;
import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.sl.usermodel.SlideShowFactory;
import org.apache.poi.sl.usermodel.TextShape;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.util.Units;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFPictureData;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.Document;
import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFPicture;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class Converter {
    /** The conversions, by the app's api names. */
    static final List<String> APIS = List.of("pdf2docx", "pdf2docx_adv", "pdf2xlsx", "pdf2pptx", "pdf2pic",
            "docx2pdf", "xlsx2pdf", "pptx2pdf", "pic2pdf");
    /** Fonts for the PDFs, each character in the first that has it: DejaVu (fonts-dejavu-core), then Chinese
     *  (fonts-droid-fallback); Helvetica when neither is installed. */
    private static final String[] FONTS = {"/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf",
            "/usr/share/fonts/truetype/droid/DroidSansFallbackFull.ttf"};

    record Output(String name, byte[] data) {
    }

    private Converter() {
    }

    /** Converts the uploaded files (name, bytes) as api says; the output is named after the first. */
    static Output convert(String api, List<LocalServer.Part> files) throws Exception {
        String base = baseName(files.get(0).filename);
        byte[] first = files.get(0).data;
        return switch (api) {
            case "pdf2docx", "pdf2docx_adv" -> new Output(base + ".docx", pdfToDocx(first, api.endsWith("_adv")));
            case "pdf2xlsx" -> new Output(base + ".xlsx", pdfToXlsx(first));
            case "pdf2pptx" -> new Output(base + ".pptx", pdfToPptx(first));
            case "pdf2pic" -> new Output(base + ".zip", pdfToPics(first, base));
            case "docx2pdf" -> new Output(base + ".pdf", wordToPdf(first));
            case "xlsx2pdf" -> new Output(base + ".pdf", sheetsToPdf(first));
            case "pptx2pdf" -> new Output(base + ".pdf", slidesToPdf(first));
            case "pic2pdf" -> new Output(base + ".pdf", picturesToPdf(files));
            default -> throw new IllegalArgumentException("unknown conversion " + api);
        };
    }

    static String baseName(String name) {
        String n = LocalServer.safeName(name == null ? "file" : name);
        int dot = n.lastIndexOf('.');
        return dot > 0 ? n.substring(0, dot) : n;
    }

    /** Refuses a PDF that needs a password (the app's conversion refusal 100103). */
    static boolean isLocked(byte[] pdf) {
        try (PDDocument d = Loader.loadPDF(pdf)) {
            return d.isEncrypted() && !d.getCurrentAccessPermission().canExtractContent();
        } catch (org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException e) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    static int pageCount(byte[] data) {
        try (PDDocument d = Loader.loadPDF(data)) {
            return d.getNumberOfPages();
        } catch (IOException e) {
            return 1;
        }
    }

    // ---- from PDF ----

    /** Text of each page; a page without text (a scan) is read by OCR. */
    static List<String> pageTexts(PDDocument doc) throws Exception {
        List<String> pages = new ArrayList<>();
        PDFTextStripper stripper = new PDFTextStripper();
        PDFRenderer renderer = new PDFRenderer(doc);
        for (int i = 0; i < doc.getNumberOfPages(); i++) {
            stripper.setStartPage(i + 1);
            stripper.setEndPage(i + 1);
            String text = stripper.getText(doc).strip();
            if (text.isEmpty()) text = Vision.ocr(renderer.renderImageWithDPI(i, 200, ImageType.RGB));
            pages.add(text);
        }
        return pages;
    }

    static byte[] pdfToDocx(byte[] pdf, boolean withPages) throws Exception {
        try (PDDocument doc = Loader.loadPDF(pdf); XWPFDocument word = new XWPFDocument()) {
            List<String> pages = pageTexts(doc);
            PDFRenderer renderer = new PDFRenderer(doc);
            for (int i = 0; i < pages.size(); i++) {
                if (withPages) {
                    BufferedImage img = renderer.renderImageWithDPI(i, 100, ImageType.RGB);
                    double w = 450, h = w * img.getHeight() / img.getWidth();
                    word.createParagraph().createRun().addPicture(new ByteArrayInputStream(jpeg(img)), Document.PICTURE_TYPE_JPEG,
                            "page" + (i + 1) + ".jpg", Units.toEMU(w), Units.toEMU(h));
                }
                for (String line : pages.get(i).split("\\R")) word.createParagraph().createRun().setText(line);
                if (i < pages.size() - 1) word.createParagraph().createRun().addBreak(BreakType.PAGE);
            }
            return write(word::write);
        }
    }

    static byte[] pdfToXlsx(byte[] pdf) throws Exception {
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            List<String> pages = pageTexts(doc);
            List<List<String>> sheets = new ArrayList<>();
            for (String p : pages) sheets.add(List.of(p.split("\\R")));
            return linesToXlsx(sheets);
        }
    }

    static byte[] linesToXlsx(List<List<String>> sheets) throws IOException {
        return linesToSheets(new XSSFWorkbook(), sheets);
    }

    /** One sheet a page, one row a line, cells split at tabs or runs of two or more spaces. */
    static byte[] linesToSheets(Workbook book, List<List<String>> sheets) throws IOException {
        try (book) {
            for (int s = 0; s < sheets.size(); s++) {
                Sheet sheet = book.createSheet("第" + (s + 1) + "页");
                int r = 0;
                for (String line : sheets.get(s)) {
                    if (line.isBlank()) continue;
                    Row row = sheet.createRow(r++);
                    String[] cells = line.strip().split("\\t+| {2,}");
                    for (int c = 0; c < cells.length; c++) row.createCell(c).setCellValue(cells[c]);
                }
            }
            if (sheets.isEmpty()) book.createSheet();
            return write(book::write);
        }
    }

    static byte[] pdfToPptx(byte[] pdf) throws Exception {
        try (PDDocument doc = Loader.loadPDF(pdf); XMLSlideShow show = new XMLSlideShow()) {
            PDRectangle box = doc.getPage(0).getMediaBox();
            show.setPageSize(new Dimension(Math.round(box.getWidth()), Math.round(box.getHeight())));
            PDFRenderer renderer = new PDFRenderer(doc);
            for (int i = 0; i < doc.getNumberOfPages(); i++) {
                XSLFPictureData pic = show.addPicture(jpeg(renderer.renderImageWithDPI(i, 150, ImageType.RGB)), PictureData.PictureType.JPEG);
                XSLFSlide slide = show.createSlide();
                slide.createPicture(pic).setAnchor(new Rectangle2D.Double(0, 0, box.getWidth(), box.getHeight()));
            }
            return write(show::write);
        }
    }

    static byte[] pdfToPics(byte[] pdf, String base) throws Exception {
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            PDFRenderer renderer = new PDFRenderer(doc);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                for (int i = 0; i < doc.getNumberOfPages(); i++) {
                    zip.putNextEntry(new ZipEntry(base + "_" + (i + 1) + ".jpeg"));
                    zip.write(jpeg(renderer.renderImageWithDPI(i, 150, ImageType.RGB)));
                    zip.closeEntry();
                }
            }
            return out.toByteArray();
        }
    }

    // ---- to PDF ----

    /** Writes flowing text and pictures onto A4 pages. */
    static final class PdfOut implements AutoCloseable {
        static final float MARGIN = 50;
        final PDDocument doc = new PDDocument();
        private final List<PDFont> fonts = new ArrayList<>();
        private final Map<Integer, PDFont> fontOf = new HashMap<>();
        private PDPageContentStream cs;
        private float y;

        PdfOut() throws IOException {
            for (String path : FONTS) if (new File(path).isFile()) fonts.add(PDType0Font.load(doc, new File(path)));
            if (fonts.isEmpty()) fonts.add(new PDType1Font(Standard14Fonts.FontName.HELVETICA));
            newPage(PDRectangle.A4);
        }

        void newPage(PDRectangle size) throws IOException {
            if (cs != null) cs.close();
            PDPage page = new PDPage(size);
            doc.addPage(page);
            cs = new PDPageContentStream(doc, page);
            y = size.getHeight() - MARGIN;
        }

        /** The text as runs of one font each; a character no font has becomes '?', a tab four spaces. */
        List<Map.Entry<PDFont, String>> runs(String s) {
            List<Map.Entry<PDFont, String>> runs = new ArrayList<>();
            PDFont current = null;
            StringBuilder b = new StringBuilder();
            for (int cp : s.replace("\t", "    ").codePoints().toArray()) {
                if (cp < 32) continue;
                PDFont f = fontOf.computeIfAbsent(cp, c -> fonts.stream().filter(x -> {
                    try {
                        x.encode(new String(Character.toChars(c)));
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }).findFirst().orElse(null));
                String ch = f == null ? "?" : new String(Character.toChars(cp));
                if (f == null) f = fonts.get(0);
                if (f != current && b.length() > 0) {
                    runs.add(Map.entry(current, b.toString()));
                    b.setLength(0);
                }
                current = f;
                b.append(ch);
            }
            if (b.length() > 0) runs.add(Map.entry(current, b.toString()));
            return runs;
        }

        float width(String s, float size) throws IOException {
            float w = 0;
            for (Map.Entry<PDFont, String> r : runs(s)) w += r.getKey().getStringWidth(r.getValue()) / 1000 * size;
            return w;
        }

        void show(String text, float x, float at, float size) throws IOException {
            cs.beginText();
            cs.newLineAtOffset(x, at);
            for (Map.Entry<PDFont, String> r : runs(text)) {
                cs.setFont(r.getKey(), size);
                cs.showText(r.getValue());
            }
            cs.endText();
        }

        /** A paragraph, wrapped to the page width. */
        void paragraph(String text, float size) throws IOException {
            float max = PDRectangle.A4.getWidth() - 2 * MARGIN;
            String rest = text.replaceAll("[\\x00-\\x08\\x0a-\\x1f]", "");
            do {
                int n = rest.length();
                while (n > 1 && width(rest.substring(0, n), size) > max) n--;
                line(rest.substring(0, n), MARGIN, size);
                rest = rest.substring(n);
            } while (!rest.isEmpty());
        }

        void line(String text, float x, float size) throws IOException {
            if (y - size * 1.5f < MARGIN) newPage(PDRectangle.A4);
            y -= size * 1.5f;
            show(text, x, y, size);
        }

        /** A row of cells at the given x offsets, each cut to its column. */
        void row(List<String> cells, float[] xs, float size) throws IOException {
            if (y - size * 1.5f < MARGIN) newPage(PDRectangle.A4);
            y -= size * 1.5f;
            for (int i = 0; i < cells.size() && i < xs.length - 1; i++) {
                String t = cells.get(i);
                while (!t.isEmpty() && width(t, size) > xs[i + 1] - xs[i] - 4) t = t.substring(0, t.length() - 1);
                show(t, xs[i], y, size);
            }
        }

        /** A picture scaled to the page width, on a new page when it doesn't fit. */
        void picture(BufferedImage img) throws IOException {
            float max = PDRectangle.A4.getWidth() - 2 * MARGIN;
            float w = Math.min(max, img.getWidth()), h = w * img.getHeight() / img.getWidth();
            if (y - h < MARGIN) newPage(PDRectangle.A4);
            y -= h;
            cs.drawImage(JPEGFactory.createFromImage(doc, img), MARGIN, y, w, h);
        }

        /** A whole page showing the picture, with the given words laid over it unseen (searchable). */
        void picturePage(BufferedImage img, float w, float h, List<String> words) throws IOException {
            if (cs != null) cs.close();
            PDPage page = new PDPage(new PDRectangle(w, h));
            doc.addPage(page);
            cs = new PDPageContentStream(doc, page);
            PDImageXObject x = JPEGFactory.createFromImage(doc, img);
            cs.drawImage(x, 0, 0, w, h);
            y = -1; // the page is full
            float ty = h - 20;
            cs.setRenderingMode(RenderingMode.NEITHER);
            for (String t : words) {
                show(t.replaceAll("\\R", " "), 10, Math.max(10, ty), 10);
                ty -= 14;
            }
            cs.setRenderingMode(RenderingMode.FILL);
        }

        byte[] finish() throws IOException {
            cs.close();
            cs = null;
            if (doc.getNumberOfPages() > 1 && y == PDRectangle.A4.getHeight() - MARGIN) doc.removePage(doc.getNumberOfPages() - 1);
            return write(doc::save);
        }

        @Override
        public void close() throws IOException {
            if (cs != null) cs.close();
            doc.close();
        }
    }

    static boolean isZip(byte[] d) {
        return d.length > 3 && d[0] == 'P' && d[1] == 'K';
    }

    static byte[] wordToPdf(byte[] data) throws Exception {
        try (PdfOut out = new PdfOut()) {
            if (isZip(data)) {
                try (XWPFDocument word = new XWPFDocument(new ByteArrayInputStream(data))) {
                    for (IBodyElement e : word.getBodyElements()) {
                        if (e instanceof XWPFParagraph p) {
                            if (p.getCTP().xmlText().contains("w:type=\"page\"")) out.newPage(PDRectangle.A4);
                            out.paragraph(p.getText(), 11);
                            for (XWPFRun run : p.getRuns()) {
                                for (XWPFPicture pic : run.getEmbeddedPictures()) {
                                    BufferedImage img = ImageIO.read(new ByteArrayInputStream(pic.getPictureData().getData()));
                                    if (img != null) out.picture(img);
                                }
                            }
                        } else if (e instanceof XWPFTable t) {
                            for (XWPFTableRow row : t.getRows()) {
                                List<String> cells = row.getTableCells().stream().map(c -> c.getText()).toList();
                                out.paragraph(String.join("  |  ", cells), 11);
                            }
                        }
                    }
                }
            } else {
                try (HWPFDocument doc = new HWPFDocument(new ByteArrayInputStream(data)); WordExtractor ex = new WordExtractor(doc)) {
                    for (String p : ex.getParagraphText()) out.paragraph(p.strip(), 11);
                }
            }
            return out.finish();
        }
    }

    static byte[] sheetsToPdf(byte[] data) throws Exception {
        DataFormatter fmt = new DataFormatter();
        try (Workbook book = WorkbookFactory.create(new ByteArrayInputStream(data)); PdfOut out = new PdfOut()) {
            for (Sheet sheet : book) {
                out.paragraph(sheet.getSheetName(), 13);
                List<List<String>> rows = new ArrayList<>();
                int cols = 0;
                for (Row row : sheet) {
                    List<String> cells = new ArrayList<>();
                    for (int c = 0; c < row.getLastCellNum(); c++) {
                        Cell cell = row.getCell(c);
                        cells.add(cell == null ? "" : fmt.formatCellValue(cell));
                    }
                    cols = Math.max(cols, cells.size());
                    rows.add(cells);
                }
                float[] widths = new float[cols];
                for (List<String> r : rows) {
                    for (int c = 0; c < r.size(); c++) widths[c] = Math.max(widths[c], Math.min(160, out.width(r.get(c), 10) + 8));
                }
                float[] xs = new float[cols + 1];
                xs[0] = PdfOut.MARGIN;
                float total = 0;
                for (float w : widths) total += w;
                float scale = Math.min(1, (PDRectangle.A4.getWidth() - 2 * PdfOut.MARGIN) / Math.max(1, total));
                for (int c = 0; c < cols; c++) xs[c + 1] = xs[c] + widths[c] * scale;
                for (List<String> r : rows) out.row(r, xs, 10);
            }
            return out.finish();
        }
    }

    static byte[] slidesToPdf(byte[] data) throws Exception {
        try (SlideShow<?, ?> show = SlideShowFactory.create(new ByteArrayInputStream(data)); PdfOut out = new PdfOut()) {
            Dimension size = show.getPageSize();
            boolean first = true;
            for (Slide<?, ?> slide : show.getSlides()) {
                BufferedImage img = new BufferedImage(size.width * 2, size.height * 2, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = img.createGraphics();
                g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g.setPaint(Color.WHITE);
                g.fillRect(0, 0, img.getWidth(), img.getHeight());
                g.scale(2, 2);
                slide.draw(g);
                g.dispose();
                List<String> words = new ArrayList<>();
                for (Shape<?, ?> shape : slide.getShapes()) {
                    if (shape instanceof TextShape<?, ?> t && t.getText() != null) words.add(t.getText());
                }
                out.picturePage(img, size.width, size.height, words);
                if (first) {
                    out.doc.removePage(0); // the empty A4 page PdfOut starts with
                    first = false;
                }
            }
            return out.finish();
        }
    }

    /** Each picture on a page of its own; a zip holds several. */
    static byte[] picturesToPdf(List<LocalServer.Part> files) throws Exception {
        List<byte[]> images = new ArrayList<>();
        for (LocalServer.Part p : files) {
            if (isZip(p.data)) {
                try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(p.data))) {
                    for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                        if (!e.isDirectory()) images.add(zip.readAllBytes());
                    }
                }
            } else {
                images.add(p.data);
            }
        }
        try (PdfOut out = new PdfOut()) {
            boolean first = true;
            for (byte[] b : images) {
                BufferedImage img = ImageIO.read(new ByteArrayInputStream(b));
                if (img == null) continue;
                float w = PDRectangle.A4.getWidth(), h = w * img.getHeight() / img.getWidth();
                out.picturePage(rgb(img), w, h, List.of());
                if (first) {
                    out.doc.removePage(0);
                    first = false;
                }
            }
            if (first) throw new IOException("no picture");
            return out.finish();
        }
    }

    // ---- helpers ----

    interface Writer {
        void write(java.io.OutputStream out) throws IOException;
    }

    static byte[] write(Writer w) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        w.write(out);
        return out.toByteArray();
    }

    static BufferedImage rgb(BufferedImage img) {
        if (img.getType() == BufferedImage.TYPE_INT_RGB) return img;
        BufferedImage c = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = c.createGraphics();
        g.setPaint(Color.WHITE);
        g.fillRect(0, 0, c.getWidth(), c.getHeight());
        g.drawImage(img, 0, 0, null);
        g.dispose();
        return c;
    }

    static byte[] jpeg(BufferedImage img) throws IOException {
        return write(out -> ImageIO.write(rgb(img), "jpg", out));
    }
}
