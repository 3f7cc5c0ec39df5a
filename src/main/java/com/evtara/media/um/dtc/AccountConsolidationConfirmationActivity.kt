package com.evtara.media.um.dtc

import android.content.Context
import android.content.Intent
import com.evtara.media.um.android.databinding.ActivityAccountConsolidationConfirmationBinding
import com.evtara.media.um.common.BaseViewModelActivity
import com.evtara.media.um.common.UmAndroidNavigationConfiguration
import com.evtara.media.um.model.Token
import com.evtara.media.um.utils.extraSerializedData
import com.evtara.media.um.viewmodel.common.UmBaseViewModelController
import com.evtara.media.um.viewmodel.consolidation.UmAccountConsolidationConfirmationNavigationDelegate
import com.evtara.media.um.viewmodel.consolidation.UmAccountConsolidationConfirmationViewModelController

/**
 * The account is consolidated: continues to the screen that sign-in leads to next.
 */
open class AccountConsolidationConfirmationActivity : BaseViewModelActivity(), UmAccountConsolidationConfirmationNavigationDelegate {
    override fun createController() =
        umServiceLocator.umViewModelControllerFactory.accountConsolidationConfirmationViewModelController(serializedData.orEmpty())

    override fun bindContent(controller: UmBaseViewModelController<*, *>) {
        controller as UmAccountConsolidationConfirmationViewModelController
        controller.navigationDelegate = this
        ActivityAccountConsolidationConfirmationBinding.inflate(layoutInflater).show(controller.viewModel)
    }

    override fun navigateToPlanList() {
        // Opens nothing when no plan list screen is configured. This screen stays open either way.
        openConfiguredScreen(UmAndroidNavigationConfiguration.planListClass)
    }

    override fun navigateToPlanSelection() {
        openConfiguredScreen(UmAndroidNavigationConfiguration.planSelectionClass)
    }

    override fun navigateToAccountConsolidation(serializedData: String) {
        // Launched for result, so a RESULT_OK from the new consolidation also ends this screen.
        activityResultLauncher.launch(AccountConsolidationActivity.intent(this, serializedData))
    }

    override fun navigateToDTCLogin() {
        // Opened with no extra, so the portal reads null navigation data.
        activityResultLauncher.launch(DTCLoginPortalActivity.intent(this))
    }

    override fun navigateBack(token: Token.Value) {
        // The token is dropped. Only success is returned, as RESULT_OK.
        navigateBack(true)
    }

    companion object {
        fun intent(context: Context, serializedData: String): Intent =
            Intent(context, AccountConsolidationConfirmationActivity::class.java).extraSerializedData(serializedData)
    }
}
