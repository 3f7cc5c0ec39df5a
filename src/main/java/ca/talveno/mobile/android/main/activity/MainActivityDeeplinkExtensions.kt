package ca.talveno.mobile.android.main.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utility.LogHelper.LOGD
import ca.talveno.mobile.android.common.utility.LogHelper.LOGW
import ca.talveno.mobile.android.deeplink.DeeplinkUrlBuilder
import ca.talveno.mobile.android.main.activity.MainActivity.Companion.TAG
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import io.ktor.http.decodeURLQueryComponent

/**
 * Shows the error toast on the UI thread and returns null, so it can stand in for a failed bundle
 * result.
 */
private fun MainActivity.postIntentErrorToastForNull(): Bundle? {
    runOnUiThread { this.showIntentErrorToast() }
    return null
}

private fun MainActivity.showIntentErrorToast() {
    Toast.makeText(
        this,
        R.string.intent_error,
        Toast.LENGTH_LONG
    ).apply {
        setGravity(Gravity.CENTER, 0, 0)
        show()
    }
}

/**
 * Turns a deep link URI into launch extras; returns null when the path is empty or the type is not
 * recognised.
 */
fun getBundleFromDeepLinkIntentData(intentData: Uri): Bundle? {
    LOGD(TAG, "Received External Intent")
    LOGD(TAG, "getScheme: ${intentData.scheme}")
    LOGD(TAG, "getEncodedAuthority: ${intentData.encodedAuthority}")
    LOGD(TAG, "getEncodedPath: ${intentData.encodedPath}")
    LOGD(TAG, "getQuery: ${intentData.query}")
    // The whole path is query-decoded before splitting, so an encoded "%2F" becomes a real
    // separator and adds a path element.
    val encodedPath: String? = runCatching { intentData.encodedPath?.decodeURLQueryComponent() }.getOrNull()
    return if (!encodedPath.isNullOrEmpty()) {
        val path = encodedPath.let {
            // Only one leading slash or backslash is dropped; "//article/5" yields an empty first
            // element and matches no type.
            if(it[0] == '/' || it[0] == '\\'){
                it.substring(1)
            } else {
                it
            }
        }
        // Both "/" and "\\" separate elements, and "+" is read as a space, so "page/Top+Stories"
        // gives ["page", "Top Stories"].
        val parsedPathElements = path.split("/", "\\").map {
            it.replace("+", " ")
        }
        if (parsedPathElements.any()) {
            LOGD(TAG, "--- Intent Params ---")
            parsedPathElements.forEach {
                LOGD(TAG, it)
            }
            LOGD(TAG, "--- End Params ---")

            // The first element picks the link type; matching below ignores case.
            val deepLinkType = parsedPathElements [0].lowercase()

            val queryParams = mutableMapOf<String, String>()
            intentData.query?.let { query ->
                if (query.isNotEmpty()) {
                    val rawParams = if (query.contains("&")) {
                        query.split("&")
                    } else {
                        listOf(query)
                    }
                    for (param in rawParams) {
                        if (param.contains("=")) {
                            // Splitting with limit 2 keeps any further "=" inside the value, so
                            // "a=b=c" maps "a" to "b=c".
                            val (name, value) = param.split("=", limit = 2)
                            // Names and values are both lowercased, so lookups must use lowercase
                            // keys and values arrive lowercased. A repeated name keeps its last
                            // non-empty value.
                            val normalizedName = name.lowercase()
                            val normalizedValue = value.lowercase()
                            // A parameter with an empty name or value is dropped, so "x=" never
                            // overrides a path element below.
                            if (!TextUtils.isEmpty(normalizedName) && !TextUtils.isEmpty(normalizedValue)) {
                                queryParams[normalizedName] = normalizedValue
                            }
                        }
                    }
                }
            }

            var intentExtras: Bundle? = when {
                deepLinkType.equals("article", true) -> {
                    Bundle().apply {
                        putString("Source", "DeepLink")
                        putString("DeepLink.Type", "article")
                        putString("TargetArticle.Id", parsedPathElements.getOrNull(1))
                    }
                }
                deepLinkType.equals("content", true) -> {
                    Bundle().apply {
                        putString("Source", "DeepLink")
                        putString("DeepLink.Type", "content")
                        putString("TargetVideo.Id", parsedPathElements.getOrNull(1))
                    }
                }
                deepLinkType.equals("page", true) -> {
                    Bundle().apply {
                        putString("Source", "DeepLink")
                        putString("DeepLink.Type", "page")
                        // Keys are lowercased to match the lowercased names stored in queryParams.
                        putString("TargetTeam.Id", queryParams["sportId".lowercase()])
                        // A query parameter wins over the path element at the same position; path
                        // elements here keep their case.
                        putString("TargetSection.Title", queryParams["sectionTitle".lowercase()] ?: parsedPathElements.getOrNull(1))
                        putString("TargetPage.Title", queryParams["pageTitle".lowercase()] ?: parsedPathElements.getOrNull(2))
                        putString("TargetSubSection.Title", queryParams["subSectionTitle".lowercase()] ?: parsedPathElements.getOrNull(3))
                        putString("TargetSubPage.Title", queryParams["subPageTitle".lowercase()] ?: parsedPathElements.getOrNull(4))
                    }
                }
                deepLinkType.equals("boxscore", true) -> {
                    Bundle().apply {
                        putString("Source", "DeepLink")
                        putString("DeepLink.Type", "boxscore")
                        putString("TargetLeague.Abbr", parsedPathElements.getOrNull(1)?.lowercase())
                        putString("TargetGame.Code", parsedPathElements.getOrNull(2)?.lowercase())
                        putString("TargetEvent.Id", parsedPathElements.getOrNull(3)?.lowercase())
                    }
                }
                deepLinkType.equals("league", true) -> {
                    Bundle().apply {
                        putString("Source", "DeepLink")
                        putString("DeepLink.Type", "league")
                        putString("TargetLeague.Abbr", parsedPathElements.getOrNull(1)?.lowercase())
                        putString("TargetPage.Title", parsedPathElements.getOrNull(2)?.lowercase())
                    }
                }
                deepLinkType.equals("event", true) -> {
                    Bundle().apply {
                        putString("Source", "DeepLink")
                        putString("DeepLink.Type", "event")
                        putString("TargetLeague.Abbr", parsedPathElements.getOrNull(1)?.lowercase())
                        putString("TargetEvent.Id", parsedPathElements.getOrNull(2)?.lowercase())
                        putString("TargetPage.Title", parsedPathElements.getOrNull(3)?.lowercase())
                    }
                }
                deepLinkType.equals("team", true) -> {
                    Bundle().apply {
                        putString("Source", "DeepLink")
                        putString("DeepLink.Type", "team")
                        putString("TargetTeam.Id", parsedPathElements.getOrNull(1)?.lowercase())
                        putString("TargetPage.Title", parsedPathElements.getOrNull(2)?.lowercase())
                    }
                }
                deepLinkType.equals("player", true) -> {
                    Bundle().apply {
                        putString("Source", "DeepLink")
                        putString("DeepLink.Type", "player")
                        putString("TargetTeam.Id", parsedPathElements.getOrNull(1)?.lowercase())
                        putString("TargetPlayer.SeoId", parsedPathElements.getOrNull(2)?.lowercase())
                        // A missing or non-numeric id is stored as -1 rather than left absent.
                        putInt("TargetPlayer.Id", parsedPathElements.getOrNull(3)?.toIntOrNull() ?: DeeplinkBundle.NON_VALID_ID)
                        putString("TargetPage.Title", parsedPathElements.getOrNull(4)?.lowercase())
                    }
                }
                deepLinkType.equals("team-player", true) -> {
                    Bundle().apply {
                        putString("Source", "DeepLink")
                        putString("DeepLink.Type", "team-player")
                        putString("TargetLeague.Abbr", parsedPathElements.getOrNull(1)?.lowercase())
                        putString("TargetPlayer.SeoId", parsedPathElements.getOrNull(2)?.lowercase())
                        putInt("TargetPlayer.Id", parsedPathElements.getOrNull(3)?.toIntOrNull() ?: DeeplinkBundle.NON_VALID_ID)
                        putString("TargetPage.Title", parsedPathElements.getOrNull(4)?.lowercase())
                    }
                }
                deepLinkType.equals("grandpool", true) -> {
                    Bundle().apply {
                        putString("Source", "DeepLink")
                        putString("DeepLink.Type", "grandpool")
                        // Everything after the type is rejoined with "/", so "grandpool/a/b" gives
                        // "a/b"; a backslash separator is turned into "/".
                        putString("GrandPool.Destination", parsedPathElements.drop(1).joinToString("/").lowercase())
                    }
                }
                deepLinkType.equals("betting", true) -> {
                    Bundle().apply {
                        putString("Source", "DeepLink")
                        putString("DeepLink.Type", "betting")
                        putString("Betting.Destination", parsedPathElements.drop(1).joinToString("/").lowercase())
                    }
                }
                deepLinkType.equals("multiplex", true) -> {
                    Bundle().apply {
                        putString("Source", "DeepLink")
                        putString("DeepLink.Type", "multiplex")
                        putString("Multiplex.CollectionId", parsedPathElements.drop(1).joinToString("/").lowercase())
                    }
                }
                else -> null
            }
            // An unknown type gives null here, which callers treat as a failed link.
            intentExtras?.also { extras ->
                // The "origin" query parameter is attached to whichever bundle was built.
                extras.putString("TargetOrigin.Name", queryParams["origin"])
            }
        } else {
            LOGW(TAG, "Failed to parse request.")
            null
        }
    } else {
        LOGW(TAG, "Null Encoded Path, cannot parse request.")
        null
    }
}

