// An image job chain (e.g. "body_segment") under the name PaperWorkCameraActivity uses (see RepairTaskRunner.runRepair).
package app.api

import java.io.File

object ImageApi {
    suspend fun processImage(apis: List<String>, image: File) = RepairTaskRunner.runRepair(apis, image)
}
