package ca.talveno.mobile.android.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize

/** Allow the measured size of one view to be passed to another for measurement.
 *
 * Used so a composable can reliably know its own dimensions.
 *
 * Warning: This incurs two additional measures per composable. Use sparingly.
 */
@Composable
fun LayoutWithViewMeasures(
    skipMeasure: Boolean = false,
    viewToMeasure: @Composable () -> Unit,
    content: @Composable (DpSize?) -> Unit,
) {
    if (skipMeasure) content(null)
    else {
        // Remembering the policy keyed on both lambdas avoids building a new policy each
        // recomposition unless either lambda changes.
        val measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult = remember(viewToMeasure, content) {
            { constraints: Constraints ->
                measureViewAndContent(viewToMeasure, content, this, constraints)
            }
        }

        SubcomposeLayout(measurePolicy = measurePolicy)
    }
}

private fun measureViewAndContent(
    viewToMeasure: @Composable () -> Unit,
    content: @Composable (DpSize?) -> Unit,
    subcomposeScope: SubcomposeMeasureScope,
    constraints: Constraints
): MeasureResult {
    // Only the first measurable is used, so viewToMeasure must emit at least one node or list[0]
    // throws.
    val viewPlaceable = subcomposeScope.subcompose("viewToMeasure", viewToMeasure).let { list ->
        list[0].measure(constraints)
    }

    // Content is subcomposed after the first view is measured, so it receives real pixel sizes
    // converted to dp; it is measured with the same constraints.
    val contentPlaceable = subcomposeScope.subcompose("content") {
        content(
            DpSize(
                with(subcomposeScope) { viewPlaceable.width.toDp() },
                with(subcomposeScope) { viewPlaceable.height.toDp() }))
    }.let { list ->
        list[0].measure(constraints)
    }


    // The layout takes the content's size; the measured view is never placed, so it only supplies
    // dimensions.
    return subcomposeScope
        .layout(contentPlaceable.width, contentPlaceable.height) {
            placeAtOrigin(contentPlaceable, this)
        }
}

private fun placeAtOrigin(placeable: Placeable, placementScope: Placeable.PlacementScope) {
    with(placementScope) { placeable.place(0, 0) }
}
