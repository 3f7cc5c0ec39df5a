package ca.talveno.mobile.android.common.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import ca.talveno.mobile.android.common.utility.VideoUtils
import ca.talveno.mobile.android.details.BaseTeamDetailsFragment
import ca.talveno.mobile.android.players.regular.InlinePlayer
import com.evtara.media.sdk.extensions.observeFirst
import com.evtara.media.sdk.viewmodel.components.InlinePlayerMetaData
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsInlinePlayerViewModel

interface PictureInPictureAware {
    fun launchPictureInPicture(
        fragment: BaseTeamDetailsFragment,
        playerViewModel: LeagueEventDetailsInlinePlayerViewModel,
        inlinePlayer: InlinePlayer,
        playerContainerView: View,
        containerParent: ViewGroup,
    ): Boolean {
        // Returns false without observing anything when the player cannot enter picture in
        // picture.
        if (!inlinePlayer.canEnterPictureInPicture()) return false
        val videoMetadata = playerViewModel.videoMetadata
        // Observes against the view lifecycle so the single metadata emission is dropped if the
        // view is destroyed first.
        fragment.viewLifecycleOwner.let { lifecycleOwner ->
            videoMetadata.observeFirst(lifecycleOwner) { metadata ->
                launchVideoFromMetadata(inlinePlayer, fragment, metadata)
            }
        }
        // True only means the launch was scheduled; the video starts when metadata arrives.
        return true
    }

    fun launchPictureInPicture(): Boolean
    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean)
    fun enterPictureInPicture(activity: Activity)

    private fun launchVideoFromMetadata(
        player: InlinePlayer,
        fragment: BaseTeamDetailsFragment,
        metadata: InlinePlayerMetaData,
    ) {
        // The inline player is released before the full video launch so both do not play at once.
        player.releasePlayer()
        VideoUtils.launchVideo(
            VideoUtils.getLaunchVideoSource(fragment.requireBaseActivity(), fragment),
            metadata.videoId.toString(),
            emptyList(),
            fragment.analyticsContext,
            true
        )
    }
}
