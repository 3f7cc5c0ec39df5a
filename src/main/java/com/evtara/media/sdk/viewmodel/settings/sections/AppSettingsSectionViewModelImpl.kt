package com.evtara.media.sdk.viewmodel.settings.sections

import com.evtara.media.articles.model.AcFontSize
import com.evtara.media.articles.usecase.AcFontSizeUseCase
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.domain.AppearanceSetting
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.viewmodel.components.PickerItemViewDataViewModel
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.mutable.MutableSportsPickerViewModel
import com.evtara.media.sdk.viewmodel.settings.SettingsListener
import com.evtara.media.sdk.viewmodel.settings.components.PickerSettingViewModel
import com.evtara.media.sdk.viewmodel.settings.components.StreamOverNetworkToggleButtonSettingViewModel
import com.evtara.media.sdk.viewmodel.settings.components.ToggleButtonSettingViewModel
import com.evtara.media.sdk.viewmodel.settings.components.pickerSetting
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.reactive.asPublisher

/**
 * Builds the app settings section; picker selections write straight back to the preference use
 * cases.
 */
class AppSettingsSectionViewModelImpl(
    cancellableManager: CancellableManager,
    listener: SettingsListener,
    i18N: I18N,
    private val userPreferencesUseCase: UserPreferencesUseCase,
    private val acFontSizeUseCase: AcFontSizeUseCase,
) : MutableViewModel(), AppSettingsSectionViewModel {

    override val sectionTitle: LabelViewModel = label {
        text = just(i18N.get(KWordTranslation.SETTINGS_APP_SETTINGS_SECTION_TITLE))
    }

    override val appearanceButton: PickerSettingViewModel = pickerSetting {
        name = label {
            text = just(i18N.get(KWordTranslation.SETTINGS_APP_SETTINGS_SECTION_APPEARANCE))
        }

        // Option ids are enum names, so valueOf on a selected id maps back to the same entry.
        val appearanceOptions = AppearanceSetting.entries.map {
            PickerItemViewDataViewModel(
                key = it.name,
                value = it.getString(i18N)
            )
        }

        // The initial selection is read once here; later appearance changes made elsewhere are not
        // pushed into this picker.
        picker = MutableSportsPickerViewModel(
            itemsViewDataViewModels = appearanceOptions,
            initialSelectedId = userPreferencesUseCase.appearanceValue.name,
            onSelectedIdChanged = {
                it?.let {
                    userPreferencesUseCase.setAppearance(
                        AppearanceSetting.valueOf(it))
                }
            }
        )

        accessibilityLabel =
            picker.selectedId.map {
                // If no entry matches the selected id, listOfNotNull drops the option and only the
                // setting name is read out.
                val optionLabel =
                    AppearanceSetting.entries.find {
                        t: AppearanceSetting -> t.name == it
                    }?.getString(i18N)

                listOfNotNull(
                    i18N.get(KWordTranslation.SETTINGS_APP_SETTINGS_SECTION_APPEARANCE),
                    optionLabel,
                ).joinToString(" ")
            }

        // The same picker hint is used for both pickers; the flag is passed as false.
        accessibilityHint = just(
            value = ViewModelAccessibilityHint(
                i18N.get(KWordTranslation.ACCESSIBILITY_PICKER_ACTION),
                false
            )
        )
    }

    override val fontSizeButton: PickerSettingViewModel = pickerSetting {
        name = label {
            text = just(i18N.get(KWordTranslation.SETTINGS_APP_SETTINGS_SECTION_FONT_SIZE))
        }

        // The option title is the translation of each size's key, not the enum name.
        val fontSizeOptions = AcFontSize.entries.map {
            PickerItemViewDataViewModel(
                key = it.name,
                value = i18N.get(it.key)
            )
        }

        picker = MutableSportsPickerViewModel(
            itemsViewDataViewModels = fontSizeOptions,
            initialSelectedId = acFontSizeUseCase.fontSize.name,
            onSelectedIdChanged = {
                it?.let {
                    // This write also emits on fontSizeFlow, which the init block feeds back into
                    // selectedIndex.
                    acFontSizeUseCase.fontSize = AcFontSize.valueOf(it)
                }
            }
        )

        // Built like the appearance label: the setting name followed by the translated size,
        // separated by a space.
        accessibilityLabel =
            picker.selectedId.map {
                val optionTitle =
                    AcFontSize.entries
                        .find { option ->
                            option.name == it
                        }
                        ?.key
                        ?.let { i18N.get(it) }

                listOfNotNull(
                    i18N.get(KWordTranslation.SETTINGS_APP_SETTINGS_SECTION_FONT_SIZE),
                    optionTitle,
                ).joinToString(" ")
            }

        accessibilityHint = just(
            value = ViewModelAccessibilityHint(
                i18N.get(KWordTranslation.ACCESSIBILITY_PICKER_ACTION),
                false
            )
        )
    }

    override val streamingOverNetworkButton: ToggleButtonSettingViewModel = StreamOverNetworkToggleButtonSettingViewModel(
        i18N = i18N,
        listener = listener,
        userPreferencesUseCase = userPreferencesUseCase,
    )

    /**
     * Keeps the picker in step with font size changes made outside this screen for as long as
     * cancellableManager lives.
     */
    init {
        // drop(1) skips the first emission, because the picker already starts on the current size
        // through selectedId.
        acFontSizeUseCase.fontSizeFlow.drop(1).asPublisher().subscribe(cancellableManager) {
            // The index follows AcFontSize.entries order, which matches the order of
            // fontSizeOptions.
            fontSizeButton.picker.selectedId.value = it.name
        }
    }
}
