package com.evtara.media.articles.ui.components

import android.location.Location

sealed interface LocationState {
    /**
     * A null location means the lookup finished without a result; NotSet means no result yet.
     */
    data class Set(val location: Location? = null) : LocationState
    data object NotSet : LocationState
}
