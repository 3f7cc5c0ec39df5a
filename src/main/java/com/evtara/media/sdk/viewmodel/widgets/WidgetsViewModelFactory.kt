package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.domain.CollectedWidgetsState
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.VisitWidgetSponsorUseCase
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher

/**
 * Builds the view models that make up a widget: its header, its tabs and its content.
 */
interface WidgetsViewModelFactory {
    /**
     * The parameters default to an empty map, yet callers may still pass null explicitly.
     * widgetHeaderListener is optional, while widgetsListener is always required.
     */
    fun createHeader(
        header: Widget.Header?,
        title: String?,
        parameters: Map<String, String>? = emptyMap(),
        isPending: Boolean,
        widgetsListener: WidgetsListener,
        widgetHeaderListener: WidgetHeaderListener?
    ): WidgetHeaderViewModel

    /**
     * When forceHidden is true, the tabs should be hidden even if the list is not empty.
     * selectedTab may be null when no tab is chosen.
     */
    fun createTabs(
        tabs: List<WidgetTabsViewModel.Tab>,
        selectedTab: String?,
        widgetItem: WidgetItem<Widget>,
        listener: WidgetsInternalListener,
        forceHidden: Boolean
    ): WidgetTabsViewModel

    /**
     * The widget content comes in untyped as DataState<Any?, Throwable>. The retryablePublisher is
     * the same stream, so an implementation can retry loading after an error.
     */
    fun createWidget(
        dataState: DataState<Any?, Throwable>,
        retryablePublisher: RetryablePublisher<DataState<Any?, Throwable>>,
        widgetItem: WidgetItem<Widget>,
        widgetsNavigationData: WidgetsNavigationData,
        gameStatusNavigationData: GameStatusNavigationData,
        widgetsState: CollectedWidgetsState,
        listener: WidgetsListener,
        internalListener: WidgetsInternalListener,
        cancellableManager: CancellableManager,
        configuration: Configuration,
        deviceWidth: Int,
        onUserLocationPermissionRequested: Publisher<Boolean?>,
        visitWidgetSponsorUseCase: VisitWidgetSponsorUseCase,
        logoType: LogoType
    ): IWidgetViewModel
}
