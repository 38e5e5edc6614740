/*
 * Signs in with a Huawei account by posting the device and account to the login endpoint. On code
 * 0 it passes the reply to ApiService.saveUserInfo. It returns true only then, and a nonzero code
 * or any exception gives false.
 */
package app.api

import app.net.HttpUtil
import com.huawei.hms.support.account.result.AuthAccount
import com.obmeren.bean.HwLoginRequest
import com.obmeren.bean.VerifyCodeResponse

class HuaweiLoginTask(private val account: AuthAccount) {
    suspend fun run(): Boolean {
        try {
            val device = ApiService.buildDevice()
            val loginRequest = HwLoginRequest(device, "YOUR_HUAWEI_APP_ID", account)
            val loginJson = HttpUtil.postJson("https://api.service.example/api/v1/login/huawei", ApiClient.toJson(loginRequest))
            val loginResponse = ApiClient.fromJson(loginJson, VerifyCodeResponse::class.java)
            if (loginResponse.code != 0) return false
            // saveUserInfo runs before true is returned, so if it throws the result is false.
            ApiService.saveUserInfo(loginResponse, true)
            return true
        } catch (_: Throwable) {
        }
        return false
    }
}
