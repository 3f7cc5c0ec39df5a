package ca.talveno.mobile.android.authentication.immersive

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.View
import ca.talveno.mobile.android.players.zaldenex.FDPlayerActivity
import ca.talveno.mobile.android.players.nexplayer.NexPlayerActivity
import com.evtara.media.sdk.viewmodel.featuredialog.FeatureDialogStep
import com.google.android.material.textfield.TextInputLayout
import com.newrelic.agent.android.NewRelic
import ca.talveno.mobile.android.R
import eligibilitysteps.AutoEligibilityValidationStep
import eligibilitysteps.AutoEligibleStep
import eligibilitysteps.AutoErrorStep
import eligibilitysteps.AutoNotEligibleStep
import eligibilitysteps.DeviceCapabilityValidationStep
import eligibilitysteps.EligibilityStep
import eligibilitysteps.ManualEligibleStep
import eligibilitysteps.ManualNotEligibleStep
import eligibilitysteps.PhoneNumberStep
import eligibilitysteps.SecurityCodeStep
import presentation.InputFieldViewModel
import ca.talveno.mobile.android.common.activity.BaseActivity
import navigation.IntentNavigator
import extensions.ActivityUtils
import extensions.ColorUtils
import extensions.LiveDataObserver
import extensions.animateOut
import extensions.setupTransition
import extensions.withSerializedData
import keyboard.KeyboardUtils
import eligibility.ImmersiveEligibilityPresenter
import eligibility.ImmersiveEligibilityView
import eligibility.ImmersiveEligibilityViewModel
import databinding.ImmersiveEligibilityBinding
import ui.dimensionPixelSize
import ui.getColor
import com.dralanor.coffeeshop.extensions.setMarginTop

