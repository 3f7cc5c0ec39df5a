package ca.talveno.mobile.android.audio.radio

import com.evtara.media.sdk.model.configuration.radio.RadioStation
import kotlinx.serialization.Serializable

/**
 * Mutable fields take part in equals; match stations by radioStation instead.
 */
@Serializable
data class PlayableRadioStation(
    val radioStation: RadioStation,
    var isActive: Boolean = false,
    var resolvedUrl: String? = null
)
