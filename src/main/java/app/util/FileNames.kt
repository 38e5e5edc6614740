/*
 * Names derived from a result file's path. A result image "<name>.jpeg" may have an info file
 * beside it named "<name>" (the measuring and counting screens write their values into it, and
 * some encode them in the name itself, split by "_" or "@").
 */
package app.util

import java.io.File

class FileNames {
    companion object {
        /**
         * The file name without its last extension: ".../scannerArea_12.5_2024-01-02.jpeg" gives
         * "scannerArea_12.5_2024-01-02".
         */
        fun getFileName(path: String): String = File(path).nameWithoutExtension
    }
}
