package ca.talveno.mobile.android.notifications.braze

import android.view.View

import ca.talveno.mobile.android.notifications.InAppMessage

import com.braze.enums.inappmessage.DismissType
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.IInAppMessageViewWrapper
import com.braze.ui.inappmessage.InAppMessageCloser
import com.braze.ui.inappmessage.listeners.IInAppMessageViewLifecycleListener

public class BrazeInAppMessage(
    private val inAppMessage: IInAppMessage,
    private val inAppMessageView: View,
    private val inAppMessageViewLifecycleListener: IInAppMessageViewLifecycleListener,
    private val inAppMessageViewWrapper: IInAppMessageViewWrapper
) : InAppMessage {

    /**
     * Only auto-dismiss messages carry a duration; for example 5000 ms becomes 5000L, while every
     * other dismiss type yields null.
     */
    override val duration: Long? = when (inAppMessage.dismissType) {
        DismissType.AUTO_DISMISS -> inAppMessage.durationInMilliseconds.toLong()
        else -> null
    }

    override val text: String? = inAppMessage.message

    override fun onClick(view: View) {
        inAppMessageViewLifecycleListener.onClicked(
            InAppMessageCloser(inAppMessageViewWrapper),
            inAppMessageView,
            inAppMessage
        )

        // Auto-dismiss messages are left to their timer; others close at once after the click
        // without animation.
        if (inAppMessage.dismissType != DismissType.AUTO_DISMISS) {
            inAppMessageViewWrapper.inAppMessage.animateOut = false
            inAppMessageViewWrapper.close()
        }
    }

    override fun onDismiss() {
        inAppMessageViewWrapper.inAppMessage.animateOut = false
        // The wrapper closes before onDismissed, so the listener sees afterClosed first.
        inAppMessageViewWrapper.close()
        inAppMessageViewLifecycleListener.onDismissed(inAppMessageView, inAppMessage)
    }
}
