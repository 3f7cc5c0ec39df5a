package com.evtara.media.sdk.viewmodel.widgets.trackinfo

import com.dralanor.trikot.viewmodels.text.RichText

/**
 * Factory for creating the item view models of the track info widget.
 */
interface TrackInfoViewModelFactory {
    /**
     * Create a new TrackInfoItemViewModel.
     *
     * @param title Title for the view model
     * @param value Value for the view model
     * @param hidden Hide the view model
     * @return A new TrackInfoItemViewModel
     */
    fun createItemViewModel(title: String, value: RichText?, hidden: Boolean): TrackInfoItemViewModel
}
