package ca.talveno.mobile.android.iap

import android.content.Context
import android.content.Intent
import androidx.databinding.ViewDataBinding
import ca.talveno.mobile.android.common.utils.extraSerializedData
import ca.talveno.mobile.android.databinding.ActivityIapPlanChangeBinding
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.viewmodel.iap.IAPListNavigationData
import com.evtara.media.sdk.viewmodel.iap.change.IAPPlanChangeViewModel
import com.evtara.media.sdk.viewmodel.iap.change.IAPPlanChangeViewModelController
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * Shows the user's current plan above the other plans they can change to.
 */
class IAPPlanChangeActivity : BaseIAPPlanSelectionActivity<IAPPlanChangeViewModel>() {

    companion object {
        fun intent(context: Context): Intent = Intent(context, IAPPlanChangeActivity::class.java)

        /**
         * Encoded with the navigation parser that the controller decodes with. The one-argument
         * intent carries no data at all.
         */
        fun intent(context: Context, navigationData: IAPListNavigationData): Intent = intent(context)
            .extraSerializedData(JsonParserFactory.navigation.encodeToString(IAPListNavigationData.serializer(), navigationData))
    }

    override val viewModelController: IAPPlanChangeViewModelController by lazy {
        getViewModelController(IAPPlanChangeViewModelController::class, extraSerializedData)
    }

    /**
     * The selection part is nested in the change view model. The base class sends the downgrade
     * and email verification results to it.
     */
    override val planSelectionViewModel get() = viewModelController.viewModel.planSelectionViewModel

    private val binding by lazy {
        ActivityIapPlanChangeBinding.inflate(layoutInflater).apply {
            lifecycleOwnerWrapper = LifecycleOwnerWrapper(this@IAPPlanChangeActivity)
            viewModel = viewModelController.viewModel
        }
    }

    override fun getBinding(): ViewDataBinding = binding
}
