package com.evtara.media.sdk.viewmodel.settings.sections

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.usecase.CommentsAuthenticationUseCase
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.settings.SettingsListener
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

internal class CommentsAccountSettingsSectionViewModelImpl(
    private val i18N: I18N,
    private val commentAuthenticationUseCase: CommentsAuthenticationUseCase,
    configurationUseCase: ConfigurationUseCase,
    settingsListener: SettingsListener,
) : MutableViewModel(),
    CommentsAccountSettingsSectionViewModel {

    /**
     * Shared so the section, its title and the button all read one subscription to the
     * configuration flag.
     */
    private val initialHidden =
        configurationUseCase.commentsEnabled.reverse().shared()

    /**
     * The section is hidden whenever commentsEnabled is false.
     */
    override var hidden: Publisher<Boolean> = initialHidden

    override val sectionTitle = label {
        hidden = initialHidden

        text = just(i18N.get(KWordTranslation.SETTINGS_COMMENTS_ACCOUNT_SECTION_TITLE))
    }

    override val commentsSignInButton = button {
        hidden = initialHidden

        // The label reads "sign out" while authenticated and "sign in" otherwise.
        text = commentAuthenticationUseCase.commentsAuthenticated().map {
            i18N.get(
                key = if (it) KWordTranslation.SETTINGS_SIGN_OUT else KWordTranslation.SETTINGS_SIGN_IN,
            )
        }

        // Built from a separate commentsAuthenticated() call, so it stays in step with the text
        // only if both emit the same state.
        action = commentAuthenticationUseCase.commentsAuthenticated().map {
            if (it) {
                // When authenticated, tapping logs out in place without navigating.
                ViewModelAction {
                    commentAuthenticationUseCase.logoutComments()
                }
            } else {
                // When not authenticated, tapping opens the social login screen.
                ViewModelAction {
                    settingsListener.navigateToCommentsSocialLogin()
                }
            }
        }
    }
}
