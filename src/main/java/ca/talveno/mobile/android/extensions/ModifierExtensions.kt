package ca.talveno.mobile.android.extensions

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import ca.talveno.mobile.android.ui.SportsTheme
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

/**
 * Lets a chain add modifiers only when the condition holds, otherwise returns the receiver
 * unchanged.
 */
inline fun Modifier.applyIf(condition: Boolean, content: Modifier.() -> Modifier): Modifier =
    if (condition) content() else this

inline fun Modifier.applyUnless(condition: Boolean, content: Modifier.() -> Modifier): Modifier =
    if (condition.not()) content() else this

inline fun <T> Modifier.applyIfNull(value: T?, content: Modifier.() -> Modifier): Modifier =
    if (value == null) content() else this


/**
 * The non-null value is passed to the lambda so callers need no smart cast or double-bang.
 */
fun <T : Any> Modifier.applyIfNotNull(
    value: T?,
    content: Modifier.(T) -> Modifier,
): Modifier = if (value != null) content(value) else this

/**
 * Wrapped in composed because the theme colours are read from composition locals.
 */
fun Modifier.loadingPlaceholder(
    isLoading: Boolean = false,
    loadingShape: Shape = RoundedCornerShape(4.dp),
): Modifier = composed {
    // With isLoading false the shimmer is not drawn and the content shows as is.
    placeholder(
        visible = isLoading,
        color = SportsTheme.colors.secondaryShimmerColor,
        shape = loadingShape,
        highlight = PlaceholderHighlight.shimmer(
            highlightColor = SportsTheme.colors.primaryShimmerColor
        ),
    )
}
