package com.evtara.media.sdk.viewmodel.watchhub.widgets

import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Schedule widget with fixed title and subtitle text and a single tap action.
 */
public class LiveScheduleWidgetViewModelImpl(
    viewData: WatchHubWidgetViewData.LiveScheduleWidgetViewData,
    coroutineScope: CoroutineScope,
    onTapped: (String) -> Unit
): VMDViewModelImpl(coroutineScope), WatchHubWidgetViewModel.LiveSchedule {

    override val title: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        content = viewData.title,
        coroutineScope = coroutineScope
    )

    override val subtitle: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        content = viewData.subtitle,
        coroutineScope = coroutineScope
    )

    /**
     * The deep link is read when the tap happens and handed to the caller, which decides how to
     * navigate.
     */
    override val actionBlock: () -> Unit = {
        onTapped.invoke(viewData.deepLink)
    }

    override val identifier: String = viewData.id


}
