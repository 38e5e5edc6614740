// Text recognition of pictures into UseType's text, under the name ResultActivity uses (see app.api.RepairTaskRunner.recognizeTexts).
package app.core.api

import app.api.RepairTaskRunner
import java.io.File

object OcrApi {
    suspend fun recognizeText(doSplit: Boolean, files: ArrayList<File>) = RepairTaskRunner.recognizeTexts(doSplit, files)
}
