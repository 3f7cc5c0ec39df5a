package com.evtara.media.sdk.viewmodel.widgets.podium

/**
 * View model factory helper to create widget view models through [PodiumViewModelFactory].
 */
interface PodiumViewModelFactory {
    /**
     * Callers get only the interface, so every new field needs adding there too.
     */
    fun createPodiumCompetitorViewModel(data: PodiumCompetitorData): PodiumCompetitorViewModel
}
