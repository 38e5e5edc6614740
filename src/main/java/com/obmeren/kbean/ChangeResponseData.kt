// What a server job gave: its status (waiting, processing, succeed, failed), the id to poll, the text and the files.
package com.obmeren.kbean

class ChangeResponseData(
    val status: String,
    val request_id: String?,
    val result: JobText,
    val files: List<FileInfo>,
) {
    class JobText(val content: String)
}
