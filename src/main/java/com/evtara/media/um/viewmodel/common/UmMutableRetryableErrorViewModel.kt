package com.evtara.media.um.viewmodel.common

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.localization.UmKWordTranslation
import com.evtara.media.um.usecase.UmErrorUseCase
import com.evtara.media.um.viewmodel.button
import com.evtara.media.um.viewmodel.label
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsError
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.RefreshablePublisher
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * A utility implementation for retryable error view models.
 *
 * @param i18N I18N translations.
 * @param refreshablePublisher A refreshable publisher returning a DataState.
 * @param title The error title. If none is provided, the title mapped from the error by the error use case is used.
 * @param message The error message. If none is provided, the message mapped from the error by the error use case is used.
 */
class UmMutableRetryableErrorViewModel<T>(
    i18N: Publisher<I18N>,
    errorUseCase: UmErrorUseCase,
    refreshablePublisher: RefreshablePublisher<DataState<T, Throwable>>,
    cancelAction: Publisher<ViewModelAction>,
    private val analyticsTracker: UmAnalyticsTracker,
    private val pageSection: String,
    title: Publisher<String>? = null,
    message: Publisher<String>? = null
) : MutableViewModel(),
    UmRetryableErrorViewModel {

    companion object {
        private fun isNotError(state: DataState<*, *>) = !state.isError()

        private fun <T> mapErrorToTitleText(
            errorUseCase: UmErrorUseCase,
            error: DataState.Error<T, Throwable>
        ): Publisher<String> = errorUseCase.mapErrorToTitle(error.error)

        private fun <T> mapErrorToMessage(
            errorUseCase: UmErrorUseCase,
            error: DataState.Error<T, Throwable>
        ): Publisher<String> = errorUseCase.mapErrorToLongMessage(error.error)

        /**
         * Reversed because the button's hidden flag is wanted: a retryable error gives false,
         * showing the retry button.
         */
        private fun isRetryableError(
            errorUseCase: UmErrorUseCase,
            errorState: DataState.Error<*, Throwable>
        ): Publisher<Boolean> = errorUseCase.isRetryableError(errorState.error).reverse()

        /**
         * The action parameter is unused; any press refreshes the same publisher.
         */
        private fun refreshOnRetry(
            publisher: RefreshablePublisher<*>,
            actionParam: Any?
        ) = publisher.refresh()

        private fun handleErrorVisibility(
            model: UmMutableRetryableErrorViewModel<*>,
            it: Boolean,
        ): Boolean {
            // Called with the hidden flag, so false means the error is now showing and the error
            // page view is tracked.
            return it
                .also {
                    if (!it) model.onErrorVisible()
                }
        }

        private fun <T> configureTitleLabel(
            title: Publisher<String>?,
            refreshablePublisher: RefreshablePublisher<DataState<T, Throwable>>,
            errorUseCase: UmErrorUseCase,
            label: MutableLabelViewModel
        ) {
            // An explicit title always wins; otherwise the title follows the latest error, and
            // switchMap drops the mapping of an older error once a new one arrives.
            label.text = title ?: refreshablePublisher
                .filterIsError<T, Throwable>()
                .switchMap { mapErrorToTitleText(errorUseCase, it) }
        }

        private fun <T> configureMessageLabel(
            message: Publisher<String>?,
            refreshablePublisher: RefreshablePublisher<DataState<T, Throwable>>,
            errorUseCase: UmErrorUseCase,
            label: MutableLabelViewModel
        ) {
            // Same rule as the title: an explicit message wins, else the long message of the
            // latest error is used.
            label.text = message ?: refreshablePublisher
                .filterIsError<T, Throwable>()
                .switchMap { mapErrorToMessage(errorUseCase, it) }
        }

        private fun configureCancelButton(
            i18N: Publisher<I18N>,
            cancelAction: Publisher<ViewModelAction>,
            button: MutableButtonViewModel
        ) {
            // The label updates whenever the translations change.
            button.text = i18N.map { cancelButtonText(it) }
            button.action = cancelAction
        }

        private fun <T> configureRetryButton(
            i18N: Publisher<I18N>,
            refreshablePublisher: RefreshablePublisher<DataState<T, Throwable>>,
            errorUseCase: UmErrorUseCase,
            button: MutableButtonViewModel
        ) {
            button.text = i18N.map { retryButtonText(it) }
            // Only error states reach this, so the hidden flag keeps its last value while loading
            // or after data arrives.
            button.hidden = refreshablePublisher
                .filterIsError<T, Throwable>()
                .switchMap { isRetryableError(errorUseCase, it) }
            // The action parameter is ignored; each press re-runs the refreshable source, and its
            // next error or data state drives this view again.
            button.action = just(ViewModelAction { refreshOnRetry(refreshablePublisher, it) })
        }

        private fun cancelButtonText(t: I18N) = t[UmKWordTranslation.CANCEL_BUTTON]

        private fun retryButtonText(t: I18N) = t[UmKWordTranslation.RETRY_BUTTON]
    }

    /**
     * Hidden whenever the latest state is not an error. distinctUntilChanged keeps the page view
     * from being tracked again for repeated error states; it is tracked once each time the view
     * goes from hidden to shown. Sharing makes all subscribers use one chain, so the tracking runs
     * once per change, not once per subscriber.
     */
    override var hidden = refreshablePublisher
        .map { isNotError(it) }
        .distinctUntilChanged()
        .map { handleErrorVisibility(this, it) }
        .shared()

    override val titleLabel: MutableLabelViewModel = label {
        configureTitleLabel(title, refreshablePublisher, errorUseCase, this)
    }

    override val messageLabel = label {
        configureMessageLabel(message, refreshablePublisher, errorUseCase, this)
    }

    override val cancelButton: MutableButtonViewModel = button {
        configureCancelButton(i18N, cancelAction, this)
    }

    override val retryButton = button {
        configureRetryButton(i18N, refreshablePublisher, errorUseCase, this)
    }

    /**
     * Page type, title parts and section are the values reported on each transition to the visible
     * error state.
     */
    private fun onErrorVisible() {
        analyticsTracker.trackPageView(
            referringPage = null,
            pageTitleParts = listOf("error"),
            pageSection = pageSection
        )
    }
}
