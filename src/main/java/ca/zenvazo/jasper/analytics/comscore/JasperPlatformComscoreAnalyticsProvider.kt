package ca.zenvazo.jasper.analytics.comscore

import ca.zenvazo.jasper.analytics.JasperAnalyticsProvider
import ca.zenvazo.jasper.player.models.ad.JasperAdContent

interface JasperPlatformComscoreAnalyticsProvider : JasperAnalyticsProvider<JasperPlatformComscoreAnalyticsConfiguration> {
    fun onReady(comscoreContent: JasperComscoreContent)
    fun onAdBreakStarted()
    fun onStartScrubbing()
    fun onStopScrubbing(comscoreContent: JasperComscoreContent, positionInMs: Long)
    fun onAdBreakEnded(comscoreContent: JasperComscoreContent)
    /**
     * Content-bearing callbacks pass the current content and playhead in milliseconds so the
     * provider can report position; the pause, end and ad-start signals take none.
     */
    fun onPlaying(comscoreContent: JasperComscoreContent, positionInMs: Long)
    fun onPaused()
    fun onEnded()
    fun onBuffering(comscoreContent: JasperComscoreContent, positionInMs: Long)
    fun onStopBuffering(comscoreContent: JasperComscoreContent, positionInMs: Long)
    fun onAdsResumed(comscoreContent: JasperComscoreContent, positionInMs: Long)
    fun onAdsPaused()
    /**
     * Receives both the main content and the ad, with the content position at the time of the ad.
     */
    fun onAdStarted(comscoreContent: JasperComscoreContent, adContent: JasperAdContent, positionInMs: Long)
    fun onAdEnded()
}
