package com.evtara.media.sdk.viewmodel.settings.components

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.configuration.AlertTopicConfiguration
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.label
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

/**
 * One toggle row per push alert topic; the stored on/off value lives in user preferences, not in
 * this view model.
 */
class PushTopicToggleButtonSettingViewModel(
    i18N: I18N,
    pushTopic: AlertTopicConfiguration,
    userPreferencesUseCase: UserPreferencesUseCase
) : MutableViewModel(), ToggleButtonSettingViewModel {

    /**
     * The topic tag identifies the row, so two topics sharing a tag are treated as the same item.
     */
    override var comparableId: String = pushTopic.tag

    /**
     * The action argument is ignored; every tap flips the stored value for this topic.
     */
    override var action: Publisher<ViewModelAction> = just(ViewModelAction {
        toggleTopic(userPreferencesUseCase, pushTopic, it)
    })

    override val label = label { bindLabel(pushTopic, this) }

    override val toggleButton = button {
        bindToggleButton(userPreferencesUseCase, pushTopic, this)
    }

    /**
     * The hint text is resolved once from the toggle-action translation key.
     */
    override var accessibilityHint: Publisher<ViewModelAccessibilityHint> = just(
        ViewModelAccessibilityHint(
            i18N[KWordTranslation.ACCESSIBILITY_TOGGLE_ACTION],
            false
        )
    )

    private fun toggleTopic(
        upuc: UserPreferencesUseCase,
        configuration: AlertTopicConfiguration,
        o: Any?
    ) {
        // Reads the current value and writes its inverse, so two taps in a row return the topic to
        // where it started.
        upuc.setPushTopicEnabled(configuration, !upuc.getPushTopicValue(configuration))
    }

    private fun bindLabel(configuration: AlertTopicConfiguration, labelViewModel: MutableLabelViewModel) {
        // The topic name is fixed at construction and does not follow later configuration changes.
        labelViewModel.text = just(configuration.name)
    }

    private fun bindToggleButton(
        upuc: UserPreferencesUseCase,
        configuration: AlertTopicConfiguration,
        buttonViewModel: MutableButtonViewModel
    ) {
        // Selected state follows the stored preference stream, so the button updates after
        // toggleTopic writes and never keeps a local copy.
        buttonViewModel.selected = upuc.observePushTopic(configuration)
    }
}
