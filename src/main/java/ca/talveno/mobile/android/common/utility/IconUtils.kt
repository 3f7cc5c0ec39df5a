package ca.talveno.mobile.android.common.utility

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utils.getLottieRawResIdentifier
import ca.talveno.mobile.android.common.utils.imageLoader
import ca.talveno.mobile.android.common.utils.isInNightMode
import ca.talveno.mobile.android.common.view.LottieIconDrawable
import coil.request.ImageRequest
import coil.size.Size
import com.airbnb.lottie.LottieCompositionFactory
import com.evtara.media.sdk.model.configuration.icon.Icon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.withContext

/**
 * Builds tab and menu icons from a configuration Icon, preferring a Lottie animation, then bundled
 * assets, then remote images.
 */
object IconUtils {
    private val menuMoreIcon = R.drawable.ic_menu_more

    /**
     * Emits exactly one drawable. When loading fails, it emits the menu-more drawable instead of
     * an error.
     */
    suspend fun loadIconDrawable(
        context: Context,
        icon: Icon,
        dark: Boolean = context.isInNightMode(),
        @ColorInt animationColorActive: Int = context.getColor(R.color.secondaryTabColor),
        @ColorInt animationColorInactive: Int = context.getColor(R.color.quinaryButtonColor),
        size: Size? = null,
    ): Flow<Drawable?> = flow {
        val drawable = loadIconDrawableFromIcon(context, icon, dark, animationColorActive, animationColorInactive, size)
        emit(drawable)
    }.retryWhen { cause, attempt ->
        // Retry a few times with a growing delay when the remote image could not be loaded
        val isNullDrawable = cause is NullDrawableException && attempt < 3L
        if (isNullDrawable) {
            // Waits 100, 200 and 300 ms before retries one to three. A fourth
            // NullDrawableException reaches the catch below.
            delay((attempt + 1) * 100L)
        }
        return@retryWhen isNullDrawable
    }.catch {
        // Also handles any other exception, including Lottie parse errors rethrown by
        // loadLottieDrawable, so collectors never see a failure.
        emit(AppCompatResources.getDrawable(context, menuMoreIcon))
    }

    /**
     * Suspends until the shared image loader finishes. Returns null when the request fails or
     * yields no image.
     */
    suspend fun loadIconDrawable(context: Context, url: String, size: Size? = null): Drawable? {
        val request = ImageRequest.Builder(context).data(url).apply { size?.apply { size(size) } }.build()
        val result = imageLoader.enqueue(request).job.await()
        return result.drawable
    }

    private suspend fun loadIconDrawableFromIcon(
        context: Context,
        icon: Icon,
        dark: Boolean,
        @ColorInt animationColorActive: Int,
        @ColorInt animationColorInactive: Int,
        size: Size?,
    ): Drawable? {
        var drawable: Drawable?
        val url = icon.lottieAnimationUrl
        val defaultDrawableUrl = icon.default(dark)
        val selectedDrawableUrl = icon.selected(dark)
        if (url != null) {
            drawable = loadLottieDrawable(context, url, animationColorActive, animationColorInactive)
        } else {
            // Without a default image there is nothing to stack, so null is emitted without a
            // retry.
            if (defaultDrawableUrl == null) {
                return null
            }
            // A bundled asset matching the name avoids a network request and is used before any
            // remote download.
            drawable = defaultDrawableUrl?.let { AssetUtils.getDrawableResource(context, it) }
            val selectedDrawable = selectedDrawableUrl?.let { AssetUtils.getDrawableResource(context, it) }
            if (drawable != null) {
                return stackDrawables(drawable, selectedDrawable)
            } else {
                drawable = defaultDrawableUrl?.let { loadIconDrawable(context, it, size) }
                if (drawable == null) {
                    // Only a missing remote default image triggers the retry in loadIconDrawable.
                    // A missing selected image just leaves the icon unstacked.
                    throw NullDrawableException()
                }
                selectedDrawableUrl?.let {
                    val selected = loadIconDrawable(context, it, size)
                    return if (selected != null) stackDrawables(drawable, selected) else stackDrawables(drawable, null)
                } ?: return stackDrawables(drawable, null)
            }
        }
        return drawable
    }

    private suspend fun loadLottieDrawable(
        context: Context,
        animationUrl: String,
        @ColorInt animationColorActive: Int,
        @ColorInt animationColorInactive: Int,
    ): LottieIconDrawable? {
        // A result of 0 means no bundled raw animation matches the URL, so the animation is
        // fetched remotely.
        val rawResId = context.getLottieRawResIdentifier(animationUrl)

        val result =
            withContext(Dispatchers.IO) {
                if (rawResId != 0) {
                    LottieCompositionFactory.fromJsonInputStreamSync(
                        context.resources.openRawResource(rawResId),
                        "rawRes_$rawResId",
                    )
                } else {
                    LottieCompositionFactory.fromUrlSync(context, animationUrl)
                }
            }

        // Rethrown so the Flow falls back to the menu-more icon rather than showing an empty
        // drawable.
        result.exception?.let { throw it }

        return result.value?.let {
            LottieIconDrawable(animationColorActive, animationColorInactive).apply {
                setComposition(it)
            }
        }
    }

    internal class NullDrawableException : RuntimeException()

    /**
     * StateListDrawable uses the first matching state, so the wildcard default must be added after
     * the pressed state. With no selected image, the default is returned as is.
     */
    private fun stackDrawables(defaultDrawable: Drawable, selectedDrawable: Drawable?): Drawable =
        selectedDrawable?.let {
            StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
                addState(intArrayOf(android.R.attr.state_pressed), selectedDrawable)
                addState(StateSet.WILD_CARD, defaultDrawable)
            }
        } ?: defaultDrawable
}
