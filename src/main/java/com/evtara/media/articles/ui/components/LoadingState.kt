package com.evtara.media.articles.ui.components

/**
 * Only Loading carries data; its progress range is not checked here.
 */
sealed class LoadingState {

    /**
     * Initial loading of resources
     */
    object Initializing : LoadingState()

    /**
     * Loading resources as needed,
     * with the current progress
     */
    data class Loading(
        val progress: Float
    ) : LoadingState()

    /**
     * Loading resources have finished
     */
    object Finished : LoadingState()
}
