package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.streams.IRetryablePublisher
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.components.labelHiddenWhenEmpty
import com.evtara.media.sdk.viewmodel.components.mutable.MutableRetryableErrorViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Error view for the home feed, covering both feed loading failures and layout errors.
 */
class HomeFeedRetryableErrorViewModel(
    i18N: I18N,
    errorUseCase: ErrorUseCase,
    retryablePublisher: IRetryablePublisher<DataState<List<ItemModel.NewsModel>, Throwable>>,
    analyticsUseCase: AnalyticsUseCase,
    layoutError: Publisher<Boolean>
) : MutableRetryableErrorViewModel<List<ItemModel.NewsModel>>(
    i18N = i18N.just(),
    errorUseCase = errorUseCase,
    retryablePublisher = retryablePublisher,
    cancelAction = ViewModelAction.none.just(),
    analyticsUseCase = analyticsUseCase,
    pageSection = "home feed"
) {

    /**
     * Hidden unless the feed is in error or a layout error is reported. distinctUntilChanged
     * ensures onErrorVisible runs once per transition to visible, and shared keeps that side
     * effect from running once per subscriber.
     */
    override var hidden: Publisher<Boolean> = retryablePublisher.safeCombine(layoutError)
        .map { (retryState, layoutError) -> !retryState.isError() && !layoutError }
        .distinctUntilChanged()
        .map { isHidden ->
            if (!isHidden) onErrorVisible()
            isHidden
        }
        .shared()

    /**
     * A layout error takes priority over a feed error message. Any other state yields an empty
     * string, which hides the label.
     */
    override val messageLabel: MutableLabelViewModel = retryablePublisher.safeCombine(layoutError).switchMap { (retryState, layoutError) ->
        when {
            layoutError -> i18N.get(KWordTranslation.HOME_FEED_LAYOUT_ERROR).just()
            retryState is DataState.Error -> errorUseCase.mapErrorToLongMessage(retryState.error)
            else -> "".just()
        }
    }.labelHiddenWhenEmpty()
}
