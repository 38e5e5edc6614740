// Reply to an order query: the order's status ("succeed" once paid).
package com.obmeren.kbean

class OrderQueryResponse(val code: Int, val data: Data) {
    class Data(val order_status: String)
}
