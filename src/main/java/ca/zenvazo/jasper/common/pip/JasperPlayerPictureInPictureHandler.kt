package ca.zenvazo.jasper.common.pip

import android.app.RemoteAction

/**
 * The host screen implements this so the player can enter picture-in-picture and supply its
 * overlay buttons.
 */
interface JasperPlayerPictureInPictureHandler {
    fun startPictureInPicture(): Boolean
    fun setPictureInPictureActions(remoteActions: List<RemoteAction>)
}
