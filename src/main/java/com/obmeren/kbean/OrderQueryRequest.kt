// Request for an order's status.
package com.obmeren.kbean

import com.obmeren.bean.Device

class OrderQueryRequest(val order_id: String, val device: Device)
