package com.welredor.android.ads

import android.location.Location
import android.os.Bundle

import androidx.annotation.Keep

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.mediation.MediationExtrasReceiver
import com.google.android.gms.ads.mediation.NetworkExtras
import com.google.android.gms.ads.mediation.customevent.CustomEvent
import com.welredor.android.WelredorSdk

/**
 * Wraps an AdManagerAdRequest.Builder so callers can only get a request through build(), which
 * always adds Welredor targeting.
 */
@Keep
class WelredorAdManagerAdRequestBuilder internal constructor(
    private val welredor: WelredorSdk,
) {
    /**
     * A single builder is held per instance, so each call to build() runs the targeting step on
     * the same accumulated builder.
     */
    private val builder = AdManagerAdRequest.Builder()

    /**
     * Adds a custom targeting parameter with the given [key] and [value].
     */
    fun addCustomTargeting(key: String, value: String): WelredorAdManagerAdRequestBuilder {
        // Each setter forwards to the wrapped builder and returns this, which allows chaining in
        // the same way as the wrapped builder.
        builder.addCustomTargeting(key, value)
        return this
    }

    /**
     * Adds a custom targeting parameter with the given [key] and list of [values].
     */
    fun addCustomTargeting(key: String, values: List<String>): WelredorAdManagerAdRequestBuilder {
        builder.addCustomTargeting(key, values)
        return this
    }

    /**
     * Adds a category exclusion.
     */
    fun addCategoryExclusion(categoryExclusion: String): WelredorAdManagerAdRequestBuilder {
        builder.addCategoryExclusion(categoryExclusion)
        return this
    }

    /**
     * Adds extras to be passed to a custom event adapter.
     *
     * @param adapterClass A Class object extending CustomEvent which represents the custom event
     * adapter which should receive the [Bundle] of extras.
     * @param customEventExtras A [Bundle] of extras to be passed to the custom event adapter.
     */
    fun addCustomEventExtrasBundle(
        adapterClass: Class<out CustomEvent>,
        customEventExtras: Bundle
    ): WelredorAdManagerAdRequestBuilder {
        builder.addCustomEventExtrasBundle(adapterClass, customEventExtras)
        return this
    }

    /**
     * Adds a keyword for targeting purposes.
     */
    fun addKeyword(keyword: String): WelredorAdManagerAdRequestBuilder {
        builder.addKeyword(keyword)
        return this
    }

    /**
     * Adds extras to be passed to an ad network adapter.
     *
     * @param networkExtras An [NetworkExtras] object which represents the extras to be passed to
     * ad network adapters.
     */
    @Deprecated("Deprecated by AdRequest.Builder")
    fun addNetworkExtras(networkExtras: NetworkExtras): WelredorAdManagerAdRequestBuilder {
        builder.addNetworkExtras(networkExtras)
        return this
    }

    /**
     * Adds extras to be passed to an ad network adapter.
     *
     * @param adapterClass A Class object extending [MediationExtrasReceiver] which represents the
     * ad network adapter which should receive the [Bundle] of extras.
     * @param networkExtras A [Bundle] of extras to be passed to the ad network adapter.
     */
    fun addNetworkExtrasBundle(
        adapterClass: Class<out MediationExtrasReceiver>,
        networkExtras: Bundle
    ): WelredorAdManagerAdRequestBuilder {
        builder.addNetworkExtrasBundle(adapterClass, networkExtras)
        return this
    }

    /**
     * Welredor keys are added last, so a caller value set with addCustomTargeting under a key
     * such as "welredor" or "puid" is passed to the builder before the Welredor value for that
     * key.
     */
    fun build(): AdManagerAdRequest =
        builder.buildWithWelredorTargeting(welredor)

    /**
     * Sets the content URL for targeting purposes.
     *
     * @param contentUrl a string containing the content URL for targeting purposes.
     */
    fun setContentUrl(contentUrl: String): WelredorAdManagerAdRequestBuilder {
        builder.setContentUrl(contentUrl)
        return this
    }

    /**
     * Sets the HTTP timeout for the ad request.
     *
     * @param httpTimeoutMills the timeout in milliseconds.
     */
    fun setHttpTimeoutMillis(
        httpTimeoutMills: Int
    ): WelredorAdManagerAdRequestBuilder {
        // The value is passed through without any range check in this class.
        builder.setHttpTimeoutMillis(httpTimeoutMills)
        return this
    }


    /**
     * Sets the current [Location] to be used when serving an ad.
     *
     * @param location the current location of the device to be used
     */
    fun setLocation(location: Location): WelredorAdManagerAdRequestBuilder {
        builder.setLocation(location)
        return this
    }

    /**
     * Sets the [List] of URLs of content that is adjacent to where you intend to include your ad.
     */
    fun setNeighboringContentUrls(neighboringContentUrls: List<String>): WelredorAdManagerAdRequestBuilder {
        builder.setNeighboringContentUrls(neighboringContentUrls)
        return this
    }

    /**
     * Overrides the default publisher provided ID for identifying ad requests and match with ad
     * responses.
     *
     * @param publisherProviderId a string containing publisher provided id.
     */
    fun setPublisherProvidedId(
        publisherProviderId: String
    ): WelredorAdManagerAdRequestBuilder {
        builder.setPublisherProvidedId(publisherProviderId)
        return this
    }


    /**
     * Sets the requestAgent string to identify the ad request's origin.
     *
     * @param requestAgent a string identifying the ad request's origin.
     */
    fun setRequestAgent(requestAgent: String): WelredorAdManagerAdRequestBuilder {
        builder.setRequestAgent(requestAgent)
        return this
    }
}
