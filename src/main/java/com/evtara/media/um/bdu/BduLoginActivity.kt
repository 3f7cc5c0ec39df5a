package com.evtara.media.um.bdu

import android.content.Context
import android.content.Intent
import com.evtara.media.um.android.databinding.ActivityUmWebViewModelBinding
import com.evtara.media.um.common.BaseViewModelActivity
import com.evtara.media.um.model.Token
import com.evtara.media.um.utils.extraSerializedData
import com.evtara.media.um.viewmodel.common.UmBaseViewModelController

/**
 * A TV provider's login page; it ends with RESULT_OK once the sign-in token is held.
 */
open class BduLoginActivity : BaseViewModelActivity(), BduLoginNavigationDelegate {
    /**
     * Null until bindContent runs, so a retry before then does nothing.
     */
    private var binding: ActivityUmWebViewModelBinding? = null

    /**
     * A missing extra becomes an empty string for the controller.
     */
    override fun createController() = umServiceLocator.umViewModelControllerFactory.bduLoginViewModelController(serializedData.orEmpty())

    override fun bindContent(controller: UmBaseViewModelController<*, *>) {
        // Throws ClassCastException if the factory returns another controller type.
        controller as BduLoginViewModelController
        controller.navigationDelegate = this
        binding = ActivityUmWebViewModelBinding.inflate(layoutInflater).show(controller.viewModel)
    }

    override fun navigateBack(success: Boolean, toastMessage: String?, token: Token.Value?) {
        // The toast is shown before finishing. The token is not passed on here.
        toastMessage?.let(::showMessage)
        navigateBack(success)
    }

    override fun attemptRetry(attemptCount: Int, pageUrl: String) {
        // attemptCount is ignored. Each retry reloads pageUrl.
        binding?.webview?.loadUrl(pageUrl)
    }

    companion object {
        fun intent(context: Context, serializedData: String): Intent =
            Intent(context, BduLoginActivity::class.java).extraSerializedData(serializedData)
    }
}
