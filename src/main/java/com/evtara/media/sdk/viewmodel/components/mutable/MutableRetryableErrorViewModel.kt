package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.streams.IRetryablePublisher
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.components.RetryableErrorViewModel
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.label
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsError
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Error panel bound to a retryable data stream: visible only while the latest state is an error,
 * with title, message and buttons derived from that error.
 */
open class MutableRetryableErrorViewModel<Success>(
    i18N: Publisher<I18N>,
    errorUseCase: ErrorUseCase,
    retryablePublisher: IRetryablePublisher<DataState<Success, Throwable>>,
    cancelAction: Publisher<ViewModelAction>,
    private val analyticsUseCase: AnalyticsUseCase,
    private val pageSection: String,
    title: Publisher<String>? = null,
    message: Publisher<String>? = null
) : MutableViewModel(),
    RetryableErrorViewModel {
    /**
     * Starts hidden before the first state arrives. The inner distinct keeps repeated error states
     * from re-firing page-view tracking, and the outer one drops a duplicate leading true.
     */
    override var hidden = retryablePublisher
        .map(::isNotError)
        .distinctUntilChanged()
        .map { handleHiddenChanged(it) }
        .startWith(true)
        .distinctUntilChanged()
        .shared()

    override val titleLabel =
        label { configureTitleLabel(title, retryablePublisher, errorUseCase, this) }

    override val messageLabel =
        label { configureMessageLabel(message, retryablePublisher, errorUseCase, this) }

    override val cancelButton = button { configureCancelButton(i18N, cancelAction, this) }

    override val retryButton = button { configureRetryButton(i18N, retryablePublisher, errorUseCase, this) }

    /**
     * Side effect inside the stream: each time the panel turns visible, one error page view is
     * tracked.
     */
    private fun handleHiddenChanged(hidden: Boolean): Boolean {
        if (hidden.not()) onErrorVisible()
        return hidden
    }

    private fun configureMessageLabel(
        message: Publisher<String>?,
        retryablePublisher: IRetryablePublisher<DataState<Success, Throwable>>,
        euc: ErrorUseCase,
        label: MutableLabelViewModel
    ) {
        // An explicit message wins; otherwise the long message is derived from each error state,
        // and non-error states leave the last text in place.
        label.text = message ?: retryablePublisher.filterIsError().switchMap { mapErrorToMessage(euc, it) }
    }

    private fun mapErrorToMessage(
        euc: ErrorUseCase,
        it: DataState.Error<Success, Throwable>
    ) = euc.mapErrorToLongMessage(it.error)

    private fun configureRetryButton(
        i18N: Publisher<I18N>,
        retryablePublisher: IRetryablePublisher<DataState<Success, Throwable>>,
        euc: ErrorUseCase,
        button: MutableButtonViewModel
    ) {
        button.text = i18N.map { retryButtonText(it) }
        // Hidden is the inverse of whether the error can be retried, and it is re-evaluated for
        // each new error.
        button.hidden = retryablePublisher.filterIsError().switchMap { mapRetryHidden(euc, it) }
        // Retry goes through the same publisher that drives hidden, so a successful retry hides
        // the panel.
        button.action = ViewModelAction { retryablePublisher.retry() }.just()
    }

    private fun retryButtonText(i18N: I18N) = i18N[KWordTranslation.RETRY_BUTTON]

    private fun mapRetryHidden(
        euc: ErrorUseCase,
        errorState: DataState.Error<Success, Throwable>
    ) = euc.isRetryableError(errorState.error).reverse()

    private fun configureCancelButton(
        i18N: Publisher<I18N>,
        cancelAction: Publisher<ViewModelAction>,
        button: MutableButtonViewModel
    ) {
        button.text = i18N.map { cancelButtonText(it) }
        button.action = cancelAction
    }

    private fun cancelButtonText(i18N: I18N) = i18N[KWordTranslation.CANCEL_BUTTON]

    private fun configureTitleLabel(
        title: Publisher<String>?,
        retryablePublisher: IRetryablePublisher<DataState<Success, Throwable>>,
        euc: ErrorUseCase,
        label: MutableLabelViewModel
    ) {
        // An explicit title wins; otherwise the title is derived from each error state.
        label.text = title ?: retryablePublisher.filterIsError().switchMap {
            titleForError(euc, it)
        }
    }

    private fun titleForError(
        euc: ErrorUseCase,
        it: DataState.Error<Success, Throwable>
    ) = euc.mapErrorToTitle(it.error)

    /**
     * Uses the section name both as page name and as section, tagged "error".
     */
    protected fun onErrorVisible() {
        analyticsUseCase.trackPageView(pageSection, pageSection, listOf("error"))
    }

    private fun isNotError(state: DataState<Success, Throwable>) = state.isError().not()
}
