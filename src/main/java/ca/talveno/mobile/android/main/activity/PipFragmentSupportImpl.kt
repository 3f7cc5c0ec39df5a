package ca.talveno.mobile.android.main.activity

import android.content.res.Configuration
import androidx.fragment.app.FragmentActivity
import ca.talveno.mobile.android.common.utils.PictureInPictureAware
import java.util.Stack

class PipFragmentSupportImpl(
    private val activity: FragmentActivity,
) : PipFragmentSupport {
    private var preventGoingIntoPip: Boolean = false
    /**
     * The top of the stack is the fragment that receives PiP events; earlier registrations are
     * used after it is unregistered.
     */
    private val fragmentStack = Stack<PictureInPictureAware>()

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        if (!fragmentStack.empty()) {
            fragmentStack.peek()
                .onPictureInPictureModeChanged(isInPictureInPictureMode)
        }
    }

    override fun onUserLeaveHint() {
        // Enters PiP only when not already in it, a fragment is registered, and entry is not
        // suppressed.
        if (!activity.isInPictureInPictureMode
            && !fragmentStack.empty()
            && !preventGoingIntoPip
        ) {
            fragmentStack.peek()
                .enterPictureInPicture(activity)
        }
    }

    override fun registerPipFragment(fragment: PictureInPictureAware) {
        fragmentStack.add(fragment)
    }

    override fun unregisterPipFragment(fragment: PictureInPictureAware) {
        // Only the top fragment is removed; unregistering any other fragment leaves the stack
        // unchanged.
        if (!fragmentStack.isEmpty() && fragmentStack.peek() == fragment) {
            fragmentStack.pop()
        }
    }

    override fun setPreventGoingIntoPip(preventGoingIntoPip: Boolean) {
        this.preventGoingIntoPip = preventGoingIntoPip
    }

    /**
     * Returns false when no fragment is registered to handle PiP.
     */
    override fun startPictureInPicture(): Boolean {
        if (fragmentStack.isEmpty()) {
            return false
        }

        return fragmentStack.peek()
            .launchPictureInPicture()
    }
}
