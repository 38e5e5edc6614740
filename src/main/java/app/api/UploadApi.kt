// A feedback upload with its pictures under the name ScannerCountResultActivity uses (see RepairTaskRunner.uploadFiles).
package app.api

import java.io.File

object UploadApi {
    suspend fun uploadImage(files: Map<String, File>, params: Map<String, Any>) =
        RepairTaskRunner.uploadFiles(files, params.mapValues { it.value.toString() })
}
