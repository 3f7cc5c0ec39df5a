package com.evtara.media.sdk.viewmodel.settings.sections

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.DeviceInfo
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.settings.SettingsListener
import com.evtara.media.sdk.viewmodel.settings.components.LabelSettingViewModel
import com.evtara.media.sdk.viewmodel.settings.components.labelSetting
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Builds the general section; it is always shown.
 */
internal class GeneralSettingsSectionViewModelImpl(
    i18N: I18N,
    deviceInfo: DeviceInfo,
    settingsListener: SettingsListener,
) : MutableViewModel(),
    GeneralSettingsSectionViewModel {

    override var hidden: Publisher<Boolean> = just(false)

    override val sectionTitle: LabelViewModel = label {
        text = just(i18N.get(KWordTranslation.SETTINGS_GENERAL_SECTION_TITLE))
    }

    override val versionButton: LabelSettingViewModel = labelSetting {
        name = label {
            text = just(i18N.get(KWordTranslation.SETTINGS_GENERAL_SECTION_VERSION))
        }

        value = label {
            // Shown as version followed by build in parentheses, for example "2.3.1 (456)".
            text = just("${deviceInfo.versionNumber} (${deviceInfo.buildNumber})")
        }

        // Tapping the version row opens the debug settings.
        action = just(ViewModelAction {
            settingsListener.navigateToDebugSettings()
        })

        // The spoken label uses a translated build-info template filled with version and
        // buildNumber, rather than the raw text.
        accessibilityLabel = just(
            value = "${i18N.get(KWordTranslation.SETTINGS_GENERAL_SECTION_VERSION)}: ${
                i18N.t(
                    KWordTranslation.ACCESSIBILITY_BUILD_INFO,
                    "version" to deviceInfo.versionNumber,
                    "buildNumber" to deviceInfo.buildNumber
                )
            }"
        )
    }
}
