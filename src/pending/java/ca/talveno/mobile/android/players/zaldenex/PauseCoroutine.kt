package ca.talveno.mobile.android.players.zaldenex

private suspend fun FDPlayerActivity.pauseCoroutine() {
    // With no player this silently does nothing.
    livePlayer?.pause()
}
