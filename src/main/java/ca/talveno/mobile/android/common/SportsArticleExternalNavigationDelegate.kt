package ca.talveno.mobile.android.common

import androidx.fragment.app.FragmentActivity
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.welcome.AccountWelcomeActivity
import com.evtara.media.articles.home.AcExternalNavigationDelegate
import com.evtara.media.articles.model.analytics.AcAnalyticsContext
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeNavigationData

/**
 * Sign-in and subscription both open the same account welcome screen with default navigation data.
 * The analytics context is ignored there and is forwarded only for the Wi-Fi-only setting.
 */
class SportsArticleExternalNavigationDelegate : AcExternalNavigationDelegate() {
    override fun onNavigateToSignIn(activity: FragmentActivity, analyticsContext: AcAnalyticsContext) =
        activity.startActivity(AccountWelcomeActivity.intent(activity, AccountWelcomeNavigationData()))

    override fun onNavigateToSubscription(activity: FragmentActivity, analyticsContext: AcAnalyticsContext) =
        activity.startActivity(AccountWelcomeActivity.intent(activity, AccountWelcomeNavigationData()))

    override fun onNavigateToWifiOnlySetting(activity: FragmentActivity, analyticsContext: AcAnalyticsContext) =
        NavigationUtils.navigateToSettings(activity, analyticsContext)
}
