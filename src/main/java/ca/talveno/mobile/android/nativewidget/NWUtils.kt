package ca.talveno.mobile.android.nativewidget

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.Action
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.layout.ContentScale
import ca.talveno.mobile.android.main.activity.MainActivity
import ca.talveno.mobile.android.nativewidget.ImageCache
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size
import coil.transform.Transformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("FunctionName")
@Composable
fun RemoteImage(
    url: String,
    context: Context,
    transformation: Transformation? = null,
    size: Size = Size(304, 171),
    modifier: GlanceModifier = GlanceModifier
) {
    // Keyed on url so a new url starts from null, showing the spinner instead of the previous
    // url's image while it loads.
    val bitmap = remember(url) { mutableStateOf<Bitmap?>(null) }
    // Restarts the load whenever url changes; a null result leaves the spinner showing.
    LaunchedEffect(key1 = url) {
        bitmap.writeValue(loadBitmap(context, url, transformation, size))
    }
    // Until a bitmap arrives, the same modifier is applied to a progress indicator so the layout
    // size stays the same.
    bitmap.readValue()?.let {
        Image(
            provider = ImageProvider(it),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    } ?: CircularProgressIndicator(
        modifier = modifier,
        color = NWTheme.colors.brandRedColor
    )
}

private fun MutableState<Bitmap?>.writeValue(newValue: Bitmap?) {
    value = newValue
}

private fun MutableState<Bitmap?>.readValue(): Bitmap? = value

private suspend fun loadBitmap(
    context: Context,
    url: String,
    transformation: Transformation?,
    size: Size
): Bitmap? {
    // Serve from the in-memory cache when available
    ImageCache.getCache().get(url)?.let { return it }
    // Decoding runs on the IO dispatcher to keep the composition thread free.
    val newBitmap = withContext(Dispatchers.IO) {
        val imageRequest = ImageRequest.Builder(context)
            .data(url)
            .size(size)
            .scale(Scale.FIT)
            .apply {
                // Only applied when given, so requests without a transformation keep the builder's
                // default.
                transformation?.let {
                    transformations(it)
                }
            }
            .build()
        // Yields null when the request produces no drawable or it cannot become a bitmap.
        return@withContext context.imageLoader.execute(imageRequest).drawable
            ?.toBitmapOrNull()
    }
    // Null results are not cached, so a failed url is requested again next time.
    if (newBitmap != null) {
        ImageCache.getCache().put(url, newBitmap)
    }
    return newBitmap
}

fun navigateToDeeplink(deeplink: String): Action {
    // The deeplink travels as an action parameter under the key "TargetDeeplink.Url".
    return actionStartActivity<MainActivity>(
        parameters = actionParametersOf(
            ActionParameters.Key<String>("TargetDeeplink.Url") to deeplink
        )
    )
}
