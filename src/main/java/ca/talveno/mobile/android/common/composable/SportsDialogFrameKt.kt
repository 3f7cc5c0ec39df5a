package ca.talveno.mobile.android.common.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.ui.SportsTheme

@Composable
fun SportsDialogFrame(
    visibleState: MutableTransitionState<Boolean>,
    onDismiss: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    AnimatedVisibility(
        visibleState = visibleState,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        SportsTheme {
            val outerModifier = Modifier
                .fillMaxSize()
                .background(color = SportsTheme.colors.senaryBackgroundColor.copy(alpha = 0.8f))
            val source = remember { MutableInteractionSource() }
            // Tapping the dimmed backdrop anywhere outside the card calls onDismiss, with no
            // ripple since indication is null.
            val clickModifier = outerModifier.clickable(
                interactionSource = source,
                indication = null,
                onClick = onDismiss
            )
            // The card is at most 375dp wide with 16dp side margins and is centred by the Box, so
            // on a phone it spans the screen minus margins.
            val innerModifier = Modifier
                .widthIn(max = 375.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth()

            Box(contentAlignment = Alignment.Center, modifier = clickModifier) {
                // The no-op clickable without indication stops taps on the card from reaching the
                // backdrop handler, so touching the dialog body never dismisses it.
                Card(
                    modifier = innerModifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {}
                        )
                        .animateEnterExit(
                            enter = fadeIn().plus(
                                scaleIn(initialScale = 0.85f)
                            ),
                            exit = ExitTransition.None
                        ),
                    shape = RoundedCornerShape(5.dp),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 3.dp
                    ),
                    content = content
                )
            }
        }
    }
}
