package ca.talveno.mobile.android.iap.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.composable.GenericRetryableErrorView
import ca.talveno.mobile.android.common.composable.SportsStateCrossfade
import ca.talveno.mobile.android.common.composable.VMDNavigationBarView
import ca.talveno.mobile.android.common.compose.alternateCondensed
import ca.talveno.mobile.android.preview.PreviewSmallLargeTablet
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

@Composable
fun ManageSubscriptionsView(manageSubscriptionsViewModel: ManageSubscriptionsViewModel) {
    val subscriptions by manageSubscriptionsViewModel.observeAsState()
    SportsTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = SportsTheme.colors.secondaryBackgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The navigation bar stays outside the state crossfade, so it remains visible while
            // the content is loading or has failed.
            VMDNavigationBarView(navigationBarViewModel = subscriptions.navigationBarViewModel)
            // Content is capped at 480dp and centred by the outer column, so tablets get a
            // readable column instead of full-width text.
            Column(
                modifier = Modifier.widthIn(min = 0.dp, max = 480.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val modifier = Modifier.fillMaxWidth()
                // The shared full-width modifier is applied to whichever state view is chosen, so
                // content and error fill the same column.
                val stateViewModel = subscriptions.stateViewModel
                // Success first, then error, then pending
                val contentViewModel: VMDViewModel? =
                    stateViewModel.success ?: stateViewModel.error ?: stateViewModel.pending
                // Only one state is shown at a time: success wins over error, and error over
                // pending, so a stale error never covers loaded data. A null state leaves the
                // crossfade with nothing to draw.
                SportsStateCrossfade(contentViewModel) { resultViewModel ->
                    when (resultViewModel) {
                        is ManageSubscriptionsViewModel.DataStateViewModel -> Content(modifier, resultViewModel)
                        is GenericErrorViewModel -> GenericRetryableErrorView(
                            modifier = modifier,
                            genericErrorViewModel = resultViewModel
                        )

                        is ManageSubscriptionsViewModel.DataStateViewModel -> Content(modifier, resultViewModel)
                        else -> {}
                    }
                }
            }
        }
    }
}

@PreviewSmallLargeTablet
@Composable
fun ManageSubscriptionsViewPreview() {
    SportsPreview(true) {
    }
}

@Composable
private fun Content(modifier: Modifier = Modifier, resultViewModel: ManageSubscriptionsViewModel.DataStateViewModel) {
    // The scroll state is remembered per composition, so the scroll position survives
    // recomposition when the view model emits new labels.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Marking the title as a heading lets screen readers jump to it. Horizontal margins come
        // from the shared account dimension so they line up with the subtitle.
        val titleModifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.account_horizontal_margin))
            .padding(top = 27.dp, bottom = 2.dp)
            .semantics { heading() }
        VMDText(
            modifier = titleModifier,
            viewModel = resultViewModel.titleLabel,
            color = SportsTheme.colors.primaryTextColor,
            fontSize = 28.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Bold,
            fontFamily = alternateCondensed
        )
        val subtitleModifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.account_horizontal_margin))
            .padding(bottom = 24.dp)
            .fillMaxWidth()
        VMDText(
            modifier = subtitleModifier,
            viewModel = resultViewModel.subtitleLabel,
            color = SportsTheme.colors.primaryTextColor,
            fontSize = 14.sp
        )
        // The BDU section is drawn only when its view model is present; when it is absent, the IAP
        // plans follow the subtitle directly.
        resultViewModel.manageBDUViewModel?.let {
            ManageBDUView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 28.dp),
                manageBDUViewModel = it
            )
        }
        // The IAP plans section is always drawn and comes last in the scrolling column.
        ManageIAPPlansView(manageIAPPlansViewModel = resultViewModel.manageIAPPlansViewModel)
    }
}
