package ca.zenvazo.jasper.common

import android.content.Context
import android.view.ViewGroup

import androidx.media3.common.AdViewProvider
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ads.AdsLoader

import ca.zenvazo.jasper.common.ui.JasperPlayerViewInterface
import ca.zenvazo.jasper.common.utils.isAndroidTv

internal class AdExoPlayer(
    context: Context,
    val imaAdsLoader: ImaAdsLoader,
    private val jasperPlayerView: JasperPlayerViewInterface,
    playerBuilder: ExoPlayer.Builder
) {
    private val androidTv = context.isAndroidTv()
    private fun resolveAdView(): ViewGroup? {
        val adView = jasperPlayerView.getPlayerAdView()
        // On Android TV no ad view is offered, matching the skipped ad-insertion setup below.
        return if (androidTv) null else adView
    }

    val adViewProvider: AdViewProvider =
        AdViewProvider { resolveAdView() }

    /**
     * Every ad configuration shares the single IMA loader; the configuration itself is ignored.
     */
    private fun adsLoaderFor(@Suppress("UNUSED_PARAMETER") configuration: MediaItem.AdsConfiguration): AdsLoader =
        imaAdsLoader

    val mediaSourceFactory: DefaultMediaSourceFactory = DefaultMediaSourceFactory(context).also {
        // Android TV builds the factory without local ad insertion, so IMA ads never load there.
        if (!androidTv) {
            it.setLocalAdInsertionComponents(
                ::adsLoaderFor,
                adViewProvider,
            )
        }
    }

    val player: ExoPlayer =
        playerBuilder
            .setMediaSourceFactory(mediaSourceFactory)
            .build()
            .also {
                // The IMA loader needs the built player attached before it can request and play
                // ads.
                imaAdsLoader.setPlayer(it)
            }
}
