package ca.zenvazo.jasper.common.services

import android.content.ActivityNotFoundException
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import ca.zenvazo.jasper.browser.JasperBrowserService
import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * Opens URLs in the device's browser. The promise is rejected when no app can show the URL.
 */
class AndroidBrowserService(private val application: ContextWrapper) : JasperBrowserService {

    override fun openUrl(url: String): Promise<Unit> {
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            application.startActivity(intent)
            Promise.resolve(Unit)
        } catch (e: ActivityNotFoundException) {
            // Only a missing handler is turned into a rejection. Other exceptions propagate to the
            // caller.
            Promise.reject(e)
        }
    }
}
