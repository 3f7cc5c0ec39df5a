package ca.zenvazo.lib.vidi.player.upnext

/**
 * @property [isVisible] indicates if the dialog is visible or not.
 * @property [contentId] is the content identifier of the current playing video.
 * @property [showName] is the name of the current playing video's TV show.
 * @property [image] is the URL for the next up image.
 * @property [upNextJump] holds the UpNextJump information.
 * @property [upnextWindow] holds the UpNextWindow information.
 *
 */
data class CastUpNextInfo(
    val isVisible: Boolean,
    val contentId: Int,
    val showName: String,
    val episodeInfo: String,
    val image: String?,
    val duration: Double,
    val currentOffset: Double,
    val currentDuration: Double,
    val upNextJump: UpNextJump?,
    val upnextWindow: UpNextWindow?
) {
    // Only visibility and content id take part in equality.
    override fun equals(other: Any?): Boolean {
        // Equality looks only at visibility and content id, so two infos for the same content and
        // visibility compare equal even if their times, image or window differ.
        if (other is CastUpNextInfo) {
            return (
                this.isVisible == other.isVisible &&
                this.contentId == other.contentId
            )
        }
        return false
    }

    override fun hashCode(): Int {
        var result = isVisible.hashCode()
        result = 31 * result + contentId
        return result
    }
}
