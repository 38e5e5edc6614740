/*
 * Writes recognised text into a file for sharing: a Word document (.doc, as rich text, which Word
 * and other office apps open) or a PDF of A4 pages. Both return false when the file could not be
 * written.
 */
package app.util;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;

public class DocumentWriter {

    public static boolean writeDoc(String text, String path) {
        StringBuilder rtf = new StringBuilder("{\\rtf1\\ansi\\deff0{\\fonttbl{\\f0 SimSun;}}\\f0\\fs24 ");
        for (char c : text.toCharArray()) {
            if (c == '\\' || c == '{' || c == '}') {
                rtf.append('\\').append(c);
            } else if (c == '\n') {
                rtf.append("\\par ");
            } else if (c > 127) {
                // RTF writes other characters as signed 16-bit code units
                rtf.append("\\u").append((int) (short) c).append('?');
            } else if (c != '\r') {
                rtf.append(c);
            }
        }
        try {
            FileUtils.write(new File(path), rtf.append('}'), StandardCharsets.US_ASCII);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * One paragraph per line, in a Chinese font that also holds the Latin letters.
     */
    public static boolean writePdf(String text, String path) {
        Document doc = new Document(PageSize.A4);
        try {
            PdfWriter.getInstance(doc, new FileOutputStream(path));
            doc.open();
            Font font = new Font(BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false), 12);
            for (String line : text.split("\n")) {
                doc.add(new Paragraph(line, font));
            }
            doc.close();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
