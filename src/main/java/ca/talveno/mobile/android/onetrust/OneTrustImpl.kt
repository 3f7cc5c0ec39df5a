@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ca.talveno.mobile.android.onetrust

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import ca.talveno.mobile.android.BuildConfig
import ca.talveno.mobile.android.R

import com.evtara.media.sdk.service.onetrust.OneTrustCategory
import com.evtara.media.sdk.service.onetrust.OneTrustEntity
import com.evtara.media.sdk.service.onetrust.OneTrustNotifierService
import com.evtara.media.sdk.service.onetrust.OneTrustVendor
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse

import org.koin.core.context.GlobalContext

/**
 * Callers share one process-wide instance, so SDK state, pending banner and registered receivers
 * are global.
 */
val oneTrust: OneTrustImpl
    get() = instance

private val instance = OneTrustImpl()

class OneTrustImpl : OneTrust {
    private var sdk: OTPublishersHeadlessSDK? = null
    private var startupFinished = false
    private var enabled = false
    private var pendingBanner: PendingBanner? = null
    internal val notifierService: OneTrustNotifierService by lazy {
        GlobalContext.get().scopeRegistry.rootScope.get()
    }

    private val receivers = mutableMapOf<String, BroadcastReceiver>()

    override fun isConsentGiven(vendor: OneTrustVendor): Boolean {
        // A key is used only when the SDK is enabled and this brand has a non-empty key; otherwise
        // vendorKey is null and consent counts as given.
        val vendorKey = vendor.customKey[BuildConfig.BRAND].takeIf { enabled && it.isNotEmpty() }

        // a status of 1 means consent was given
        return vendorKey == null || sdk?.getConsentStatusForSDKId(vendorKey) == 1
    }

    override fun isConsentGiven(category: OneTrustCategory): Boolean {
        // Same rule as for vendors: a null key means consent is reported as given, while an
        // enabled SDK that is still null yields false.
        val categoryKey = category.customKey[BuildConfig.BRAND].takeIf { enabled && it.isNotEmpty() }
        return categoryKey == null || sdk?.getConsentStatusForGroupId(categoryKey) == 1
    }

    private fun registerBannerListener(fragment: FragmentActivity) {
        sdk?.addEventListener(fragment, object : OTEventBaseListener() {
            // Invokes the completion once and clears it, so a later accept, reject or hide event
            // for the same banner does nothing.
            private fun dismissPendingBanner() {
                pendingBanner?.completion?.invoke()
                pendingBanner = null
            }

            override fun onBannerClickedAcceptAll() {
                dismissPendingBanner()
            }

            override fun onBannerClickedRejectAll() {
                dismissPendingBanner()
            }

            override fun onHideBanner() {
                dismissPendingBanner()
            }
        })
    }

    private fun registerReceiver(
        context: Context,
        identifier: String,
        broadcastReceiver: BroadcastReceiver,
        entity: OneTrustEntity
    ) {
        // The map keeps one receiver per identifier; registering the same identifier again
        // replaces the stored entry without unregistering the earlier receiver.
        receivers[identifier] = broadcastReceiver
        // From Android 13, runtime receivers must declare their export state; not exported keeps
        // these consent broadcasts inside the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            @Suppress("WRONG_CONSTANT")
            context.registerReceiver(
                broadcastReceiver,
                IntentFilter(entity.customKey[BuildConfig.BRAND]),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(
                broadcastReceiver,
                IntentFilter(entity.customKey[BuildConfig.BRAND])
            )
        }
    }

