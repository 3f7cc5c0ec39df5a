package ca.zenvazo.lib.vidi.player

import android.view.View

/**
 * Returns null when the layer is not itself a View, so callers must handle a layer implemented
 * some other way.
 */
public fun VideoPlayerLayer.toView(): View? {
    return this as? View
}
