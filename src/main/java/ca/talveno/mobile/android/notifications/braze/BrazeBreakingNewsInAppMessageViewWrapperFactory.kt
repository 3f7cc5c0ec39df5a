package ca.talveno.mobile.android.notifications.braze

import android.view.View
import android.view.animation.Animation
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.IInAppMessageViewWrapper
import com.braze.ui.inappmessage.IInAppMessageViewWrapperFactory
import com.braze.ui.inappmessage.listeners.IInAppMessageViewLifecycleListener

/**
 * Wraps every in-app message view in a [BrazeBreakingNewsInAppMessageViewWrapper], so messages show in the
 * activity's breaking news banner instead of Braze's own overlay.
 */
class BrazeBreakingNewsInAppMessageViewWrapperFactory : IInAppMessageViewWrapperFactory {

    override fun createInAppMessageViewWrapper(
        inAppMessageView: View,
        inAppMessage: IInAppMessage,
        inAppMessageViewLifecycleListener: IInAppMessageViewLifecycleListener,
        configurationProvider: BrazeConfigurationProvider,
        openingAnimation: Animation?,
        closingAnimation: Animation?,
        clickableInAppMessageView: View?,
    ): IInAppMessageViewWrapper =
        BrazeBreakingNewsInAppMessageViewWrapper(inAppMessageView, inAppMessage, inAppMessageViewLifecycleListener)

    override fun createInAppMessageViewWrapper(
        inAppMessageView: View,
        inAppMessage: IInAppMessage,
        inAppMessageViewLifecycleListener: IInAppMessageViewLifecycleListener,
        configurationProvider: BrazeConfigurationProvider,
        openingAnimation: Animation?,
        closingAnimation: Animation?,
        clickableInAppMessageView: View?,
        buttons: List<View>?,
        closeButton: View?,
    ): IInAppMessageViewWrapper =
        BrazeBreakingNewsInAppMessageViewWrapper(inAppMessageView, inAppMessage, inAppMessageViewLifecycleListener)
}
