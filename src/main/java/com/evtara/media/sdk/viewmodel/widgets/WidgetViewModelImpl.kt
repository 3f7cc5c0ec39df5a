package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.isHttpServerError
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.VisitWidgetSponsorUseCase
import com.evtara.media.sdk.viewmodel.components.ErrorViewModel
import com.evtara.media.sdk.viewmodel.components.LoadingViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableErrorViewModelImpl
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLoadingViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.error
import com.dralanor.trikot.http.HttpResponseException
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import io.ktor.client.plugins.ServerResponseException

/**
 * Base widget view model that resolves a single State from the data state once, at construction,
 * and derives header, loading, error and invalid flags from it.
 */
abstract class WidgetViewModelImpl<T, W : Widget>(
    params: WidgetParams<T, W>,
    isContentValid: Boolean = true,
    header: Widget.Header? = null,
    headerParameters: Map<String, String>? = mapOf(),
) : MutableViewModel(), WidgetViewModel, WidgetHeaderListener {
    protected val dataState: DataState<T, Throwable> = params.dataState
    protected val retryablePublisher: RetryablePublisher<DataState<Any, Throwable>> = params.retryablePublisher
    protected val widgetItem: WidgetItem<W> = params.widgetItem
    private val invalidWidgetIds = params.invalidWidgetIds
    protected val i18N: I18N = params.i18N
    protected val widgetsViewModelFactory = params.widgetsViewModelFactory
    protected val widgetsListener = params.widgetsListener
    protected val visitWidgetSponsorUseCase: VisitWidgetSponsorUseCase = params.visitWidgetSponsorUseCase

    /**
     * Order matters: invalid content wins, then data (even while fetching), then pending, then
     * error. For example, a state that has data and is still refreshing resolves to DATA, not
     * LOADING.
     */
    protected val state: State =
        when {
            !isContentValid -> State.INVALID
            dataState.hasData(true, false) -> State.DATA
            dataState.isPending() -> State.LOADING
            dataState.isError() -> dataState.error()!!.toState()
            else -> State.ERROR
        }
    final override val widgetId = widgetItem.id
    /**
     * A widget already reported invalid stays invalid until its state resolves to DATA or ERROR;
     * LOADING keeps it invalid.
     */
    override val isInvalid = state == State.INVALID || (invalidWidgetIds.contains(widgetItem.id) && !isStateResolved(state))
    /**
     * Content shows only for DATA; loading, error and invalid all hide it.
     */
    protected val shouldHideContent = state != State.DATA

    override val header: WidgetHeaderViewModel =
        widgetsViewModelFactory.createHeader(
            header = header ?: widgetItem.widget.header,
            title = widgetItem.widget.title,
            parameters = headerParameters,
            isPending = state == State.LOADING,
            widgetsListener = widgetsListener,
            widgetHeaderListener = this,
        )

    override val loading: LoadingViewModel =
        MutableLoadingViewModel().apply {
            hidden = just(state != State.LOADING)
        }

    override val error: ErrorViewModel =
        MutableErrorViewModelImpl(
            titleText = i18N.get(KWordTranslation.WIDGET_ERROR_TITLE),
            retryButtonText = i18N.get(KWordTranslation.RETRY_BUTTON),
            action = ViewModelAction { retryablePublisher.retry() },
            hidden = state != State.ERROR,
        )

    override var comparableId: String = widgetItem.id

    private fun isStateResolved(state: State) =
        when (state) {
            State.DATA, State.ERROR -> true
            State.LOADING, State.INVALID -> false
        }

    /**
     * Only HTTP errors that are server errors give ERROR, which offers a retry; other HTTP errors
     * and any other throwable make the widget INVALID.
     */
    private fun Throwable.toState(): State =
        when {
            this is HttpResponseException || this is ServerResponseException ->
                if (this.isHttpServerError()) {
                    State.ERROR
                } else {
                    State.INVALID
                }

            else -> State.INVALID
        }

    override fun onWidgetHeaderSponsorLogoTapped(
        header: Widget.Header?,
        widgetsListener: WidgetsHeaderNavigationListener,
    ) {
        visitWidgetSponsorUseCase.performDefaultVisitSponsor(header = header, widgetsListener = widgetsListener)
    }

    enum class State {
        DATA,
        LOADING,
        ERROR,
        INVALID,
    }

    companion object {
        /**
         * True when there is no data, counting data that is still being fetched.
         */
        fun noDataAvailable(dataState: DataState<*, Throwable>): Boolean = !dataState.hasData(fetching = true)

        /**
         * Receiver form of noDataAvailable.
         */
        @JvmName("noDataAvailableReceiver")
        fun DataState<*, *>.noDataAvailable(): Boolean = !hasData(fetching = true)
    }
}
