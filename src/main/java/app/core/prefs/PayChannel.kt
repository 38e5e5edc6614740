// The ways an order is paid.
package app.core.prefs

enum class PayChannel {
    WECHAT,
}
