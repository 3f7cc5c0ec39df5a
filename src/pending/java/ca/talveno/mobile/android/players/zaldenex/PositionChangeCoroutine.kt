package ca.talveno.mobile.android.players.zaldenex

import gd.ChannelGroups

/**
 * Reads the current group index and channel from channelGroups only when run, then hands both to
 * the live player.
 */
internal class PositionChangeCoroutine(
    private val activity: FDPlayerActivity,
    private val channelGroups: ChannelGroups
) {

    fun run() {
        val player = activity.livePlayer
        // Does nothing when the activity has no live player.
        player?.setPositionChange(
            channelGroups.group().index(), channelGroups.channel()
        )
    }
}
