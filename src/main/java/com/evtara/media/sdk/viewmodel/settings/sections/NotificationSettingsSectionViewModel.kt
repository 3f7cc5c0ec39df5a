package com.evtara.media.sdk.viewmodel.settings.sections

import com.evtara.media.sdk.viewmodel.settings.SettingsSectionViewModel
import com.evtara.media.sdk.viewmodel.settings.components.ToggleButtonSettingViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

/**
 * Section for sport event notifications and the per-topic alert toggles.
 */
interface NotificationSettingsSectionViewModel : SettingsSectionViewModel {
    val sportEventsNotifications: ButtonViewModel
    /**
     * One toggle per alert topic.
     */
    val alertTopics: ListViewModel<ToggleButtonSettingViewModel>
}
