package com.evtara.media.um.dtc

import android.content.Context
import android.content.Intent
import com.evtara.media.um.android.R
import com.evtara.media.um.android.databinding.ActivityCreatePasswordBinding
import com.evtara.media.um.common.BaseViewModelActivity
import com.evtara.media.um.common.UmAndroidNavigationConfiguration
import com.evtara.media.um.common.viewModelAdapter
import com.evtara.media.um.dtc.subscribe.UmCreatePasswordNavigationDelegate
import com.evtara.media.um.dtc.subscribe.UmCreatePasswordViewModelController
import com.evtara.media.um.model.Token
import com.evtara.media.um.utils.extraSerializedData
import com.evtara.media.um.viewmodel.common.UmBaseViewModelController
import com.evtara.media.um.viewmodel.password.UmPasswordRuleViewModel

/**
 * Account creation: phone number and password for the email given on the portal.
 */
open class CreatePasswordActivity : BaseViewModelActivity(), UmCreatePasswordNavigationDelegate {
    override fun createController() = umServiceLocator.umViewModelControllerFactory.createPasswordViewModelController(serializedData.orEmpty())

    override fun bindContent(controller: UmBaseViewModelController<*, *>) {
        controller as UmCreatePasswordViewModelController
        controller.navigationDelegate = this
        ActivityCreatePasswordBinding.inflate(layoutInflater).apply {
            createPassword.rules.adapter = viewModelAdapter<UmPasswordRuleViewModel>(R.layout.view_create_password_rule, this@CreatePasswordActivity)
        }.show(controller.viewModel)
    }

    override fun navigateToConfirmSubscription() {
        // Opens the configured plan selection screen. Nothing opens when none is set.
        openConfiguredScreen(UmAndroidNavigationConfiguration.planSelectionClass)
    }

    override fun navigateBack(loginSuccess: Boolean, token: Token.Value?) {
        // The token is dropped. The caller learns only success or cancel.
        navigateBack(loginSuccess)
    }

    override fun navigateToEmailConfirmation(serializedData: String) {
        // Launched for result, so a confirmed email ending in RESULT_OK ends account creation too.
        activityResultLauncher.launch(UmDtcEmailConfirmationActivity.intent(this, serializedData))
    }

    companion object {
        fun intent(context: Context, serializedData: String): Intent =
            Intent(context, CreatePasswordActivity::class.java).extraSerializedData(serializedData)
    }
}
