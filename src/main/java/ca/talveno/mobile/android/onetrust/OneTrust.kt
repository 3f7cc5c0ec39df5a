package ca.talveno.mobile.android.onetrust

import android.content.Context
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import com.evtara.media.sdk.service.onetrust.OneTrustCategory
import com.evtara.media.sdk.service.onetrust.OneTrustEntity
import com.evtara.media.sdk.service.onetrust.OneTrustVendor

/**
 * Consent checks here default to allowed: a disabled SDK or a missing brand key never blocks a
 * vendor or category.
 */
interface OneTrust {
    /**
     * Checks if consent is given for a vendor. This will return true if onetrust is disabled.
     *
     * @param vendor the vendor to check consent for
     * @return `true` if the vendor has consent, if onetrust is off, or if there is no vendor info;
     * `false` otherwise.
     */
    fun isConsentGiven(vendor: OneTrustVendor): Boolean

    /**
     * Checks if consent is given for a category. This will return true if onetrust is disabled.
     *
     * @param category the category to check consent for
     * @return `true` if the category has consent, if onetrust is off, or if there is no category
     * info; `false` otherwise.
     */
    fun isConsentGiven(category: OneTrustCategory): Boolean

    /**
     * A call back that will be called when consent changes for an entity. This callback will return
     * `true` if there is no entry for the entity, or if Onetrust has been turned off using feature
     * flags.
     *
     * @param context The app context
     * @param identifier  A unique identifier for this listener that can be used to deregister this listener.
     * @param entity A entity identifier to add a handler for.
     * @param handler The handler.
     */
    fun addListener(context: Context, identifier: String, entity: OneTrustEntity, handler: (Boolean) -> Unit)

    /**
     * A shutdown method to unregister a listener that was added with addListener(...)
     *
     * @param context The app context
     * @param identifier  A unique identifier for a listener that can be used to deregister it.
     */
    fun unregisterReceiver(context: Context, identifier: String)

    /**
     * Initializes onetrust. This must be called before consent can be checked or banners shown. It
     * is safe to call this multiple times, once initialized further calls will have no effect.
     *
     * @param context The app context
     * @param enabled whether onetrust is enabled
     */
    fun initialize(context: Context, enabled: Boolean)

    /**
     * A helper method to notify web views about consent changes.
     *
     * @param webView The view to notify
     */
    fun injectConsentToWebView(webView: WebView)

    /**
     * Shows the banner. This banner will not be shown if the onetrust startup has not completed
     * yet, in this case the banner will be shown when the startup finishes, or the [completion]
     * block will be invoked if the banner will not be shown.
     *
     * @param fragment   The activity that is requesting the banner.
     * @param completion A block that will be called when the banner is hidden, or immedialy if the
     * banner will not be shown due to having been shown already or an error.
     */
    fun showBanner(fragment: FragmentActivity, completion: () -> Unit)

    /**
     * Shows the preference center. This will do nothing if onetrust is disabled.
     *
     * @param fragment The activity that is requesting the preference center to be shown.
     */
    fun showPreferenceCenter(fragment: FragmentActivity)
}
