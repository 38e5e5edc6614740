/*
 * Static file helpers: copying with a stream fallback, reading a whole file or an asset, creating
 * an empty file, and openResult, which sends a saved scan result to the screen that shows it.
 * openResult tests exportPath prefixes and path locations under FileStorage directories in a fixed
 * order, and the first branch that matches wins. Most branches set shared state before starting an
 * activity: UseType type and name, and ScanState.currentPath, which is set to the name of the
 * result file's grandparent directory. A path that matches nothing is passed to FileOpenUtil.openFile.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.garvemex.arruler.detail.RoomResultActivity;
import com.obmeren.App;
import com.obmeren.ui.activity.AgeResultActivity;
import com.obmeren.ui.activity.AnyThingActivity;
import com.obmeren.ui.activity.CalcAreaResultActivity;
import com.obmeren.ui.activity.CardCopyResultActivity;
import com.obmeren.ui.activity.HeartRateResultActivity;
import com.obmeren.ui.activity.MapGpsResultActivity;
import com.obmeren.ui.activity.MapResultActivity;
import com.obmeren.ui.activity.PaperWorkEditResultActivity;
import com.obmeren.ui.activity.PdfImgResultActivity;
import com.obmeren.ui.activity.PicDynamicResultActivity;
import com.obmeren.ui.activity.PicTranslateResultActivity;
import com.obmeren.ui.activity.RepairResultActivity;
import com.obmeren.ui.activity.ResultActivity;
import com.obmeren.ui.activity.ScanAreaResultActivity;
import com.obmeren.ui.activity.ScanHeightResultActivity;
import com.obmeren.ui.activity.ScannerCountResultActivity;
import com.obmeren.ui.activity.TranslateActivity;

import app.prefs.ScanState;
import app.prefs.UseType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class FileHelper {
    /**
     * Returns true when either the commons-io copy or the manual stream copy succeeds. Any
     * Throwable from the first attempt, not only IOException, starts the fallback, and a failed
     * fallback gives false instead of an exception.
     */
    public static boolean copyFile(File oldFile, File newFile){
        try {
            FileUtils.copyFile(oldFile, newFile);
        } catch (Throwable e) {
            try {
                copyStreams(oldFile, newFile);
            } catch (Throwable e1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies in 2 KB chunks until read returns no positive count, so a 5000-byte file is written
     * as 2048, 2048 and 904 bytes. A failure is thrown again to copyFile after the finally block
     * closes whichever streams were opened.
     */
    private static void copyStreams(File oldFile, File newFile) throws Throwable {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(oldFile);
            outputStream = new FileOutputStream(newFile);
            final byte[] buffer = new byte[2048];
            for (int read = inputStream.read(buffer); read > 0; read = inputStream.read(buffer)) {
                outputStream.write(buffer, 0, read);
            }
            inputStream.close();
            outputStream.close();
        } catch (Throwable e) {
            throw e;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    /**
     * Reads a whole file into an array sized from File.length(). It returns null for a file over
     * Integer.MAX_VALUE bytes or on any error; for example, a missing file reports length 0, but
     * opening the stream then fails.
     */
    public static byte[] readBytes(String jpgPath) {
        try {
            File file = new File(jpgPath);
            long length = file.length();
            if (length > Integer.MAX_VALUE) {
                return null;
            }

            FileInputStream fi = new FileInputStream(file);
            byte[] buffer = new byte[(int) length];
            int offset = 0;
            int numRead = 0;
            // read may return fewer bytes than requested, so the loop keeps filling from offset
            // until the buffer is full or read returns -1 at end of stream.
            while (offset < buffer.length
                    && (numRead = fi.read(buffer, offset, buffer.length - offset)) >= 0) {
                offset += numRead;
            }
            fi.close();
            return buffer;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Returns the text after the last dot. With no dot, lastIndexOf gives -1 and the whole name
     * comes back: "a.b.jpg" gives "jpg" and "README" gives "README".
     */
    public static String fileExtension(String name) {
        return name.substring(name.lastIndexOf(".") + 1);
    }

    /**
     * Reads an asset through App.context as text in the platform default charset. readLine drops
     * line breaks and the lines are appended with no separator, so "a\nb" becomes "ab". On any
     * error it prints the stack trace and returns an empty string.
     */
    public static String readAsset(String name) {
        try {
            InputStreamReader inputReader = new InputStreamReader(App.context.getAssets().open(name));
            BufferedReader bufReader = new BufferedReader(inputReader);
            StringBuilder builder = new StringBuilder();
            while (true) {
                String line = bufReader.readLine();
                if (line == null) break;
                builder.append(line);
            }
            inputReader.close();
            bufReader.close();
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Leaves the file existing and empty by deleting any existing file and creating a new one.
     * Errors are only printed, and the parent directory must already exist for createNewFile to
     * succeed.
     */
    public static void createEmptyFile(File poseFile) {
        if (poseFile.exists()) {
            poseFile.delete();
        }
        try {
            poseFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without doing anything when the activity is null or either string is empty. Order
     * matters: the anyThing prefix is checked before the directory checks, and a path ending in
     * .pdf is handled before the paperwork, pdf_result, repair and picture prefixes are tested.
     */
    public static void openResult(Activity context, String path, String exportPath) {
        if (context == null || TextUtils.isEmpty(path) || TextUtils.isEmpty(exportPath))
            return;
        // Sets type 3 and the file's text as the UseType name before starting AnyThingActivity. On
        // a read failure the error is printed and nothing opens.
        if (exportPath.startsWith("anyThing")) {
            UseType.setType(3);
            String data = "";
            try {
                data = FileUtils.readFileToString(new File(path));
                UseType.setName(data);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // currentPath is the grandparent directory's name, so .../folderA/result/x.txt gives
            // "folderA".
            ScanState.currentPath = new File(path).getParentFile().getParentFile().getName();
            Intent intent = new Intent(App.context, AnyThingActivity.class);
            intent.putExtra("fromResult", true);
            context.startActivity(intent);
        } else if (path.startsWith(FileStorage.getScanAgeDir().getAbsolutePath())) {
            Intent intent = new Intent(App.context, AgeResultActivity.class);
            intent.putExtra("path", path);
            context.startActivity(intent);
        } else if (path.startsWith(FileStorage.getHeartRateDir().getAbsolutePath())) {
            Intent intent = new Intent(App.context, HeartRateResultActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("fromResult", true);
            context.startActivity(intent);
        } else if (path.startsWith(FileStorage.getArRoomDir().getAbsolutePath())) {
            Intent intent = new Intent(App.context, RoomResultActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("fromResult", true);
            context.startActivity(intent);
        } else if(path.startsWith(FileStorage.getMapGpsDir().getAbsolutePath())){
            // Reads the lines of a file in mapGpsDir named by
            // FileNames.Companion.getFileName(path) and passes them as pathLength. On a read error
            // the list is sent empty.
            File poseFile = new File(FileStorage.getMapGpsDir(), FileNames.Companion.getFileName(path));
            ArrayList<String> pathLength = new ArrayList<String>();
            try {
                pathLength.addAll(FileUtils.readLines(poseFile, StandardCharsets.UTF_8));
            } catch (IOException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(App.context, MapGpsResultActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("fromResult", true);
            intent.putStringArrayListExtra("pathLength", pathLength);
            context.startActivity(intent);
        } else if(path.startsWith(FileStorage.getMapDir().getAbsolutePath())){
            Intent intent = new Intent(App.context, MapResultActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("fromResult", true);
            context.startActivity(intent);
        } else if (exportPath.startsWith("scannerArea")) {
            UseType.setType(103);
            ScanState.currentPath = new File(path).getParentFile().getParentFile().getName();
            String realName = FileNames.Companion.getFileName(path);
            String[] result = realName.split("_");
            String area = result[1];
            String date = result[2];
            Intent intent = new Intent(App.context, ScanAreaResultActivity.class);
            intent.putExtra("imgPath", path);
            intent.putExtra("result", area);
            intent.putExtra("date", date);
            context.startActivity(intent);
        } else if (exportPath.startsWith("scannerHeight")) {
            UseType.setType(102);
            ScanState.currentPath = new File(path).getParentFile().getParentFile().getName();
            String realName = FileNames.Companion.getFileName(path);
            String[] result = realName.split("_");
            String area = result[1];
            String date = result[2];
            Intent intent = new Intent(App.context, ScanHeightResultActivity.class);
            intent.putExtra("imgPath", path);
            intent.putExtra("result", area);
            intent.putExtra("date", date);
            context.startActivity(intent);
        } else if (exportPath.startsWith("calcResult")) {
            UseType.setType(105);
            ScanState.currentPath = new File(path).getParentFile().getParentFile().getName();
            // The original image is always the first entry of FileStorage.listSrcImages() and is
            // not derived from path. Name parts 1 and 2 become area and unit.
            String originPath = FileStorage.listSrcImages()[0].getAbsolutePath();
            String realName = FileNames.Companion.getFileName(path);
            String[] result = realName.split("_");
            String area = result[1];
            String unit = result[2];
            Intent intent = new Intent(App.context, CalcAreaResultActivity.class);
            intent.putExtra("originPath", originPath);
            intent.putExtra("resultPath", path);
            intent.putExtra("area", area);
            intent.putExtra("unit", unit);
            context.startActivity(intent);
        } else if (exportPath.startsWith("scannerCount")) {
            UseType.setType(104);
            String api = "";
            try {
                // api is the text between the first and second @ in the file name, so
                // "count@abc@x" gives "abc". With no @, index 1 throws, the Throwable is
                // swallowed, and api stays empty.
                api = FileNames.Companion.getFileName(path).split("@")[1];
            } catch (Throwable e) {
            }
            ScanState.currentPath = new File(path).getParentFile().getParentFile().getName();
            Intent intent = new Intent(App.context, ScannerCountResultActivity.class);
            intent.putExtra("filePath", path);
            intent.putExtra("api", api);
            context.startActivity(intent);
        } else if (exportPath.startsWith("translate")) {
            String data = "";
            try {
                // TranslateActivity starts only if the file can be read. On IOException nothing
                // starts, and type, name and currentPath keep their earlier values.
                data = FileUtils.readFileToString(new File(path));
                UseType.setName(data);
                ScanState.currentPath = new File(path).getParentFile().getParentFile().getName();
                UseType.setType(4);
                Intent intent = new Intent(App.context, TranslateActivity.class);
                context.startActivity(intent);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (exportPath.startsWith("cardCopy")) {
            ScanState.currentPath = new File(path).getParentFile().getParentFile().getName();
            Intent intent = new Intent(App.context, CardCopyResultActivity.class);
            context.startActivity(intent);
        } else if (path.endsWith(".pdf")) {
            ScanState.currentPath = new File(path).getParentFile().getParentFile().getName();
            // A .pdf path opens externally through FileOpenUtil after currentPath is set.
            FileOpenUtil.openFile(path);
        } else if (exportPath.startsWith("paperwork")) {
            ScanState.currentPath = new File(path).getParentFile().getParentFile().getName();
            Intent intent = new Intent(App.context, PaperWorkEditResultActivity.class);
            intent.putExtra("path", path);
            context.startActivity(intent);
        } else if (exportPath.startsWith("pdf_result") || exportPath.endsWith(".docx")) {
            ScanState.currentPath = new File(path).getParentFile().getParentFile().getName();
            Intent intent = new Intent(App.context, PdfImgResultActivity.class);
            context.startActivity(intent);
        } else if (exportPath.startsWith("repair")) {
            ScanState.currentPath = new File(path).getParentFile().getParentFile().getName();
            Intent intent = new Intent(App.context, RepairResultActivity.class);
            context.startActivity(intent);
        } else if (exportPath.startsWith("picDynamic")) {
            ScanState.currentPath = new File(path).getParentFile().getParentFile().getName();
            Intent intent = new Intent(App.context, PicDynamicResultActivity.class);
            context.startActivity(intent);
        } else if (exportPath.startsWith("picTranslate")) {
            ScanState.currentPath = new File(path).getParentFile().getParentFile().getName();
            Intent intent = new Intent(App.context, PicTranslateResultActivity.class);
            context.startActivity(intent);
        } else if(path.endsWith(".txt")){
            // A .txt result not matched by an earlier branch is loaded into UseType and shown in
            // ResultActivity. Any error, such as lines.get(0) on an empty file, is swallowed and
            // nothing opens.
            ScanState.currentPath = new File(path).getParentFile().getParentFile().getName();
            try {
                List<String> lines = FileUtils.readLines(new File(path));
                // a known header line names the result type and is skipped
                int startIndex = 1;
                // A first line equal to one of the three marker strings selects type 1, 8 or 9.
                // Any other first line keeps type 1 and is read as text.
                String head = lines.get(0);
                if (TextUtils.equals(head, "@@文字识别@@")) {
                    UseType.setType(1);
                } else if (TextUtils.equals(head, "@@票据识别@@")) {
                    UseType.setType(8);
                } else if (TextUtils.equals(head, "@@试卷分析@@")) {
                    UseType.setType(9);
                } else {
                    UseType.setType(1);
                    startIndex = 0;
                }
                String d = "";
                // Each kept line is followed by a newline, so lines [marker, "a", "b"] give
                // "a\nb\n".
                for (int i = startIndex; i < lines.size(); i++) {
                    d += (lines.get(i) + "\n");
                }
                UseType.setName(d);
                context.startActivity(new Intent(App.context, ResultActivity.class));
            } catch (Throwable r) {

            }
        } else {
            // Anything left unmatched is opened through FileOpenUtil without setting
            // ScanState.currentPath.
            FileOpenUtil.openFile(path);
        }
    }
}
