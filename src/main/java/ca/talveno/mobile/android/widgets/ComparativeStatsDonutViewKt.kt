@file:JvmName("ComparativeStatsDonutViewKt")

package ca.talveno.mobile.android.widgets

import androidx.databinding.BindingAdapter

import com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatDonutChartViewModel

/**
 * Data binding entry point; any view model set through the view_model attribute is passed straight
 * to the view.
 */
@BindingAdapter("view_model")
fun bindComparativeStatsDonutView(view: ComparativeStatsDonutView, viewModel: ComparativeStatDonutChartViewModel) {
    view.bindBarViewModel(viewModel)
}
