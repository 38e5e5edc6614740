/*
 * Wraps the shared refreshLastBuyCode call in a task with a suspending run.
 */
package app.api

class LastBuyCodeRefreshTask {
    suspend fun run() {
        refreshLastBuyCode()
    }
}
