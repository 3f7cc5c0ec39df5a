package com.zenvazo.grandpool.viewmodel.createpooler

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.api.GPApiException
import com.zenvazo.grandpool.helper.formatter.GPPhoneNumberFormatter
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.model.GPAgeGroup
import com.zenvazo.grandpool.model.GPToken
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.GPConfigurationUseCase
import com.zenvazo.grandpool.usecase.GPCreatePoolerUseCase
import com.zenvazo.grandpool.usecase.GPTokenUseCase
import com.zenvazo.grandpool.utils.GPEmailValidator
import com.zenvazo.grandpool.utils.combine
import com.zenvazo.grandpool.utils.reverse
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModelImpl
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationRouteName
import com.zenvazo.grandpool.viewmodeldeclarative.bindToPicker
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarDuration
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarViewData
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDContentPickerItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextFieldViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import com.dralanor.trikot.viewmodels.declarative.extension.wrap
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationOptions
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardReturnKeyType
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardType
import com.dralanor.trikot.viewmodels.declarative.properties.VMDTextContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlin.math.min

/**
 * Collects the pooler profile, with email only when the token lacks one, then creates the pooler
 * and goes to the pool hub on success. On failure it shows an error snackbar.
 */
class GPCreatePoolerViewModelImpl(
    private val i18n: I18N,
    configurationUseCase: GPConfigurationUseCase,
    private val analyticsTracker: GPAnalyticsTracker,
    private val tokenUseCase: GPTokenUseCase,
    private val createPoolerUseCase: GPCreatePoolerUseCase,
    private val rootNavigationController: GPRootNavigationController,
    coroutineScope: CoroutineScope
) : VMDLifecycleViewModelImpl(coroutineScope), GPCreatePoolerViewModel {

    private val isSubmitting = MutableStateFlow(false)
    private val configuration = configurationUseCase.getConfiguration()
    /**
     * True when the token already has an email. It hides the email label and field, and it lets
     * submit skip email validation.
     */
    private val hasEmailInput = tokenUseCase.isEmailEmpty().reverse()

    /**
     * Registration is turned off in the nav bar because this screen is part of finishing a
     * profile.
     */
    override val navBar: GPNavBarViewModel = GPComponents.Navbar.withLogo(
        logo = GPImageResource.MAIN_BRAND_LOGO,
        coroutineScope = coroutineScope,
        backButtonHidden = false,
        backActionBlock = ::openRdsPage
    )

    private val snackBarEvents = MutableSharedFlow<VMDSnackbarViewData>()
    override val snackBar: VMDFlow<VMDSnackbarViewData> = snackBarEvents.wrap()

    // Title
    override val titleLabel = VMDComponents.Text.withContent(
        content = i18n.get(GPKWordTranslation.CREATE_POOLER_TITLE).uppercase(),
        coroutineScope = coroutineScope
    )

    override val emailLabel = VMDComponents.Text.withContent(
        content = i18n.get(GPKWordTranslation.CREATE_POOLER_EMAIL_LABEL),
        coroutineScope = coroutineScope,
        closure = ::configureEmailLabel
    )

    override val emailInput = VMDComponents.TextField.withPlaceholder(
        placeholder = i18n.get(GPKWordTranslation.CREATE_POOLER_EMAIL_PLACEHOLDER),
        coroutineScope = coroutineScope,
        closure = ::configureEmailInput
    )

    private fun configureEmailInput(input: VMDTextFieldViewModelImpl) {
        input.apply {
            keyboardType = VMDKeyboardType.Email
            contentType = VMDTextContentType.EmailAddress
            keyboardReturnKeyType = VMDKeyboardReturnKeyType.Next

            // Hide the email entry when the email is already in the token
            bindHidden(hasEmailInput)
        }
    }

    private fun configureEmailLabel(label: VMDTextViewModelImpl) {
        label.apply {
            bindHidden(hasEmailInput)
        }
    }

    override val emailIcon = VMDComponents.Image.local(GPImageResource.EMAIL_ICON, coroutineScope)

    override val ageGroupLabel = VMDComponents.Text.withContent(
        content = i18n.get(GPKWordTranslation.CREATE_POOLER_AGE_LABEL),
        coroutineScope = coroutineScope
    )

    override val ageGroupPicker: VMDPickerViewModel<VMDContentPickerItemViewModelImpl<VMDTextContent>> =
        VMDComponents.Picker.withElements(
            coroutineScope = coroutineScope,
            elements = ageGroupPickerItems(coroutineScope)
        )
    /**
     * Shows the age placeholder until bindToPicker replaces it with the selected item.
     */
    override val ageGroupValue = VMDComponents.Text.withContent(
        content = i18n.get(GPKWordTranslation.CREATE_POOLER_AGE_PLACEHOLDER),
        coroutineScope = coroutineScope
    ).apply {
        bindToPicker(ageGroupPicker)
    }
    override val ageGroupPickerIcon = VMDComponents.Image.local(GPImageResource.PICKER_ICON, coroutineScope)

    override val firstNameLabel = VMDComponents.Text.withContent(
        content = i18n.get(GPKWordTranslation.CREATE_POOLER_FIRST_NAME_LABEL),
        coroutineScope = coroutineScope
    )
    override val firstNameInput = VMDComponents.TextField.withPlaceholder(
        placeholder = i18n.get(GPKWordTranslation.CREATE_POOLER_FIRST_NAME_PLACEHOLDER),
        coroutineScope = coroutineScope,
        closure = ::configureFirstNameInput
    )

    private fun configureFirstNameInput(input: VMDTextFieldViewModelImpl) {
        input.apply {
            contentType = VMDTextContentType.Name
            keyboardReturnKeyType = VMDKeyboardReturnKeyType.Next
        }
    }

    override val lastNameLabel = VMDComponents.Text.withContent(
        content = i18n.get(GPKWordTranslation.CREATE_POOLER_LAST_NAME_LABEL),
        coroutineScope = coroutineScope
    )
    override val lastNameInput = VMDComponents.TextField.withPlaceholder(
        placeholder = i18n.get(GPKWordTranslation.CREATE_POOLER_LAST_NAME_PLACEHOLDER),
        coroutineScope = coroutineScope,
        closure = ::configureLastNameInput
    )

    private fun configureLastNameInput(input: VMDTextFieldViewModelImpl) {
        input.apply {
            contentType = VMDTextContentType.FamilyName
            keyboardReturnKeyType = VMDKeyboardReturnKeyType.Next
        }
    }

    override val phoneNumberLabel = VMDComponents.Text.withContent(
        content = i18n.get(GPKWordTranslation.CREATE_POOLER_PHONE_NUMBER_LABEL),
        coroutineScope = coroutineScope
    )
    override val phoneNumberInput = VMDComponents.TextField.withPlaceholder(
        placeholder = i18n.get(GPKWordTranslation.CREATE_POOLER_PHONE_NUMBER_PLACEHOLDER),
        coroutineScope = coroutineScope,
        closure = ::configurePhoneNumberInput
    )

    /**
     * Starts off, so the email subscription is opted into only when the user turns it on.
     */
    override val notificationsToggle = VMDComponents.Toggle.withText(
        text = i18n.get(GPKWordTranslation.CREATE_POOLER_NOTIFICATIONS_LABEL),
        isOn = false,
        coroutineScope = coroutineScope
    )

    override val rulesLabel1 = VMDComponents.Text.withContent(
        content = i18n.get(GPKWordTranslation.CREATE_POOLER_RULES_LABEL_1),
        coroutineScope = coroutineScope
    )

    override val rulesLabel2 = VMDComponents.Button.withText(
        text = i18n.get(GPKWordTranslation.CREATE_POOLER_RULES_LABEL_2),
        coroutineScope = coroutineScope
    ) {
        actionBlock = { openRules() }
    }

    override val submitButton = GPComponents.Button.withLoading(
        content = VMDTextContent(i18n.get(GPKWordTranslation.CREATE_POOLER_SUBMIT_BUTTON).uppercase()),
        isLoading = isSubmitting,
        coroutineScope = coroutineScope
    ) {
        // The submit button is enabled only when every rule holds at once. The email passes if the
        // token already carries one or the typed text validates. An age group must be picked,
        // since -1 means no selection. Both names must be non-empty. The phone text must be
        // exactly 10 characters, for example "5145551234".
        bindEnabled(
            combine(
                emailInput.flowForProperty(emailInput::text),
                hasEmailInput,
                ageGroupPicker.flowForProperty(ageGroupPicker::selectedIndex),
                firstNameInput.flowForProperty(firstNameInput::text),
                lastNameInput.flowForProperty(lastNameInput::text),
                phoneNumberInput.flowForProperty(phoneNumberInput::text)
            ) { email, hasTokenEmail, ageGroupIndex, firstName, lastName, phoneNumber ->
                (hasTokenEmail || GPEmailValidator.isEmailValid(email)) &&
                    ageGroupIndex != -1 &&
                    firstName.isNotEmpty() &&
                    lastName.isNotEmpty() &&
                    phoneNumber.count() == 10
            }
        )

        actionBlock = ::submitPooler
    }

    override fun onAppear(coroutineScope: CoroutineScope) {
        super.onAppear(coroutineScope)
        // Reports the screen each time it appears, not only on first creation.
        analyticsTracker.onScreenViewed(
            name = "complete your profile",
            title = "completer votre profil"
        )
    }

    private fun openRules() {
        // Does nothing when viewScope is null.
        viewScope?.launch {
            // Waits for the first configuration value. If it has no rules URL, nothing opens.
            val gpConfiguration = configuration.first()
            // Navigation is switched to the main dispatcher.
            withContext(Dispatchers.Main) {
                gpConfiguration.webUrls?.rules?.let {
                    rootNavigationController.navigateToWebBrowser(it)
                }
            }
        }
    }

    private fun configurePhoneNumberInput(input: VMDTextFieldViewModelImpl) {
        input.apply {
            keyboardType = VMDKeyboardType.Number
            contentType = VMDTextContentType.TelephoneNumber

            // The field stores unformatted text and formats it only for display. This is why the
            // submit rule can count exactly 10 characters.
            formatText = { GPPhoneNumberFormatter.formatPhoneNumber(it) }
            unformatText = { GPPhoneNumberFormatter.unformatPhoneNumber(it) }
            // Keeps at most the first 10 characters, matching the length the submit rule checks.
            // min avoids an out-of-range substring when the text is shorter: "123" stays "123",
            // and "123456789012" becomes "1234567890".
            transformText = { it.substring(0, min(it.length, 10)) }

            keyboardReturnKeyType = VMDKeyboardReturnKeyType.Done
        }
    }

    private fun openRdsPage() {
        rootNavigationController.navigateToRds()
    }

    private fun submitPooler() {
        // Set before launching so the loading state shows at once. A Pending result leaves it
        // true; only Data or Error reset it.
        isSubmitting.value = true
        viewScope?.launch {
            when (
                val dataState = createPoolerUseCase.createPooler(
                    emailNewsletter = notificationsToggle.isOn,
                    ageGroup = GPAgeGroup.values()[ageGroupPicker.selectedIndex],
                    phone = phoneNumberInput.text,
                    firstName = firstNameInput.text,
                    lastName = lastNameInput.text,
                    email = emailInput.text
                )
            ) {
                is DataState.Pending -> Unit
                is DataState.Data -> {
                    isSubmitting.value = false
                    // clearStack with the ROOT route removes this form from the back stack once
                    // the pooler is created.
                    rootNavigationController.navigateToPoolHub(
                        VMDNavigationOptions(
                            popUpTo = GPRootNavigationRouteName.ROOT,
                            inclusive = true
                        )
                    )
                }
                is DataState.Error -> {
                    isSubmitting.value = false
                    // Emitted on a shared flow with no replay, so the message reaches only
                    // collectors active at that moment.
                    snackBarEvents.emit(
                        VMDSnackbarViewData(
                            message = errorMessageFor(dataState.error),
                            duration = VMDSnackbarDuration.LONG
                        )
                    )
                }
            }
        }
    }

    private fun errorMessageFor(exception: Throwable): String {
        // Error code 1002 picks an "already registered" message. The variant depends on whether
        // the current token is a GPToken.Value with an email. Any other error, or a token without
        // an email, uses the matching fallback text.
        return if (exception is GPApiException && exception.error.errorCode == 1002) {
            val email = (tokenUseCase.token as? GPToken.Value)?.email
            if (email == null) {
                i18n.get(GPKWordTranslation.CREATE_POOLER_ERROR_ALREADY_REGISTERED_BDU)
            } else {
                i18n.get(GPKWordTranslation.CREATE_POOLER_ERROR_ALREADY_REGISTERED_DTC)
            }
        } else {
            i18n.get(GPKWordTranslation.CREATE_POOLER_ERROR)
        }
    }

    companion object {
        /**
         * Items are built in GPAgeGroup.values() order, and submitPooler maps the selected index
         * back with GPAgeGroup.values()[selectedIndex]. Both lists must keep the same order, or a
         * different age group is submitted.
         */
        private fun ageGroupPickerItems(coroutineScope: CoroutineScope) =
            GPAgeGroup.values().map {
                VMDContentPickerItemViewModelImpl(
                    coroutineScope = coroutineScope,
                    content = VMDTextContent(it.value),
                    identifier = it.value
                )
            }
    }
}
