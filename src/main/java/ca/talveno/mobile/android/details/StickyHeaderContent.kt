package ca.talveno.mobile.android.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.leagues.futures.FuturesSectionContent

internal class StickyHeaderContent(
    private val data: FuturesSectionContent.Data
) {
    @Composable
    fun LazyItemScope.invoke() {
        val columns = data.columns
        // Same weighting as the data rows so header cells line up: with 3 columns the weights are
        // 3,1,1.
        val weights = columns.mapIndexed { index, _ -> if (index == 0) data.columns.size.toFloat() else 1f }
        SimpleTableHeader(columns, weights)
        // A 2 dp brand-coloured rule drawn under the header row.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(SportsTheme.colors.brandRedColor)
        )
    }
}
