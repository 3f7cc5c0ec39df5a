package ca.talveno.mobile.android.players.zaldenex

private suspend fun FDPlayerActivity.resumeCoroutine() {
    // A null player compares unequal to false, so nothing happens without a player.
    if (this.livePlayer?.isPlaying == false) {
        livePlayer?.play()
    }
}
