package ca.talveno.mobile.android.account

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import ca.talveno.mobile.android.common.composable.HiddenAsGone
import ca.talveno.mobile.android.common.composable.SportsVMDFilledButton
import ca.talveno.mobile.android.common.composable.VMDNavigationBarView
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingViewModel
import com.evtara.media.um.common.UmAccountFooterView
import com.evtara.media.um.viewmodel.common.UmLegalFooterViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDTextButton

@Preview
@Composable
fun PreviewAccountLinkingErrorView() {
    SportsPreview {
        AccountLinkingErrorView(
            AccountLinkingViewModel.StateViewModel.Error(
                TrikotSchedulers(),
                {},
                {},
                {}
            )
        )
    }
}

@Preview
@Composable
fun PreviewAccountLinkingSuccessView() {
    SportsPreview {
        AccountLinkingSuccessView(
            success = AccountLinkingViewModel.StateViewModel.Success(
                TrikotSchedulers(),
                subscriptionLogos = listOf(
                    VMDImageViewModel.LocalImage.Builder(
                        TrikotSchedulers(),
                        DeclarativeViewModelMock()
                    ).build(),
                    VMDImageViewModel.LocalImage.Builder(
                        TrikotSchedulers(),
                        DeclarativeViewModelMock()
                    ).build(),
                ),
            ) {
            }
        )
    }
}

@Preview
@Composable
fun PreviewAccountLinkingSuccessNoSubsView() {
    SportsPreview {
        // An empty logo list makes this preview show the no-subscription fallback row.
        AccountLinkingSuccessView(
            AccountLinkingViewModel.StateViewModel.Success(TrikotSchedulers(), listOf()) {
            }
        )
    }
}

@Preview
@Composable
fun PreviewAccountLinkingView() {
    SportsPreview {
        AccountLinkingView(
            AccountLinkingViewModel(
                TrikotSchedulers(),
                object : NavigationBarViewModel {
                    override val items: List<NavigationBarItem> = listOf()
                },
                {},
                {},
                AccountLinkingViewModel.StateViewModel.Pending(TrikotSchedulers())
            )
        )
    }
}
