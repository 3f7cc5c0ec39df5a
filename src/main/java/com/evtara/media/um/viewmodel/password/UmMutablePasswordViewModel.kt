package com.evtara.media.um.viewmodel.password

import com.evtara.media.um.common.ZenvaZoError
import com.evtara.media.um.extensions.toggle
import com.evtara.media.um.localization.UmKWordTranslation
import com.evtara.media.um.resource.UmZenvaZoImageResources
import com.evtara.media.um.usecase.UmErrorUseCase
import com.evtara.media.um.viewmodel.button
import com.evtara.media.um.viewmodel.common.MutableLoadingButtonViewModel
import com.evtara.media.um.viewmodel.inputText
import com.evtara.media.um.viewmodel.label
import com.evtara.media.um.viewmodel.list
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.InputTextType
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * T is the payload type of the submit request; its state drives the error label and the loading
 * button.
 */
class UmMutablePasswordViewModel<T>(i18N: I18N,
                                    dataStatePublisher: Publisher<DataState<T, Throwable>>,
                                    buttonEnabled: Publisher<Boolean>,
                                    tapAction: Publisher<ViewModelAction>,
                                    errorUseCase: UmErrorUseCase,
                                    buttonTitle: Publisher<String>) : MutableViewModel(), UmPasswordViewModel {

    /**
     * The checkbox icon follows isRangeSatisfied, which updates on every change to the input.
     */
    private val rangeIcon: MutableImageViewModel = MutableImageViewModel { _, _ ->
        isRangeSatisfied.map {
            ruleFlow(it)
        }
    }

    private val uppercaseIcon: MutableImageViewModel = MutableImageViewModel { _, _ ->
        isUppercaseSatisfied.map {
            ruleFlow(it)
        }
    }

    private val numberIcon: MutableImageViewModel = MutableImageViewModel { _, _ ->
        isNumberSatisfied.map {
            ruleFlow(it)
        }
    }

    private val specialIcon: MutableImageViewModel = MutableImageViewModel { _, _ ->
        isSpecialSatisfied.map {
            ruleFlow(it)
        }
    }

    override val passwordLabel = label {
        text = i18N.get(UmKWordTranslation.CREATE_PASSWORD_PASSWORD_LABEL).just()
    }

    override val passwordInput =
            inputText {
                inputType = InputTextType.PASSWORD.just()
                placeholderText = i18N.get(UmKWordTranslation.CREATE_PASSWORD_PASSWORD_LABEL).just()
            }

    /**
     * Each rule re-checks the whole current input on every change; an empty string fails all four.
     */
    private val isRangeSatisfied = passwordInput.userInput.map { it.isInRange() }
    private val isUppercaseSatisfied = passwordInput.userInput.map { it.hasAtLeastOneUppercase() }
    private val isNumberSatisfied = passwordInput.userInput.map { it.hasAtLeastOneNumber() }
    private val isSpecialSatisfied = passwordInput.userInput.map { it.hasAtLeastOneSpecial() }

    /**
     * Only the submit button's enabled state reads this shared stream; the rule streams above map
     * userInput directly.
     */
    private val sharedUserInput = passwordInput.userInput.shared()

    override val rules: MutableListViewModel<UmPasswordRuleViewModel> = list {
        // Rows are shown in this order: length, number, special, uppercase. passwordMeetsRules
        // checks them in a different order, which does not change its result.
        elements = listOf(
                UmMutablePasswordRuleViewModel(
                        icon = rangeIcon,
                        accessibilityLabel = ruleLabelStream(
                                isRuleSatisfied = isRangeSatisfied,
                                ruleLabel = i18N.get(UmKWordTranslation.CREATE_PASSWORD_RULE_RANGE_LABEL_FULL),
                                i18N = i18N
                        ),
                        titleText = i18N.get(UmKWordTranslation.CREATE_PASSWORD_RULE_RANGE_LABEL_FULL),
                        emphasisText = i18N.get(UmKWordTranslation.CREATE_PASSWORD_RULE_RANGE_LABEL_EMPHASIS)
                ),
                UmMutablePasswordRuleViewModel(
                        icon = numberIcon,
                        accessibilityLabel = ruleLabelStream(
                                isRuleSatisfied = isNumberSatisfied,
                                ruleLabel = i18N.get(UmKWordTranslation.CREATE_PASSWORD_RULE_NUMBER_LABEL_FULL),
                                i18N = i18N
                        ),
                        titleText = i18N.get(UmKWordTranslation.CREATE_PASSWORD_RULE_NUMBER_LABEL_FULL),
                        emphasisText = i18N.get(UmKWordTranslation.CREATE_PASSWORD_RULE_NUMBER_LABEL_EMPHASIS)
                ),
                UmMutablePasswordRuleViewModel(
                        icon = specialIcon,
                        accessibilityLabel = ruleLabelStream(
                                isRuleSatisfied = isSpecialSatisfied,
                                ruleLabel = i18N.get(UmKWordTranslation.CREATE_PASSWORD_RULE_SPECIAL_LABEL_FULL),
                                i18N = i18N
                        ),
                        titleText = i18N.get(UmKWordTranslation.CREATE_PASSWORD_RULE_SPECIAL_LABEL_FULL),
                        emphasisText = i18N.get(UmKWordTranslation.CREATE_PASSWORD_RULE_SPECIAL_LABEL_EMPHASIS)
                ),
                UmMutablePasswordRuleViewModel(
                        icon = uppercaseIcon,
                        accessibilityLabel = ruleLabelStream(
                                isRuleSatisfied = isUppercaseSatisfied,
                                ruleLabel = i18N.get(UmKWordTranslation.CREATE_PASSWORD_RULE_UPPERCASE_LABEL_FULL),
                                i18N = i18N
                        ),
                        titleText = i18N.get(UmKWordTranslation.CREATE_PASSWORD_RULE_UPPERCASE_LABEL_FULL),
                        emphasisText = i18N.get(UmKWordTranslation.CREATE_PASSWORD_RULE_UPPERCASE_LABEL_EMPHASIS)
                )
        ).just()
    }


    /**
     * Starts hidden, as false, until the user taps the toggle.
     */
    override val shouldShowPassword = BehaviorSubjectImpl(false)
    override val showPasswordButton = button {
        imageResource = StateSelector(
                UmZenvaZoImageResources.SHOW_PASSWORD_ICON,
                selected = UmZenvaZoImageResources.HIDE_PASSWORD_ICON
        ).just()
        // The button's selected state and its icon, show or hide, follow the same subject as the
        // input's visibility.
        selected = shouldShowPassword
        // The spoken state is enabled while the password is shown and disabled while it is hidden.
        accessibilityLabel = shouldShowPassword.map { selected ->
            i18N.t(UmKWordTranslation.ACCESSIBILITY_DTC_LOGIN_SHOW_PASSWORD_BUTTON, *arrayOf(
                    Pair("buttonState", i18N.get(if (selected) UmKWordTranslation.ACCESSIBILITY_BUTTON_ENABLED else UmKWordTranslation.ACCESSIBILITY_BUTTON_DISABLED))
            ))
        }
        action = ViewModelAction {
            // Flips the current value. Subscribers of shouldShowPassword see the new state.
            shouldShowPassword.value = shouldShowPassword.value.toggle()
        }.just()
    }

    override val errorLabel: MutableLabelViewModel = label {
        // Stays hidden until the first data state arrives, then shows only while the state is an
        // Error.
        hidden = dataStatePublisher.map { it !is DataState.Error }.startWith(true)
        // Non-error states clear the text, so an old error does not remain after a retry.
        text = dataStatePublisher.switchMap {
            when (it) {
                is DataState.Error -> when (val e = errorUseCase.mapError(it.error)) {
                    // A 403 on this screen gets its own previous-password message. Every other
                    // error uses the short generic message.
                    ZenvaZoError.HTTP_403 -> i18N.get(UmKWordTranslation.PREVIOUS_PASSWORD_ERROR).just()
                    else -> errorUseCase.mapShortErrorMessage(e)
                }
                else -> "".just()
            }
        }
    }

    /**
     * The loading state and the tap handling come from dataStatePublisher and tapAction.
     */
    override val createButton = MutableLoadingButtonViewModel<T>(
            dataStatePublisher = dataStatePublisher,
            text = buttonTitle,
            tapAction = tapAction
    ).apply {
        // Both must hold: the external flag from buttonEnabled and all four rules on the latest
        // input. Combining waits for each side to emit at least once.
        enabled = buttonEnabled.safeCombine(sharedUserInput.map { passwordMeetsRules(it) }).map { it.first && it.second }
    }

    /**
     * Regex.matches must match the whole string, so RANGE_REGEX_PATTERN limits the total length.
     * The "." does not match line terminators, so any newline makes the check fail.
     */
    private fun String.isInRange() = !isNullOrEmpty() && Regex(RANGE_REGEX_PATTERN).matches(this)

    private fun String.hasAtLeastOneUppercase() = !isNullOrEmpty() && Regex(UPPERCASE_REGEX_PATTERN).matches(this)

    private fun String.hasAtLeastOneSpecial() = !isNullOrEmpty() && Regex(SPECIAL_REGEX_PATTERN).matches(this)

    private fun String.hasAtLeastOneNumber() = !isNullOrEmpty() && Regex(NUMBER_REGEX_PATTERN).matches(this)

    /**
     * Maps a rule result to the checked or unchecked checkbox image.
     */
    private fun ruleFlow(ruleSatisfied: Boolean) = SimpleImageFlow(if (ruleSatisfied) {
        UmZenvaZoImageResources.PASSWORD_RULE_CHECKBOX_CHECK
    } else {
        UmZenvaZoImageResources.PASSWORD_RULE_CHECKBOX_UNCHECK
    })

    /**
     * Used only for the submit button. The four rows show the same checks one at a time.
     */
    private fun passwordMeetsRules(password: String) = password.isInRange() && password.hasAtLeastOneUppercase()
            && password.hasAtLeastOneNumber() && password.hasAtLeastOneSpecial()

    // Accessibility text: the rule followed by whether it is currently fulfilled
    private fun ruleLabelStream(isRuleSatisfied: Publisher<Boolean>, ruleLabel: String, i18N: I18N): Publisher<String> = isRuleSatisfied
            .map { ruleSatisfied ->
                ruleLabel + ", " + if (ruleSatisfied) {
                    i18N.get(UmKWordTranslation.PASSWORD_RULE_FULFILLED)
                } else {
                    i18N.get(UmKWordTranslation.PASSWORD_RULE_UNFULFILLED)
                }
            }

    /**
     * Each pattern must match the whole input, which is why the character checks are wrapped in
     * ".*" on both sides.
     */
    companion object {
        //at least eight characters w/ max of 128
        private const val RANGE_REGEX_PATTERN = """.{8,128}"""

        //at least one capital letter
        private const val UPPERCASE_REGEX_PATTERN = """.*[A-Z].*"""

        //at least one special character
        private const val SPECIAL_REGEX_PATTERN = """.*[!@#$%^&*/(/),.?":;{}|<>+-/_].*"""

        //at least one number
        private const val NUMBER_REGEX_PATTERN = """.*[0-9].*"""
    }

}
