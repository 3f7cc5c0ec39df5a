package com.evtara.media.ads

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.children
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evtara.media.ads.android.R
import com.evtara.media.ads.internal.BMAdLoader
import com.evtara.media.ads.internal.removeViewsMatching
import com.evtara.media.ads.internal.setLayoutHeight
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class BMAdContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    enum class AdLoadingState {
        INITIALIZED,
        LOADING,
        FAILED_TO_LOAD,
        LOADED
    }

    /**
     * Equality covers both the ad data and the listener, so the same data with a different
     * listener counts as a different request.
     */
    private class AdRequest(val adData: BMAdData.Banner, val adListener: BMAdListener?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdRequest) return false
            if (adData != other.adData) return false
            if (adListener != other.adListener) return false

            return true
        }

        override fun hashCode(): Int {
            var result = adData.hashCode()
            result = 31 * result + (adListener?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AdRequest(adData=$adData, adViewCreatedListener=$adListener)"
        }
    }

    private var request: AdRequest? = null
    private var scale: Float = 1f

    init {
        contentDescription = resources.getString(R.string.bmad_accessibility_content_description)
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription =
                    resources.getString(R.string.bmad_accessibility_role_description)
            }
        })
    }

    /**
     * Starts as INITIALIZED, moves to LOADING in onShown, then to LOADED or FAILED_TO_LOAD from
     * the listener callbacks.
     */
    private val loadingState = MutableStateFlow(AdLoadingState.INITIALIZED)
    private val loadingStateFlow: Flow<AdLoadingState> = loadingState

    @JvmOverloads
    fun setupAd(
        adData: BMAdData.Banner,
        lifecycleOwner: LifecycleOwner,
        gravity: Int = Gravity.CENTER,
        containerView: View = this@BMAdContainer,
        doOnAdViewCreated: (AdManagerAdView) -> Unit = ::ignoreAdView,
        doOnAdViewFailedToLoad: () -> Unit = ::doNothing
    ) {
        BMAdSlots.getGAMAdSizeForSlotName(adData.slotName)?.let { adSize ->
            attachRequest(adData, lifecycleOwner, object : BMAdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    // Height is forced to zero as well as GONE so the slot leaves no gap in the
                    // layout.
                    containerView.setLayoutHeight(0)
                    removeAllViews()
                    containerView.visibility = GONE
                    doOnAdViewFailedToLoad()
                    loadingState.value = AdLoadingState.FAILED_TO_LOAD
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    removeViewsMatching { view ->
                        (view.id == adLoadingViewId)
                    }
                    loadingState.value = AdLoadingState.LOADED
                }

                override fun onAdViewCreated(adManagerAdView: AdManagerAdView) {
                    super.onAdViewCreated(adManagerAdView)
                    // A container hidden by an earlier failure or a missing slot size never
                    // receives the ad view.
                    if (containerView.visibility == VISIBLE) {
                        // Keeps the shimmer placeholder in place until onAdLoaded removes it,
                        // while clearing any earlier ad view.
                        removeViewsMatching { view: View ->
                            view.id != adLoadingViewId
                        }
                        // An ad view can be attached to only one parent, so it is detached from
                        // any previous one before addView.
                        adManagerAdView.parent?.let { parent ->
                            (parent as ViewGroup).removeView(adManagerAdView)
                        }
                        addView(adManagerAdView)
                        // Safe to cast because addView on a FrameLayout gives the child
                        // FrameLayout.LayoutParams.
                        val params = adManagerAdView.layoutParams as LayoutParams
                        params.gravity = gravity
                        params.width = adSize.getWidthInPixels(context)
                        params.height = adSize.getHeightInPixels(context)
                        // With top gravity the scale pivots on the top edge's midpoint so a scaled
                        // ad stays pinned to the top instead of drifting down.
                        if (gravity == Gravity.TOP) {
                            adManagerAdView.pivotX = params.width.toFloat() / 2
                            adManagerAdView.pivotY = 0f
                        }
                        adManagerAdView.layoutParams = params
                        // Reapplies the last value passed to scaleAd, so a scale set before the ad
                        // arrived still takes effect.
                        applyScale(adManagerAdView, scale)
                        // The container carries its own content and role descriptions, so the ad's
                        // inner views are hidden from accessibility services.
                        adManagerAdView.importantForAccessibility =
                            IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                        doOnAdViewCreated(adManagerAdView)
                    }
                }
            })
        } ?: run {
            containerView.setLayoutHeight(0)
            containerView.visibility = GONE
        }
    }

    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeGlobalLayout()
    }

    /**
     * The listener is removed on detach so a detached view does not keep receiving layout
     * callbacks; it is registered again on the next attach.
     */
    override fun onDetachedFromWindow() {
        globalLayoutListener?.let {
            viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        globalLayoutListener = null
        super.onDetachedFromWindow()
    }

    // Waits until the container is visible on screen before loading the pending ad.
    private fun observeGlobalLayout() {
        // Drops any earlier listener so attach and setupAd together leave just one registered.
        globalLayoutListener?.let {
            viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A non-empty global visible rect means some part of the container is on screen;
                // until then each layout pass re-checks, so the ad request is held back for
                // off-screen containers.
                if (getGlobalVisibleRect(Rect())) {
                    // Removed before onShown so a load is started at most once per listener, even
                    // if layout passes keep firing.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    onShown()
                }
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener!!)
    }

    fun onShown() {
        // Does nothing when no request is pending, such as after onDestroy or a second call; the
        // request is consumed either way.
        request?.let {
            loadingState.value = AdLoadingState.LOADING
            loadAdView(it.adData, it.adListener)
        }
        request = null
        globalLayoutListener = null
    }

    private fun addShimmerPlaceholder(adData: BMAdData.Banner) {
        val adSize = BMAdSlots.getGAMAdSizeForSlotName(adData.slotName)
        // A shimmer is only added to an empty container, so repeated setupAd calls do not stack
        // placeholders.
        if (adSize != null && childCount == 0) {
            val shimmer = createShimmer()
            val params = LayoutParams(
                adSize.getWidthInPixels(context),
                adSize.getHeightInPixels(context)
            )
            params.gravity = Gravity.CENTER
            addView(shimmer, params)
        }
    }

    fun scaleAd(scale: Float) {
        this.scale = scale
        // The ad view child is scaled even while the shimmer is still shown; before the ad view
        // is added, the scale is just stored for later.
        children.filterIsInstance<AdManagerAdView>().firstOrNull()?.let { applyScale(it, scale) }
    }

    private fun applyScale(adView: AdManagerAdView, scale: Float) {
        adView.scaleX = scale
        adView.scaleY = scale
        adView.requestLayout()
    }

    private fun loadAdView(adData: BMAdData.Banner, adListener: BMAdListener?) {
        BMAdLoader.createAdView(context, adData, adListener)
    }

    private fun attachRequest(
        adData: BMAdData.Banner,
        lifecycleOwner: LifecycleOwner,
        adListener: BMAdListener
    ) {
        this.request = AdRequest(adData, adListener)
        addShimmerPlaceholder(adData)
        observeGlobalLayout()
        // On destroy, ad views are destroyed before removal to release their resources, and the
        // pending request is dropped so a later layout cannot load it.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                for (view in children) {
                    if (view is AdManagerAdView) {
                        view.destroy()
                    }
                }
                removeAllViews()
                request = null
            }
        })
    }

    private fun createShimmer(): ShimmerFrameLayout {
        return ShimmerFrameLayout(context).apply {
            setBackgroundResource(R.color.loading_shimmer_background_light)
            id =
                adLoadingViewId
        }
    }

    private fun ignoreAdView(adView: AdManagerAdView) {}

    private fun doNothing() {}

    fun getAdLoadingState(): Flow<AdLoadingState> {
        return loadingStateFlow
    }
}
