package ca.talveno.mobile.android.nativewidget.games

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.LocalSize

import com.evtara.media.widgets.usecase.viewdata.NWGameStatusViewData

@Composable
fun GamesWidgetContentView(viewData: NWGameStatusViewData.Content, refresh: () -> Unit) {
    // With no events, or a space smaller than every size, nothing is drawn.
    if (viewData.events.isNotEmpty()) {
        val size = LocalSize.current

        // Sizes are tried from largest to smallest and the first one that fits wins, so this order
        // must stay descending; moving a smaller size up would hide the larger layouts.
        if (size fitsSize GamesWidget.Size.LARGE_TALL) {
            GamesWidgetViewMediumAndLarge(viewData = viewData, size = GamesWidget.Size.LARGE_TALL, refresh = refresh)
        } else if (size fitsSize GamesWidget.Size.LARGE_SHORT) {
            GamesWidgetViewMediumAndLarge(viewData = viewData, size = GamesWidget.Size.LARGE_SHORT, refresh = refresh)
        } else if (size fitsSize GamesWidget.Size.MEDIUM_TALL) {
            GamesWidgetViewMediumAndLarge(viewData = viewData, size = GamesWidget.Size.MEDIUM_TALL, refresh = refresh)
        } else if (size fitsSize GamesWidget.Size.MEDIUM_SHORT) {
            GamesWidgetViewMediumAndLarge(viewData = viewData, size = GamesWidget.Size.MEDIUM_SHORT, refresh = refresh)
        } else if (size fitsSize GamesWidget.Size.THIN_TALL) {
            GamesWidgetViewThin(viewData = viewData, size = GamesWidget.Size.THIN_TALL, refresh = refresh)
        } else if (size fitsSize GamesWidget.Size.THIN_SHORT) {
            GamesWidgetViewThin(viewData = viewData, size = GamesWidget.Size.THIN_SHORT, refresh = refresh)
        }
    }
}

/**
 * Both width and height must reach the target, so a 300x100 dp space fails a size needing 200x150
 * dp.
 */
private infix fun DpSize.fitsSize(size: GamesWidget.Size): Boolean =
    this.width >= size.dpSize.width && this.height >= size.dpSize.height
