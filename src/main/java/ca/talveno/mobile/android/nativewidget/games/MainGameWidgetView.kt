package ca.talveno.mobile.android.nativewidget.games

import androidx.compose.runtime.Composable

import ca.talveno.mobile.android.nativewidget.NWTheme
import ca.talveno.mobile.android.nativewidget.news.ErrorWidgetView
import ca.talveno.mobile.android.nativewidget.news.LoadingWidgetView

import com.evtara.media.widgets.usecase.viewdata.NWErrorViewData
import com.evtara.media.widgets.usecase.viewdata.NWGameStatusViewData

@Composable
fun MainGameWidgetView(
    viewData: NWGameStatusViewData,
    refresh: () -> Unit
) {
    // The theme wraps every state so each view reads the same NWTheme colors.
    NWTheme {
        when (viewData) {
            is NWGameStatusViewData.Content -> GamesWidgetContentView(viewData, refresh)
            is NWGameStatusViewData.Empty -> GamesWidgetEmptyView(viewData, refresh)
            is NWGameStatusViewData.Loading -> LoadingWidgetView()
            is NWGameStatusViewData.Error, is NWGameStatusViewData.RetryableError -> ErrorWidgetView(widgetViewData = viewData as NWErrorViewData, retry = { refresh() })
        }
    }
}
