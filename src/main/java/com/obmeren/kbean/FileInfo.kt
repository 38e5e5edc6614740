// One file a server job gave: inline (type "base64") or to download (type "url").
package com.obmeren.kbean

class FileInfo(val filename: String, val type: String, val base64: String, val url: String)
