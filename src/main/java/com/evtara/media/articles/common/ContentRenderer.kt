package com.evtara.media.articles.common

import androidx.compose.runtime.Composable

/**
 * Lets an activity's Content be passed wherever a composable lambda is expected, using the
 * controller's current view model.
 */
internal class ContentRenderer(
    private val activity: AcBaseComposeActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The view model is read at each composition, not captured when the renderer is created.
        activity.Content(activity.viewModelController.viewModel)
    }
}
