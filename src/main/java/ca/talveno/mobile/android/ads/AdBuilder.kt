package ca.talveno.mobile.android.ads

import android.content.Context
import com.evtara.media.ads.BMAdSlots
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Builds the banner ads of the app's ad containers: the size of a slot comes from the ads configuration, and each
 * built ad view is handed to the request's [AdLoadCallback] once it has loaded.
 */
class AdBuilder {

    /** The ad slots the app names, by their configuration name. */
    enum class AdSizeType(@get:JvmName("getName") val slotName: String) {
        BANNER(BMAdSlots.BANNER),
        FLUID(BMAdSlots.FLUID),
        MEDIUM_RECTANGLE(BMAdSlots.MEDIUM_RECTANGLE)
    }

    /** Hears of one ad request: the loaded ad view, or the error that kept it from loading. */
    abstract class AdLoadCallback {
        /**
         * Both hooks do nothing by default, so a caller overrides only the outcome it cares about.
         */
        open fun onAdLoaded(adManagerAdView: AdManagerAdView) {}

        open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    }

    /** The size configured for [slotName], or null when the slot has none. */
    fun getAdSize(slotName: String?): AdSize? =
        slotName?.let { BMAdSlots.getGAMAdSizeForSlotName(it) }

    /**
     * Creates an ad view of [size] for [adUnitId] (followed by "/[postfix]" when given) and loads it; [callback] gets
     * the view once it has loaded, or the load error.
     */
    fun buildAd(
        context: Context,
        size: AdSize,
        slotName: String?,
        adUnitId: String?,
        postfix: String?,
        callback: AdLoadCallback?
    ) {
        // Without an ad unit no view is made and nothing is loaded, so the callback is never
        // called.
        if (adUnitId.isNullOrEmpty()) return
        val adView = AdManagerAdView(context)
        adView.setAdSize(size)
        // Example: unit "u" with postfix "p" becomes "u/p"; a null or empty postfix leaves "u" as
        // it is.
        adView.adUnitId = if (postfix.isNullOrEmpty()) adUnitId else "$adUnitId/$postfix"
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // The callback gets the very view made above, with the size and unit set here.
                callback?.onAdLoaded(adView)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                callback?.onAdFailedToLoad(error)
            }
        }
        // Every call makes and loads a new view; nothing is reused between requests.
        adView.loadAd(AdManagerAdRequest.Builder().build())
    }
}
