package ca.talveno.mobile.android.players.zaldenex

// A PAK DRM response of 0 means success
private suspend fun pakDrmSuccessCoroutine(response: Int): Boolean {
    // Any nonzero code counts as failure.
    return response == 0
}
