package ca.talveno.mobile.android.players.regular

import android.app.Activity
import android.content.Context

import ca.zenvazo.jasper.api.capi.models.JasperLocation
import ca.zenvazo.jasper.cast.JasperCastPlayerConfiguration
import ca.zenvazo.jasper.cast.JasperCastPlayerState
import ca.zenvazo.jasper.common.JasperConfigurator
import ca.zenvazo.jasper.common.cast.JasperCaster
import ca.zenvazo.jasper.player.JasperPlayerCastEventListener
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.talveno.mobile.android.common.utility.VideoPlayerHelper

import com.evtara.media.capi.models.Location
import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.helper.ads.CommonImaParams

object CastHelper {

    private fun createCastEventListener(
        caster: JasperCaster,
        castListener: CastListener,
    ) =
        object : JasperPlayerCastEventListener {
            override fun onCastPlayerStateChanged(state: JasperCastPlayerState) {
                var playerPrepared = false
                when (state) {
                    JasperCastPlayerState.UNKNOWN,
                    JasperCastPlayerState.IDLE,
                    JasperCastPlayerState.BUFFERING,
                    JasperCastPlayerState.LOADING,
                    -> {
                        // player is presumably loading
                    }
                    else -> {
                        // Any state other than the four loading states is treated as prepared, and
                        // the listener unregisters itself there. Later state changes then no
                        // longer reach castListener.
                        caster.removeCastEventListener(this)
                        playerPrepared = true
                    }
                }
                // Reported on every state change the listener sees, so loading states repeat true
                // until the first prepared state sends false once.
                castListener.onLoadingChanged(!playerPrepared)
            }
        }

    private fun createCastPlayerConfiguration(
        context: Context,
        category: String? = null,
    ): JasperCastPlayerConfiguration {
        return JasperCastPlayerConfiguration(
            VideoPlayerHelper.instance.brand,
            VideoPlayerHelper.instance.environment,
            VideoPlayerHelper.instance
                .createBrandConfigurationOverride(context, true, category),
        )
    }

    fun castVideo(
        activity: Activity,
        imaParams: CommonImaParams?,
        axisId: AxisContentId,
        isLive: Boolean,
        location: Location? = null,
        castListener: CastListener? = null,
    ) {
        val caster = JasperCaster.getInstance(activity)
        // The cast override is refreshed on every cast so that the ad category of this video,
        // taken from imaParams, is applied. A null imaParams passes a null category.
        JasperConfigurator.updateCastPlayerConfigurationOverride(
            VideoPlayerHelper.instance.createBrandConfigurationOverride(activity, true, imaParams?.adCategory),
        )
        // Without a CastListener no event listener is attached, so loading is never reported. Each
        // call with a listener adds a new one.
        castListener?.let { listener ->
            caster.addCastEventListener(createCastEventListener(caster, listener))
        }
        caster.cast(
            JasperPlaybackRequest.Streaming(
                axisId.toString(),
                location?.let { JasperLocation(latitude = it.latitude, longitude = it.longitude) },
                0L,
            ),
            playerConfiguration = VideoPlayerHelper.instance.createPlayerConfiguration(),
            startImmediately = isLive,
        )
    }

    fun configureChromecast(
        context: Context,
        applicationId: String,
    ) {
        // Configured with no category, so the initial override carries none until castVideo
        // supplies one.
        JasperConfigurator.configureChromecast(context, applicationId, createCastPlayerConfiguration(context))
    }

    interface CastListener {
        fun onVideoAuthenticationRequired()

        fun onLoadingChanged(isLoading: Boolean)
    }
}
