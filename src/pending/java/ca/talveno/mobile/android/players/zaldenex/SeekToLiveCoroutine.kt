package ca.talveno.mobile.android.players.zaldenex

private suspend fun FDPlayerActivity.seekToLiveCoroutine() {
    // With no player this silently does nothing.
    livePlayer?.playToNow()
}
