/*
 * Fetches one named configuration module from the server and stores its values in local
 * preferences. invoke posts the device and module name, parses the JSON reply and stops unless
 * code is 0. It then picks a branch by module name and writes flags, raw JSON strings or limits,
 * usually along with the shared profile string. Every exception is logged and swallowed, so a
 * failed fetch never reaches the caller. A branch can still write some settings and then throw on
 * a later field, which leaves those earlier writes in place.
 */
package app.api

import app.net.HttpUtil
import app.prefs.AppSettings
import app.prefs.FreeUsePrefs
import app.prefs.ScanCountManager
import app.util.ScanLog
import com.obmeren.kbean.GetConfigRequest
import org.json.JSONObject

class ConfigFetchTask(private val module: String) : () -> Unit {
    override fun invoke() {
        try {
            val device = ApiService.buildDevice()
            val response = HttpUtil.postJson(
                "https://api.service.example/api/v1/config/get",
                ApiClient.toJson(GetConfigRequest(device, module))
            )
            HttpUtil.printLog("qglog", "getConfig  module=$module result=$response")
            val json = JSONObject(response)
            // A nonzero code returns without logging and without writing anything.
            if (json.getInt("code") != 0) {
                return
            }

            // profile falls back to "" when data or profile is missing, and this inner catch lets
            // the module branch still run.
            val profile = try {
                json.getJSONObject("data").getString("profile")
            } catch (_: Throwable) {
                ""
            }

            // A module name that matches no branch stores nothing.
            when (module) {
                "contact_show" -> {
                    // Only the exact string "show" gives true, so "Show" or a missing value that
                    // does not throw gives false.
                    AppSettings.setShowWxQrcode(json.getJSONObject("data").getString("contact") == "show")
                    AppSettings.setShowWxQrcodeProfile(profile)
                }
                "pdf" -> {
                    AppSettings.setPdfHaveTry(json.getJSONObject("data").getString("pdf_try") == "true")
                    AppSettings.setPdfHaveTryProfile(profile)
                }
                "login" -> {
                    AppSettings.setMustCheckLogin(json.getJSONObject("data").getString("login") == "force")
                    AppSettings.setMustCheckLoginProfile(profile)
                }
                "app_main_func" -> {
                    // The whole data object is stored as a JSON string, and readers of the setting
                    // must parse it again.
                    AppSettings.setAppMainFunc(json.getJSONObject("data").toString())
                    AppSettings.setAppMainFuncProfile(profile)
                }
                "pay_method" -> {
                    // preferred_method "wechat" gives true and any other value gives false. If
                    // show_method is missing, the pay type is already saved but the flag and
                    // profile are not.
                    AppSettings.setPayType(json.getJSONObject("data").getString("preferred_method") == "wechat")
                    AppSettings.setPayTypeShow(json.getJSONObject("data").getString("show_method") == "true")
                    AppSettings.setPayProfile(profile)
                }
                "qs_popup" -> {
                    AppSettings.setQuestionConfigProfile(profile)
                    AppSettings.setQuestionConfig(json.getJSONObject("data").toString())
                }
                "rate_popup" -> {
                    AppSettings.setRateConfigProfile(profile)
                    AppSettings.setRateConfig(json.getJSONObject("data").toString())
                    // rate_setting is optional: this catch keeps the rate config and profile
                    // already stored when it is absent or not a boolean.
                    try {
                        val rateData = json.getJSONObject("data")
                        AppSettings.setShowRateNoAd(rateData.getBoolean("rate_setting"))
                    } catch (_: Throwable) {
                    }
                }
                "premium_upgrade" -> {
                    AppSettings.setPremiumDataProfile(profile)
                    AppSettings.setPremiumData(json.getJSONObject("data").toString())
                }
                "count" -> {
                    // Unlike most branches, this one stores no profile.
                    ScanCountManager.setScanCountData(json.getJSONObject("data").toString())
                }
                "trial_limit" -> {
                    // If limit_times is missing or not an int, the allowed flag is already written
                    // when the outer catch runs.
                    FreeUsePrefs.setFreeUseAllowed(json.getJSONObject("data").getBoolean("trial_limit"))
                    FreeUsePrefs.setLimitTimes(json.getJSONObject("data").getInt("limit_times"))
                }
                "func" -> {
                    AppSettings.setPhotoRepairEnable(json.getJSONObject("data").getBoolean("photo_repair"))
                    AppSettings.setMapMeasureEnable(json.getJSONObject("data").getBoolean("map_measure"))
                    AppSettings.setGpsMeasureEnable(json.getJSONObject("data").getBoolean("gps_measure"))
                }
            }
        } catch (err: Throwable) {
            // Failures are only logged with their message, and settings written before the throw
            // stay in place.
            ScanLog.info("getConfig module=$module err${err.message}")
        }
    }
}
