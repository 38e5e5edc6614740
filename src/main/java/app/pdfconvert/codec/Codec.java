// Turns bytes into text for a request header (WpsSigner).
package app.pdfconvert.codec;

public interface Codec {
    String encode(byte[] data);
}
