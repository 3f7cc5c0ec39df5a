package ca.talveno.mobile.android.deeplink

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import ca.talveno.mobile.android.common.activity.BaseActivity
import ca.talveno.mobile.android.main.activity.MainActivity
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utility.LogHelper
import io.ktor.http.decodeURLQueryComponent

@SuppressLint("DefaultLocale")
class IntentFilteringActivity : BaseActivity() {

    private lateinit var nextActivityClass: Class<*>

    /**
     * This activity only routes an incoming link, so it is not relaunched for a missing configuration.
     */
    override fun shouldRelaunchOnMissingConfiguration(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        nextActivityClass = MainActivity::class.java

        // With no intent there is nothing to route, so the activity closes without starting the
        // main activity.
        val intent = intent ?: run {
            LogHelper.LOGE(TAG, "Received Null DLA Intent")
            finish()
            return
        }

        // A null data URI does nothing and leaves this activity open; only a URI with the app's
        // own scheme is parsed directly, and anything else is treated as a Firebase dynamic link.
        intent.data?.let { uri ->
            if (uri.scheme == getString(R.string.deeplink_scheme)) {
                handleDeepLink(uri)
            } else {
                resolveDynamicLink()
            }
        }
    }

    /**
     * Dynamic link callbacks may run off the main thread, and the toast and activity start must
     * run on the UI thread.
     */
    private fun showIntentError() = runOnUiThread {
        showErrorToast(
            context = this,
        )
    }

    private fun showErrorToast(context: Context) {
        Toast.makeText(
            context,
            R.string.intent_error,
            Toast.LENGTH_LONG,
        ).apply {
            setGravity(
                Gravity.CENTER,
                0,
                0,
            )
            show()
        }
        // Even on error the user is sent to the main activity with an empty bundle, so this
        // activity never remains open showing only a toast.
        startNextActivity(
            Bundle(),
        )
    }

