package ca.talveno.mobile.android.nativewidget.games.composable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.size

import ca.talveno.mobile.android.nativewidget.NWTheme

import com.evtara.media.widgets.usecase.viewdata.NWGameStatusViewData

@Composable
internal fun BaseballDiamondView(baseballData: NWGameStatusViewData.SportData.Baseball, size: Dp = 15.dp, modifier: GlanceModifier = GlanceModifier) {
    // The box is 2.1 by 1.575 times the base size (31.5 by about 23.6 dp at 15.dp), so the three
    // bases overlap slightly and form a diamond.
    Box(
        modifier = modifier.size(size * 2f * 1.05f, size * 1.5f * 1.05f)
    ) {
        Row(modifier = GlanceModifier.fillMaxSize(), horizontalAlignment = Alignment.End, verticalAlignment = Alignment.Bottom) {
            // Index 0 is drawn bottom right, 1 top center and 2 bottom left; indexes outside 0 to
            // 2 are never shown.
            Base(baseballData.baseOccupiedIndexes.contains(0), size, modifier = GlanceModifier.size(size))
        }

        Row(modifier = GlanceModifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally, verticalAlignment = Alignment.Top) {
            Base(baseballData.baseOccupiedIndexes.contains(1), size, modifier = GlanceModifier.size(size))
        }

        Row(modifier = GlanceModifier.fillMaxSize(), horizontalAlignment = Alignment.Start, verticalAlignment = Alignment.Bottom) {
            Base(baseballData.baseOccupiedIndexes.contains(2), size, modifier = GlanceModifier.size(size))
        }
    }
}

@Composable
internal fun Base(isOccupied: Boolean, size: Dp = 15.dp, modifier: GlanceModifier = GlanceModifier) {
    val color = if (isOccupied) NWTheme.colors.brandRedColor.getColor(LocalContext.current)
        .toArgb() else NWTheme.colors.tertiaryBorderColor.getColor(LocalContext.current).toArgb()

    // The bitmap is rebuilt only when the size or the resolved color changes; the size is
    // truncated to whole pixels, so 15.5.dp gives a 15-pixel bitmap.
    val bitmap = remember(size, color) { createDiamondBitmap(size.value.toInt(), color) }
    Image(
        provider = ImageProvider(bitmap),
        contentDescription = "Diamond",
        modifier = modifier
    )
}

// Draws a filled diamond of the given color on a transparent square bitmap.
 private fun createDiamondBitmap(size: Int, colorCode: Int): Bitmap {
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    val paint = Paint().apply {
        color = colorCode
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    val path = Path().apply {
        // The path joins the midpoints of the four edges, so with size 15 the corners are at 7.5
        // and 15.
        moveTo(size / 2f, 0f)
        lineTo(size.toFloat(), size / 2f)
        lineTo(size / 2f, size.toFloat())
        lineTo(0f, size / 2f)
        close()
    }

    // Clearing first leaves the corners outside the path fully transparent.
    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
    canvas.drawPath(path, paint)

    return bitmap
}
