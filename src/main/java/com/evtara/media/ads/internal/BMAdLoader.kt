package com.evtara.media.ads.internal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.evtara.media.ads.BMAdConfigurator
import com.evtara.media.ads.BMAdData
import com.evtara.media.ads.BMAdListener
import com.evtara.media.ads.BMAdLogger
import com.evtara.media.ads.BMAdSlots
import com.evtara.media.ads.BMInterstitialAdListener
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.prebid.mobile.addendum.AdViewUtils
import org.prebid.mobile.addendum.PbFindSizeError

/**
 * An ad loader that implements framework-agnostic logic to display a google ad.
 *
 * The following sequence is an overview of how ads are loaded with BMAds:
 *
 * 1. Create the ad request builder and apply the "npa" consent extras
 * 2. Decorate the ad request builder with the custom targeting parameters of each GAM request adapter, one after the other
 * 3. For interstitials, if there is a prefetched interstitial, use that, else load the interstitial with the built ad request
 * 4. For banners, create the ad view, load it with the built ad request and notify the app that the ad view has been created
 * 5. Once a banner has loaded, resize it to the prebid creative size when one is found
 */
@SuppressLint("VisibleForTests")
object BMAdLoader {
    /**
     * Prefetched interstitials keyed by their ad data, at most one per key. BMAdData.Interstitial
     * equality decides whether a later request reuses an entry, and a newer prefetch for the same
     * key replaces the older one.
     */
    internal val prefetchedInterstitials = HashMap<BMAdData.Interstitial, PrefetchedInterstitial>()
    private val scope: CoroutineScope = BMAdScope()

    private fun applyNpaExtras(adRequestBuilder: AdManagerAdRequest.Builder) {
        val bundle = Bundle()
        // Consent not granted sends npa "1"; consent granted sends "0".
        val npa = if (!BMAdConfigurator.targetingParameters.googleAdManagerConsent.value) "1" else "0"
        bundle.putString("npa", npa)
        // The consent flag travels as AdMob adapter network extras, so it is added to the builder
        // before any request adapter decorates it.
        adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
    }

    internal fun createAdListener(
        adManagerAdView: AdManagerAdView,
        adData: BMAdData,
        adSize: AdSize?,
        adViewCreatedListener: BMAdListener?
    ): AdListener {
        // Every callback logs, calls super, then forwards to the optional app listener, so a null
        // listener only loses the forwarding.
        return object : AdListener() {
            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                BMAdLogger.i(BMAdLogger.tag, "onAdClicked called for ${logIdentifier(adData, adSize)}")

                super.onAdClicked()
                adViewCreatedListener?.onAdClicked()
            }

            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                BMAdLogger.i(BMAdLogger.tag, "onAdClosed called with ${logIdentifier(adData, adSize)}")

                super.onAdClosed()
                adViewCreatedListener?.onAdClosed()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Code to be executed when an ad request fails.
                logAdError(BMAdLogger.tag, loadAdError, loadAdError.code)

                super.onAdFailedToLoad(loadAdError)
                adViewCreatedListener?.onAdFailedToLoad(loadAdError)
            }

            override fun onAdImpression() {
                // Code to be executed when an impression is recorded
                // for an ad.
                BMAdLogger.i(BMAdLogger.tag, "onAdImpression called for ${logIdentifier(adData, adSize)}")

                super.onAdImpression()
                adViewCreatedListener?.onAdImpression()
            }

            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                BMAdLogger.i(BMAdLogger.tag, "onAdLoaded called for ${logIdentifier(adData, adSize)}")

                super.onAdLoaded()
                //Pbads Fix sizing bug
                fixAdSize(adManagerAdView, adData, adSize)
                adViewCreatedListener?.onAdLoaded()
            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                BMAdLogger.i(BMAdLogger.tag, "onAdOpened called for ${logIdentifier(adData, adSize)}")

