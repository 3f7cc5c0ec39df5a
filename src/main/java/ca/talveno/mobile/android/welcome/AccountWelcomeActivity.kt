package ca.talveno.mobile.android.welcome

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import ca.talveno.mobile.android.common.activity.BaseComposeActivity
import ca.talveno.mobile.android.common.utility.LaunchVideoSource
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utils.extraSerializedData
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.viewmodel.iap.IAPListNavigationData
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsNavigationData
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeNavigationData
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomePageNavigationDelegate
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomePageViewModel
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeViewModelController

/**
 * Tells a viewer without the needed entitlements how to get them: sign in, link an account or subscribe.
 */
open class AccountWelcomeActivity :
    BaseComposeActivity<AccountWelcomeViewModelController, AccountWelcomePageViewModel, AccountWelcomePageNavigationDelegate>(),
    AccountWelcomePageNavigationDelegate {

    companion object {
        /**
         * The navigation data travels as a JSON string extra, encoded with the navigation parser.
         * viewModelController reads it back from that same extra.
         */
        fun intent(context: Context, navigationData: AccountWelcomeNavigationData): Intent =
            Intent(context, AccountWelcomeActivity::class.java)
                .extraSerializedData(JsonParserFactory.navigation.encodeToString(AccountWelcomeNavigationData.serializer(), navigationData))
    }

    override val viewModelController: AccountWelcomeViewModelController by lazy {
        // Lazy, so the extra is read only on first use, once the activity has its intent.
        getViewModelController(AccountWelcomeViewModelController::class, extraSerializedData)
    }

    /**
     * Built anew on each read. It wraps this activity as the origin of every navigation below.
     */
    private val source get() = LaunchVideoSource.Activity(this)

    @Composable
    override fun Content(viewModel: AccountWelcomePageViewModel) = AccountWelcomeView(viewModel)

    /**
     * The url is parsed as given, with no check here before it reaches the browser.
     */
    override fun launchBrowser(url: String) = NavigationUtils.launchExternalBrowser(this, Uri.parse(url))

    /**
     * Ending the flow closes only this screen, so the activity beneath it in the task shows again.
     */
    override fun finishFlow() = finish()

    override fun navigateToAccountLinking(serializedData: String) = NavigationUtils.navigateToAccountLinking(source, serializedData)

    override fun navigateToAccountWelcomeScreen(navigationData: AccountWelcomeNavigationData) =
        NavigationUtils.launchAccountWelcomeActivityForVideo(source, navigationData)

    override fun navigateToBDULoginScreen(serializedData: String) = NavigationUtils.launchBDULoginActivityForVideo(source, serializedData)

    override fun navigateToBDUProvidersSignInScreen(serializedData: String) =
        NavigationUtils.launchBDUProvidersLoginActivityForVideo(source, serializedData)

    override fun navigateToDTCSignInScreen(serializedData: String) = NavigationUtils.launchLoginActivityForVideo(source, serializedData)

    override fun navigateToDtcPlanList(serializedData: String) = NavigationUtils.launchPlanListActivityForVideo(source, serializedData)

    override fun navigateToDtcPlanSelection(serializedData: String) = NavigationUtils.launchPlanSelectionActivityForVideo(source, serializedData)

    override fun navigateToIAPPlanChangeScreen(iapListNavigationData: IAPListNavigationData?) =
        NavigationUtils.launchIAPPlanChangeActivityForVideo(source, iapListNavigationData)

    override fun navigateToManageSubscriptionsScreen(manageSubscriptionsNavigationData: ManageSubscriptionsNavigationData) =
        NavigationUtils.launchManageSubscriptionsActivityForVideo(source, manageSubscriptionsNavigationData)
}
