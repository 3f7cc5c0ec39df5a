package ca.talveno.mobile.android.betting.slip

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import ca.talveno.mobile.android.common.composable.SportsVMDOutlinedButton
import ca.talveno.mobile.android.common.composable.primaryTransparentColors
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.LearnMoreContentViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.NavigationBarSettingsMenuViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.NavigationBarSettingsPopUpViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

@Preview
@Composable
fun PreviewPopUp() {
    // The previews pass false to SportsPreview and build view models directly, so they exercise
    // layout without any live data source.
    SportsPreview(false) {
        BettingSlipSettingsPopUpView(
            modifier = Modifier,
            settingsPopUpViewModel = NavigationBarSettingsPopUpViewModel(
                title = "trillio",
                closeTitle = "trillio",
                isRemoveSlipFABHidden = false,
                isLearnMoreHidden = false,
                isTutorialHidden = false,
            )
        )
    }
}

/**
 * This preview supplies a learn-more content model to show the second panel in place of the menu.
 */
@Preview
@Composable
fun PreviewPopUpLearnMore() {
    SportsPreview(false) {
        BettingSlipSettingsPopUpView(
            modifier = Modifier,
            settingsPopUpViewModel = NavigationBarSettingsPopUpViewModel(
                learnMoreContentViewModel = LearnMoreContentViewModel("Learn more", body = "Learn more")
            )
        )
    }
}
