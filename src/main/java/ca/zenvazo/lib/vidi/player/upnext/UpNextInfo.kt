package ca.zenvazo.lib.vidi.player.upnext

import java.io.Serializable

/**
 * Serializable so it can be passed as a single extra under UP_NEXT_INFO_KEY.
 */
data class UpNextInfo(
    val contentId: Int,
    val showName: String?,
    val season: Int,
    val episode: Int,
    val episodeName: String?
) : Serializable {
    companion object {
        /**
         * Key under which an instance is stored and read back; both sides must use this same
         * string.
         */
        const val UP_NEXT_INFO_KEY = "ca.zenvazo.lib.vidi.upnextinfo"
    }
}
