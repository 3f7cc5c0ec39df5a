package ca.zenvazo.jasper.usecase.impl

import ca.zenvazo.jasper.player.models.JasperClosedCaptionsCoordinates
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperClosedCaptionsStyle
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperTvCaptionsStyleConfiguration
import ca.zenvazo.jasper.settings.JasperInternalUserSettings
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase

import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers

import kotlinx.serialization.json.Json

import org.reactivestreams.Publisher

internal class UserSettingsUseCaseImpl(
    private val userSettings: JasperInternalUserSettings
) : JasperUserSettingsUseCase {
    /**
     * Lenient parsing and ignored unknown keys let stored JSON with extra or loosely formatted
     * fields still decode instead of falling back to the default.
     */
    private val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
    }
    /**
     * This initializer calls the tvClosedCaptionsStyle getter, which uses json. It must therefore
     * stay declared after json, or the getter would run before json is initialized.
     */
    private val tvClosedCaptionsStyleSubject: BehaviorSubject<JasperTvCaptionsStyleConfiguration> =
        Publishers.behaviorSubject(tvClosedCaptionsStyle)

    override val tvClosedCaptionsStylePublisher: Publisher<JasperTvCaptionsStyleConfiguration> = tvClosedCaptionsStyleSubject

    /**
     * Delegated settings read and write straight through to userSettings, with no conversion or
     * notification.
     */
    override var audioLanguage: String? by userSettings::audioLanguage

    override var closedCaptionsActive: Boolean? by userSettings::closedCaptionsActive

    override var closedCaptionsCoordinates: JasperClosedCaptionsCoordinates
        get() = userSettings.closedCaptionsCoordinates?.let {
            // Any decode failure returns the default but leaves the bad stored string in place.
            // The next write replaces it.
            try {
                json.decodeFromString(JasperClosedCaptionsCoordinates.serializer(), it)
            } catch (_: Throwable) {
                JasperClosedCaptionsCoordinates.default
            }
        } ?: JasperClosedCaptionsCoordinates.default
        set(value) {
            userSettings.closedCaptionsCoordinates = json.encodeToString(JasperClosedCaptionsCoordinates.serializer(), value)
        }

    override var closedCaptionsStyle: JasperClosedCaptionsStyle
        get() = userSettings.closedCaptionsStyle?.let {
            try {
                json.decodeFromString(JasperClosedCaptionsStyle.serializer(), it)
            } catch (_: Throwable) {
                JasperClosedCaptionsStyle.default
            }
        } ?: JasperClosedCaptionsStyle.default
        set(value) {
            userSettings.closedCaptionsStyle = json.encodeToString(JasperClosedCaptionsStyle.serializer(), value)
        }

    override var describedVideoActive: Boolean? by userSettings::describedVideoActive

    override var muted: Boolean? by userSettings::muted

    override var playbackSpeed: Float? by userSettings::playbackSpeed

    override var qualityLevel: String? by userSettings::qualityLevel

    override var surroundSoundActive: Boolean? by userSettings::surroundSoundActive

    override var textLanguage: String? by userSettings::textLanguage

    /**
     * Only this setting is exposed as a publisher. Writes made directly on userSettings bypass the
     * subject and are not emitted.
     */
    override var tvClosedCaptionsStyle: JasperTvCaptionsStyleConfiguration
        get() = userSettings.tvClosedCaptionsStyle?.let {
            try {
                json.decodeFromString(JasperTvCaptionsStyleConfiguration.serializer(), it)
            } catch (_: Throwable) {
                JasperTvCaptionsStyleConfiguration.default
            }
        } ?: JasperTvCaptionsStyleConfiguration.default
        set(value) {
            userSettings.tvClosedCaptionsStyle = json.encodeToString(JasperTvCaptionsStyleConfiguration.serializer(), value)
            // The value is persisted before it is emitted, so a subscriber that reads the getter
            // sees the new value.
            tvClosedCaptionsStyleSubject.value = value
        }

    override var volume: Int? by userSettings::volume

    override var wifiOnly: Boolean? by userSettings::wifiOnly
}