    private fun resolveDynamicLink() {
        val context = this
        // Passing this activity to the listeners scopes them to its lifecycle, so they are not
        // called after it stops.
        Firebase.dynamicLinks
            .getDynamicLink(
                intent,
            )
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                onDynamicLinkSuccess(
                    context = context,
                    pendingDynamicLinkData = pendingDynamicLinkData,
                )
            }
            .addOnFailureListener(this) { error ->
                onDynamicLinkFailure(
                    context = context,
                    error = error,
                )
            }
    }

    private fun handleDeepLink(uri: Uri) {
        LogHelper.LOGD(TAG, "Received External Intent")
        LogHelper.LOGD(TAG, "getScheme: ${uri.scheme}")
        LogHelper.LOGD(TAG, "getEncodedAuthority: ${uri.encodedAuthority}")
        LogHelper.LOGD(TAG, "getEncodedPath: ${uri.encodedPath}")
        LogHelper.LOGD(TAG, "getQuery: ${uri.query}")

        var encodedPath = uri.encodedPath?.let {
            runCatching { it.decodeURLQueryComponent() }.getOrNull()
        }
        if (encodedPath.isNullOrEmpty()) {
            LogHelper.LOGW(TAG, "Null Encoded Path, cannot parse request.")
            showIntentError()
            return
        }

        // Separate path into parameters
        if (encodedPath[0] == '/' || encodedPath[0] == '\\')
        {
            // Only one leading separator is dropped, so "//article/5" still yields an empty first
            // segment, which matches no link type and shows the intent error.
            encodedPath = encodedPath.substring(1)
        }
        // Splits on both '/' and '\', and turns '+' into a space in each segment; for example
        // "page/My+Team/News" becomes ["page", "My Team", "News"].
        val pathParams = encodedPath
            .split("/", "\\")
            .map { it.replace("+", " ") }
        // Kotlin's split always returns at least one element, so this guard does not fire for any
        // non-empty path.
        if (pathParams.isEmpty()) {
            LogHelper.LOGW(TAG, "Failed to parse request.")
            showIntentError()
            return
        }

        // Log each parameter in path
        LogHelper.LOGD(TAG, "--- Intent Params ---")
        for (param in pathParams) {
            LogHelper.LOGD(TAG, param)
        }
        LogHelper.LOGD(TAG, "--- End Params ---")

        // The type is lowercased here, so the ignoreCase comparisons below give the same result
        // either way.
        val deepLinkType = pathParams[0].lowercase()
        val queryParams = mutableMapOf<String, String>()
        val query = uri.query
        if (!query.isNullOrEmpty()) {
            val keyValuePairs = if (query.contains("&")) {
                query.split("&")
            } else {
                listOf(query)
            }

            for (pair in keyValuePairs) {
                if (pair.contains("=")) {
                    // The limit of 2 keeps any later '=' inside the value; for example "a=b=c"
                    // gives key "a" and value "b=c".
                    val parts = pair.split("=", limit = 2)
                    val key = parts[0].lowercase()
                    // Both key and value are lowercased, so query values reach the next activity
                    // in lowercase while path segments keep their case unless a handler lowercases
                    // them.
                    val value = parts[1].lowercase()
                    // Pairs with an empty key or value are dropped, and a repeated key keeps its
                    // last value.
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        queryParams[key] = value
                    }
                }
            }
        }

        if (deepLinkType.equals("article", ignoreCase = true)) {
            navigateToArticle(pathParams)
        } else if (deepLinkType.equals("content", ignoreCase = true)) {
            navigateToContent(pathParams)
        } else if (deepLinkType.equals("page", ignoreCase = true)) {
            navigateToPage(queryParams, pathParams)
        } else if (deepLinkType.equals("boxscore", ignoreCase = true)) {
            navigateToBoxscore(pathParams)
        } else if (deepLinkType.equals("league", ignoreCase = true)) {
            navigateToLeague(pathParams)
        } else if (deepLinkType.equals("event", ignoreCase = true)) {
            navigateToEvent(pathParams)
        } else if (deepLinkType.equals("team", ignoreCase = true)) {
            navigateToTeam(pathParams)
        } else if (deepLinkType.equals("player", ignoreCase = true)) {
            navigateToPlayer(pathParams)
        } else {
            showIntentError()
        }
    }

    private fun navigateToArticle(pathParams : List<String>) {
        // Parse all parameters
        val articleId = pathParams.getOrNull(1)

        // Build the extras
        val bundle = Bundle().apply {
            // Every handler sets postponeDeeplink and Source so the next activity can tell a
            // deep-link launch from a normal one.
            putBoolean("postponeDeeplink", true)
            putString("Source", "DeepLink")
            putString("DeepLink.Type", "article")
            putString("TargetArticle.Id", articleId)
        }
        startNextActivity(bundle)
    }

    private fun navigateToBoxscore(pathParams : List<String>) {
        // Parse all parameters
        val league = pathParams.getOrNull(1)?.lowercase()
        val game = pathParams.getOrNull(2)?.lowercase()
        val stat = pathParams.getOrNull(3)?.lowercase()

        // Build the extras
        val bundle = Bundle().apply {
            putBoolean("postponeDeeplink", true)
            putString("Source", "DeepLink")
            putString("DeepLink.Type", "boxscore")
            putString("TargetLeague.Abbr", league)
            putString("TargetGame.Code", game)
            // In a boxscore link the third segment is stored as the event id, the same key an
            // event link uses for its second segment.
            putString("TargetEvent.Id", stat)
        }
        startNextActivity(bundle)
    }

    private fun navigateToContent(pathParams : List<String>) {
        // Parse all parameters
        val videoId = pathParams.getOrNull(1)

        // Build the extras
        val bundle = Bundle().apply {
            putBoolean("postponeDeeplink", true)
            putString("Source", "DeepLink")
            putString("DeepLink.Type", "content")
            putString("TargetVideo.Id", videoId)
        }
        startNextActivity(bundle)
    }

    private fun navigateToEvent(pathParams : List<String>) {
        // Parse all parameters
        val league = pathParams.getOrNull(1)?.lowercase()
        val uid = pathParams.getOrNull(2)?.lowercase()
        val stat = pathParams.getOrNull(3)?.lowercase()

        // Build the extras
        val bundle = Bundle().apply {
            putBoolean("postponeDeeplink", true)
            putString("Source", "DeepLink")
            putString("DeepLink.Type", "event")
            putString("TargetLeague.Abbr", league)
            putString("TargetEvent.Id", uid)
            putString("TargetPage.Title", stat)
        }
        startNextActivity(bundle)
    }

    private fun navigateToLeague(pathParams : List<String>) {
        // Parse all parameters
        val league = pathParams.getOrNull(1)?.lowercase()
        val stat = pathParams.getOrNull(2)?.lowercase()

        // Build the extras
        val bundle = Bundle().apply {
            putBoolean("postponeDeeplink", true)
            putString("Source", "DeepLink")
            putString("DeepLink.Type", "league")
            putString("TargetLeague.Abbr", league)
            putString("TargetPage.Title", stat)
        }
        startNextActivity(bundle)
    }

    private fun navigateToPage(queryParams : Map<String, String>, pathParams : List<String>) {
        // Parse all parameters
        val sportId : String? = queryParams["sportId".lowercase()]
        // Query keys are stored lowercased, so the lookup key is lowercased to match; a query
        // value takes priority over the path segment in the same position.
        val sectionTitle = queryParams["sectionTitle".lowercase()] ?: pathParams.getOrNull(1)
        val pageTitle = queryParams["pageTitle".lowercase()] ?: pathParams.getOrNull(2)
        val subSectionTitle = queryParams["subSectionTitle".lowercase()] ?: pathParams.getOrNull(3)
        val subPageTitle = queryParams["subPageTitle".lowercase()] ?: pathParams.getOrNull(4)

        // Build the extras
        val bundle = Bundle().apply {
            putBoolean("postponeDeeplink", true)
            putString("Source", "DeepLink")
            putString("DeepLink.Type", "page")
            putString("TargetTeam.Id", sportId)
            putString("TargetSection.Title", sectionTitle)
            putString("TargetPage.Title", pageTitle)
            putString("TargetSubSection.Title", subSectionTitle)
            putString("TargetSubPage.Title", subPageTitle)
        }
        startNextActivity(bundle)
    }

    private fun navigateToTeam(pathParams : List<String>) {
        // Parse all parameters
        val sportId : String? = pathParams.getOrNull(1)?.lowercase()
        val pageTitle : String? = pathParams.getOrNull(2)?.lowercase()

        // Build the extras
        val bundle = Bundle().apply {
            putBoolean("postponeDeeplink", true)
            putString("Source", "DeepLink")
            putString("DeepLink.Type", "team")
            putString("TargetTeam.Id", sportId)
            putString("TargetPage.Title", pageTitle)
        }
        startNextActivity(bundle)
    }

    private fun navigateToPlayer(pathParams : List<String>) {
        // Parse all parameters
        val sportId : String? = pathParams.getOrNull(1)?.lowercase()
        val seoId : String? = pathParams.getOrNull(2)?.lowercase()
        // Any missing or non-numeric segment becomes -1, so "player/x/y/abc" passes
        // TargetPlayer.Id = -1.
        val playerId = (pathParams.getOrNull(3))?.toIntOrNull() ?: -1   // -1 if no player ID specified
        val pageTitle : String? = pathParams.getOrNull(4)?.lowercase()

        // Build the extras
        val bundle = Bundle().apply {
            putBoolean("postponeDeeplink", true)
            putString("Source", "DeepLink")
            putString("DeepLink.Type", "player")
            putString("TargetTeam.Id", sportId)
            putString("TargetPlayer.SeoId", seoId)
            putInt("TargetPlayer.Id", playerId)
            putString("TargetPage.Title", pageTitle)
        }
        startNextActivity(bundle)
    }

    private fun startNextActivity(extras: Bundle) {
        val nextActivity = Intent(this, nextActivityClass)

        nextActivity.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP

        // add extra for deep link navigation
        nextActivity.putExtras(extras)

        // finish() is called before startActivity so this trampoline does not stay on the back
        // stack; with CLEAR_TOP and SINGLE_TOP, an existing main activity is reused and receives
        // the extras instead of a second copy being created.
        finish()

        // This is passed as launch options so the next activity opens with the splash screen style
        // value 1.
        val customSplashScreenStyle =
            Bundle()
                .apply {
                    putInt(
                        "android.activity.splashScreenStyle",
                        1,
                    )
                }
        startActivity(nextActivity, customSplashScreenStyle)

        // The zero animations make the handoff from this activity show no transition.
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    private fun onDynamicLinkSuccess(
        context: IntentFilteringActivity,
        pendingDynamicLinkData: PendingDynamicLinkData?,
    ) {
        val deepLink = pendingDynamicLinkData?.link
        // The real target is carried in the "link" query parameter of the dynamic link; it is
        // resolved to a URI and parsed like a direct deep link.
        val deepLinkData = deepLink?.getQueryParameter("link")
        LogHelper.LOGD(TAG, "getDynamicLink:onSuccess: $deepLink")
        if (deepLinkData != null) {
            context.handleDeepLink(DeeplinkUrlBuilder.createDeeplinkUri(context, deepLinkData))
        } else {
            LogHelper.LOGW(TAG, "getDynamicLink: link is null")
            context.showIntentError()
        }
    }

    private fun onDynamicLinkFailure(
        context: IntentFilteringActivity,
        error: Exception,
    ) {
        LogHelper.LOGE(TAG, "getDynamicLink:onFailure", error)
        context.showIntentError()
    }

    companion object {
        private val TAG: String = LogHelper.makeLogTag(IntentFilteringActivity::class.java)
    }
}
