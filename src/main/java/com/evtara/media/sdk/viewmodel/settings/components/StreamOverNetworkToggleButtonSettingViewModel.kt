package com.evtara.media.sdk.viewmodel.settings.components

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.settings.SettingsListener
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

internal class StreamOverNetworkToggleButtonSettingViewModel(
    i18N: I18N,
    listener: SettingsListener,
    userPreferencesUseCase: UserPreferencesUseCase
) : ToggleButtonSettingViewModel, MutableListItemViewModel() {

    /**
     * Seeded with the stored preference when this row is built, and flipped on each tap before the
     * outcome is known.
     */
    private val videosOverMobileNetworksEnabled = Publishers.behaviorSubject(userPreferencesUseCase.userHasEnabledVideosOverMobileNetworksValue)

    override var action = ViewModelAction {
        // Reads the stored preference at tap time rather than the subject, so the branch follows
        // what is actually saved.
        val boolean = userPreferencesUseCase.userHasEnabledVideosOverMobileNetworksValue
        videosOverMobileNetworksEnabled.value = !boolean

        // Turning off saves at once. Turning on only opens the confirmation dialog, and the
        // preference is written there when the user confirms.
        if (boolean) {
            userPreferencesUseCase.setUserHasEnabledVideosOverMobileNetworks(false)
        } else {
            listener.navigateToMobileNetworksConfigurationDialog()
        }
    }.just()

    override val label: LabelViewModel = label {
        text = i18N[KWordTranslation.SETTINGS_APP_SETTINGS_SECTION_MOBILE_NETWORKS].just()
    }

    override val toggleButton: ButtonViewModel = button {
        // Selection state comes from the stored preference, not from the subject above.
        selected = userPreferencesUseCase.userHasEnabledVideosOverMobileNetworks
    }

    /**
     * The hint is built once and not announced immediately.
     */
    override var accessibilityHint = ViewModelAccessibilityHint(
        i18N[KWordTranslation.ACCESSIBILITY_TOGGLE_ACTION],
        announceHintChanges = false
    ).just()
}
