package ca.talveno.mobile.android.nativewidget.news.medium

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import ca.talveno.mobile.android.nativewidget.NWTheme
import ca.talveno.mobile.android.nativewidget.news.ErrorWidgetView
import ca.talveno.mobile.android.nativewidget.news.LoadingWidgetView
import com.evtara.media.widgets.usecase.viewdata.NWArticleNewsViewData
import com.evtara.media.widgets.usecase.viewdata.NWErrorViewData
import kotlinx.coroutines.flow.StateFlow

@Composable
fun MediumWidgetNewsView(
    viewData: StateFlow<NWArticleNewsViewData>,
    refresh: () -> Unit,
) {
    val state by viewData.collectAsState()

    NWTheme {
        // The state is copied into a local so the when branches can smart-cast it; a delegated
        // property cannot be smart-cast.
        when (val model = state) {
            is NWArticleNewsViewData.Loading -> LoadingWidgetView()
            is NWArticleNewsViewData.Content -> MediumWidgetNewsContentView(model)
            is NWArticleNewsViewData.Error,
            is NWArticleNewsViewData.RetryableError,
            -> ErrorWidgetView(model as NWErrorViewData, { refresh() })
        }
    }
}
