package com.evtara.media.sdk.viewmodel.settings.sections

import com.evtara.media.sdk.viewmodel.settings.SettingsSectionViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel

/**
 * Section for signing in to or out of the comments account.
 */
interface CommentsAccountSettingsSectionViewModel : SettingsSectionViewModel {
    val commentsSignInButton: ButtonViewModel
}
