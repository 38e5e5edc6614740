/*
 * Office file viewer of the result screens. It stands in for the X5 (TBS) document renderer,
 * which cannot run here: it shows the text of a .txt file, or of the document, slides or
 * spreadsheet strings of a .docx, .pptx or .xlsx file, one paragraph (or cell text) a line, in a
 * scrolling text view, and tells the listener whether the file could be shown.
 */
package com.obmeren.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SuperFileView extends FrameLayout {
    private final TextView textView;

    public SuperFileView(Context context) {
        this(context, null);
    }

    public SuperFileView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ScrollView scrollView = new ScrollView(context);
        textView = new TextView(context);
        scrollView.addView(textView);
        addView(scrollView);
    }

    /**
     * Shows the file; isReload is true when the view is (re)filled for a new file, which is the
     * only way this viewer shows one.
     */
    public void displayFile(File file, OnDisplayListener listener, boolean isReload) {
        String text;
        try {
            text = file.getName().toLowerCase().endsWith(".txt")
                    ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                    : readOfficeText(file);
        } catch (Throwable e) {
            text = null;
        }
        if (text == null) {
            textView.setText("");
            listener.onDisplayFail();
        } else {
            textView.setText(text);
            listener.onDisplaySuccess();
        }
    }

    public void release() {
        textView.setText("");
    }

    /**
     * Text of the main parts of an Office Open XML file, or null when it has none of them.
     */
    private static String readOfficeText(File file) throws Exception {
        StringBuilder text = new StringBuilder();
        boolean found = false;
        try (ZipFile zip = new ZipFile(file)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (name.equals("word/document.xml") || name.equals("xl/sharedStrings.xml")
                        || name.matches("ppt/slides/slide\\d+\\.xml")) {
                    found = true;
                    try (InputStream in = zip.getInputStream(entry)) {
                        appendText(in, text);
                    }
                }
            }
        }
        return found ? text.toString().trim() : null;
    }

    /**
     * Adds the text runs (t elements) and ends a line after each paragraph (p) or shared string
     * (si).
     */
    private static void appendText(InputStream in, StringBuilder text) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "UTF-8");
        boolean inText = false;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                inText = localName(parser.getName()).equals("t");
            } else if (event == XmlPullParser.TEXT && inText) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                inText = false;
                String name = localName(parser.getName());
                if (name.equals("p") || name.equals("si")) {
                    text.append('\n');
                }
            }
        }
    }

    private static String localName(String name) {
        return name.substring(name.indexOf(':') + 1);
    }

    public interface OnDisplayListener {
        void onDisplaySuccess();

        void onDisplayFail();
    }
}
