package ca.talveno.mobile.android.details

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evtara.media.sdk.viewmodel.leagues.futures.FuturesSectionContent

internal class SeeMoreButtonContent(
    private val data: FuturesSectionContent.Data
) {
    @Composable
    fun LazyItemScope.invoke() {
        // The 60 dp bottom padding leaves space below the last item of the list; the other sides
        // get none.
        CallToActionButton(
            data.seeMore,
            false,
            modifier = Modifier
                .padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 60.dp)
        )
    }
}
