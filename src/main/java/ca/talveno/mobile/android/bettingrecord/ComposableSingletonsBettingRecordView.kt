package ca.talveno.mobile.android.bettingrecord

import androidx.compose.runtime.Composable

@Suppress("FunctionName")
internal object ComposableSingletonsBettingRecordView {
    /**
     * Held once, so callers get the same lambda on every recomposition.
     */
    val lambda_1: @Composable (() -> Unit) = {
        DividerLambda.instance.Content()
    }
}
