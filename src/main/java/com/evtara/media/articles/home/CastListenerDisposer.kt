package com.evtara.media.articles.home

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult
import ca.zenvazo.jasper.common.cast.JasperCaster

internal class CastListenerDisposer(
    private val activity: Activity?,
    private val listener: CastEventListener,
) : DisposableEffectResult {
    /**
     * With a null activity there is no caster to look up, so the listener stays registered
     * wherever it was added.
     */
    override fun dispose() {
        activity?.let { JasperCaster.getInstance(it).removeCastEventListener(listener) }
    }
}
