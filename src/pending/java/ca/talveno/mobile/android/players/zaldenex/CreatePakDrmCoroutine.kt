package ca.talveno.mobile.android.players.zaldenex

import com.ZaldeNex.FDLivePlayerLib.FDLivePlayer

import storage.StorageLocations

private suspend fun FDPlayerActivity.createPakDrmCoroutine(player: FDLivePlayer): Int {
    // Any existing PAK DRM is deleted first so creation starts fresh; the create result code is
    // returned as is.
    player.deletePakDRM()
    return player.createPakDRM(
            this.playerViewModel.getPakDrmId(),
            StorageLocations.getStorageDir(this).absolutePath
    )
}
