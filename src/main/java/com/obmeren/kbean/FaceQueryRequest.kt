// Polls a committed server job (api/v1/api/query) by the request_id its commit returned.
package com.obmeren.kbean

import com.obmeren.bean.Device

class FaceQueryRequest(val device: Device, val request_id: String)
