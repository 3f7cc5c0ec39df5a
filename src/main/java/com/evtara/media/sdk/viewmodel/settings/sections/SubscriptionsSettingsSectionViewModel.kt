package com.evtara.media.sdk.viewmodel.settings.sections

import com.evtara.media.sdk.viewmodel.settings.SettingsSectionViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Section showing the user's current subscription as a single label.
 */
interface SubscriptionsSettingsSectionViewModel : SettingsSectionViewModel {

    val subscriptionSetting: LabelViewModel
}
