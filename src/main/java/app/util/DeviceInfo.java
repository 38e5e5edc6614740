/*
 * Reads CPU and memory details from Linux /proc and /sys files and prints each result to standard
 * output with a phoneInfo prefix. getCpuName falls back to Build.HARDWARE. The frequency getters
 * return N/A when reading fails, and printTotalMemory only prints.
 */
package app.util;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

public class DeviceInfo {
    /**
     * Keeps only the last line of /proc/cpuinfo. If that line contains Hardware, the text after
     * the first colon and its following whitespace is returned, so a last line of "Hardware : X"
     * yields "X". Otherwise Build.HARDWARE is returned.
     */
    public static String getCpuName() {
        String name;
        BufferedReader br = null;
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            br = new BufferedReader(fr);
            String text = "";
            String line;
            while ((line = br.readLine()) != null) {
                text = line;
            }

            if (text.contains("Hardware")) {
                String[] cupInfo = text.split(":\\s+", 2);
                name = cupInfo[1];
                System.out.println("phoneInfo getCpuName " + name);
                return name;

            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            StreamUtils.closeQuietly(br);
        }
        name = Build.HARDWARE;
        System.out.println("phoneInfo getCpuName " + name);

        return name;
    }

    /**
     * Prints every /proc/meminfo line, ignores all errors and returns nothing.
     */
    public static void printTotalMemory() {
        BufferedReader localBufferedReader = null;
        try {

            FileReader localFileReader = new FileReader(
                    "/proc/meminfo");
            localBufferedReader = new BufferedReader(
                    localFileReader, 8192);
            String str2;
            while ((str2 = localBufferedReader.readLine()) != null) {
                System.out.println("phoneInfo getTotalMemory " + str2);
            }
        } catch (Throwable e) {
            /* ignored */
        } finally {
            StreamUtils.closeQuietly(localBufferedReader);
        }
        return;
    }

    /**
     * Returns the trimmed first line of cpu0's current-frequency file, or N/A when the file is
     * missing or cannot be read.
     */
    public static String getCurCpuFreq() {
        String result = "N/A";
        BufferedReader br = null;
        try {
            FileReader fr = new FileReader(
                    "/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
            br = new BufferedReader(fr);
            String text = br.readLine();
            result = text.trim();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            StreamUtils.closeQuietly(br);
        }
        System.out.println("phoneInfo  getCurCpuFreq " + result);
        return result;
    }

    /**
     * Gets cpu0's maximum frequency by running /system/bin/cat in a child process instead of
     * opening the file directly. Returns the trimmed output, or N/A when the process cannot start
     * or its stream fails.
     */
    public static String getMaxCpuFreq() {
        String result = "";
        InputStream is = null;
        Process process = null;
        try {
            String[] args = {"/system/bin/cat",
                    "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
            ProcessBuilder processBuilder = new ProcessBuilder(args);
            process = processBuilder.start();
            is = process.getInputStream();
            // Every read decodes only the bytes that read returned, with the platform charset.
            byte[] buffer = new byte[24];
            int n;
            while ((n = is.read(buffer)) != -1) {
                result = result + new String(buffer, 0, n);
            }
            is.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            result = "N/A";
        } finally {
            StreamUtils.closeQuietly(is);
            if (process != null) {
                process.destroy();
            }
        }
        System.out.println("phoneInfo getMaxCpuFreq " + result.trim());
        return result.trim();
    }

    /**
     * Works the same way as getMaxCpuFreq, but reads cpuinfo_min_freq.
     */
    public static String getMinCpuFreq() {
        String result = "";
        InputStream is = null;
        Process process = null;
        try {
            String[] args = {"/system/bin/cat",
                    "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"};
            ProcessBuilder processBuilder = new ProcessBuilder(args);
            process = processBuilder.start();
            is = process.getInputStream();
            byte[] buffer = new byte[24];
            int n;
            while ((n = is.read(buffer)) != -1) {
                result = result + new String(buffer, 0, n);
            }
            is.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            result = "N/A";
        } finally {
            StreamUtils.closeQuietly(is);
            if (process != null) {
                process.destroy();
            }
        }
        System.out.println("phoneInfo getMinCpuFreq " + result.trim());
        return result.trim();
    }
}
