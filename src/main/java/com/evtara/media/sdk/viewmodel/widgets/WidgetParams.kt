package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.VisitWidgetSponsorUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N

/**
 * Bundles everything a widget view model needs so factories take one argument, and dataState
 * carries T while the retry publisher is typed to Any.
 */
data class WidgetParams<out T, out W : Widget>(
    val dataState: DataState<T, Throwable>,
    val retryablePublisher: RetryablePublisher<DataState<Any, Throwable>>,
    val widgetItem: WidgetItem<W>,
    val invalidWidgetIds: Set<String>,
    val i18N: I18N,
    val widgetsViewModelFactory: WidgetsViewModelFactory,
    val widgetsListener: WidgetsListener,
    val deviceWidth: Int,
    val visitWidgetSponsorUseCase: VisitWidgetSponsorUseCase,
    val logoType: LogoType
)
