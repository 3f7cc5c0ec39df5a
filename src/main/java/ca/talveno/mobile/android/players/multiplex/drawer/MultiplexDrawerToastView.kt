package ca.talveno.mobile.android.players.multiplex.drawer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ca.talveno.mobile.android.common.composable.VMDIconButton
import ca.talveno.mobile.android.common.utils.AccessibilityUtils
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.viewmodel.multiplex.drawer.MultiplexDrawerToastViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
fun MultiplexDrawerToastView(
    toastViewModel: MultiplexDrawerToastViewModel
) {
    val viewModel by toastViewModel.observeAsState()

    // The Box clears its semantics, so screen readers get no node for the message; this
    // announcement is how they hear it.
    HandleErrorToastAccessibility(viewModel)

    Box(
        modifier = Modifier
            // consumes pointer events so touches don't pass through the toast
            .pointerInput(Unit) {}
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = SportsTheme.colors.primaryBorderColor,
                shape = RoundedCornerShape(8.dp)
            )
            .clip(RoundedCornerShape(8.dp))
            .background(SportsTheme.colors.primaryBackgroundColor.copy(alpha = 0.85f))
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clearAndSetSemantics { },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            VMDText(
                Modifier.weight(1f),
                viewModel.errorMessage,
                SportsTheme.colors.primaryTextColor,
                14.sp,
                lineHeight = 18.sp
            )
            VMDIconButton(viewModel = viewModel.closeButton) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }
}

@Composable
private fun HandleErrorToastAccessibility(toastViewModel: MultiplexDrawerToastViewModel) {
    val errorMessage by toastViewModel.errorMessage.observeAsState()
    val context = LocalContext.current

    // Keyed on isHidden alone, so the message is announced each time the toast goes from hidden to
    // shown, or on first composition if it starts visible. A text change while the toast stays
    // visible is not announced again.
    LaunchedEffect(errorMessage.isHidden) {
        if (!errorMessage.isHidden) {
            AccessibilityUtils.sendAccessibilityAnnouncement(context, errorMessage.text)
        }
    }
}
