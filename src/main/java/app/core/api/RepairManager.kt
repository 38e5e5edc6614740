/*
 * Refreshes in the background what the app keeps from the server each time the main screen
 * comes back: every config module, the web PDF link, the ad switches, the capable models, the
 * main page type, the products on sale and the last purchase.
 */
package app.core.api

import app.api.ApiService
import app.api.ConfigFetchTask
import app.api.LastBuyCodeTask
import app.api.ProductListTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object RepairManager {
    private val modules = listOf(
        "contact_show", "pdf", "login", "app_main_func", "pay_method", "qs_popup",
        "rate_popup", "premium_upgrade", "count", "trial_limit", "func",
    )

    fun runRepairTasks() {
        GlobalScope.launch(Dispatchers.IO) {
            modules.forEach { ConfigFetchTask(it)() }
            ApiService.fetchWebPdfUrl()
            ApiService.fetchAdConfig()
            ApiService.fetchModelList()
            ApiService.fetchMainPageConfig()
            ProductListTask().run()
            LastBuyCodeTask().run()
        }
    }
}
