package ca.talveno.mobile.android.common.utils

import android.content.Context
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.airbnb.lottie.model.Marker
import kotlin.math.roundToInt

fun LottieAnimationView.doOnCompositionLoaded(action: (LottieComposition) -> Unit) {
    // Removes itself after the first call, so action runs at most once.
    val listener = object : LottieOnCompositionLoadedListener {
        override fun onCompositionLoaded(composition: LottieComposition) {
            action(composition)
            removeLottieOnCompositionLoadedListener(this)
        }
    }

    addLottieOnCompositionLoadedListener(listener)
}

/**
 * Active uses the "In" markers and inactive the "Out" markers.
 */
fun LottieComposition.getAnimationEndMarker(active: Boolean): Marker? {
    val key = if (active) {
        "In-End"
    } else {
        "Out-End"
    }

    return getMarker(key)
}

fun LottieComposition.getAnimationStartMarker(active: Boolean): Marker? {
    val key = if (active) {
        "In-Start"
    } else {
        "Out-Start"
    }

    return getMarker(key)
}

fun LottieComposition.moveToState(
    active: Boolean,
    animate: Boolean,
    playAnimation: () -> Unit,
    setFrame: (Int) -> Unit
) {
    // Both marker values are frames, read from each marker's startFrame.
    val start = getAnimationStartMarker(active)?.startFrame
    val end = getAnimationEndMarker(active)?.startFrame

    if (start != null && end != null) {
        if (animate) {
            playAnimation()
        } else {
            // Without animation, active jumps to the end of the "In" segment and inactive to the
            // start of the "Out" segment.
            setFrame((if (active) end else start).roundToInt())
        }
    } else {
        // Falls back to the opposite state's markers, using frame 0 when those are missing too.
        val defaultStart = getAnimationStartMarker(!active)?.startFrame?.roundToInt() ?: 0
        val defaultEnd = getAnimationEndMarker(!active)?.startFrame?.roundToInt() ?: 0

        setFrame(if (active) defaultEnd else defaultStart)
    }
}

fun LottieComposition.runWithMarkers(active: Boolean, block: (Int, Int) -> Unit) {
    val start = getAnimationStartMarker(active)?.startFrame
    val end = getAnimationEndMarker(active)?.startFrame

    if (start != null && end != null) {
        // Marker frames are truncated, not rounded; block is skipped unless both markers exist.
        block(start.toInt(), end.toInt())
    }
}

// Looks up a raw resource named after the file in the URL, so it can be loaded instead of the URL.

@RawRes
fun Context.getLottieRawResIdentifier(url: String?): Int {
    val name = url?.substringAfterLast("/")?.substringBefore(".") ?: return 0

    // Returns 0 when no raw resource matches.
    return resources.getIdentifier(name, "raw", packageName)
}

fun LottieAnimationView.loadFromRawResIfAvailable(url: String?) {
    val rawResIdentifier = context.getLottieRawResIdentifier(url)

    if (rawResIdentifier != 0) {
        // The cache key is derived from the resource id, so each raw resource is cached
        // separately.
        setAnimation(context.resources.openRawResource(rawResIdentifier), "rawRes_$rawResIdentifier")
    } else {
        setAnimationFromUrl(url)
    }
}
