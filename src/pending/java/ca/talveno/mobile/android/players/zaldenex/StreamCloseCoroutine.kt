package ca.talveno.mobile.android.players.zaldenex

private suspend fun FDPlayerActivity.streamCloseCoroutine() {
    logInfo("Coroutine streamClose")
    // With no player this only logs.
    livePlayer?.streamClose()
}
