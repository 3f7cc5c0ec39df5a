package ca.talveno.mobile.android.iap

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import ca.talveno.mobile.android.common.activity.BaseComposeActivity
import ca.talveno.mobile.android.common.utils.extraSerializedData
import ca.talveno.mobile.android.iap.composable.IAPPlanSelectionDowngradeDialogView
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.DowngradeDialogResult
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogNavigationDelegate
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogViewModel
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogViewModelController

/**
 * Confirms a change to a cheaper plan; the answer goes back to the plan selection as [EXTRA_RESULT].
 */
class IAPPlanSelectionDowngradeActivity :
    BaseComposeActivity<IAPPlanSelectionDowngradeDialogViewModelController, IAPPlanSelectionDowngradeDialogViewModel,
        IAPPlanSelectionDowngradeDialogNavigationDelegate>(),
    IAPPlanSelectionDowngradeDialogNavigationDelegate {

    companion object {
        /**
         * Read by BaseIAPPlanSelectionActivity, which turns the value back with
         * DowngradeDialogResult.valueOf.
         */
        const val EXTRA_RESULT = "IAP.DowngradeDialog.Result"

        fun intent(context: Context, serializedData: String): Intent =
            Intent(context, IAPPlanSelectionDowngradeActivity::class.java).extraSerializedData(serializedData)
    }

    override val viewModelController: IAPPlanSelectionDowngradeDialogViewModelController by lazy {
        getViewModelController(IAPPlanSelectionDowngradeDialogViewModelController::class, extraSerializedData)
    }

    @Composable
    override fun Content(viewModel: IAPPlanSelectionDowngradeDialogViewModel) = IAPPlanSelectionDowngradeDialogView(viewModel)

    override fun navigateBack(downgradeDialogResult: DowngradeDialogResult) {
        // Every answer returns RESULT_OK. The caller looks only at the extra, so the enum name
        // must match one of its constants.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESULT, downgradeDialogResult.name))
        finish()
    }
}
