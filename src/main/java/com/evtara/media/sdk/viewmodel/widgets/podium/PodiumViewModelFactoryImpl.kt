package com.evtara.media.sdk.viewmodel.widgets.podium

import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single

/**
 * Koin keeps one instance, so every competitor view model shares the same I18N.
 */
@Single
internal class PodiumViewModelFactoryImpl(
    private val i18N: I18N
) : PodiumViewModelFactory {
    override fun createPodiumCompetitorViewModel(data: PodiumCompetitorData): PodiumCompetitorViewModelImpl {
        return PodiumCompetitorViewModelImpl(data, i18N)
    }
}
