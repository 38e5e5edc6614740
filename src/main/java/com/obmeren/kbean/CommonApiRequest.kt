// Request of a server job committed to api/v1/api/commit: the device and the job's name.
package com.obmeren.kbean

import com.obmeren.bean.Device

class CommonApiRequest(val device: Device, val api: String)
