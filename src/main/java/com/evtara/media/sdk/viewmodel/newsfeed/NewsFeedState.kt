package com.evtara.media.sdk.viewmodel.newsfeed

enum class NewsFeedState {
    LOADING,
    REFRESHING,
    LOADED,
    ERROR;

    /**
     * LOADING counts as refreshing too, so the refresh indicator shows on the first load as well.
     * The when has no else branch, so a new state will not compile until it is listed here.
     */
    fun isRefreshing(): Boolean {
        return when (this) {
            LOADING, REFRESHING -> true
            LOADED, ERROR -> false
        }
    }
}
