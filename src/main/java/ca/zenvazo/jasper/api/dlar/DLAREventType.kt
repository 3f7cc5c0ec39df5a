package ca.zenvazo.jasper.api.dlar

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DLAREventType {
    @SerialName("mute")
    MUTE,

    @SerialName("unmute")
    UNMUTE,

    /**
     * PLAY is sent as "resume" on the wire, so renaming the constant leaves the payload unchanged.
     */
    @SerialName("resume")
    PLAY,

    @SerialName("pause")
    PAUSE
}
