package ca.zenvazo.jasper.settings

/**
 * Every setting is nullable; null means the user has not stored a value for it.
 */
interface JasperInternalUserSettings {
    var volume: Int?
    var muted: Boolean?
    var audioLanguage: String?
    var textLanguage: String?
    var closedCaptionsActive: Boolean?
    var closedCaptionsStyle: String?
    var closedCaptionsCoordinates: String?
    var tvClosedCaptionsStyle: String?
    var playbackSpeed: Float?
    var qualityLevel: String?
    var wifiOnly: Boolean?
    var describedVideoActive: Boolean?
    var surroundSoundActive: Boolean?
}
