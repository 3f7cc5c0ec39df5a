package com.evtara.media.um.dtc

import android.content.Context
import android.content.Intent
import com.evtara.media.um.android.databinding.ActivityLoginDtcBinding
import com.evtara.media.um.common.BaseViewModelActivity
import com.evtara.media.um.common.UmAndroidNavigationConfiguration
import com.evtara.media.um.dtc.login.UmDTCLoginNavigationDelegate
import com.evtara.media.um.dtc.login.UmDTCLoginViewModelController
import com.evtara.media.um.model.Token
import com.evtara.media.um.utils.extraSerializedData
import com.evtara.media.um.viewmodel.common.UmBaseViewModelController

/**
 * Password sign-in for a known email.
 */
open class DTCLoginActivity : BaseViewModelActivity(), UmDTCLoginNavigationDelegate {
    override fun createController() = umServiceLocator.umViewModelControllerFactory.dtcLoginViewModelController(serializedData.orEmpty())

    override fun bindContent(controller: UmBaseViewModelController<*, *>) {
        controller as UmDTCLoginViewModelController
        controller.navigationDelegate = this
        // Only ever forced to portrait. Otherwise the declared orientation stands.
        if (controller.forcePortraitMode) requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        ActivityLoginDtcBinding.inflate(layoutInflater).show(controller.viewModel)
    }

    override fun navigateBack(loginSuccess: Boolean, token: Token.Value?) {
        // The token is dropped. The caller learns only success or cancel.
        navigateBack(loginSuccess)
    }

    override fun navigateToForgotPassword(serializedData: String) {
        // A reset that ends in RESULT_OK also ends this sign-in screen with RESULT_OK.
        activityResultLauncher.launch(DTCResetPasswordActivity.intent(this, serializedData))
    }

    override fun navigateToAccountConsolidation(serializedData: String) {
        // Launched for result, so a finished consolidation ends this screen with RESULT_OK.
        activityResultLauncher.launch(AccountConsolidationActivity.intent(this, serializedData))
    }

    override fun navigateToPlanList() {
        openConfiguredScreen(UmAndroidNavigationConfiguration.planListClass)
    }

    override fun navigateToPlanSelection() {
        openConfiguredScreen(UmAndroidNavigationConfiguration.planSelectionClass)
    }

    companion object {
        fun intent(context: Context, serializedData: String): Intent =
            Intent(context, DTCLoginActivity::class.java).extraSerializedData(serializedData)
    }
}
