package ca.talveno.mobile.android.watchhub.videoplayer

import android.app.Activity
import android.app.RemoteAction
import android.graphics.Rect
import android.view.View
import ca.talveno.mobile.android.players.regular.PictureInPictureHelper
import ca.zenvazo.jasper.common.pip.JasperPlayerPictureInPictureHandler

/**
 * Puts the video player page in picture-in-picture, fitted to the player's area on screen.
 */
internal class PictureInPictureHandler(private val activity: Activity, private val playerView: View) :
    JasperPlayerPictureInPictureHandler {

    /**
     * getGlobalVisibleRect fills the rect with the player's visible area in screen coordinates.
     * Picture-in-picture then starts fitted to it.
     */
    override fun startPictureInPicture(): Boolean =
        PictureInPictureHelper.startPictureInPicture(activity, Rect().also { playerView.getGlobalVisibleRect(it) })

    override fun setPictureInPictureActions(remoteActions: List<RemoteAction>) =
        PictureInPictureHelper.setPictureInPictureActions(activity, remoteActions)
}
