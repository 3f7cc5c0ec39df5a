package ca.talveno.mobile.android.notifications.braze

import android.app.Activity
import android.view.View

import ca.talveno.mobile.android.notifications.BreakingNewsCapable

import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.IInAppMessageViewWrapper
import com.braze.ui.inappmessage.listeners.IInAppMessageViewLifecycleListener

import java.lang.ref.WeakReference

/**
 *  The view wrapper for Breaking News banner.
 */
public class BrazeBreakingNewsInAppMessageViewWrapper(
    override val inAppMessageView: View,
    override val inAppMessage: IInAppMessage,
    private val inAppMessageViewLifecycleListener: IInAppMessageViewLifecycleListener
) : IInAppMessageViewWrapper {

    /**
     * Held weakly so a wrapper that outlives its activity does not keep that activity alive;
     * close() reads it back.
     */
    private var activityRef: WeakReference<Activity>? = null

    override val isAnimatingClose: Boolean
        get() = false // No close animation is used.

    override fun open(activity: Activity) {
        activityRef = WeakReference(activity)
        // The reference is stored before this check, so close() still runs its lifecycle callbacks
        // for activities that cannot show breaking news, but they never get beforeOpened or
        // afterOpened.
        if (activity !is BreakingNewsCapable) {
            return
        }
        inAppMessageViewLifecycleListener.beforeOpened(
            inAppMessageView,
            inAppMessage
        )

        activity.showBreakingNewsInAppMessage(BrazeInAppMessage(
            inAppMessage = inAppMessage,
            inAppMessageView = inAppMessageView,
            inAppMessageViewLifecycleListener = inAppMessageViewLifecycleListener,
            inAppMessageViewWrapper = this
        ))

        inAppMessageViewLifecycleListener.afterOpened(inAppMessageView, inAppMessage)
    }

    override fun close() {
        inAppMessageViewLifecycleListener.beforeClosed(inAppMessageView, inAppMessage)
        val activity = activityRef?.get()
        if (activity is BreakingNewsCapable) {
            activity.onBreakingNewsDismissed()
        }
        // Cleared so a second close() does not dismiss on the same activity again.
        activityRef = null
        inAppMessageViewLifecycleListener.afterClosed(inAppMessage)
    }
}
