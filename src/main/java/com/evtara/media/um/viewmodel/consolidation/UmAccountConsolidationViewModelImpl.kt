package com.evtara.media.um.viewmodel.consolidation

import com.evtara.media.um.localization.UmKWordTranslation
import com.evtara.media.um.usecase.DTCLoginNextScreenAndToken
import com.evtara.media.um.usecase.UmErrorUseCase
import com.evtara.media.um.viewmodel.label
import com.evtara.media.um.viewmodel.password.UmMutablePasswordViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Screen model holding the title, description and a password field whose loading, error and button
 * states follow the change-password stream.
 */
class UmAccountConsolidationViewModelImpl(
    i18N: I18N,
    dataStatePublisher: Publisher<DataState<DTCLoginNextScreenAndToken, Throwable>>,
    tapAction: Publisher<ViewModelAction>,
    errorUseCase: UmErrorUseCase
) : MutableViewModel(), UmAccountConsolidationViewModel {
    private val titleLabel = label {
        setTitleText(i18N, this)
    }

    private val descriptionLabel = label {
        setDescriptionText(i18N, this)
    }

    /**
     * Focus is requested at once and the button reads the "continue" text; tapping it runs the
     * controller's submit action.
     */
    private val createPasswordViewModel = UmMutablePasswordViewModel<DTCLoginNextScreenAndToken>(
        i18N = i18N,
        dataStatePublisher = dataStatePublisher,
        buttonEnabled = just(true),
        tapAction = tapAction,
        errorUseCase = errorUseCase,
        buttonTitle = just(i18N.get(UmKWordTranslation.CONTINUE_BUTTON))
    )

    override val createPassword: UmMutablePasswordViewModel<DTCLoginNextScreenAndToken>
        get() = createPasswordViewModel
    override val description: MutableLabelViewModel
        get() = descriptionLabel
    override val title: MutableLabelViewModel
        get() = titleLabel

    /**
     * Texts are resolved once through I18N when the view model is built, so a language change
     * afterwards does not update them.
     */
    private companion object {
        private fun setDescriptionText(
            i18N: I18N,
            it: MutableLabelViewModel
        ) {
            it.text = (just(i18N.get(UmKWordTranslation.ACCOUNT_CONSOLIDATION_DESCRIPTION)))
        }

        private fun setTitleText(i18N: I18N, label: MutableLabelViewModel) {
            label.text = (just(i18N.get(UmKWordTranslation.ACCOUNT_CONSOLIDATION_TITLE)))
        }
    }
}
