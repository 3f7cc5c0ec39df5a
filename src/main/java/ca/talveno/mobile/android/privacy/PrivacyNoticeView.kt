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

import com.evtara.media.sdk.viewmodel.more.PrivacyNoticeSectionViewModel
import com.evtara.media.sdk.viewmodel.more.PrivacyNoticeViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDHtmlText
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
                // Each section is drawn full width by PrivacyNoticeSection; the list is padded
                // 16 dp on every side with 16 dp between sections.
                VMDLazyColumn(
                    viewModel = viewModel.sections,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) { item ->
                    PrivacyNoticeSection(item, Modifier.fillMaxWidth())
                }
            }
        }
    }
}

/**
 * One section of the notice: its title above its content, both as HTML text.
 */
@Composable
fun PrivacyNoticeSection(section: PrivacyNoticeSectionViewModel, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        VMDHtmlText(section.title, style = SportsTheme.typography.primaryBold.copy(color = SportsTheme.colors.primaryTextColor))
        VMDHtmlText(section.content, style = SportsTheme.typography.primary.copy(color = SportsTheme.colors.primaryTextColor))
    }
}
