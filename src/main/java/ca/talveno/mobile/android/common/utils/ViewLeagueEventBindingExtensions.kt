package ca.talveno.mobile.android.common.utils

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.constraintlayout.motion.widget.BellMotionScene
import androidx.core.view.isVisible
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.databinding.ViewLeagueEventBinding
import ca.talveno.mobile.android.databinding.ViewLeagueEventContentBinding
import com.dralanor.coffeeshop.extensions.dpToPxFloat
import com.dralanor.coffeeshop.extensions.setPaddingHorizontal

/**
 * The sizes are in sp, so the user's font scale still applies on top of the interpolated value.
 */
fun scaleTextView(
    textView: TextView,
    minTextSizeInSp: Float,
    maxTextSizeInSp: Float,
    expandRatio: Float,
) {
    textView.setTextSize(
        TypedValue.COMPLEX_UNIT_SP,
        getScaleValue(minTextSizeInSp, maxTextSizeInSp, expandRatio),
    )
}

// Goes linearly from min (expandRatio = 0) to max (expandRatio = 1)
fun getScaleValue(
    min: Float,
    max: Float,
    expandRatio: Float,
): Float = max * (min / max + expandRatio * (1 - min / max))

fun ViewLeagueEventBinding.init(context: Context) {
    val scene = BellMotionScene(context, R.xml.view_league_event_scene)
    // Starts in the expanded constraint set, so the content is scaled to the matching full size.
    constraintLayout.setConstraintSet(scene.getConstraintSetFromResourceId(R.id.expanded))
    content.scale(1f)
}

fun ViewLeagueEventContentBinding.scale(scale: Float) {
    scaleTextView(gameStatus, 10f, 12f, scale)
    // The score starts smaller (16sp instead of 20sp) when both status lines are shown, and still
    // grows to 24sp at scale 1.
    scaleTextView(
        gameScore,
        if (gameStatus.isVisible && seriesStatus.isVisible) 16f else 20f,
        24f,
        scale,
    )
    scaleTextView(gameSpecialCondition, 10f, 12f, scale)
    scaleTextView(leftTeamSpecialCondition, 10f, 12f, scale)
    scaleTextView(leftTeamCriticalCondition, 10f, 12f, scale)
    scaleTextView(rightTeamSpecialCondition, 10f, 12f, scale)
    scaleTextView(rightTeamCriticalCondition, 10f, 12f, scale)

    // Horizontal padding grows from 4dp to 6dp; at scale 0.5 it is 5dp, truncated by toInt().
    val padding = getScaleValue(4.dpToPxFloat, 6.dpToPxFloat, scale)
    leftTeamSpecialCondition.setPaddingHorizontal(padding.toInt())
    rightTeamSpecialCondition.setPaddingHorizontal(padding.toInt())
    gameSpecialCondition.setPaddingHorizontal(
        getScaleValue(
            8.dpToPxFloat,
            12.dpToPxFloat,
            scale,
        ).toInt(),
    )
}
