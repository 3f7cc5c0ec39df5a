package com.evtara.media.um.dtc

import android.content.Context
import android.content.Intent
import com.evtara.media.um.android.databinding.ActivityDtcResetPasswordBinding
import com.evtara.media.um.common.BaseViewModelActivity
import com.evtara.media.um.dtc.reset.UmDTCResetPasswordNavigationDelegate
import com.evtara.media.um.dtc.reset.UmDTCResetPasswordViewModelController
import com.evtara.media.um.utils.extraSerializedData
import com.evtara.media.um.viewmodel.common.UmBaseViewModelController

/**
 * Password reset: sends the reset e-mail for the address given on sign-in.
 */
open class DTCResetPasswordActivity : BaseViewModelActivity(), UmDTCResetPasswordNavigationDelegate {
    /**
     * A missing serialized payload reaches the factory as an empty string, never as null.
     */
    override fun createController() = umServiceLocator.umViewModelControllerFactory.resetPasswordViewModelController(serializedData.orEmpty())

    override fun bindContent(controller: UmBaseViewModelController<*, *>) {
        // bindContent expects the controller built by createController; any other controller type
        // makes this cast throw.
        controller as UmDTCResetPasswordViewModelController
        controller.navigationDelegate = this
        ActivityDtcResetPasswordBinding.inflate(layoutInflater).show(controller.viewModel)
    }

    companion object {
        /**
         * The payload travels as an intent extra and comes back through serializedData in
         * createController.
         */
        fun intent(context: Context, serializedData: String): Intent =
            Intent(context, DTCResetPasswordActivity::class.java).extraSerializedData(serializedData)
    }
}
