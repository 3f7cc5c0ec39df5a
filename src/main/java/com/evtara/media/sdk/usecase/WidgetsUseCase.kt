package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.domain.WidgetsState
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import com.evtara.media.sdk.viewmodel.widgets.IWidgetViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetItem
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsNavigationData
import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher

interface WidgetsUseCase {

    /**
     * The returned view models follow the given widget items; work started is tied to
     * cancellableManager, and the permission and device-width publishers can drive later
     * re-emissions.
     */
    fun <W : Widget> getWidgets(
        widgetsNavigationData: WidgetsNavigationData,
        widgets: List<WidgetItem<W>>,
        widgetsState: WidgetsState,
        listener: WidgetsListener,
        internalListener: WidgetsInternalListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        deviceWidth: Publisher<Int>,
        gameStatusNavigationData: GameStatusNavigationData,
        themeProvider: ThemeProvider
    ): Publisher<List<IWidgetViewModel>>
}
