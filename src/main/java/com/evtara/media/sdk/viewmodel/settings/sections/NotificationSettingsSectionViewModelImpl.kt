package com.evtara.media.sdk.viewmodel.settings.sections

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.configuration.AlertTopicConfiguration
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.list
import com.evtara.media.sdk.viewmodel.settings.SettingsListener
import com.evtara.media.sdk.viewmodel.settings.components.PushTopicToggleButtonSettingViewModel
import com.evtara.media.sdk.viewmodel.settings.components.ToggleButtonSettingViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * Settings section listing push topic toggles and a button to sport event notifications.
 */
class NotificationSettingsSectionViewModelImpl(
    i18N: I18N,
    userPreferencesUseCase: UserPreferencesUseCase,
    configurationUseCase: ConfigurationUseCase,
    settingsListener: SettingsListener
) : MutableViewModel(), NotificationSettingsSectionViewModel {

    override val sectionTitle: MutableLabelViewModel = label {
        bindSectionTitle(i18N, this)
    }

    override val alertTopics: MutableListViewModel<ToggleButtonSettingViewModel> = list {
        setupAlertTopics(configurationUseCase, this@NotificationSettingsSectionViewModelImpl, userPreferencesUseCase, i18N, this)
    }

    override val sportEventsNotifications: MutableButtonViewModel = button {
        bindSportEventsButton(i18N, configurationUseCase, settingsListener, this)
    }

    private fun setupAlertTopics(configurationUseCase: ConfigurationUseCase, viewModel: NotificationSettingsSectionViewModelImpl, userPreferencesUseCase: UserPreferencesUseCase, i18N: I18N, listViewModel: MutableListViewModel<ToggleButtonSettingViewModel>) {
        // The whole toggle list is rebuilt on every configuration emission, so each topic's toggle
        // view model is recreated rather than reused.
        listViewModel.elements = configurationUseCase.configuration.map { configuration ->
            viewModel.createToggleViewModels(
                configuration,
                userPreferencesUseCase,
                i18N
            )
        }
    }

    /**
     * Keeps configuration order; immersive topics are dropped unless playback has started.
     */
    private fun NotificationSettingsSectionViewModelImpl.createToggleViewModels(configuration: Configuration, userPreferencesUseCase: UserPreferencesUseCase, i18N: I18N) =
        filterAlertTopics(configuration.alertTopics, userPreferencesUseCase)
            .map { topic ->
                PushTopicToggleButtonSettingViewModel(
                    i18N,
                    topic,
                    userPreferencesUseCase
                )
            }

    // Immersive topics are only offered once playback has been started
    private fun filterAlertTopics(alertTopics: List<AlertTopicConfiguration>, userPreferencesUseCase: UserPreferencesUseCase) = alertTopics.filter { alertTopic ->
        if (alertTopic.alertType == AlertTopicConfiguration.AlertTopicType.IMMERSIVE) {
            // The flag is read once per configuration emission, so a change in playback state
            // alone does not refresh the list; it takes effect on the next configuration.
            userPreferencesUseCase.playbackHasBeenStartedValue
        } else {
            true
        }
    }

    private fun bindSectionTitle(i18N: I18N, labelViewModel: MutableLabelViewModel) {
        labelViewModel.text = i18N.get(KWordTranslation.SETTINGS_NOTIFICATIONS_SECTION_TITLE)
            .just()
    }

    private fun bindSportEventsButton(i18N: I18N, configurationUseCase: ConfigurationUseCase, listener: SettingsListener, button: MutableButtonViewModel) {
        button.text = i18N.get(KWordTranslation.SETTINGS_SPORT_EVENTS_NOTIFICATIONS_BUTTON)
            .just()
        button.action = ViewModelAction { listener.navigateToSportEventsNotifications() }
            .just()
        // Hidden follows the configuration stream: the button shows only while local notifications
        // are enabled, and updates whenever configuration is emitted again.
        button.hidden = configurationUseCase.configuration.map { configuration ->
            !configuration.localNotifications.enabled
        }
    }
}
