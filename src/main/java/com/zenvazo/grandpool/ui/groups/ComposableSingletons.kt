package com.zenvazo.grandpool.ui.groups

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.zenvazo.grandpool.resource.GPTheme
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Holds composable lambdas as object-level vals, so each is created once and the same instance is
 * passed on every recomposition instead of a new lambda per call.
 */
internal object ComposableSingletons {

    /**
     * Both labels use the 11.sp button style and differ only in text color, primary versus
     * onPrimary.
     */
    object GPGroupListInvitationViewKt {

        /**
         * Button label content drawn in the primary color
         */
        internal val rejectButtonLabel: @Composable BoxScope.(VMDTextContent) -> Unit =
            { content ->
                Text(
                    text = content.text,
                    color = GPTheme.colors.primary,
                    style = GPTheme.typography.button(11.sp)
                )
            }

        /**
         * Button label content drawn in the on-primary color
         */
        internal val acceptButtonLabel: @Composable BoxScope.(VMDTextContent) -> Unit =
            { content ->
                Text(
                    text = content.text,
                    color = GPTheme.colors.onPrimary,
                    style = GPTheme.typography.button(11.sp)
                )
            }
    }
}
