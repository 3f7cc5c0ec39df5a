package ca.talveno.mobile.android.widgets.adapter

import androidx.lifecycle.LifecycleOwner
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.databinding.ViewWidgetBettingBinding
import com.evtara.media.sdk.viewmodel.widgets.IWidgetViewModel
import com.evtara.media.sdk.viewmodel.widgets.betting.BettingWidgetViewModel
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.coffeeshop.extensions.setHeight
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter
import androidx.databinding.ViewDataBinding

/**
 * A hidden over/under tab shrinks to the regular tab content height; a visible one gets the taller
 * over/under height.
 */
private fun ViewWidgetBettingBinding.setOverUnderTabHeight(shrink: Boolean) {
    bettingMoneyOverUnderTab.root.setHeight(
        root.resDimen(
            if (shrink) {
                R.dimen.betting_tab_content_height
            } else {
                R.dimen.betting_tab_over_under_content_height
            }
        )
    )
}

fun ViewWidgetBettingBinding.bindBetting(
    viewModel: BettingWidgetViewModel,
    lifecycleOwner: LifecycleOwner
) {
    // Runs on every emission of hidden while the owner's lifecycle allows, so the tab height
    // always follows visibility.
    viewModel.overUnderOddsTab.hidden.observe(lifecycleOwner) { setOverUnderTabHeight(it) }
}

fun WidgetsAdapter.setupBetting(
    viewHolder: ViewModelAdapter<IWidgetViewModel>.ViewHolder<out ViewDataBinding>
) {
    // Throws ClassCastException if the holder was not inflated from the betting widget layout.
    val binding = viewHolder.binding as ViewWidgetBettingBinding
    binding.tabLayout.setup(
        binding.tabLayout.resDimen(R.dimen.widget_tab_horizontal_padding)
    )
}
