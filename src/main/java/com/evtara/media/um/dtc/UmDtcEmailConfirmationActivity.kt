package com.evtara.media.um.dtc

import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.evtara.media.um.android.R
import com.evtara.media.um.android.databinding.ViewEmailVerificationCodeBinding
import com.evtara.media.um.android.databinding.ViewEmailVerificationSuccessBinding
import com.evtara.media.um.common.BaseViewModelActivity
import com.evtara.media.um.common.UmAccountFooterView
import com.evtara.media.um.common.UmAndroidNavigationConfiguration
import com.evtara.media.um.dtc.emailverification.UmEmailVerificationContentViewModel
import com.evtara.media.um.dtc.emailverification.UmEmailVerificationNavigationDelegate
import com.evtara.media.um.dtc.emailverification.UmEmailVerificationViewModelController
import com.evtara.media.um.model.Token
import com.evtara.media.um.utils.extraSerializedData
import com.evtara.media.um.utils.setVariables
import com.evtara.media.um.viewmodel.common.UmBaseViewModelController
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.InputTextViewModelBinder
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * Email verification: the code form, then the success panel, above the legal footer.
 */
open class UmDtcEmailConfirmationActivity : BaseViewModelActivity(), UmEmailVerificationNavigationDelegate {
    override fun createController() = umServiceLocator.umViewModelControllerFactory.emailVerificationViewModelController(serializedData.orEmpty())

    override fun bindContent(controller: UmBaseViewModelController<*, *>) {
        // bindContent expects the controller built by createController; any other controller type
        // makes this cast throw.
        controller as UmEmailVerificationViewModelController
        controller.navigationDelegate = this
        val content = FrameLayout(this)
        val footer = UmAccountFooterView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // A height of 0 with weight 1 gives the content frame all the height the footer
            // leaves, so the footer stays at the bottom.
            addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(footer)
        })
        footer.setViewModel(controller.viewModel.legalFooter, this)
        // Each new content view model replaces the previous layout; the old views are removed
        // before the new binding is inflated into the frame.
        controller.viewModel.content.observe(this) { viewModel ->
            content.removeAllViews()
            // Every content other than the success model is taken to be the code model, so any
            // other subtype fails the cast below.
            val binding = when (viewModel) {
                is UmEmailVerificationContentViewModel.UmEmailVerificationSuccessViewModel ->
                    ViewEmailVerificationSuccessBinding.inflate(layoutInflater, content, true)
                else -> ViewEmailVerificationCodeBinding.inflate(layoutInflater, content, true).also {
                    bindCodeFields(it, viewModel as UmEmailVerificationContentViewModel.UmEmailVerificationCodeViewModel)
                }
            }
            binding.setVariables(viewModel, this)
        }
    }

    /** One field a code digit in #input_texts, each bound to its view model; their background shows a wrong code. */
    private fun bindCodeFields(binding: ViewEmailVerificationCodeBinding, viewModel: UmEmailVerificationContentViewModel.UmEmailVerificationCodeViewModel) {
        // Inflating with attachToRoot false returns the field itself, which is why it can be cast
        // to EditText before being added. There is one field per input view model, in list order.
        val fields = viewModel.inputTexts.map { input ->
            (layoutInflater.inflate(R.layout.view_email_verification_code_letter, binding.inputTexts, false) as EditText).also {
                binding.inputTexts.addView(it)
                InputTextViewModelBinder.bind(it, input, LifecycleOwnerWrapper(this))
            }
        }
        // Every field gets the same background, so one wrong code marks the whole row.
        viewModel.hasInputError.observe(this) { error ->
            val background = if (error) R.drawable.um_verification_code_background_error else R.drawable.um_verification_code_background
            fields.forEach { it.setBackgroundResource(background) }
        }
    }

    /**
     * The token is not used; only the success flag is passed on.
     */
    override fun navigateBack(loginSuccess: Boolean, token: Token.Value?) {
        navigateBack(loginSuccess)
    }

    /**
     * The target screen comes from the navigation configuration, not from this activity.
     */
    override fun navigateToConfirmSubscription() {
        openConfiguredScreen(UmAndroidNavigationConfiguration.planSelectionClass)
    }

    companion object {
        fun intent(context: Context, serializedData: String): Intent =
            Intent(context, UmDtcEmailConfirmationActivity::class.java).extraSerializedData(serializedData)
    }
}
