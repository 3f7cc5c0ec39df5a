package ca.talveno.mobile.android.main.activity

import android.content.res.Configuration
import ca.talveno.mobile.android.common.utils.PictureInPictureAware

/**
 * Routes picture-in-picture events from the activity to the most recently registered fragment.
 */
interface PipFragmentSupport {
    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration)

    fun onUserLeaveHint()

    fun registerPipFragment(fragment: PictureInPictureAware)

    fun unregisterPipFragment(fragment: PictureInPictureAware)

    fun setPreventGoingIntoPip(preventGoingIntoPip: Boolean)

    fun startPictureInPicture(): Boolean
}
