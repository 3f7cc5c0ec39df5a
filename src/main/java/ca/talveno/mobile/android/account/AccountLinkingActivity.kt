package ca.talveno.mobile.android.account

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable

import ca.talveno.mobile.android.common.activity.BaseComposeActivity
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utility.VideoUtils
import ca.talveno.mobile.android.common.utils.extraSerializedData
import ca.talveno.mobile.android.common.utils.getExtraSerializedData

import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingNavigationDelegate
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingViewModel
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingViewModelController
import com.evtara.media.um.common.AuthenticationResultContract
import com.evtara.media.um.model.Token
import com.dralanor.coffeeshop.util.IntentUtil

class AccountLinkingActivity :
    BaseComposeActivity<AccountLinkingViewModelController, AccountLinkingViewModel, AccountLinkingNavigationDelegate>(),
    AccountLinkingNavigationDelegate {

    companion object {
        /**
         * The navigation data travels as a serialized extra and is read back when the controller
         * is first created.
         */
        fun intent(context: Context, navigationData: String): Intent = Intent(context, AccountLinkingActivity::class.java)
            .extraSerializedData(navigationData)
    }

    @Composable
    override fun Content(viewModel: AccountLinkingViewModel) = AccountLinkingView(viewModel)

    /**
     * Lazy so the controller is built on first use, after the launching intent, with its
     * serialized extra, is available.
     */
    override val viewModelController: AccountLinkingViewModelController by lazy {
        getViewModelController(AccountLinkingViewModelController::class, getExtraSerializedData())
    }

    override fun navigateBack(linkingSuccess: Boolean, token: Token.Value?) {
        if (linkingSuccess) {
            // A result is set only on success; on failure the screen finishes without one, so the
            // caller receives the default cancelled result.
            setResult(Activity.RESULT_OK, AuthenticationResultContract.createResultIntent(token))
        }
        finish()
    }

    override fun navigateToBduProviders(serializedData: String) =
        NavigationUtils.launchBDUProvidersLoginActivityForVideo(VideoUtils.getLaunchVideoSource(this), serializedData)

    override fun navigateToDtcLogin(serializedData: String) =
        NavigationUtils.launchLoginActivityForVideo(VideoUtils.getLaunchVideoSource(this), serializedData)

    override fun navigateToPlanSelection(serializedData: String) =
        NavigationUtils.launchPlanSelectionActivityForVideo(VideoUtils.getLaunchVideoSource(this), serializedData)

    override fun navigateToWebUrl(url: String) = IntentUtil.sendBrowserIntent(this, url)

    override fun onAuthenticationResult(result: AuthenticationResultContract.Result) {
        super.onAuthenticationResult(result)
        when (result) {
            is AuthenticationResultContract.Result.Success -> {
                val token = result.token
                // A successful result with a token is handed to the view model while it can still
                // accept one; the screen stays open until the view model calls navigateBack
                // itself.
                if (token != null && viewModelController.viewModel.canUpdateToken()) {
                    viewModelController.viewModel.updateToken(token = token)
                } else {
                    // Either no token came back or the view model cannot take a new one, so
                    // linking counts as done and the screen closes with a token-less success
                    // result.
                    navigateBack(true)
                }
            }
            else -> Unit
        }
    }
}
