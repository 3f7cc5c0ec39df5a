package ca.talveno.mobile.android.betting.slip

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.popup
import androidx.compose.ui.semantics.semantics

import ca.talveno.mobile.android.ui.SportsTheme

/**
 * Shows [content] sliding in over a tinted background scrim. Tapping the empty area below the content
 * calls [onClick]; the back button calls [onBack], which defaults to [onClick].
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
public fun BettingSlipPopup(
    hidden: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    onBack: (() -> Unit)? = onClick,
    content: @Composable () -> Unit
) {
    // The transition target is the inverse of [hidden]: true means shown. This drives both the
    // scrim alpha and the content visibility.
    val transition: Transition<Boolean> = updateTransition(!hidden, label = "BettingSlipPopupTransition")

    /**
     * Animated alpha of the background scrim.
     */
    val backgroundAlpha: Float by transition.animateFloat(
        label = "BettingSlipPopupBackgroundAlpha",
        transitionSpec = { spring(stiffness = 400F) },
        targetValueByState = { enabled: Boolean -> if(enabled) 0.72F else 0F }
    )

    // Stays composed while either state is visible, so the exit animation and the scrim fade-out
    // finish before the popup leaves composition. When fully hidden, nothing is composed and the
    // back handler is released.
    if(transition.currentState || transition.targetState) {
        // Back presses are captured while the popup is shown or animating. With both callbacks
        // null, they are swallowed and do nothing.
        BackHandler(onBack = onBack ?: {}) 

        /**
         * Getting our background color.
         */
        val backgroundColor: Color = if(isSystemInDarkTheme()) SportsTheme.colors.septenaryBackgroundColor else SportsTheme.colors.quaternaryBackgroundColor

        // The scrim alpha animates from 0 to 0.72 on show and back to 0 on hide, tinting whatever
        // [modifier] sizes this box to.
        Box(
            modifier = modifier.background(backgroundColor.copy(alpha = backgroundAlpha)).semantics {
                // Marks the container as a popup for accessibility services.
                this.popup()
            },
            contentAlignment = Alignment.TopStart
        ) {
            // The content slides and fades on the same transition as the scrim, so both stay in
            // step.
            transition.AnimatedVisibility(
                visible = { visible: Boolean -> visible },
                enter = slideInVertically() + fadeIn(),
                exit = slideOutVertically() + fadeOut()
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    content()

                    val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }

                    // Fills the space left under [content], so taps below it dismiss through
                    // [onClick]. It has no ripple and is hidden from accessibility.
                    Box(
                        modifier = Modifier.fillMaxWidth().weight(1F).clickable(interactionSource = interactionSource, indication = null) { onClick?.invoke() }.semantics {
                            this.invisibleToUser()
                        }
                    )
                }
            }
        }
    }
}
