package ca.talveno.mobile.android.iap

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import ca.talveno.mobile.android.common.activity.BaseComposeActivity
import ca.talveno.mobile.android.common.utils.extraSerializedData
import ca.talveno.mobile.android.iap.composable.IAPManageBDUDialogView
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogListener
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogNavigationDelegate
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogViewModelController

/**
 * Asks whether to unlink or replace the linked TV provider; the choice goes back to the caller as
 * [EXTRA_RESULT] (a DialogResult name).
 */
class IAPManageBDUDialogActivity :
    BaseComposeActivity<ManageBDUDialogViewModelController, ManageBDUDialogViewModel, ManageBDUDialogNavigationDelegate>(),
    ManageBDUDialogNavigationDelegate {

    companion object {
        /**
         * Key of the result extra. ManageSubscriptionsActivity reads it and turns the value back
         * with DialogResult.valueOf.
         */
        const val EXTRA_RESULT = "IAP.ManageBDUDialog.Result"

        fun intent(context: Context, serializedData: String): Intent =
            Intent(context, IAPManageBDUDialogActivity::class.java).extraSerializedData(serializedData)
    }

    override val viewModelController: ManageBDUDialogViewModelController by lazy {
        getViewModelController(ManageBDUDialogViewModelController::class, extraSerializedData)
    }

    @Composable
    override fun Content(viewModel: ManageBDUDialogViewModel) = IAPManageBDUDialogView(viewModel)

    override fun navigateBack(result: ManageBDUDialogListener.DialogResult) {
        // Only the enum name is sent. Renaming a DialogResult constant makes the caller's valueOf
        // throw.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESULT, result.name))
        finish()
    }
}
