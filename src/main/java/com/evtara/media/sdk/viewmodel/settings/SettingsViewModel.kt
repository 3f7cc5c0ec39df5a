package com.evtara.media.sdk.viewmodel.settings

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel
import com.evtara.media.sdk.viewmodel.settings.sections.AccountSettingsSectionViewModel
import com.evtara.media.sdk.viewmodel.settings.sections.AppSettingsSectionViewModel
import com.evtara.media.sdk.viewmodel.settings.sections.CommentsAccountSettingsSectionViewModel
import com.evtara.media.sdk.viewmodel.settings.sections.GeneralSettingsSectionViewModel
import com.evtara.media.sdk.viewmodel.settings.sections.NotificationSettingsSectionViewModel
import com.evtara.media.sdk.viewmodel.settings.sections.PrivacySettingsSectionViewModel
import com.evtara.media.sdk.viewmodel.settings.sections.SubscriptionsSettingsSectionViewModel
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Settings screen state: a title, a loading state and one view model per section.
 */
interface SettingsViewModel : ViewModel {

    val title: LabelViewModel

    val titleIcon: ImageViewModel

    val loadingViewModel: LoadingViewModel

    val accountSettings: AccountSettingsSectionViewModel

    val subscriptionsSettings: SubscriptionsSettingsSectionViewModel

    val commentsSettings: CommentsAccountSettingsSectionViewModel

    val notificationsSettings: NotificationSettingsSectionViewModel

    val privacySettings: PrivacySettingsSectionViewModel

    val generalSettings: GeneralSettingsSectionViewModel

    val appSettings: AppSettingsSectionViewModel

    /**
     * Starts the screen's work, tied to the given manager so cancelling it stops that work.
     */
    fun onVisible(cancellableManager: CancellableManager)
}
