// What a server job gave: its status (waiting, processing, succeed, failed), the id to poll, its result and its files.
package com.obmeren.kbean

class ChangeResponseData(
    val status: String,
    val request_id: String?,
    val result: JobResult,
    val files: List<FileInfo>,
) {
    /** The recognized text, the counted points, or the detected faces, by job. */
    class JobResult(val content: String, val points: List<FacePoint>, val face_list: List<Face>)
}
