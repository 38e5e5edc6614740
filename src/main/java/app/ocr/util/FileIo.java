/*
 * Reads a whole file into memory, either as bytes, which BaiduOcr uses to build request bodies, or
 * as text; a missing path throws FileNotFoundException.
 */
package app.ocr.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileIo {

    public static String readText(String filePath) throws IOException{
        File file = new File(filePath);
        if (!file.exists()) {
            throw new FileNotFoundException(filePath);
        }
        // Files over 1 GiB (1,073,741,824 bytes) are refused, which also keeps the (int) cast of
        // the length below within range for the StringBuilder capacity.
        if (file.length() > 1024 * 1024 * 1024) {
            throw new IOException("File is too large");
        }
        StringBuilder sb = new StringBuilder((int) (file.length()));
        // 创建字节输入流  
        FileInputStream fis = new FileInputStream(filePath);
        try {
        // 创建一个长度为10240的Buffer  
        byte[] bbuf = new byte[10240];
        // 用于保存实际读取的字节数  
        int hasRead = 0;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Reads in 10240-byte chunks and decodes only once at the end, with the platform default
        // charset, so a multi-byte character split across chunks stays intact.
        while ( (hasRead = fis.read(bbuf)) > 0 ) {
            bos.write(bbuf, 0, hasRead);
        }
        sb.append(new String(bos.toByteArray()));
        } finally {
            fis.close();
        }
        return sb.toString();
    }
    public static byte[] readBytes(String filePath) throws IOException{
        File file = new File(filePath);
        if (!file.exists()) {
            throw new FileNotFoundException(filePath);
        }
        // The buffer is pre-sized to the file length so a read needs no regrowth; bytes are copied
        // in 1024-byte chunks until read returns -1.
        ByteArrayOutputStream ous = new ByteArrayOutputStream((int) (file.length()));
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(file));
            int buffSize = 1024;
            byte[] buff = new byte[buffSize];
            int rc = 0;
            while ((rc = bis.read(buff, 0, buff.length)) != -1) {
                ous.write(buff, 0, rc);
            }
            return ous.toByteArray();
        } finally {
            // A failure while closing is printed, not thrown, so it does not replace the returned
            // bytes or an exception already in flight.
            if (null != bis) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            ous.close();
        }
    }
}