/**
 * On success the extras are merged into the given intent, and SINGLE_TOP with CLEAR_TOP reuses an
 * existing MainActivity; otherwise an error toast is shown.
 */
fun MainActivity.processDeepLinkIntentData(intentData: Uri, intent: Intent) {
    getBundleFromDeepLinkIntentData(intentData)?.let { externalBundle ->
        intent.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtras(externalBundle)
    } ?: postIntentErrorToast()
}

fun MainActivity.processFirebaseDynamicLink(
    intent: Intent,
    handleProcessedIntent: (MainActivity, Intent) -> Unit
) {
    // A finishing activity would not get the lifecycle-bound listeners' callbacks, so the lookup
    // is skipped.
    if (isFinishing) return

    Firebase.dynamicLinks
        .getDynamicLink(intent)
        .addOnSuccessListener(this) { pendingDynamicLinkData ->
            val link = pendingDynamicLinkData?.link
            // The target deep link is carried in the "link" query parameter of the dynamic link,
            // not in its path.
            val deepLink = link?.getQueryParameter("link")
            LOGD(TAG, "getDynamicLink:onSuccess: $link")
            deepLink?.let {
                val intent = Intent(this, MainActivity::class.java)
                intent.data = DeeplinkUrlBuilder.createDeeplinkUri(this, it)
                handleProcessedIntent(this, intent)
            }
            // Splash completion runs on success whether or not a link was found, so the app never
            // stays on the splash screen.
            splashCompleted()
        }
        .addOnFailureListener(this) { e ->
            LOGW(TAG, "getDynamicLink:onFailure", e)
            // Only the toast side effect is used; the returned null is ignored.
            postIntentErrorToastForNull()
            splashCompleted()
        }
}

private fun MainActivity.postIntentErrorToast() {
    runOnUiThread {
        Toast.makeText(
            this,
            R.string.intent_error,
            Toast.LENGTH_LONG
        ).apply {
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }
}