    private fun createBroadcastReceiver(entity: OneTrustEntity): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.let {
                    val action = it.action.orEmpty()
                    // A missing status extra arrives as -1, which is distinct from the status 1
                    // that means consent was given.
                    val status = it.getIntExtra("OTT_EVENT_STATUS", -1)

                    // Only vendor and category entities are routed; any other subtype throws
                    // inside onReceive.
                    when (entity) {
                        is OneTrustVendor -> notifierService.notifyVendor(action, status)
                        is OneTrustCategory -> notifierService.notifyCategory(action, status)
                        else -> throw IllegalArgumentException("Unsupported entity type")
                    }
                }
            }
        }
    }


    // Runs after startup ends, whether it succeeded or failed, so a banner requested before
    // startup is either shown or its completion released.
    private fun showPendingBanner() {
        val sdk = sdk
        val pendingBanner = pendingBanner
        if (sdk != null && pendingBanner != null) {
            // When the banner is shown, pendingBanner stays set until the banner listener reports
            // accept, reject or hide.
            if (sdk.shouldShowBanner()) {
                sdk.showBannerUI(pendingBanner.fragmentActivity)
            } else {
                pendingBanner.completion.invoke()
                this.pendingBanner = null
            }
        }
    }

    override fun addListener(
        context: Context,
        identifier: String,
        entity: OneTrustEntity,
        handler: (Boolean) -> Unit
    ) {
        // without a key for this brand, or with onetrust disabled, report consent as given
        if (!enabled || entity.customKey[BuildConfig.BRAND].isEmpty()) {
            handler.invoke(true)
            return
        }
        when (entity) {
            is OneTrustVendor -> notifierService.registerForVendor(identifier, entity, handler)
            is OneTrustCategory -> notifierService.registerForCategory(identifier, entity, handler)
            else -> throw IllegalArgumentException("Unsupported entity type")
        }

        // The handler is registered with the notifier first; the broadcast receiver then forwards
        // SDK broadcasts for this brand key into it.
        registerReceiver(context, identifier, createBroadcastReceiver(entity), entity)
    }

    override fun unregisterReceiver(context: Context, identifier: String) {
        // An unknown identifier is a no-op, since remove returns null.
        receivers.remove(identifier)?.let { context.unregisterReceiver(it) }
    }

    override fun initialize(context: Context, enabled: Boolean) {
        // Only the first call with enabled true creates the SDK; a call with enabled false leaves
        // sdk null, so a later enabled call can still start it.
        if (sdk == null) {
            if (enabled) {
                this.enabled = true
                // The SDK is stored before startSDK runs, so showBanner can queue a pending banner
                // while startup is still running.
                sdk = OTPublishersHeadlessSDK(context).also { newSdk ->
                    sdk = newSdk
                    sdk?.startSDK(
                        context.getString(R.string.onetrust_domain_url),
                        context.getString(R.string.onetrust_domain_id),
                        context.getString(R.string.onetrust_language),
                        null,
                        object : OTCallback {
                            override fun onSuccess(otSuccessResponse: OTResponse) {
                                startupFinished = true
                                showPendingBanner()
                            }

                            override fun onFailure(otErrorResponse: OTResponse) {
                                // A failed startup still marks startup as finished, so a queued
                                // banner completion is never left waiting.
                                startupFinished = true
                                showPendingBanner()
                            }
                        })
                }
            }
        }
    }

    override fun injectConsentToWebView(webView: WebView) {
        // Nothing is injected when the SDK is missing or returns no script.
        sdk?.getOTConsentJSForWebView()?.let {
            webView.evaluateJavascript("javascript: $it", null)
        }
    }

    override fun showBanner(fragment: FragmentActivity, completion: () -> Unit) {
        val sdk = sdk
        if (sdk != null) {
            // The request is stored before startup finishes so showPendingBanner can handle it
            // from the startup callback.
            pendingBanner = PendingBanner(fragment, completion)
            // A new listener is added on every call, tied to the given activity.
            registerBannerListener(fragment)
            if (startupFinished) {
                if (sdk.shouldShowBanner()) {
                    sdk.showBannerUI(fragment)
                } else {
                    completion.invoke()
                    pendingBanner = null
                }
            }
        } else {
            // With no SDK, because it is disabled or not yet initialized, the caller is released
            // immediately.
            completion.invoke()
        }
    }

    override fun showPreferenceCenter(fragment: FragmentActivity) {
        if (!enabled) {
            return
        }
        sdk?.showPreferenceCenterUI(fragment)
    }

    // toString prints the older BannerValue label instead of the class name.
    private data class PendingBanner(val fragmentActivity: FragmentActivity, val completion: () -> Unit) {
        override fun toString(): String =
            "BannerValue(fragmentActivity=$fragmentActivity, completion=$completion)"
    }
}
