package com.evtara.media.articles.viewmodel.toast

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel

/**
 * Bundles what a toast shows with the callback that closes it; calling dismiss is left to whoever
 * displays the toast.
 */
data class AcToastContent(
    val image: VMDImageViewModel,
    val message: VMDTextViewModel,
    val dismiss: () -> Unit
)
