package ca.talveno.mobile.android.common.utility

import android.content.Context
import ca.talveno.mobile.android.common.activity.WebActivity

/**
 * Opens web pages inside the app.
 */
object WebHelper {
    /**
     * JvmStatic lets Java callers write WebHelper.launchUrl without going through INSTANCE.
     */
    @JvmStatic
    fun launchUrl(context: Context, url: String) {
        context.startActivity(WebActivity.intent(context, url))
    }
}
