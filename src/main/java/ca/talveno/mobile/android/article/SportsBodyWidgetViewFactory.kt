package ca.talveno.mobile.android.article

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ca.talveno.mobile.android.advancedbetting.AdvancedBettingView
import ca.talveno.mobile.android.playerprops.PlayerPropsWidgetView
import com.evtara.media.articles.factories.AcBodyWidgetViewModel
import com.evtara.media.articles.home.AcBodyWidgetViewFactory
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.content.AdvancedBettingWidgetContentViewModel
import com.evtara.media.sdk.viewmodel.widgets.playerprops.content.PlayerPropsWidgetContentViewModel

public class SportsBodyWidgetViewFactory : AcBodyWidgetViewFactory() {

    @Composable
    override fun Widget(modifier: Modifier, viewModel: AcBodyWidgetViewModel, size: Dp) {
        // Only the two betting widget types get a view; any other view model renders an empty Box
        // that keeps the given modifier.
        when (viewModel) {
            is AdvancedBettingWidgetContentViewModel -> AdvancedBettingView(viewModel)
            is PlayerPropsWidgetContentViewModel -> PlayerPropsWidgetView(viewModel)
            else -> Box(modifier = modifier)
        }
    }
}
