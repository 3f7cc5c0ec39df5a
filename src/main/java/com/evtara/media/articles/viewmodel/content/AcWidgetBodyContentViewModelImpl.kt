package com.evtara.media.articles.viewmodel.content

import com.evtara.media.articles.factories.AcBodyWidgetViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Holds an optional widget with a caller-supplied identifier; a null content means no widget to
 * show.
 */
internal class AcWidgetBodyContentViewModelImpl(
    override val content: AcBodyWidgetViewModel?,
    override val identifier: String,
    coroutineScope: CoroutineScope
) : AcBodyContentViewModel.WidgetContent, VMDViewModelImpl(coroutineScope)
