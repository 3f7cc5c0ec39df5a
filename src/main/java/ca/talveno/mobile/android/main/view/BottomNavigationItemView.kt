package ca.talveno.mobile.android.main.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utility.AppSettings
import ca.talveno.mobile.android.common.utility.AssetUtils
import ca.talveno.mobile.android.common.utility.LogHelper
import ca.talveno.mobile.android.common.utils.getAnimationEndMarker
import ca.talveno.mobile.android.common.utils.loadFromRawResIfAvailable
import ca.talveno.mobile.android.common.utils.moveToState
import ca.talveno.mobile.android.common.utils.runWithMarkers
import ca.talveno.mobile.android.common.view.LottieConfig
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.evtara.media.sdk.model.configuration.icon.Icon
import kotlin.math.roundToInt

class BottomNavigationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr
) {
    /**
     * A navigation entry showing a title and an icon. The icon is a Lottie animation when a URL is
     * set, and a static image otherwise.
     */
    private val titleView: TextView
    private val iconView: LottieAnimationView
    var title: String? = null
        set(value) {
            field = value
            titleView.text = value
        }
    var icon: Icon? = null
        set(value) {
            field = value
            // The icon source is picked only when the icon is set, so the choice between Lottie
            // and static always follows the current value.
            if (value != null) {
                if (hasLottieAnimation) {
                    iconView.loadFromRawResIfAvailable(value.lottieAnimationUrl)
                } else {
                    loadStaticIcon()
                }
            } else {
                iconView.setImageDrawable(null)
            }
        }
    /**
     * Both colors are overwritten in init, first by resources and then by XML attributes.
     */
    private var colorActive: Int = 0
    private var colorInactive: Int = 0
    private var colorAnimator: ValueAnimator? = null

    init {
        var layoutId = R.layout.view_bottom_navigation_regular_item
        colorInactive = resources.getColor(R.color.secondaryTabColor, null)
        colorActive = resources.getColor(R.color.brandRedColor, null)

        attrs?.let {
            context.theme.obtainStyledAttributes(attrs,
                R.styleable.BottomNavigationItemView, defStyleAttr, 0
            ).run {
                try {
                    layoutId = getResourceId(R.styleable.BottomNavigationItemView_layout, layoutId)
                    colorInactive = getColor(R.styleable.BottomNavigationItemView_colorInactive, colorInactive)
                    colorActive = getColor(R.styleable.BottomNavigationItemView_colorActive, colorActive)
                } finally {
                    // The styled attributes are recycled in finally, so they are released even if
                    // reading one fails.
                    recycle()
                }

            }
        }
        LayoutInflater.from(context).inflate(layoutId, this, true)
        titleView = findViewById(R.id.bottom_nav_item_title)
        iconView = findViewById(R.id.bottom_nav_item_icon)
        setupLottieListeners()
        setupAccessibility()
        val fontScale = context.resources.configuration.fontScale
        // This is the ratio of the current density to the device's stable density, so display-size
        // zoom counts along with font scale.
        val density: Float = resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEVICE_STABLE
        val realFontScale = density * fontScale
        // Example: font scale 1.5 with density ratio 1.2 gives 1.8, which caps the title on
        // phones. The 18 is divided by the density so the rendered size stays fixed.
        if (realFontScale >= 1.8 && !AppSettings.isTablet(context)) {
            val textSize = 18f / density
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        }
    }

    private val hasLottieAnimation: Boolean
        get() = !icon?.lottieAnimationUrl.isNullOrEmpty()

    private val hasStaticSelectedIcon: Boolean
        get() = !icon?.selected().isNullOrEmpty()

    private val hasStaticDefaultIcon: Boolean
        get() = !icon?.default().isNullOrEmpty()

    private fun setupLottieListeners() {
        // Calling this again from setColors first removes the old listeners, so they do not pile
        // up.
        setAnimBounds(iconView.isActivated)
        iconView.removeAllLottieOnCompositionLoadedListener()
        iconView.addLottieOnCompositionLoadedListener { composition ->
            onCompositionLoaded(composition)
        }
        iconView.setFailureListener {
            logLottieFailure(it)
        }
    }

    private fun onCompositionLoaded(composition: LottieComposition) {
        // This starts from the marker for the current state so a loaded composition shows the
        // right resting frame. It falls back to frame 0 when the marker is missing.
        val endMarker = composition.getAnimationEndMarker(iconView.isActivated)
        val frame = if (endMarker != null) endMarker.startFrame.roundToInt() else 0
        iconView.frame = frame

        // These callbacks read the color fields when they run, so later setColors values apply.
        iconView.addValueCallback(LottieConfig.ACTIVE_KEYPATH, LottieProperty.COLOR_FILTER) {
            return@addValueCallback SimpleColorFilter(colorActive)
        }

        iconView.addValueCallback(LottieConfig.INACTIVE_KEYPATH, LottieProperty.COLOR_FILTER) {
            return@addValueCallback SimpleColorFilter(colorInactive)
        }
    }

    private fun logLottieFailure(throwable: Throwable) {
        LogHelper.LOGE("BottomNavigation", "Failed to download lottie asset", throwable)
    }

    private fun setAnimBounds(activated: Boolean) {
        iconView.composition?.runWithMarkers(activated) { start, end ->
            iconView.setMinAndMaxFrame(start.toInt(), end.toInt())
        }
    }

    private fun animateActivation(activated: Boolean, animate: Boolean) {
        setAnimBounds(activated)
        // The running animation is cancelled before the move so the new frame bounds are not
        // fought by the old playback.
        iconView.cancelAnimation()
        iconView.composition?.moveToState(
            activated,
            animate,
            iconView::playAnimation,
            iconView::setFrame)

        if (animate) {
            colorAnimator?.cancel()
            // The text color animates from the opposite state's color to the target state's color.
            colorAnimator = ValueAnimator.ofArgb(
                if (activated) colorInactive else colorActive,
                if (activated) colorActive else colorInactive
            ).setDuration(
                context.resources.getInteger(R.integer.bottom_nav_text_transition_time).toLong()
            ).also {
                it.addUpdateListener { animator ->
                    titleView.setTextColor(animator.animatedValue as Int)
                }
            }

            colorAnimator?.start()
        } else {
            // Without animation, any running color animation is stopped first so it cannot later
            // overwrite the color set directly.
            colorAnimator?.cancel()
            colorAnimator = null
            applyTextColor(activated)
        }
    }

    private fun loadStaticIcon() {
        when {
            // The selected image is used only while activated. Otherwise, or if there is no
            // selected image, the default image is used. If neither exists, the current drawable
            // stays.
            hasStaticSelectedIcon && isActivated -> {
                icon?.selected()?.let { AssetUtils.loadDrawableIntoImageView(it, iconView) }
            }
            hasStaticDefaultIcon -> {
                icon?.default()?.let { AssetUtils.loadDrawableIntoImageView(it, iconView) }
            }
        }
    }

    private fun setupAccessibility() {
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)

                info.roleDescription = resources.getString(com.google.android.material.R.string.item_view_role_description)
                info.contentDescription = titleView.text
                when {
                    // The active item is shown as selected and has no click action, because
                    // choosing it again does nothing.
                    isActivated -> {
                        info.isClickable = false
                        info.isSelected = true
                        info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                    }
                    else -> {
                        info.isClickable = true
                        info.isSelected = false
                    }
                }
            }
        })
    }

    private fun applyTextColor(active: Boolean) {
        titleView.setTextColor(if (active) colorActive else colorInactive)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The animator is cancelled here so it stops updating the text of a detached view.
        colorAnimator?.cancel()
        colorAnimator = null
    }

    fun setActivated(active: Boolean, animate: Boolean = true) {
        val previousActivation = isActivated
        // The update is skipped when the state is unchanged, so no animation replays and no image
        // reloads.
        if (active == previousActivation) {
            return
        }

        // The state is stored before the icon is updated, because loadStaticIcon reads
        // isActivated.
        super.setActivated(active)
        if (hasLottieAnimation) {
            animateActivation(active, animate)
        } else {
            loadStaticIcon()
            applyTextColor(active)
        }
    }

    fun setColors(@ColorInt colorActive: Int, @ColorInt colorInactive: Int) {
        this.colorActive = colorActive
        this.colorInactive = colorInactive
        applyTextColor(isActivated)
        setupLottieListeners()
    }

    companion object
}
