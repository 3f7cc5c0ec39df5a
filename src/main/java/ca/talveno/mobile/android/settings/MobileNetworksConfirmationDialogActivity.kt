package ca.talveno.mobile.android.settings

import android.content.Context
import android.content.Intent
import androidx.databinding.ViewDataBinding
import ca.talveno.mobile.android.common.activity.BaseViewModelActivity
import ca.talveno.mobile.android.common.utility.TransitionUtils
import ca.talveno.mobile.android.common.utility.WebHelper
import ca.talveno.mobile.android.databinding.ActivityMobileDataDialogBinding
import com.evtara.media.sdk.viewmodel.settings.dialog.MobileNetworksConfirmationDialogNavigationDelegate
import com.evtara.media.sdk.viewmodel.settings.dialog.MobileNetworksConfirmationDialogViewModel
import com.evtara.media.sdk.viewmodel.settings.dialog.MobileNetworksConfirmationDialogViewModelController
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * Asks whether video may play over mobile networks.
 */
class MobileNetworksConfirmationDialogActivity :
    BaseViewModelActivity<MobileNetworksConfirmationDialogNavigationDelegate, MobileNetworksConfirmationDialogViewModel>(),
    MobileNetworksConfirmationDialogNavigationDelegate {

    companion object {
        fun intent(context: Context): Intent = Intent(context, MobileNetworksConfirmationDialogActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    override val viewModelController: MobileNetworksConfirmationDialogViewModelController by lazy {
        getViewModelController(MobileNetworksConfirmationDialogViewModelController::class)
    }

    private val binding by lazy {
        ActivityMobileDataDialogBinding.inflate(layoutInflater).apply {
            lifecycleOwnerWrapper = LifecycleOwnerWrapper(this@MobileNetworksConfirmationDialogActivity)
            viewModel = viewModelController.viewModel
        }
    }

    override fun getBinding(): ViewDataBinding = binding

    override fun navigateToWebView(url: String) = WebHelper.launchUrl(this, url)

    override fun onClose() = finish()

    override fun finish() {
        super.finish()
        TransitionUtils.overrideTransition(this, 1, 0, 0)
    }
}
