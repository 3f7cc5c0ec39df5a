package ca.talveno.mobile.android.players.zaldenex

private suspend fun FDPlayerActivity.playCoroutine() {
    // With no player this silently does nothing.
    livePlayer?.play()
}
