package com.evtara.media.sdk.usecase.impl.home

/**
 * Groups the mapped feed with the games and recommendations delivered alongside it.
 */
internal data class HomeFeedNewsModelsWithDownloadableGamesAndRecommendations(
    val homeFeedNewsModels: List<HomeFeedNewsModel>,
    val downloadableGames: List<DownloadableGame>,
    val personalization: DownloadableRecommendations
)
