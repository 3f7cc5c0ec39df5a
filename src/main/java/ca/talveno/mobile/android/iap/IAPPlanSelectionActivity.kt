package ca.talveno.mobile.android.iap

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import ca.talveno.mobile.android.bootstrap.InAppPurchaseRepositoryAndroid
import ca.talveno.mobile.android.common.activity.BaseViewModelActivity
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utility.VideoUtils
import ca.talveno.mobile.android.common.utils.extraSerializedData
import ca.talveno.mobile.android.databinding.ActivityIapPlanSelectionBinding
import ca.talveno.mobile.android.grandpool.usermanagement.GPUmDtcEmailConfirmationActivity
import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionNavigationDelegate
import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionViewModel
import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionViewModelController
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.DowngradeDialogResult
import com.evtara.media.um.model.Token
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * What the plan selection screens share: closing with the signed-in token, and the downgrade, email
 * verification, account linking and legal pages they open.
 */
abstract class BaseIAPPlanSelectionActivity<VM : ViewModel> :
    BaseViewModelActivity<IAPPlanSelectionNavigationDelegate, VM>(), IAPPlanSelectionNavigationDelegate {

    /**
     * Target of the downgrade and email verification results. The change screen gives its nested
     * one, the selection screen its own view model.
     */
    protected abstract val planSelectionViewModel: IAPPlanSelectionViewModel

    /** The store's purchase flow is launched from the screen in front: the repository waits for it. */
    private val inAppPurchaseRepository get() = app.serviceLocator.inAppPurchaseRepository as? InAppPurchaseRepositoryAndroid

    override fun onResume() {
        super.onResume()
        // Set on every resume because onPause clears it. With any other repository type this does
        // nothing.
        inAppPurchaseRepository?.activity = this
    }

    override fun onPause() {
        // Cleared before super.onPause, so the repository never keeps a paused activity to launch
        // the purchase from.
        inAppPurchaseRepository?.activity = null
        super.onPause()
    }

    /**
     * A field initializer, because registerForActivityResult must be called before the activity is
     * started.
     */
    private val downgradeDialogLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A dialog closed without an answer sends no extra, and nothing is handled. A name that
        // isn't a DowngradeDialogResult makes valueOf throw.
        it.data?.getStringExtra(IAPPlanSelectionDowngradeActivity.EXTRA_RESULT)?.let { result ->
            planSelectionViewModel.handleDowngradeDialogResult(DowngradeDialogResult.valueOf(result))
        }
    }

    private val emailVerificationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result code, including back, leaves the selection as it was.
        if (it.resultCode == Activity.RESULT_OK) planSelectionViewModel.handleEmailVerificationSuccess()
    }

    override fun closePlanSelection(token: Token.Value?) {
        // A null token is reported as a cancel, so the caller can tell a finished sign-in from an
        // abandoned one.
        setResult(if (token != null) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    override fun navigateToEmailVerification(navigationData: String) =
        emailVerificationLauncher.launch(GPUmDtcEmailConfirmationActivity.intent(this, navigationData))

    override fun navigateToDowngradeDialog(navigationData: String) =
        downgradeDialogLauncher.launch(IAPPlanSelectionDowngradeActivity.intent(this, navigationData))

    override fun navigateToAccountLinking(navigationData: String) =
        NavigationUtils.navigateToAccountLinking(VideoUtils.getLaunchVideoSource(this), navigationData)

    override fun navigateToWebView(navigationData: String) = startActivity(IAPTermsActivity.intent(this, navigationData))
}

/**
 * Lets the user pick a plan and buy it through the store.
 */
class IAPPlanSelectionActivity : BaseIAPPlanSelectionActivity<IAPPlanSelectionViewModel>() {

    companion object {
        fun intent(context: Context, serializedData: String): Intent =
            Intent(context, IAPPlanSelectionActivity::class.java).extraSerializedData(serializedData)
    }

    override val viewModelController: IAPPlanSelectionViewModelController by lazy {
        getViewModelController(IAPPlanSelectionViewModelController::class, extraSerializedData)
    }

    override val planSelectionViewModel get() = viewModelController.viewModel

    private val binding by lazy {
        ActivityIapPlanSelectionBinding.inflate(layoutInflater).apply {
            lifecycleOwnerWrapper = LifecycleOwnerWrapper(this@IAPPlanSelectionActivity)
            viewModel = viewModelController.viewModel
        }
    }

    override fun getBinding(): ViewDataBinding = binding
}
