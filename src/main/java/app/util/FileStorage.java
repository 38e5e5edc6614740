/*
 * Maps the app's on-disk layout: each method resolves a folder or file in app-specific storage and
 * returns it to the code that reads or writes scan images. Most per-scan folders sit under
 * getAllFilesDir() joined with ScanState.currentPath, so the value that static holds at call time
 * decides which scan's folders come back, and changing it redirects all of them at once. Page
 * images are named "<number>.jpeg". The list methods order them by that number, and the
 * getNext...Name methods derive the next number from the highest one present. Scratch folders take
 * an isDelete flag that first passes them to ScanUtils.deleteRecursively.
 */
package app.util;

import android.net.Uri;

import com.obmeren.App;

import app.prefs.ScanState;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Comparator;
import app.util2.ThreadUtil;

public class FileStorage {

    /**
     * Resolves "handleFilter" inside the current scan folder and creates the whole chain with
     * mkdirs on first use, so callers can write into it without preparing it.
     */
    public static File getHandleFilterDir() {
        File file = new File(getAllFilesDir(), ScanState.currentPath + File.separator + "handleFilter");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Returns the current scan's "handle" folder, which listHandleImages, findHandleFile and
     * getNextHandleImageName all read.
     */
    public static File getHandleDir() {
        File file = new File(getAllFilesDir(), ScanState.currentPath + File.separator + "handle");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Example: the handle folder holds 0.jpeg, 1.jpeg, 9.jpeg and 10.jpeg. The numerically sorted
     * list ends with 10.jpeg, the text before its first dot parses to 10, and the result is
     * "11.jpeg". Gaps are not reused. A null list, an empty list (index -1) or an unparsable name
     * all land in the catch and yield "0.jpeg".
     */
    public static String getNextHandleImageName() {
        try {
            File[] imageFiles = listHandleImages();
            File maxImage = imageFiles[imageFiles.length - 1];
            String maxImageName = maxImage.getName();
            int fileNo = Integer.parseInt(maxImageName.substring(0, maxImageName.indexOf("."))) + 1;
            return fileNo + ".jpeg";
        } catch (Throwable e) {
        }
        return "0.jpeg";
    }

    /**
     * Same create-on-demand pattern for the current scan's "handleSelfOcr" folder.
     */
    public static File getSelfOcrDir() {
        File file = new File(getAllFilesDir(), ScanState.currentPath + File.separator + "handleSelfOcr");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Same create-on-demand pattern for the current scan's "handleWater" folder, which
     * listWaterImages reads.
     */
    public static File getWaterDir() {
        File file = new File(getAllFilesDir(), ScanState.currentPath + File.separator + "handleWater");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * This folder sits directly under getAllFilesDir() and ignores ScanState.currentPath, so every
     * scan shares it. The map, GPS, scan-age and AR-room folders follow the same rule.
     */
    public static File getHeartRateDir() {
        File file = new File(getAllFilesDir(), "heartRateFolder");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Lives in internal storage from getFilesDir() rather than the external area. Only the path is
     * built; the file is neither created nor checked here.
     */
    public static File getHwHistoryFile() {
        return new File(App.context.getFilesDir(), "hwHistory.txt");
    }

    public static File getMapDir() {
        File file = new File(getAllFilesDir(), "mapFolder");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getMapGpsDir() {
        File file = new File(getAllFilesDir(), "mapGpsFolder");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Delegates with isDelete false, so the folder is returned without being cleared.
     */
    public static File getMergeBitmapTempDir() {
        return getMergeBitmapTempDir(false);
    }

    /**
     * getExternalFilesDir creates the named folder itself when storage is available. It may
     * return null when shared storage is unavailable. With isDelete true, the folder goes through
     * ScanUtils.deleteRecursively, which removes it too, and mkdirs makes it again before it is
     * returned.
     */
    public static File getMergeBitmapTempDir(boolean isDelete) {
        File dir = App.context.getExternalFilesDir("mergeBitmapTempPath");
        if (isDelete) {
            ScanUtils.deleteRecursively(dir);
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Builds the path only; the file is not created or checked.
     */
    public static File getModelFile() {
        return new File(App.context.getExternalFilesDir("model"), "model.txt");
    }

    /**
     * Lists the "modifyTemp" folder's .jpeg files in numeric order. Unlike the other list methods,
     * a failed sort is swallowed and the array is still returned, in whatever order the sort left
     * it. listFiles yields null when the folder cannot be read.
     */
    public static File[] listModifyTempImages() {
        File[] imageFiles = App.context.getExternalFilesDir("modifyTemp").listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.getName().endsWith(".jpeg");
            }
        });
        try {
            Arrays.sort(imageFiles, new Comparator<File>() {
                @Override
                public int compare(File file1, File file2) {
                    // The comparator key is the integer before the first dot, so "10.jpeg" sorts
                    // after "9.jpeg", where plain string order would put it first. A name whose
                    // prefix is not an integer throws NumberFormatException.
                    int no1 = Integer.parseInt(file1.getName().substring(0, file1.getName().indexOf(".")));
                    int no2 = Integer.parseInt(file2.getName().substring(0, file2.getName().indexOf(".")));
                    return no1 - no2;
                }
            });
        } catch (Throwable ignore) {
        }
        return imageFiles;
    }

    public static File getModifyTempDir() {
        return getModifyTempDir(false);
    }

    /**
     * The flagged form of the modifyTemp lookup; the no-argument overload passes false.
     */
    public static File getModifyTempDir(boolean isDelete) {
        File dir = App.context.getExternalFilesDir("modifyTemp");
        if (isDelete) {
            ScanUtils.deleteRecursively(dir);
            dir.mkdirs();
        }
        return dir;
    }


    /**
     * Unlike the other scratch folders, this one calls mkdirs before the optional
     * deleteRecursively call.
     */
    public static File getMultiFaceDir(boolean isDelete) {
        File dir = App.context.getExternalFilesDir("multiFaceFolder");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (isDelete) {
            ScanUtils.deleteRecursively(dir);
            dir.mkdirs();
        }
        return dir;
    }

    public static File getPdf2ImgsDir() {
        return getPdf2ImgsDir(false);
    }

    /**
     * Same optional-clear pattern for the "pdf2Imgs" folder.
     */
    public static File getPdf2ImgsDir(boolean isDelete) {
        File file = App.context.getExternalFilesDir("pdf2Imgs");
        if (isDelete) {
            ScanUtils.deleteRecursively(file);
            file.mkdirs();
        }
        return file;
    }

    /**
     * Only the flagged form exists, so every caller decides whether the folder is cleared.
     */
    public static File getRepairTempDir(boolean isDelete) {
        File dir = App.context.getExternalFilesDir("repairTemp");
        if (isDelete) {
            ScanUtils.deleteRecursively(dir);
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The current scan's "result" folder; listResultFiles returns its raw, unsorted contents.
     */
    public static File getResultDir() {
        File file = new File(getAllFilesDir(), ScanState.currentPath + File.separator + "result");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Same create-on-demand pattern for the current scan's "resultShare" folder.
     */
    public static File getResultShareDir() {
        File file = new File(getAllFilesDir(), ScanState.currentPath + File.separator + "resultShare");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getScanAgeDir() {
        File dir = new File(getAllFilesDir(), "scanAgeFolder");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Shared across scans and placed directly in the external files area rather than under
     * allFiles.
     */
    public static File getScannerCountCameraTipDir() {
        File dir = App.context.getExternalFilesDir("scannerCountCameraTipFolder");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getScannerCountSampleDir() {
        File dir = App.context.getExternalFilesDir("scannerCountSampleFolder");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Same create-on-demand pattern for the current scan's "scannerInfo" folder.
     */
    public static File getScannerInfoDir() {
        File file = new File(getAllFilesDir(), ScanState.currentPath + File.separator + "scannerInfo");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * The current scan's "src" folder. Its images are numbered like the handle images, and its
     * .point files are looked up by exact name.
     */
    public static File getSrcDir() {
        File file = new File(getAllFilesDir(), ScanState.currentPath + File.separator + "src");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Matches the exact file name in the handle folder, so filename must include its extension.
     * With no match the array is empty and index 0 throws; a null listing throws too. Both cases
     * return null.
     */
    public static File findHandleFile(String filename) {
        File[] handleFiles = getHandleDir().listFiles((pathname) -> pathname.getName().equals(filename));
        try {
            return handleFiles[0];
        } catch (Throwable ignore) {

        }
        return null;
    }

    /**
     * Applies the same numbering rule as getNextHandleImageName to the src folder. If src holds
     * 0.jpeg through 4.jpeg the result is "5.jpeg"; an empty or unreadable folder gives "0.jpeg".
     */
    public static String getNextSrcImageName() {
        try {
            File[] imageFiles = listSrcImages();
            File maxImage = imageFiles[imageFiles.length - 1];
            String maxImageName = maxImage.getName();
            int fileNo = Integer.parseInt(maxImageName.substring(0, maxImageName.indexOf("."))) + 1;
            return fileNo + ".jpeg";
        } catch (Throwable e) {
        }
        return "0.jpeg";
    }

    /**
     * Returns the handle folder's .jpeg files in numeric order. The result is null when the folder
     * cannot be listed (sorting a null array throws) or when any name fails to parse, so a partly
     * sorted array is never returned. An empty folder yields an empty array.
     */
    public static File[] listHandleImages() {
        File[] imageFiles = getHandleDir().listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.getName().endsWith(".jpeg");
            }
        });
        try {
            Arrays.sort(imageFiles, new Comparator<File>() {
                @Override
                public int compare(File file1, File file2) {
                    int no1 = Integer.parseInt(file1.getName().substring(0, file1.getName().indexOf(".")));
                    int no2 = Integer.parseInt(file2.getName().substring(0, file2.getName().indexOf(".")));
                    return no1 - no2;
                }
            });
            return imageFiles;
        } catch (Throwable e) {
        }
        return null;
    }

    public static File getTempDir() {
        return getTempDir(false);
    }

    /**
     * Same optional-clear pattern for the "temp" folder.
     */
    public static File getTempDir(boolean isDelete) {
        File dir = App.context.getExternalFilesDir("temp");
        if (isDelete) {
            ScanUtils.deleteRecursively(dir);
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Raw listing: every entry, including non-JPEG files and subfolders, unsorted.
     */
    public static File[] listHandleFilterCleanFiles() {
        return getHandleFilterCleanDir().listFiles();
    }

    /**
     * Same contract as listHandleImages, applied to "handleFilterClean": numeric order, or null on
     * an unreadable folder or unparsable name.
     */
    public static File[] listHandleFilterCleanImages() {
        File[] imageFiles = getHandleFilterCleanDir().listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.getName().endsWith(".jpeg");
            }
        });
        try {
            Arrays.sort(imageFiles, new Comparator<File>() {
                @Override
                public int compare(File file1, File file2) {
                    int no1 = Integer.parseInt(file1.getName().substring(0, file1.getName().indexOf(".")));
                    int no2 = Integer.parseInt(file2.getName().substring(0, file2.getName().indexOf(".")));
                    return no1 - no2;
                }
            });
            return imageFiles;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Same contract as listHandleImages, applied to the "handleFilterCleanResult" folder.
     */
    public static File[] listHandleFilterCleanResultImages() {
        File[] imageFiles = getHandleFilterCleanResultDir().listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.getName().endsWith(".jpeg");
            }
        });
        try {
            Arrays.sort(imageFiles, new Comparator<File>() {
                @Override
                public int compare(File file1, File file2) {
                    int no1 = Integer.parseInt(file1.getName().substring(0, file1.getName().indexOf(".")));
                    int no2 = Integer.parseInt(file2.getName().substring(0, file2.getName().indexOf(".")));
                    return no1 - no2;
                }
            });
            return imageFiles;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Same contract as listHandleImages, applied to the current scan's "handleFilter" folder.
     */
    public static File[] listHandleFilterImages() {
        File[] imageFiles = getHandleFilterDir().listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.getName().endsWith(".jpeg");
            }
        });
        try {
            Arrays.sort(imageFiles, new Comparator<File>() {
                @Override
                public int compare(File file1, File file2) {
                    int no1 = Integer.parseInt(file1.getName().substring(0, file1.getName().indexOf(".")));
                    int no2 = Integer.parseInt(file2.getName().substring(0, file2.getName().indexOf(".")));
                    return no1 - no2;
                }
            });
            return imageFiles;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Raw listing of handleFilter, with no extension filter and no ordering.
     */
    public static File[] listHandleFilterFiles() {
        return getHandleFilterDir().listFiles();
    }

    /**
     * Requires both an exact name match and the .jpeg suffix, so at most one file passes. The
     * result is that file or null; null covers no match, a non-JPEG name and an unreadable folder.
     */
    public static File findHandleFilterImage(String filename) {
        File[] imageFiles = getHandleFilterDir().listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.getName().equals(filename) && pathname.getName().endsWith(".jpeg");
            }
        });
        try {
            Arrays.sort(imageFiles, new Comparator<File>() {
                @Override
                public int compare(File file1, File file2) {
                    int no1 = Integer.parseInt(file1.getName().substring(0, file1.getName().indexOf(".")));
                    int no2 = Integer.parseInt(file2.getName().substring(0, file2.getName().indexOf(".")));
                    return no1 - no2;
                }
            });
            return imageFiles[0];
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Same contract as listHandleImages, applied to the "handleFilterItem" folder.
     */
    public static File[] listHandleFilterItemImages() {
        File[] imageFiles = getHandleFilterItemDir().listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.getName().endsWith(".jpeg");
            }
        });
        try {
            Arrays.sort(imageFiles, new Comparator<File>() {
                @Override
                public int compare(File file1, File file2) {
                    int no1 = Integer.parseInt(file1.getName().substring(0, file1.getName().indexOf(".")));
                    int no2 = Integer.parseInt(file2.getName().substring(0, file2.getName().indexOf(".")));
                    return no1 - no2;
                }
            });
            return imageFiles;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Picks the highest-numbered handle image, for example 12.jpeg out of 2.jpeg, 7.jpeg and
     * 12.jpeg. A null or empty list falls into the catch and returns null.
     */
    public static File getLatestHandleImage() {
        try {
            File[] imageFiles = listHandleImages();
            Arrays.sort(imageFiles, new Comparator<File>() {
                @Override
                public int compare(File file1, File file2) {
                    int no1 = Integer.parseInt(file1.getName().substring(0, file1.getName().indexOf(".")));
                    int no2 = Integer.parseInt(file2.getName().substring(0, file2.getName().indexOf(".")));
                    return no1 - no2;
                }
            });
            return imageFiles[imageFiles.length - 1];
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * newNamePath is resolved against the file's own parent folder, so it names a target in that
     * same folder.
     */
    public static void renameFile(File file, String newNamePath) {
        file.renameTo(new File(file.getParentFile(), newNamePath));
    }

    /**
     * Same contract as listHandleImages, applied to the current scan's "handleWater" folder.
     */
    public static File[] listWaterImages() {
        File[] imageFiles = getWaterDir().listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.getName().endsWith(".jpeg");
            }
        });
        try {
            Arrays.sort(imageFiles, new Comparator<File>() {
                @Override
                public int compare(File file1, File file2) {
                    int no1 = Integer.parseInt(file1.getName().substring(0, file1.getName().indexOf(".")));
                    int no2 = Integer.parseInt(file2.getName().substring(0, file2.getName().indexOf(".")));
                    return no1 - no2;
                }
            });
            return imageFiles;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Generic form for any folder: .jpeg files in numeric order, or null when dir cannot be listed
     * or a name does not parse. dir itself must be non-null, because listFiles is called before
     * the try.
     */
    public static File[] listImagesIn(File dir) {
        File[] imageFiles = dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.getName().endsWith(".jpeg");
            }
        });
        try {
            Arrays.sort(imageFiles, new Comparator<File>() {
                @Override
                public int compare(File file1, File file2) {
                    int no1 = Integer.parseInt(file1.getName().substring(0, file1.getName().indexOf(".")));
                    int no2 = Integer.parseInt(file2.getName().substring(0, file2.getName().indexOf(".")));
                    return no1 - no2;
                }
            });
            return imageFiles;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Raw contents of the result folder, including non-JPEG entries.
     */
    public static File[] listResultFiles() {
        return getResultDir().listFiles();
    }

    public static File[] listSrcImages() {
        // Testing the absolute path's suffix gives the same outcome as testing the file name.
        File[] imageFiles = getSrcDir().listFiles(pathname -> pathname.getAbsolutePath().endsWith(".jpeg"));
        try {
            Arrays.sort(imageFiles, (file1, file2) -> {
                int no1 = Integer.parseInt(file1.getName().substring(0, file1.getName().indexOf(".")));
                int no2 = Integer.parseInt(file2.getName().substring(0, file2.getName().indexOf(".")));
                return no1 - no2;
            });
            return imageFiles;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Keeps only .jpeg files whose lastModified is strictly later than timestamp, in the epoch
     * milliseconds File.lastModified reports, then orders them numerically. A file stamped exactly
     * at timestamp is excluded.
     */
    public static File[] listSrcImagesModifiedAfter(final long timestamp) {
        File[] imageFiles = getSrcDir().listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.lastModified() > timestamp
                        && pathname.getAbsolutePath().endsWith(".jpeg");
            }
        });
        try {
            Arrays.sort(imageFiles, new Comparator<File>() {
                @Override
                public int compare(File file1, File file2) {
                    int no1 = Integer.parseInt(file1.getName().substring(0, file1.getName().indexOf(".")));
                    int no2 = Integer.parseInt(file2.getName().substring(0, file2.getName().indexOf(".")));
                    return no1 - no2;
                }
            });
            return imageFiles;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Exact-name lookup in src that also requires the .jpeg suffix; the result is null when
     * nothing matches.
     */
    public static File findSrcImage(String filename) {
        File[] srcFiles = getSrcDir().listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.getName().equals(filename)
                        && pathname.getAbsolutePath().endsWith(".jpeg");
            }
        });
        try {
            return srcFiles[0];
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Returns the highest-numbered src image, or null when the list is null or empty.
     */
    public static File getLatestSrcImage() {
        try {
            File[] imageFiles = listSrcImages();
            return imageFiles[imageFiles.length - 1];
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Same exact-name lookup for files ending in ".point" in src, so filename must carry that
     * suffix to match.
     */
    public static File findSrcPointFile(String filename) {
        File[] pointFiles = getSrcDir().listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.getName().equals(filename)
                        && pathname.getAbsolutePath().endsWith(".point");
            }
        });
        try {
            return pointFiles[0];
        } catch (Throwable e) {

        }
        return null;
    }

    /**
     * Root of the tree: every currentPath-based folder and every shared folder above resolves
     * relative to this app-specific external directory.
     */
    public static File getAllFilesDir() {
        return App.context.getExternalFilesDir("allFiles");
    }


    public static File getArRoomDir() {
        File dir = new File(getAllFilesDir(), "arRoomFolder");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Optional-clear pattern for the "cardCopyTemp" folder, with no no-argument overload.
     */
    public static File getCardCopyTempDir(boolean isDelete) {
        File dir = App.context.getExternalFilesDir("cardCopyTemp");
        if (isDelete) {
            ScanUtils.deleteRecursively(dir);
            dir.mkdirs();
        }
        return dir;
    }


    /**
     * Receives the resolved absolute path; an empty string means the Uri did not lead to an
     * existing file.
     */
    public interface PathCallback {
        void onPathReady(String path);
    }

    /**
     * The Uri is resolved inside ThreadUtil.execute. The result is posted to
     * ScanUtils.mainHandler, so the callback arrives through that handler rather than on the
     * resolving task.
     */
    public static void getPathFromUri(final Uri uri, final PathCallback callback) {
        ThreadUtil.execute(() -> {
            File file = UriUtils.getFileFromUri(uri);
            String path = "";
            if (file != null && file.exists()) {
                path = file.getAbsolutePath();
            }
            // This copy is needed because path is reassigned, and a lambda may capture only
            // effectively final locals.
            String finalPath = path;
            ScanUtils.mainHandler.post(() -> callback.onPathReady(finalPath));
        });
    }

    public static File getAppFilesDir() {
        return App.context.getExternalFilesDir("appFiles");
    }

    /**
     * The current scan's "handleFilterClean" folder, read by both handleFilterClean list methods.
     */
    public static File getHandleFilterCleanDir() {
        File file = new File(getAllFilesDir(), ScanState.currentPath + File.separator + "handleFilterClean");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * The current scan's "handleFilterCleanResult" folder, created on first use.
     */
    public static File getHandleFilterCleanResultDir() {
        File file = new File(getAllFilesDir(), ScanState.currentPath + File.separator + "handleFilterCleanResult");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * The current scan's "handleFilterItem" folder, created on first use.
     */
    public static File getHandleFilterItemDir() {
        File file = new File(getAllFilesDir(), ScanState.currentPath + File.separator + "handleFilterItem");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }
}
