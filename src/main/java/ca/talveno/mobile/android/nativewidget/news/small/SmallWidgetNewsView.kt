package ca.talveno.mobile.android.nativewidget.news.small

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import ca.talveno.mobile.android.nativewidget.NWTheme
import ca.talveno.mobile.android.nativewidget.news.ErrorWidgetView
import ca.talveno.mobile.android.nativewidget.news.LoadingWidgetView
import com.evtara.media.widgets.usecase.viewdata.NWArticleNewsViewData
import com.evtara.media.widgets.usecase.viewdata.NWErrorViewData
import kotlinx.coroutines.flow.StateFlow

@Composable
fun SmallWidgetNewsView(viewData: StateFlow<NWArticleNewsViewData>, refresh: () -> Unit) {
    val viewState by viewData.collectAsState()
    // Size is 0 for any non-content state, so the wrap lambdas are only built once articles exist.
    val size = (viewState as? NWArticleNewsViewData.Content)?.articles?.size ?: 0
    // The current article position survives recomposition but not a new composition.
    var index by remember { mutableIntStateOf(0) }

    NWTheme {
        when (val vs = viewState) {
            is NWArticleNewsViewData.Loading -> LoadingWidgetView()
            is NWArticleNewsViewData.Error,
            is NWArticleNewsViewData.RetryableError -> ErrorWidgetView(vs as NWErrorViewData) { refresh() }
            is NWArticleNewsViewData.Content -> {
                // index is reset when the article list shrinks below it; an empty list shows nothing.
                if (index >= size) index = 0
                val articleNews = vs.articles.getOrNull(index) ?: return@NWTheme

                // Adding size before the modulo keeps the result non-negative: with size 3 and
                // index 0, (0 - 1 + 3) % 3 = 2 wraps to the last article.
                val retreat = remember(size) { { index = (index - 1 + size) % size }}

                val advance = remember(size) { { index = (index + 1) % size }}

                SmallWidgetNewsContentView(
                    articleData = articleNews,
                    onPreviousClick = retreat,
                    onNextClick = advance
                )
            }
        }
    }
}
