// The device-only request body, under the name the product tasks import.
package com.obmeren.kbean

typealias JustDevice = com.obmeren.bean.JustDevice
