package ca.talveno.mobile.android.ads

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.dralanor.coffeeshop.extensions.setHeight

/*
* Callbacks:
* doOnAdViewCreated is called when this specific ad view is created
* doOnAdViewFailedToLoad is called when this specific ad view fails to load
 */
class AdViewLoadCallback(
    private val view: View,
    private val container: AdContainer,
    private val gravity: Int,
    private val size: AdSize,
    private val context: Context,
    private val doOnAdViewCreated: (adView: AdManagerAdView) -> Unit,
    private val doOnAdViewFailedToLoad: () -> Unit
) : AdBuilder.AdLoadCallback() {
    override fun onAdLoaded(adManagerAdView: AdManagerAdView) {
        super.onAdLoaded(adManagerAdView)
        // Loads arriving after the host view was hidden are ignored and the ad is not added.
        if (view.isVisible) {
            // The container holds at most one ad; an older ad is replaced, not stacked.
            if (container.childCount > 0) {
                container.removeAllViews()
            }

            // A view can only have one parent, so addView would throw if the ad view were still
            // attached elsewhere.
            if (adManagerAdView.parent != null) {
                (adManagerAdView.parent as ViewGroup).removeView(adManagerAdView)
            }

            container.addView(adManagerAdView)

            // Size and position the ad view inside the container once the ad is loaded.
            (adManagerAdView.layoutParams as FrameLayout.LayoutParams).let { adViewLayoutParams ->
                adViewLayoutParams.gravity = gravity
                adViewLayoutParams.width = size.getWidthInPixels(context)
                adViewLayoutParams.height = size.getHeightInPixels(context)
                // A top pivot keeps scaling anchored at the top edge; for a 320 px wide ad the
                // pivot is (160, 0).
                if (gravity == Gravity.TOP) {
                    adManagerAdView.pivotX = adViewLayoutParams.width / 2.toFloat()
                    adManagerAdView.pivotY = 0.toFloat()
                }
                adManagerAdView.layoutParams = adViewLayoutParams
            }
            doOnAdViewCreated(adManagerAdView)
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // Collapsing to zero height and GONE removes the space reserved from the slot size before
        // the load began.
        view.setHeight(0)
        container.removeAllViews()
        view.visibility = View.GONE
        doOnAdViewFailedToLoad()
    }
}
