package com.evtara.media.articles.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.evtara.media.articles.factories.AcBodyWidgetViewModel

/**
 * Given by the host app: draws the widgets its AcBodyWidgetViewModelFactory built for an article body.
 */
abstract class AcBodyWidgetViewFactory {
    /**
     * Draws one body widget within the given size. Called during composition, once per widget
     * shown.
     */
    @Composable
    abstract fun Widget(modifier: Modifier, viewModel: AcBodyWidgetViewModel, size: Dp)
}
