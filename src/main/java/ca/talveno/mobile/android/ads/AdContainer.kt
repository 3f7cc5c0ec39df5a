package ca.talveno.mobile.android.ads

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.dralanor.coffeeshop.extensions.setHeight

class AdContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    data class AdRequest(
        val adBuilder: AdBuilder,
        val size: AdSize,
        val slotName: String?,
        val adUnitId: String?,
        val postfix: String?,
        val adViewCreatedListener: AdBuilder.AdLoadCallback?
    )

    private var pendingRequest: AdRequest? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var attached: Boolean = false

    fun loadAd(
        adBuilder: AdBuilder,
        size: AdSize,
        slotName: String?,
        adUnitId: String?,
        postfix: String?,
        lifecycleOwner: LifecycleOwner,
        callback: AdBuilder.AdLoadCallback?
    ) {
        // Building waits until the container has been laid out with a visible rect; before that
        // only the latest request is kept, so a second call made before then replaces the first.
        if (attached) {
            adBuilder.buildAd(context, size, slotName, adUnitId, postfix, callback)
        } else pendingRequest = AdRequest(adBuilder, size, slotName, adUnitId, postfix, callback)
        // A new observer is registered on every call, so repeated loads on one owner each run the
        // cleanup on destroy; destroying an already removed view list is a no-op loop.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @Suppress("unused")
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                for (child in this@AdContainer.children) {
                    if (child is AdManagerAdView) {
                        val adManagerAdView: BaseAdView = child
                        // The listener is cleared before destroy so no load callback reaches this
                        // container after its owner is gone.
                        adManagerAdView.adListener = null
                        adManagerAdView.destroy()
                    }
                }
                removeAllViews()
            }
        })
    }

    /*
    * Callbacks:
    * doOnAdViewCreated is called when this specific ad view is created
    * doOnAdViewFailedToLoad is called when this specific ad view fails to load
     */
    fun loadAdWithCallbacks(
        view: View,
        adBuilder: AdBuilder,
        lifecycleOwner: LifecycleOwner,
        adUnitId: String?,
        slotName: String?,
        gravity: Int,
        doOnAdViewCreated: (AdManagerAdView) -> Unit = {},
        doOnAdViewFailedToLoad: () -> Unit = {}
    ) {
        if (!adUnitId.isNullOrEmpty() && !slotName.isNullOrEmpty()) {
            val context = view.context
            val size = adBuilder.getAdSize(slotName)
            if (size != null) {
                // Reserving the slot height up front keeps the layout from jumping when the ad
                // arrives.
                this.setHeight(size.getHeightInPixels(context))
                loadAd(
                    adBuilder = adBuilder,
                    size = size,
                    slotName = slotName,
                    adUnitId = adUnitId,
                    postfix = null,
                    lifecycleOwner = lifecycleOwner,
                    callback = AdViewLoadCallback(
                        view,
                        this,
                        gravity,
                        size,
                        context,
                        doOnAdViewCreated,
                        doOnAdViewFailedToLoad
                    )
                )
            } else {
                // A slot without a known size cannot be shown, so its host view is hidden rather
                // than left as an empty gap.
                view.visibility = View.GONE // Hide the view if no ad size is available for the slot
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A global layout pass alone is not enough; the view must have some visible area
                // on screen before the ad is requested.
                if (getGlobalVisibleRect(Rect())) {
                    attached = true
                    // The listener removes itself on first success, so a pending request is built
                    // at most once per attach.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    pendingRequest?.let { request ->
                        request.adBuilder.buildAd(
                            context, request.size, request.slotName, request.adUnitId, request.postfix,
                            request.adViewCreatedListener
                        )
                    }
                    // Clearing here means a later detach and reattach will not rebuild an ad
                    // already requested.
                    pendingRequest = null
                    layoutListener = null
                }
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        // Detaching before visibility was reached drops the listener, and attached is reset so
        // later loads are queued again until the next visible layout.
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        layoutListener = null
        attached = false
        super.onDetachedFromWindow()
    }
}
