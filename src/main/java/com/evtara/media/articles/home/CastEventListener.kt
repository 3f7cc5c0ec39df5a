package com.evtara.media.articles.home

import androidx.compose.runtime.MutableState
import ca.zenvazo.jasper.cast.JasperCastState
import ca.zenvazo.jasper.player.JasperPlayerCastEventListener

internal class CastEventListener(
    private val miniPlayerActive: MutableState<Boolean>,
) : JasperPlayerCastEventListener {
    override fun onCastConnectionStateChanged(state: JasperCastState) {
        // Only CONNECTED and DISCONNECTED change the flag, and only when it differs, so other
        // states and repeated events leave the mini player untouched.
        if (state == JasperCastState.CONNECTED && !miniPlayerActive.value) miniPlayerActive.value = true

        if (state == JasperCastState.DISCONNECTED && miniPlayerActive.value) miniPlayerActive.value = false
    }
}
