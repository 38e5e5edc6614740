// Image job chains under the names PaperWorkTipActivity and PicDynamicPreviewActivity use (see RepairTaskRunner.runRepair).
package app.api

import java.io.File

object ApiKt {
    suspend fun runTask(apis: List<String>, image: File) = RepairTaskRunner.runRepair(apis, image)
    suspend fun applyEffects(effects: List<String>, image: File) = RepairTaskRunner.runRepair(effects, image)
}
