package com.dralanor.pilot.components.ui.coil

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.dralanor.pilot.components.PilotRemoteImage
import com.dralanor.pilot.components.ui.pilotImageResourcePainter

/** Loads the image's url with Coil, showing its placeholder while loading, on failure or without url. */
@Composable
public fun PilotRemoteImage(
    image: PilotRemoteImage?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // One painter serves the loading, error and missing-url states; it is null without an image or
    // a placeholder.
    val placeholder = image?.placeholderImageResource?.let { pilotImageResourcePainter(it) }
    // A null image gives a null model, which shows the fallback.
    AsyncImage(
        model = image?.url,
        contentDescription = null,
        modifier = modifier,
        placeholder = placeholder,
        error = placeholder,
        fallback = placeholder,
        contentScale = contentScale,
    )
}
