package app.main

import com.galratia.app.AnaEkran
import kotlinx.coroutines.delay

/**
 * Repeats the address lookup after three seconds, then shows the page it returns.
 */
class StartupRoutine(private val activity: AnaEkran) {
    suspend fun execute() {
        // Wait a moment before looking up the address again
        delay(3_000)
        val result = loadConfig(activity.applicationContext)
        activity.currentUrl = result.address
        AnaEkran.showWebPage(activity, result.full_url())
    }
}
