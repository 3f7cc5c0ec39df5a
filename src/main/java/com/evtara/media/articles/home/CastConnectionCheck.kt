package com.evtara.media.articles.home

import android.app.Activity
import androidx.compose.runtime.MutableState
import com.evtara.media.player.android.extensions.isCastConnected

internal suspend fun castConnectionCheck(
    activity: Activity?,
    miniPlayerActive: MutableState<Boolean>,
    checkedState: MutableState<Boolean>,
) {
    // Without an activity there is no cast session to query, so the mini player is turned off and
    // the check still counts as done.
    if (activity == null) {
        miniPlayerActive.value = false
        checkedState.value = true
        return
    }

    val hasActiveSession = activity.isCastConnected()
    miniPlayerActive.value = hasActiveSession
    checkedState.value = true
}
