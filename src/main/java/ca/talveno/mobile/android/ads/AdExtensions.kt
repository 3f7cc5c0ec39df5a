package ca.talveno.mobile.android.ads

import android.os.Bundle

import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.common.fragment.BaseFragment

import com.evtara.media.ads.BMInterstitial
import com.evtara.media.sdk.helper.ads.PrerollImaParamsAlgo
import com.evtara.media.sdk.model.configuration.advertisement.AdInfo
import com.evtara.media.sdk.model.configuration.advertisement.AdMobAdvertisement
import com.evtara.media.sdk.model.configuration.advertisement.AdvertisementConfiguration
import com.evtara.media.sdk.usecase.viewdata.buildAdUnitId

/**
 * Requests an interstitial only on a fresh fragment creation, never when restoring from saved
 * state, so rotation or process recreation does not show the ad again.
 */
fun BaseFragment.tryShowInterstitialAd(
    savedInstanceState: Bundle?,
    adInfo: AdInfo.Section?,
) {
    // Read once so the null check and the build call see the same value; the getter re-reads
    // App.instance configuration each time.
    val adUnit = defaultAdUnit
    if (savedInstanceState == null &&
        adInfo != null &&
        adInfo.showInterstitialAds &&
        adUnit != null
    ) {
        val activity = requireActivity()
        BMInterstitial.createInterstitialAd(
            activity = activity,
            adUnit = buildAdUnitId(adUnit, sectionAdTag),
        )
    }
}

/**
 * Each getter below yields null whenever any link of the configuration chain is absent.
 */
val adConfiguration: AdvertisementConfiguration?
    get() = App.instance.configuration?.advertisement

val adMobConfiguration: AdMobAdvertisement?
    get() = adConfiguration?.adMob

val defaultAdUnit: String?
    get() = adMobConfiguration?.adUnitID

val prerollImaParamsAlgo: PrerollImaParamsAlgo?
    get() = adMobConfiguration?.prerollImaParamsAlgo

val splashAdUnit: String?
    get() = adMobConfiguration?.adUnitSplashID

val videoAdTagSuffix: String?
    get() = adMobConfiguration?.videoAdTagSuffix

val videoAdUnit: String?
    get() = adMobConfiguration?.videoUnitID
