package ca.zenvazo.jasper.usecase

import ca.zenvazo.jasper.player.models.JasperClosedCaptionsCoordinates
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperClosedCaptionsStyle
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperTvCaptionsStyleConfiguration
import org.reactivestreams.Publisher

/**
 * Nullable settings mean the user has made no choice yet.
 */
interface JasperUserSettingsUseCase {
    var audioLanguage: String?
    var textLanguage: String?
    var describedVideoActive: Boolean?
    var surroundSoundActive: Boolean?
    var muted: Boolean?
    var volume: Int?
    var playbackSpeed: Float?
    var qualityLevel: String?
    var closedCaptionsActive: Boolean?
    var wifiOnly: Boolean?
    var closedCaptionsStyle: JasperClosedCaptionsStyle
    /**
     * These settings are non-null and always have a value.
     */
    var closedCaptionsCoordinates: JasperClosedCaptionsCoordinates
    var tvClosedCaptionsStyle: JasperTvCaptionsStyleConfiguration
    /**
     * Emits the TV caption style so observers react to changes.
     */
    val tvClosedCaptionsStylePublisher: Publisher<JasperTvCaptionsStyleConfiguration>
}
