// Reply of a server job (commit or query): its code and what the job gave.
package com.obmeren.kbean

class CommonApiResponse(val code: Int, val msg: String?, val data: ChangeResponseData)
