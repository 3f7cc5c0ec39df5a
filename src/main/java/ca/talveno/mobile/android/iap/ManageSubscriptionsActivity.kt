package ca.talveno.mobile.android.iap

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import ca.talveno.mobile.android.common.activity.BaseComposeActivity
import ca.talveno.mobile.android.common.utility.LaunchVideoSource
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utils.extraSerializedData
import ca.talveno.mobile.android.iap.composable.ManageSubscriptionsView
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.viewmodel.iap.IAPListNavigationData
import com.evtara.media.sdk.viewmodel.iap.ManageIAPPlansNavigationDelegate
import com.evtara.media.sdk.viewmodel.iap.ManageSubscriptionsViewModelController
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsNavigationData
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogListener
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeNavigationData

/**
 * The user's subscriptions: the store plan and the linked TV provider, with what can be changed in each.
 */
class ManageSubscriptionsActivity :
    BaseComposeActivity<ManageSubscriptionsViewModelController, ManageSubscriptionsViewModel, ManageIAPPlansNavigationDelegate>(),
    ManageIAPPlansNavigationDelegate {

    companion object {
        /**
         * Encoded with the navigation parser, which the controller uses to decode the extra.
         */
        fun intent(context: Context, navigationData: ManageSubscriptionsNavigationData): Intent =
            Intent(context, ManageSubscriptionsActivity::class.java).extraSerializedData(
                JsonParserFactory.navigation.encodeToString(ManageSubscriptionsNavigationData.serializer(), navigationData)
            )
    }

    override val viewModelController: ManageSubscriptionsViewModelController by lazy {
        getViewModelController(ManageSubscriptionsViewModelController::class, extraSerializedData)
    }

    /**
     * Every launch helper below starts from this activity through this source.
     */
    private val source get() = LaunchVideoSource.Activity(this)

    private val manageBDUDialogLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only an answer carrying the extra is handled. Backing out of the dialog sends none, and
        // a name that isn't a DialogResult makes valueOf throw.
        it.data?.getStringExtra(IAPManageBDUDialogActivity.EXTRA_RESULT)?.let { result ->
            viewModelController.handleDialogAction(ManageBDUDialogListener.DialogResult.valueOf(result))
        }
    }

    @Composable
    override fun Content(viewModel: ManageSubscriptionsViewModel) = ManageSubscriptionsView(viewModel)

    /**
     * No return flag is kept here, unlike the plan list, so this screen is not told when the user
     * comes back from the store.
     */
    override fun navigateToStorePlan() =
        NavigationUtils.launchExternalBrowser(this, IAPPlanListActivity.storeSubscriptionsUri(this))

    override fun navigateToManageBDUDialog(serializedData: String) =
        manageBDUDialogLauncher.launch(IAPManageBDUDialogActivity.intent(this, serializedData))

    /**
     * Ends only this screen. The screen behind it shows again.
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
