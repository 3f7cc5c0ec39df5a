package com.evtara.media.um.dtc

import android.content.Context
import android.content.Intent
import com.evtara.media.um.android.databinding.ActivityLoginDtcPortalBinding
import com.evtara.media.um.bdu.BduProvidersActivity
import com.evtara.media.um.common.BaseViewModelActivity
import com.evtara.media.um.dtc.login.portal.UmDTCLoginPortalNavigationDelegate
import com.evtara.media.um.dtc.login.portal.UmDTCLoginPortalViewModelController
import com.evtara.media.um.model.Token
import com.evtara.media.um.utils.extraSerializedData
import com.evtara.media.um.viewmodel.common.UmBaseViewModelController

/**
 * Asks for the email, then opens sign-in for a known account or account creation for a new one.
 */
open class DTCLoginPortalActivity : BaseViewModelActivity(), UmDTCLoginPortalNavigationDelegate {
    /**
     * Passed through even when null: the portal can open with no navigation data.
     */
    override fun createController() = umServiceLocator.umViewModelControllerFactory.dtcLoginPortalViewModelController(serializedData)

    override fun bindContent(controller: UmBaseViewModelController<*, *>) {
        controller as UmDTCLoginPortalViewModelController
        controller.navigationDelegate = this
        if (controller.forcePortraitMode) requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        ActivityLoginDtcPortalBinding.inflate(layoutInflater).show(controller.viewModel)
    }

    override fun navigateToCreateAccount(serializedData: String) {
        activityResultLauncher.launch(CreatePasswordActivity.intent(this, serializedData))
    }

    override fun navigateToDtcLogin(serializedData: String) {
        activityResultLauncher.launch(DTCLoginActivity.intent(this, serializedData))
    }

    override fun navigateToBduLogin(serializedData: String?) {
        // serializedData may be null, and the provider list then opens without the extra.
        activityResultLauncher.launch(BduProvidersActivity.intent(this, serializedData))
    }

    override fun navigateBack(loginSuccess: Boolean, token: Token.Value?) {
        // The token is dropped. Only success becomes RESULT_OK.
        navigateBack(loginSuccess)
    }

    companion object {
        /**
         * The extra is left out when serializedData is null, so the screen reads back null.
         */
        fun intent(context: Context, serializedData: String? = null): Intent =
            Intent(context, DTCLoginPortalActivity::class.java).apply { serializedData?.let { extraSerializedData(it) } }
    }
}
