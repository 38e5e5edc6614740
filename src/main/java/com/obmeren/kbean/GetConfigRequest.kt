// Request for one named config module.
package com.obmeren.kbean

import com.obmeren.bean.Device

class GetConfigRequest(val device: Device, val module: String)