                super.onAdOpened()
                adViewCreatedListener?.onAdOpened()
            }
        }
    }

    internal fun createInterstitialAdListener(
        adData: BMAdData.Interstitial,
        activity: Activity,
        showWhenReady: Boolean,
        adViewCreatedListener: BMAdListener?,
        interstitialAdListener: BMInterstitialAdListener?
    ): AdManagerInterstitialAdLoadCallback {
        return object : AdManagerInterstitialAdLoadCallback() {
            override fun onAdLoaded(adManagerInterstitialAd: AdManagerInterstitialAd) {
                // Code to be executed when an ad finishes loading.
                BMAdLogger.i(BMAdLogger.tag, "onAdLoaded called for ${logIdentifier(adData)}")

                super.onAdLoaded(adManagerInterstitialAd)
                deliverInterstitial(adManagerInterstitialAd, activity, showWhenReady, adViewCreatedListener, interstitialAdListener)
                // onAdLoaded fires in both branches, after the ad was shown or handed over through
                // onAdReady.
                adViewCreatedListener?.onAdLoaded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Code to be executed when an ad request fails.
                logAdError(BMAdLogger.tag, loadAdError, loadAdError.code)
                super.onAdFailedToLoad(loadAdError)
                adViewCreatedListener?.onAdFailedToLoad(loadAdError)
            }
        }
    }

    /** Hands an interstitial, freshly loaded or prefetched, to the app, then shows it or reports it ready. */
    private fun deliverInterstitial(
        interstitial: AdManagerInterstitialAd,
        activity: Activity,
        showWhenReady: Boolean,
        adViewCreatedListener: BMAdListener?,
        interstitialAdListener: BMInterstitialAdListener?
    ) {
        // The app receives the ad before the show-or-ready branch, so it holds a reference even
        // when the ad is shown at once.
        adViewCreatedListener?.onInterstitialAdViewCreated(interstitial)
        // Set before show so full-screen events from this showing reach interstitialAdListener.
        interstitial.fullScreenContentCallback = BMInterstitialFullscreenContentCallback(interstitialAdListener)
        if (showWhenReady) {
            interstitial.show(activity)
        } else {
            adViewCreatedListener?.onAdReady(interstitial)
        }
    }

    private val requestAdapters = listOf<GAMRequestAdapter>(
        WelredorRequestAdapter(),
        APSRequestAdapter(),
        MagnitePrebidRequestAdapter(),
        CustomParamRequestAdapter()
    )

    internal fun createAdView(context: Context, adData: BMAdData, adViewCreatedListener: BMAdListener?) {
        // With ads hidden, banners report a failure with code 0 so a waiting caller still gets a
        // result. Interstitials below return with no callback.
        if (!BMAdConfigurator.showAds) {
            adViewCreatedListener?.onAdFailedToLoad(
                LoadAdError(
                    0,
                    "Hide ads",
                    "BMAds",
                    null,
                    null,
                )
            )
            return
        }
        val adRequestBuilder = AdManagerAdRequest.Builder()
        applyNpaExtras(adRequestBuilder)
        scope.launch {
            // Attempt to add custom request options to the AdManagerAdRequest.Builder
            requestAdapters.forEach {
                launch {
                    it.decorateBannerAdRequest(adData, adRequestBuilder)
                }.join()
            }

            // Each slot requests a single size, which fixAdSize may later replace.
            val adSize = BMAdSlots.getGAMAdSizeForSlotName(adData.slotName)
            val adSizes = arrayOf(adSize)

            BMAdLogger.i(
                BMAdLogger.tag,
                "createAdView called with ${logIdentifier(adData, adSize)}"
            )

            val adManagerAdView = AdManagerAdView(context).apply {
                adUnitId = adData.adUnitID
                setAdSizes(*adSizes)
                videoOptions = VideoOptions.Builder()
                    .setStartMuted(true)
                    .setClickToExpandRequested(false)
                    .build()
                adListener = createAdListener(this, adData, adSize, adViewCreatedListener)
            }

            // Try to fetch and load a DFP Ad
            adManagerAdView.loadAd(adRequestBuilder.build())
            // Called right after loadAd, before any load result, so the app can attach the view
            // while it loads.
            adViewCreatedListener?.onAdViewCreated(adManagerAdView)
        }
    }

    internal fun createInterstitialAd(
        activity: Activity,
        adData: BMAdData.Interstitial,
        showWhenReady: Boolean = true,
        adViewCreatedListener: BMAdListener? = null,
        interstitialAdListener: BMInterstitialAdListener? = null
    ) {
        if (!BMAdConfigurator.showAds) {
            return
        }

        // The entry is removed before show, so a prefetched ad is used once and the next call for
        // the same data loads a fresh one.
        if (prefetchedInterstitials.containsKey(adData)) {
            prefetchedInterstitials[adData]?.let { prefetched ->
                BMAdLogger.i(
                    BMAdLogger.tag,
                    "Using pre-fetched interstitial ad for ${logIdentifier(adData)}"
                )
                val interstitial = prefetched.adManagerInterstitialAd
                prefetchedInterstitials.remove(adData)
                deliverInterstitial(interstitial, activity, showWhenReady, adViewCreatedListener, interstitialAdListener)
                return
            }
        }

        val adRequestBuilder = AdManagerAdRequest.Builder()
        applyNpaExtras(adRequestBuilder)
        scope.launch {
            // Attempt to add custom request options to the AdManagerAdRequest.Builder
            requestAdapters.forEach {
                launch {
                    it.decorateInterstitialAdRequest(adData, adRequestBuilder)
                }.join()
            }

            // Decoration has fully finished here, so build() sees every adapter's targeting.
            AdManagerInterstitialAd.load(
                activity,
                adData.adUnitID,
                adRequestBuilder.build(),
                createInterstitialAdListener(
                    adData = adData,
                    activity = activity,
                    showWhenReady = showWhenReady,
                    adViewCreatedListener = adViewCreatedListener,
                    interstitialAdListener = interstitialAdListener
                )
            )

            BMAdLogger.i(BMAdLogger.tag,
                "createInterstitialAd called with [resolvedAdUnitId: ${adData.adUnitID}], [showWhenReady: $showWhenReady]"
            )
        }
    }

    internal fun fixAdSize(
        adManagerAdView: AdManagerAdView,
        adData: BMAdData,
        adSize: AdSize?
    ) {
        // On success the slot size is replaced by the creative's size, e.g. a 300x250 slot showing
        // a 320x50 creative becomes 320x50. On failure the view keeps the slot size and the error
        // is only logged.
        AdViewUtils.findPrebidCreativeSize(adManagerAdView, object: AdViewUtils.PbFindSizeListener {
            override fun success(width: Int, height: Int) {
                BMAdLogger.i(BMAdLogger.tag,
                    "findPrebidCreativeSize ad resized for ${logIdentifier(adData, adSize)}")
                adManagerAdView.setAdSizes(AdSize(width, height))
            }

            override fun failure(error: PbFindSizeError) {
                BMAdLogger.e(BMAdLogger.tag, "findPrebidCreativeSize failure with error: $error")
            }
        })
    }

    /**
     * fetchTimeMs is the System.currentTimeMillis value captured when the prefetch loaded.
     */
    internal data class PrefetchedInterstitial(
        private val adData: BMAdData,
        val adManagerInterstitialAd: AdManagerInterstitialAd,
        private val fetchTimeMs: Long
    )
}
