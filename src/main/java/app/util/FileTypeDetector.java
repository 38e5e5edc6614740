/*
 * Guesses a file's type from its leading bytes by turning them into a lowercase hex string and
 * looking it up in a properties table loaded once from the app's assets. The lookup falls through
 * three steps: the full 10-byte header, then the first table key containing the first five hex
 * digits, then the 3-byte signature. The first non-empty value wins, and null means unknown. The
 * table is static state behind a lazily created singleton, so the Context from the first
 * getInstance call is the one used to load it.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Properties;

public class FileTypeDetector {
    private static FileTypeDetector instance;
    public static final String TYPES_FILE_NAME="FileTypes.properties";
    public static Properties fileTypes;

    /**
     * Properties is created before loading, so if the asset is missing the table is empty and
     * every lookup returns null.
     */
    private FileTypeDetector(Context context) {
        InputStream in = null;
        try {
            fileTypes = new Properties();
            in = context.getAssets().open(TYPES_FILE_NAME);
            fileTypes.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamUtils.closeQuietly(in);
        }
    }

    /**
     * Each byte is masked to 0 to 255 and padded to two lowercase digits, so bytes 0x0A and 0xFF
     * give 0aff; null or empty input gives null.
     */
    private String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null && bytes.length > 0) {
            for (int i = 0; i < bytes.length; i++) {
                String hex = Integer.toHexString(bytes[i] & 0xFF);
                if (hex.length() < 2) {
                    sb.append(0);
                }
                sb.append(hex);
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * Reads up to 10 bytes, giving a 20-digit key; a short read leaves the rest of the buffer
     * zero, and any I/O error gives null.
     */
    private String readHeaderHex(File file){
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] buffer = new byte[10];
            fis.read(buffer, 0, buffer.length);
            return bytesToHex(buffer);
        } catch (Exception e) {
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Throwable throwable) {
                }
            }
        }
        return null;
    }
    /**
     * Same as readHeaderHex but reads only the first 3 bytes, giving a 6-digit key.
     */
    private String readSignatureHex(File file){
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] buffer = new byte[3];
            fis.read(buffer, 0, buffer.length);
            return bytesToHex(buffer);
        } catch (Exception e) {
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Throwable throwable) {
                }
            }
        }
        return null;
    }

    /**
     * Later calls ignore their context and return the first instance.
     */
    public static FileTypeDetector getInstance(Context context) {
        if (instance == null) {
            instance = new FileTypeDetector(context);
        }
        return instance;
    }

    public String detectType(File file) {
        if(file==null){
            return null;
        }
        try {
            // Missing files and files shorter than 11 bytes give null without being read.
            if (!file.exists() || file.length() < 11) {
                return null;
            }
            String header = readHeaderHex(file);
            String value = fileTypes.getProperty(header);
            if(TextUtils.isEmpty(value)){
                Iterator<Object> iterator = fileTypes.keySet().iterator();
                // Five hex digits cover two and a half bytes. The first key containing them
                // anywhere wins, and since Properties iteration order is not defined, which key
                // wins among several is not fixed.
                String limitDetect= header.substring(0,5);
                while (iterator.hasNext()){
                    String next = (String) iterator.next();
                    if(next.contains(limitDetect)){
                        value = fileTypes.getProperty(next);
                        break;
                    }
                }
            }
            if(TextUtils.isEmpty(value)){
                String signatureHex = readSignatureHex(file);
                value=fileTypes.getProperty(signatureHex);
            }
            return value;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Runs the same cascade as detectType on an in-memory buffer; input shorter than 10 bytes
     * gives null, and only bytes 0 to 9 form the header.
     */
    public String detectTypeFromBytes(byte[] bytesFirst10) {
        if(bytesFirst10==null||bytesFirst10.length<10){
            return null;
        }
        String header = bytesToHex(copyRange(bytesFirst10,0,10));
        String value = fileTypes.getProperty(header);
        if(TextUtils.isEmpty(value)){
            Iterator<Object> iterator = fileTypes.keySet().iterator();
            String limitDetect= header.substring(0,5);
            while (iterator.hasNext()){
                String next = (String) iterator.next();
                if(next.contains(limitDetect)){
                    value = fileTypes.getProperty(next);
                    break;
                }
            }
        }
        if(TextUtils.isEmpty(value)){
            byte[] signatureBytes = copyRange(bytesFirst10, 0, 3);
            String signatureHex = bytesToHex(signatureBytes);
            value=fileTypes.getProperty(signatureHex);
        }
        return value;
    }

    /**
     * Copies bytes from start up to end exclusive, clamping start to 0 and end to the array
     * length. A 5-byte array with start 0 and end 10 copies all 5, and an empty or inverted range
     * gives an empty array.
     */
    public byte[] copyRange(byte[] bytes, int start, int end) {
        if (bytes == null){
            return null;
        }
        if(start<0){
            start=0;
        }
        if(end>bytes.length){
            end= bytes.length;
        }
        int length = end-start;
        if(length<=0){
            return new byte[0];
        }
        byte[] b = new byte[length];
        System.arraycopy(bytes,start,b,0,length);
        return b;
    }
}
