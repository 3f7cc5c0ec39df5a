package com.evtara.media.um.viewmodel.consolidation

import com.evtara.media.um.localization.UmKWordTranslation
import com.evtara.media.um.viewmodel.button
import com.evtara.media.um.viewmodel.label
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * A static screen made of a title, a description and a close button. Each label is set once from
 * I18N and never changes.
 */
class UmAccountConsolidationConfirmationViewModelImpl(
    i18N: I18N,
    closeButtonAction: Publisher<ViewModelAction>
) : MutableViewModel(), UmAccountConsolidationConfirmationViewModel {

    override val title = label { configureTitle(i18N, this) }
    override val description = label { configureDescription(i18N, this) }
    /**
     * The close button takes the caller's publisher as its action. All navigation on close is
     * decided by the controller.
     */
    override val closeButton = button { configureCloseButton(i18N, closeButtonAction, this) }

    private companion object {

        /**
         * The button text is resolved once, when the model is built, so it does not follow a later
         * language change.
         */
        fun configureCloseButton(i18N: I18N, publisher: Publisher<ViewModelAction>, model: MutableButtonViewModel) {
            model.text = just(i18N[UmKWordTranslation.CLOSE_BUTTON])
            model.action = publisher
        }

        fun configureTitle(i18N: I18N, model: MutableLabelViewModel) {
            model.text = just(i18N[UmKWordTranslation.ACCOUNT_CONSOLIDATION_CONFIRMATION_TITLE])
        }

        fun configureDescription(i18N: I18N, model: MutableLabelViewModel) {
            model.text = just(i18N[UmKWordTranslation.ACCOUNT_CONSOLIDATION_CONFIRMATION_DESCRIPTION])
        }
    }
}
