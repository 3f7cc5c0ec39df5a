package ca.talveno.mobile.android.common

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.pilot.components.PilotImageResource
import com.dralanor.pilot.components.ui.PilotImageResourceProvider
import com.skydoves.landscapist.rememberDrawablePainter

/**
 * Adapts the id-based provider to Pilot's Compose API. It only resolves ids through
 * AndroidImageResourceProvider and turns them into Painters.
 */
class AndroidPilotImageResourceProvider(
    private val imageResourceProvider: AndroidImageResourceProvider,
) : PilotImageResourceProvider {

    // Prefers the AppCompat drawable and falls back to painterResource when it can't be loaded
    private fun resourcePainter(resourceId: Int): @Composable () -> Painter = {
        val drawable = AppCompatResources.getDrawable(LocalContext.current, resourceId)
        drawable?.let { rememberDrawablePainter(it) }
            ?: painterResource(id = resourceId)
    }

    /**
     * Returns null when the id provider yields no id. Any resource that is not a
     * ZenvaZoImageResources throws IllegalArgumentException.
     */
    @Composable
    override fun painterForResource(resource: PilotImageResource): Painter? {
        return when (resource) {
            is ZenvaZoImageResources -> {
                // The lambda is built and invoked right away inside this composable, so its
                // remember and LocalContext calls run in the caller's composition.
                imageResourceProvider.resourceIdFromResource(resource, LocalContext.current)
                    ?.let { resourcePainter(it) }
                    ?.invoke()
            }
            else -> throw IllegalArgumentException("Unsupported image resource: $resource")
        }
    }
}
