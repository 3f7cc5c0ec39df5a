package ca.talveno.mobile.android.notifications.braze

import android.app.Activity
import android.view.View

import com.braze.enums.inappmessage.MessageType
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.IInAppMessageViewFactory

/**
 * View factory for Android breaking news in app message type.
 */
public class BrazeBreakingNewsInAppMessageViewFactory : IInAppMessageViewFactory {

    override fun createInAppMessageView(
        activity: Activity,
        inAppMessage: IInAppMessage
    ): View = when (inAppMessage.messageType) {
        // Slide-ups are not drawn by Braze here; they render as a blank view.
        MessageType.SLIDEUP -> {
            // Slide-up messages only get an empty view
            createFallbackView(activity)
        }
        else -> {
            // This will get the appropriate default view factory and use that.
            val defaultInAppMessageViewFactory =
                BrazeInAppMessageManager.getInstance().getDefaultInAppMessageViewFactory(inAppMessage)
            // No default factory exists for some message types, and a factory may also return
            // null, so both cases end in an empty view.
            if (defaultInAppMessageViewFactory != null) {
                defaultInAppMessageViewFactory.createInAppMessageView(
                    activity,
                    inAppMessage
                ) ?: createFallbackView(activity)
            } else {
                // Fall back to creating a simple, empty View.
                createFallbackView(activity)
            }
        }
    }

    /**
     * An empty View keeps the non-null return contract without showing any content.
     */
    private fun createFallbackView(activity: Activity): View {
        return View(activity)
    }

}
