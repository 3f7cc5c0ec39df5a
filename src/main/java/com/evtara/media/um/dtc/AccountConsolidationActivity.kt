package com.evtara.media.um.dtc

import android.content.Context
import android.content.Intent
import com.evtara.media.um.android.R
import com.evtara.media.um.android.databinding.ActivityAccountConsolidationBinding
import com.evtara.media.um.common.BaseViewModelActivity
import com.evtara.media.um.common.viewModelAdapter
import com.evtara.media.um.utils.extraSerializedData
import com.evtara.media.um.viewmodel.common.UmBaseViewModelController
import com.evtara.media.um.viewmodel.consolidation.UmAccountConsolidationNavigationDelegate
import com.evtara.media.um.viewmodel.consolidation.UmAccountConsolidationViewModelController
import com.evtara.media.um.viewmodel.password.UmPasswordRuleViewModel

/**
 * Account consolidation after sign-in: a new password for the account, then the confirmation.
 */
open class AccountConsolidationActivity : BaseViewModelActivity(), UmAccountConsolidationNavigationDelegate {
    /**
     * A missing extra becomes an empty string for the controller.
     */
    override fun createController() = umServiceLocator.umViewModelControllerFactory.accountConsolidationViewModelController(serializedData.orEmpty())

    override fun bindContent(controller: UmBaseViewModelController<*, *>) {
        controller as UmAccountConsolidationViewModelController
        controller.navigationDelegate = this
        ActivityAccountConsolidationBinding.inflate(layoutInflater).apply {
            // The rule list lives in the included password layout. Its adapter is set before show
            // binds the view model.
            createPassword.rules.adapter = viewModelAdapter<UmPasswordRuleViewModel>(R.layout.view_create_password_rule, this@AccountConsolidationActivity)
        }.show(controller.viewModel)
    }

    override fun navigateToConfirmation(serializedData: String) {
        // Launched for result, so a confirmation ending in RESULT_OK closes this screen too.
        activityResultLauncher.launch(AccountConsolidationConfirmationActivity.intent(this, serializedData))
    }

    companion object {
        fun intent(context: Context, serializedData: String): Intent =
            Intent(context, AccountConsolidationActivity::class.java).extraSerializedData(serializedData)
    }
}
