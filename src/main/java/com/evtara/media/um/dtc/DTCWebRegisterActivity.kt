package com.evtara.media.um.dtc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import cf.DtcWebRegisterBinding
import com.evtara.media.um.viewmodel.register.UMDTCWebRegisterNavigationData
import com.evtara.media.um.viewmodel.register.UMDTCWebRegisterOptions
import hf.UmCore
import jf.BaseActivity
import jf.BasePresenter
import kotlinx.serialization.encodeToString
import ng.putNavigationData
import ng.registerBridge
import rf.DtcWebRegisterView
import wg.DtcWebRegisterViewModel

public class DTCWebRegisterActivity : BaseActivity<DtcWebRegisterView, BasePresenter>(), DtcWebRegisterView {

    override val viewModel: DtcWebRegisterViewModel by lazy {
        createViewModel(DtcWebRegisterViewModel::class) as DtcWebRegisterViewModel
    }

    override val binding: DtcWebRegisterBinding by lazy {
        DtcWebRegisterBinding.inflate(layoutInflater)
    }

    /**
     * Back press is treated as a failed registration, so the caller receives RESULT_FIRST_USER
     * with no message.
     */
    override fun onBackPressed() {
        setResultAndClose(isSuccess = false)
    }

    override fun closeScreen() {
        setResultAndClose(isSuccess = false)
    }

    /**
     * Success returns RESULT_OK with no extras; failure returns RESULT_FIRST_USER with an
     * "error_message" extra, which may be null.
     */
    override fun setResultAndClose(isSuccess: Boolean, message: String?) {
        if (isSuccess) {
            setResult(Activity.RESULT_OK)
        } else {
            val data = Intent().apply {
                putExtra("error_message", message)
            }
            setResult(Activity.RESULT_FIRST_USER, data)
        }

        // The view model is reset before closing, on both success and failure paths.
        viewModel.reset()
        super.closeScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The web page drives the flow: its close callback counts as success, and its signup
        // callback forwards the user to the view model.
        binding.webview.registerBridge(
            onClose = { setResultAndClose(isSuccess = true) },
            onSignup = { viewModel.updateUser(it) }
        )
    }

    public companion object {
        /**
         * Options default to UMDTCWebRegisterOptions.getAll() when the caller passes none.
         */
        public fun createIntent(
            context: Context,
            options: List<UMDTCWebRegisterOptions> = UMDTCWebRegisterOptions.getAll()
        ): Intent {
            val intent = Intent(context, DTCWebRegisterActivity::class.java)
            // Uses the shared Json instance from UmCore so the receiving side decodes with the
            // same configuration.
            val json = UmCore.getInstance().getDependencies().getJson()
            val data = UMDTCWebRegisterNavigationData(options)
            // The navigation data travels as a serialized string extra
            intent.putNavigationData(json.encodeToString(data))
            return intent
        }
    }
}
