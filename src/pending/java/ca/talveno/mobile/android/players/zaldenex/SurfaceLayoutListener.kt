package ca.talveno.mobile.android.players.zaldenex

import android.view.View
import android.view.ViewTreeObserver

class SurfaceLayoutListener(private val view: View, private val activity: FDPlayerActivity) : ViewTreeObserver.OnGlobalLayoutListener {

    private var lastWidth = 0

    private var lastHeight = 0

    override fun onGlobalLayout() {
        // Global layout fires often; only a real size change rebuilds the surface layout params,
        // so unchanged passes do no work.
        if (this.view.measuredWidth != this.lastWidth || this.view.measuredHeight != this.lastHeight) {
            this.lastWidth = this.view.measuredWidth
            this.lastHeight = this.view.measuredHeight

            val container = this.activity.binding.fdplayerSurfaceContainer
            // Update surfaceView layout params
            with(this.activity) {
                // Params come from the container's size and the video aspect ratio, not from the
                // observed view's size.
                surfaceView.layoutParams = createVideoLayoutParamsStatic(playerViewModel.videoFormat().aspectRatio(), container.measuredWidth, container.measuredHeight)
            }
        }
    }
}
