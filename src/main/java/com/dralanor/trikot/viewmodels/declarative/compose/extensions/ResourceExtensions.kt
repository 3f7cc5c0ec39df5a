package com.dralanor.trikot.viewmodels.declarative.compose.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.core.content.ContextCompat
import com.dralanor.trikot.viewmodels.declarative.configuration.TrikotViewModelDeclarative
import com.dralanor.trikot.viewmodels.declarative.configuration.VMDImageProviderConfiguration
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.properties.VMDTextStyleResource
import kotlin.math.roundToInt

/**
 * Null when the provider has no resource id for it.
 */
fun VMDImageResource.resourceId(context: Context): Int? = TrikotViewModelDeclarative.imageProvider.resourceIdForResource(this, context)

/** The painter of an image resource; a transparent one when the provider has no drawable for it. */
@Composable
fun painterResource(resource: VMDImageResource): Painter {
    val context = LocalContext.current
    // Remembered so recompositions reuse one transparent painter.
    val id = resource.resourceId(context) ?: return remember { ColorPainter(Color.Transparent) }
    // Compose's painterResource loads only vector and bitmap drawables. The flag switches to a
    // platform Drawable so other kinds can be drawn.
    if (!VMDImageProviderConfiguration.painterResourceLegacyDrawableSupport) {
        return androidx.compose.ui.res.painterResource(id)
    }
    // Keyed on id, so a new resource gets a new drawable. A null drawable falls back to
    // transparent.
    return remember(id) { ContextCompat.getDrawable(context, id)?.let { DrawablePainter(it) } ?: ColorPainter(Color.Transparent) }
}

@Composable
fun VMDTextStyleResource.textStyle(): TextStyle? = TrikotViewModelDeclarative.textStyleProvider.textStyleForResource(this)

private class DrawablePainter(private val drawable: Drawable) : Painter() {
    override val intrinsicSize: Size
        get() = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
            drawable.draw(canvas.nativeCanvas)
        }
    }
}