class ImmersiveEligibilityDialogActivity :
    BaseActivity<ImmersiveEligibilityView, ImmersiveEligibilityPresenter>(),
    ImmersiveEligibilityView {

    private val binding: ImmersiveEligibilityBinding by lazy {
        ImmersiveEligibilityBinding.inflate(layoutInflater)
    }

    private val viewModel: ImmersiveEligibilityViewModel by lazy {
        obtainViewModel(ImmersiveEligibilityViewModel::class) as ImmersiveEligibilityViewModel
    }

    /**
     * Every step view wraps the same binding; a step missing from this map is silently skipped by
     * showStep.
     */
    private val steps: Map<FeatureDialogStep, EligibilityStep> by lazy {
        mapOf(
            FeatureDialogStep.PHONE_NUMBER to
                    PhoneNumberStep(binding),
            FeatureDialogStep.SECURITY_CODE to
                    SecurityCodeStep(binding),
            FeatureDialogStep.MANUAL_ELIGIBLE to
                    ManualEligibleStep(binding),
            FeatureDialogStep.MANUAL_NOT_ELIGIBLE to
                    ManualNotEligibleStep(binding),
            FeatureDialogStep.AUTO_ELIGIBLE to
                    AutoEligibleStep(binding),
            FeatureDialogStep.AUTO_ERROR to
                    AutoErrorStep(binding),
            FeatureDialogStep.AUTO_NOT_ELIGIBLE to
                    AutoNotEligibleStep(binding),
            FeatureDialogStep.AUTO_ELIGIBILITY_VALIDATION to
                    AutoEligibilityValidationStep(binding),
            FeatureDialogStep.DEVICE_CAPABILITY_VALIDATION to
                    DeviceCapabilityValidationStep(binding),
        )
    }

    private var currentStep: FeatureDialogStep? = null

    private fun onCloseClick(view: View) {
        dismissDialog()
    }

    private fun dismissDialog() {
        val dialogContainer = binding.immersiveEligibilityDialogContainer
        dialogContainer.animateOut { finish() }
    }

    private fun showStep(newStep: FeatureDialogStep) {
        val oldStep = currentStep
        val newState = steps[newStep]

        // Showing the current step again does nothing, so repeated LiveData values cause no
        // transition.
        if (oldStep == newStep) return

        if (oldStep != null) {
            // The keyboard is hidden only when the incoming step already holds focus.
            if (newState?.hasFocus() == true) {
                ActivityUtils.hideKeyboard(this)
            }
            // If the keyboard is still up, focus moves to the new step's target so typing
            // continues there.
            if (KeyboardUtils.keyboardIsShown(this)) {
                newState?.focusTarget()?.requestFocus()
            }

            // The new step animates in from the old one and the old step closes when that finishes.
            newState?.show(oldStep) { steps[oldStep]?.close() }
        } else {
            // First step shown: reset every other step.
            FeatureDialogStep.values().filter { it != newStep }.forEach { stepToReset ->
                steps[stepToReset]?.reset()
            }
            newState?.clear()
        }
        currentStep = newStep
    }

    /**
     * Tints the box with the accent colour at alpha 26 of 255, about 10%, while focused; otherwise
     * an accent outline on white.
     */
    private fun bindInputLayout(inputLayout: TextInputLayout, viewModel: InputFieldViewModel) {
        LiveDataObserver.observe(viewModel.focusState(), this) { hasFocus ->
            if (hasFocus) {
                inputLayout.setBoxStrokeColor(inputLayout.getColor(R.color.colorAccent))
                inputLayout.setBoxBackgroundColor(ColorUtils.withAlpha(inputLayout.getColor(R.color.colorAccent), 26))
            } else {
                inputLayout.setBoxStrokeColor(inputLayout.getColor(R.color.eligibilityColorAccent))
                inputLayout.setBoxBackgroundColor(
                    inputLayout.getColor(
                        R.color.white,
                    ),
                )
            }
        }
    }

    private fun observeSteps() {
        // Runs after setContentView, so the binding is in place before any step is shown.
        LiveDataObserver.observe(presenter.stepLiveData(), this, ::onStepChanged)
        binding.phoneNumberStep.phoneNumberVerificationInputLayout.run {
            bindInputLayout(
                this,
                presenter.phoneNumberStep().inputState(),
            )
        }
        binding.securityCodeStep.securityCodeVerificationInputLayout.run {
            bindInputLayout(
                this,
                presenter.securityCodeStep().inputState(),
            )
        }
    }

    private fun onStepChanged(step: FeatureDialogStep) {
        showStep(step)
    }

    private fun applyKeyboardMargin(keyboardShown: Boolean) {
        val marginTop = dimensionPixelSize(
            if (keyboardShown) {
                R.dimen.eligibility_dialog_frame_margin_top_with_keyboard
            } else {
                R.dimen.eligibility_dialog_frame_margin_top
            }
        )
        binding.immersiveEligibilityDialogContent.setMarginTop(marginTop)
    }

    private fun setupViews() {
        binding.immersiveEligibilityDialogBackground.setOnClickListener(::onCloseClick)
        binding.phoneNumberStep.editText.run {
            // Formats digits as a Canadian number while typing.
            addTextChangedListener(PhoneNumberFormattingTextWatcher("CA"))
        }
        val layoutTransition = LayoutTransition()
        binding.immersiveEligibilityDialogContent.run {
            // Only change animations stay on; steps appear and vanish without fades while the
            // layout resizes smoothly.
            layoutTransition.disableTransitionType(LayoutTransition.APPEARING)
            layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
            setLayoutTransition(layoutTransition)
        }
    }

    override fun getBinding(): ImmersiveEligibilityBinding = binding

    override fun getViewModel(): ImmersiveEligibilityViewModel = viewModel

    /**
     * Transitions are off only on Android 8.0 (API 26).
     */
    override fun shouldUseTransition(): Boolean = Build.VERSION.SDK_INT != Build.VERSION_CODES.O

    override fun navigateToNexPlayer(navigationData: String) {
        // Finishes before launching the player, both inside the exit animation; finish also drops
        // the system transition.
        binding.immersiveEligibilityDialogContainer.animateOut {
            finish()
            startActivity(NexPlayerActivity.createIntent(this, navigationData))
        }
    }

    override fun navigateToFdPlayer(navigationData: String) {
        binding.immersiveEligibilityDialogContainer.animateOut {
            finish()
            startActivity(FDPlayerActivity.createIntent(this, navigationData))
        }
    }

    override fun finish() {
        super.finish()
        // Zero for both disables the window animation, since animateOut already ran.
        overridePendingTransition(0, 0)
    }

    /**
     * Title is not used; only the URL is opened.
     */
    override fun openWebPage(url: String, title: String) {
        IntentNavigator.openUrl(this, url)
    }

    override fun onBackPressed() {
        dismissDialog()
    }

    override fun onClose() {
        dismissDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NewRelic.setInteractionName(ActivityUtils.interactionName(this::class.java))

        // The entry transition runs only on first creation, not after recreation.
        if (savedInstanceState == null) {
            setupTransition(
                binding.immersiveEligibilityDialogBackground,
                binding.immersiveEligibilityDialogContent,
            )
        }

        // Moves the content down or up as the keyboard opens or closes.
        KeyboardUtils.addKeyboardListener(this, ::applyKeyboardMargin)
    }

    /**
     * Views and observers are wired here so they attach whenever content is set, not in onCreate.
     */
    override fun setContentView(view: View) {
        super.setContentView(view)
        setupViews()
        observeSteps()
    }

    companion object {
        fun createIntent(context: Context, serializedData: String) =
            Intent(context, ImmersiveEligibilityDialogActivity::class.java).withSerializedData(
                serializedData,
            )
    }
}
