package ca.talveno.mobile.android.privacy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.common.composable.VMDNavigationBarView
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.more.PrivacyNoticeViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDLazyColumn

@Preview
@Composable
fun DefaultPreview() {
    // Renders an empty preview with no privacy view model inside.
    SportsPreview {
    }
}

@Composable
fun PrivacyNoticeView(
    privacyNoticeViewModel: PrivacyNoticeViewModel
) {
    // Read as observed state, so the navigation bar and sections recompose whenever the view model
    // changes.
    val viewModel by privacyNoticeViewModel.observeAsState()

    SportsTheme {
        Surface(
            color = SportsTheme.colors.primaryBackgroundColor
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VMDNavigationBarView(viewModel.navigationBar)
                // Each section draws itself with the modifier the lazy column hands it; the list
                // is padded 16 dp on every side with 16 dp between sections.
                VMDLazyColumn(
                    viewModel = viewModel.sections,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) { item, itemModifier ->
                    item.content(itemModifier)
                }
            }
        }
    }
}
