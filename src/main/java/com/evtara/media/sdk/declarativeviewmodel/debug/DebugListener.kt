package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.articles.viewmodel.main.AcMainNavigationData
import com.evtara.media.sdk.usecase.appsurvey.AppSurveyViewData
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationData
import com.evtara.media.sdk.viewmodel.player.ar.ARPlayerNavigationData

/**
 * Actions a debug screen can request; the controller implements it and forwards each call to its
 * navigation delegate, so a new action must be added both there and in the delegate.
 */
interface DebugListener {
    fun exitApp()

    fun launchARPlayer(navigationData: ARPlayerNavigationData)

    fun launchArticlesModule(mainNavigationData: AcMainNavigationData)

    fun launchMultiplexPlayerTest(navigationData: MultiplexNavigationData)

    fun launchNetRadarPermissions()

    fun launchOneAccountFlow(videoViewData: VideoViewData)

    fun promptInAppRating()

    fun showAppSurveyDialog(appSurveyViewData: AppSurveyViewData)

    /**
     * Takes an already serialized payload, as produced by DialogViewData.toJson in the controller,
     * not a view-data object.
     */
    fun showDialog(serializedData: String)

    fun showMessage(message: String)

    fun toggleTouchVisualizer()
}
