package ca.zenvazo.jasper.player.monitor

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerAirplayConfiguration
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.monitor.impl.DisabledAirPlayActivityMonitor
import ca.zenvazo.jasper.player.monitor.impl.OfflineAirPlayActivityMonitor
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import org.reactivestreams.Publisher

internal object AirplayActivityMonitorFactory {

    private val JasperPlatform.isIos: Boolean
        get() = this == JasperPlatform.IOS


    /**
     * Returns an empty list on every platform except iOS, so callers must accept having no
     * monitors.
     */
    internal fun buildAirPlayActivityMonitors(
        platform: JasperPlatform,
        jasperPlayerError: BehaviorSubject<JasperPlayerError>,
        isAirPlayStreaming: Publisher<Boolean>,
        playbackSession: Publisher<JasperPlaybackSession>,
        airplayConfiguration: JasperBrandPlayerAirplayConfiguration?,
        isLive: Publisher<Boolean>
    ): List<AirPlayActivityMonitor> {
        return buildList {

            if (platform.isIos) {

                // A missing configuration counts as disabled for both live and VOD, because null
                // compared to true is false.
                val enabledForLive = airplayConfiguration?.enabledForLive == true
                val enabledForVod = airplayConfiguration?.enabledForVOD == true

                // The disabled monitor is added when either kind of content is disabled; it
                // receives both flags to tell which one applies.
                if (!enabledForLive || !enabledForVod) {
                    add(
                        DisabledAirPlayActivityMonitor(
                            jasperPlayerError,
                            isAirPlayStreaming,
                            isLive,
                            enabledForLive,
                            enabledForVod,
                        )
                    )
                }

                // The offline monitor is added on iOS whatever the configuration says.
                add(
                    OfflineAirPlayActivityMonitor(
                        jasperPlayerError,
                        isAirPlayStreaming,
                        playbackSession
                    )
                )
            }
        }
    }
}
