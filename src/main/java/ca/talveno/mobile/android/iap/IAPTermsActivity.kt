package ca.talveno.mobile.android.iap

import android.content.Context
import android.content.Intent
import androidx.databinding.ViewDataBinding
import ca.talveno.mobile.android.common.activity.BaseViewModelActivity
import ca.talveno.mobile.android.common.utils.extraSerializedData
import ca.talveno.mobile.android.databinding.ActivityIapTermsBinding
import com.evtara.media.sdk.viewmodel.iap.legal.IAPLegalWebNavigationDelegate
import com.evtara.media.sdk.viewmodel.iap.legal.IAPLegalWebViewModel
import com.evtara.media.sdk.viewmodel.iap.legal.IAPLegalWebViewModelController
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * Shows the subscription's terms and conditions or privacy policy, as the serialized legal page names.
 */
class IAPTermsActivity :
    BaseViewModelActivity<IAPLegalWebNavigationDelegate, IAPLegalWebViewModel>(), IAPLegalWebNavigationDelegate {

    companion object {
        fun intent(context: Context, serializedData: String): Intent =
            Intent(context, IAPTermsActivity::class.java).extraSerializedData(serializedData)
    }

    override val viewModelController: IAPLegalWebViewModelController by lazy {
        // The serialized data names which legal page to show. The controller decodes it.
        getViewModelController(IAPLegalWebViewModelController::class, extraSerializedData)
    }

    private val binding by lazy {
        ActivityIapTermsBinding.inflate(layoutInflater).apply {
            lifecycleOwnerWrapper = LifecycleOwnerWrapper(this@IAPTermsActivity)
            // Inflated on first getBinding. Setting the view model here is what first creates the
            // controller from the intent extra.
            viewModel = viewModelController.viewModel
        }
    }

    override fun getBinding(): ViewDataBinding = binding
}
