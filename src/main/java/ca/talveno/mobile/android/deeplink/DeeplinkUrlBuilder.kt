package ca.talveno.mobile.android.deeplink

import android.content.Context
import android.net.Uri

import ca.talveno.mobile.android.R

object DeeplinkUrlBuilder {

    @JvmStatic
    fun createDeeplinkUri(context: Context, deeplinkPath: String): Uri {
        return Uri.parse(createDeeplinkUrl(context, deeplinkPath))
    }

    @JvmStatic
    fun createDeeplinkUrl(context: Context, deeplinkPath: String): String {
        return with(context) {
            "${getString(R.string.deeplink_scheme)}://${getString(R.string.deeplink_host)}/${deeplinkPath.removePrefix("/").removePrefix("${getString(R.string.deeplink_host)}/")}"
        }
    }
}
