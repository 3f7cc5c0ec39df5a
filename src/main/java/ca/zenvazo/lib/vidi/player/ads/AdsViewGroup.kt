package ca.zenvazo.lib.vidi.player.ads

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ca.zenvazo.lib.vidi.player.R
import ca.zenvazo.lib.vidi.util.log.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Hosts one pause-ad banner and relays its load, show and hide events to any number of registered
 * listeners.
 */
class AdsViewGroup(context: Context) : FrameLayout(context) {

    interface PauseAdsListener {
        fun onPauseAdLoaded()
        fun onPauseAdDisplayed()
        fun onPauseAdHidden()
    }

    private val log = Log.getInstance(AdsViewGroup::class.java.simpleName)
    private val view: View = inflate(context, R.layout.bmlib_pause_ad_overlay, this)
    private val pauseAdViewHolder: ViewGroup = view.findViewById(R.id.pauseAdViewPlaceholder)
    /**
     * Visibility wanted when an ad finishes loading; the load is async, so a clear that arrives
     * before load keeps the ad hidden.
     */
    private var requestedVisibility = INVISIBLE
    private var pauseAdsListeners: MutableList<PauseAdsListener> = mutableListOf()
    /**
     * Single internal fan-out so each event reaches every registered listener in registration
     * order.
     */
    private var listener = object : PauseAdsListener {
        override fun onPauseAdLoaded() {
            pauseAdsListeners.forEach { it.onPauseAdLoaded() }
        }

        override fun onPauseAdDisplayed() {
            pauseAdsListeners.forEach { it.onPauseAdDisplayed() }
        }

        override fun onPauseAdHidden() {
            pauseAdsListeners.forEach { it.onPauseAdHidden() }
        }
    }

    fun addListener(pauseAdsListener: PauseAdsListener) {
        pauseAdsListeners.add(pauseAdsListener)
    }

    fun removeListener(pauseAdsListener: PauseAdsListener) {
        pauseAdsListeners.remove(pauseAdsListener)
    }

    @SuppressLint("MissingPermission")
    fun setPauseAds(pauseAd: PauseAd?, reload: Boolean) {
        // A null ad leaves the current state untouched rather than clearing it.
        if (pauseAd == null) return
        requestedVisibility = VISIBLE
        // Without reload, the already-loaded banner is shown again; if none was ever added nothing
        // happens and no event fires.
        if (reload) {
            val adView = AdManagerAdView(context).apply {
                setAdSizes(AdSize(315, 400))
                adUnitId = pauseAd.adUnit
                adListener = object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        super.onAdFailedToLoad(error)
                        log.e("onAdFailedToLoad: ${error.code}")
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // Applies the latest request, not the one at load start, so a pause ad
                        // that loaded after resume stays invisible.
                        pauseAdViewHolder.visibility = requestedVisibility
                        listener.onPauseAdLoaded()

                        // Loaded always fires, displayed only when the ad is actually shown.
                        if (requestedVisibility == VISIBLE) {
                            listener.onPauseAdDisplayed()
                        }

                        log.d("onAdLoaded $requestedVisibility")
                    }
                }
            }
            adView.loadAd(
                AdManagerAdRequest.Builder()
                    .apply {
                        pauseAd.publisherProvidedId?.let { pub ->
                            setPublisherProvidedId(pub)
                        }
                        pauseAd.custParams?.forEach {
                            addCustomTargeting(it.key, it.value)
                        }
                    }
                    .build()
            )
            // Replaces any previous banner so only one ad view is ever held.
            pauseAdViewHolder.removeAllViews()
            pauseAdViewHolder.addView(adView)
        } else {
            if (pauseAdViewHolder.childCount > 0) {
                listener.onPauseAdDisplayed()
                pauseAdViewHolder.visibility = VISIBLE
            }
        }
    }

    /**
     * Hidden fires even if no ad was shown or loaded.
     */
    fun clearPauseAds() {
        requestedVisibility = INVISIBLE
        pauseAdViewHolder.visibility = INVISIBLE
        listener.onPauseAdHidden()
    }
}
