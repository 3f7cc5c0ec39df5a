package com.zenvazo.grandpool.viewmodel.groups

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.api.GPApiException
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.usecase.GPCreateGroupUseCase
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModelImpl
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogButton
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogButtonContent
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogButtonStyle
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogData
import com.zenvazo.grandpool.viewmodel.dialog.actionId
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.zenvazo.grandpool.viewmodel.navigation.GPPoolHubNavigationController
import com.zenvazo.grandpool.viewmodel.navigation.GPPoolHubNavigationRouteName
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarDuration
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarViewData
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextFieldViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDToggleViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextPairContent
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import com.dralanor.trikot.viewmodels.declarative.extension.wrap
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationOptions
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationResult
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardReturnKeyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class GPCreateGroupViewModelImpl(
    private val translations: I18N,
    private val createGroupUseCase: GPCreateGroupUseCase,
    private val analyticsTracker: GPAnalyticsTracker,
    private val poolHubNavigation: GPPoolHubNavigationController,
    coroutineScope: CoroutineScope,
) : VMDLifecycleViewModelImpl(coroutineScope),
    GPCreateGroupViewModel {

    private val isLoading = MutableStateFlow(false)
    private val snackBarEvents = MutableSharedFlow<VMDSnackbarViewData>()
    override val snackBar: VMDFlow<VMDSnackbarViewData> = snackBarEvents.wrap()
    override val navBar: GPNavBarViewModel = GPComponents.Navbar.withoutTitle(
        coroutineScope = coroutineScope,
        backActionBlock = poolHubNavigation::pop,
    )
    override val nameField: VMDTextFieldViewModelImpl = VMDComponents.TextField.withPlaceholder(
        placeholder = translations.get(GPKWordTranslation.CREATE_GROUP_NAME_PLACEHOLDER).uppercase(),
        coroutineScope = coroutineScope,
    ) {
        keyboardReturnKeyType = VMDKeyboardReturnKeyType.Done
        // Shows the name in upper case; the same value is trimmed and sent by createGroup.
        formatText = { it.uppercase() }
        // Cuts input to at most maximumNameLength (50) characters; a pasted 60-character name
        // keeps only its first 50.
        transformText = { it.substring(0, it.length.coerceAtMost(maximumNameLength)) }
        addReturnKeyTapAction { handleAction() }
    }
    private val nameText = nameField.flowForProperty(nameField::text)
    override val thumbnail: VMDTextViewModelImpl = VMDComponents.Text.empty(coroutineScope = coroutineScope) {
        // The thumbnail is the first letter after trimming, for example "  team" gives "T"; an
        // empty name gives an empty string.
        bindText(nameText.map { it.trim().firstOrNull()?.uppercase() ?: "" })
        // Hidden until the name passes the same check that enables the create button.
        bindHidden(nameText.map { !isValidName(it) })
    }
    override val publicToggle: VMDToggleViewModelImpl<VMDTextPairContent> =
        VMDComponents.Toggle.withTextPair(
            content = VMDTextPairContent(
                translations.get(GPKWordTranslation.CREATE_GROUP_PUBLIC_TITLE),
                translations.get(GPKWordTranslation.CREATE_GROUP_PUBLIC_SUBTITLE),
            ),
            isOn = false,
            coroutineScope = coroutineScope,
        )
    private val buttonTitle = translations.get(GPKWordTranslation.CREATE_GROUP_BUTTON)
    override val createButton: VMDButtonViewModelImpl<VMDContent> = GPComponents.Button.withLoading(
        content = VMDTextContent(buttonTitle.uppercase()),
        isLoading = isLoading,
        coroutineScope = coroutineScope,
    ) {
        bindEnabled(nameText.map { isValidName(it) })
        setAction(::handleAction)
    }

    private fun handleAction() {
        // The Done key calls this even when the button is disabled, so the name is checked again
        // here.
        if (!isValidName(nameField.text)) return
        // A public group first asks for confirmation through a dialog, and creation resumes in
        // onResult; a private group is created at once.
        if (publicToggle.isOn) showPublicGroupDialog() else createGroup()
    }

    /**
     * Leading and trailing spaces don't count, so "  AB " (length 2 once trimmed) is too short for
     * the minimum of 3.
     */
    private fun isValidName(text: String): Boolean {
        return text.trim().length >= minimumNameLength
    }

    private fun showPublicGroupDialog() {
        // Tracked when the public confirmation dialog opens, before the user confirms or cancels.
        analyticsTracker.onCreatePublicGroup(buttonTitle, ANALYTICS_SCREEN_NAME)
        poolHubNavigation.navigateToDialog(
            GPDialogData(
                PUBLIC_GROUP_DIALOG_ID,
                translations.get(GPKWordTranslation.CREATE_GROUP_PUBLIC_DIALOG_TITLE).uppercase(),
                translations.get(GPKWordTranslation.CREATE_GROUP_PUBLIC_DIALOG_SUBTITLE),
                listOf(
                    GPDialogButton(
                        actionId = CANCEL_BUTTON_ID,
                        content = GPDialogButtonContent(
                            GPKWordTranslation.CREATE_GROUP_PUBLIC_DIALOG_CANCEL.translationKey,
                            translations.get(GPKWordTranslation.CREATE_GROUP_PUBLIC_DIALOG_CANCEL).uppercase(),
                            GPDialogButtonStyle.BORDER,
                        ),
                    ),
                    GPDialogButton(
                        actionId = CREATE_BUTTON_ID,
                        content = GPDialogButtonContent(
                            GPKWordTranslation.CREATE_GROUP_PUBLIC_DIALOG_CREATE.translationKey,
                            translations.get(GPKWordTranslation.CREATE_GROUP_PUBLIC_DIALOG_CREATE).uppercase(),
                            GPDialogButtonStyle.FILL,
                        ),
                    ),
                ),
            ),
        )
    }

    override fun onAppear(coroutineScope: CoroutineScope) {
        super.onAppear(coroutineScope)
        // Clears a loading state left over from an earlier visit, such as after navigating to the
        // new group and coming back.
        isLoading.value = false
        analyticsTracker.onScreenViewed(
            ANALYTICS_SCREEN_NAME,
            ANALYTICS_SCREEN_NAME_FRENCH,
        )
    }

    /**
     * Creates the group only when the public-group dialog returns the create button's action id;
     * cancel or any other result leaves the form as it was.
     */
    override fun onResult(result: VMDNavigationResult) {
        // The ids compared here must match the ones given to GPDialogData in
        // showPublicGroupDialog.
        if (result.navigationId == PUBLIC_GROUP_DIALOG_ID && result.actionId == CREATE_BUTTON_ID) {
            createGroup()
        }
    }

    /**
     * Only a GPApiException with error code 1000 gets the duplicate-name message; every other
     * failure gets the generic one.
     */
    private fun errorMessageFor(exception: Throwable): String {
        return if (
            exception is GPApiException &&
            exception.error.errorCode == DUPLICATED_GROUP_ERROR_CODE
        ) {
            translations.get(GPKWordTranslation.CREATE_GROUP_ERROR_DUPLICATED)
        } else {
            translations.get(GPKWordTranslation.CREATE_GROUP_ERROR_GENERIC)
        }
    }

    /**
     * Sets the loading state before launching, so the button shows progress at once; if viewScope
     * is null nothing launches and loading stays true until the next onAppear resets it.
     */
    private fun createGroup() {
        isLoading.value = true
        viewScope?.launch {
            val result = createGroupUseCase.createGroup(
                nameField.text.trim(),
                publicToggle.isOn,
            )
            // Pending leaves the spinner running; only Data or Error clear isLoading.
            when (result) {
                is DataState.Pending -> Unit
                is DataState.Data -> {
                    isLoading.value = false
                    // Navigation results are passed to the ROOT route, so this screen does not
                    // receive a result for the created group.
                    poolHubNavigation.navigateToGroup(
                        result.value.id,
                        VMDNavigationOptions(
                            popUpTo = GPPoolHubNavigationRouteName.ROOT,
                            inclusive = false,
                        ),
                    )
                }
                is DataState.Error -> {
                    isLoading.value = false
                    // The message goes through a SharedFlow with no replay, so emit suspends until
                    // a collector takes it and is not replayed to later collectors.
                    snackBarEvents.emit(
                        VMDSnackbarViewData(
                            message = errorMessageFor(result.error),
                            duration = VMDSnackbarDuration.LONG,
                        ),
                    )
                }
            }
        }
    }

    private companion object {
        const val PUBLIC_GROUP_DIALOG_ID = "publicDialog"
        const val CANCEL_BUTTON_ID = "cancel"
        const val CREATE_BUTTON_ID = "create"
        const val DUPLICATED_GROUP_ERROR_CODE = 1000
        const val ANALYTICS_SCREEN_NAME = "group creation"
        /**
         * The screen name is also reported in French for the same screen-view event.
         */
        const val ANALYTICS_SCREEN_NAME_FRENCH = "cr\u00e9ation de groupe"
        const val minimumNameLength = 3
        const val maximumNameLength = 50
    }
}
