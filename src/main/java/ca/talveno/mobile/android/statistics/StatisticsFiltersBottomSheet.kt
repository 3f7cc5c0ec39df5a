package ca.talveno.mobile.android.statistics

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import ca.talveno.mobile.android.common.BottomSheetCapable
import ca.talveno.mobile.android.common.utils.addOnScrollListener
import ca.talveno.mobile.android.common.view.BottomSheetLayout
import ca.talveno.mobile.android.databinding.ViewStatsFilterBottomSheetBinding
import com.evtara.media.sdk.viewmodel.statistics.filter.FiltersBottomSheetListener
import com.evtara.media.sdk.viewmodel.statistics.filter.StatisticsFilterBottomSheetViewModel
import com.dralanor.coffeeshop.extensions.dpToPxFloat
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * Builds a fresh sheet layout on every openFilters call. Opening and closing only work when the
 * context implements BottomSheetCapable; otherwise both calls do nothing.
 */
class StatisticsFiltersBottomSheet(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val statisticsFiltersBottomSheet: StatisticsFilterBottomSheetViewModel,
) : FiltersBottomSheetListener {

    companion object {
        /**
         * Passed as heightRatio, so it is a fraction: 0.62, not 62.
         */
        private const val BOTTOM_SHEET_LAYOUT_HEIGHT_PERCENTAGE = 0.62f
    }

    private fun configureGroups(binding: ViewStatsFilterBottomSheetBinding) {
        binding.groups.apply {
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            adapter = StatisticsFilterGroupsAdapter(lifecycleOwner)
            addItemDecoration(StatisticsFilterGroupsItemDecoration())
            // Raise the header while the groups list is scrolled away from the top
            addOnScrollListener(lifecycleOwner) { _, _, _ ->
                binding.header.elevation = if (computeVerticalScrollOffset() > 0) 1.dpToPxFloat else 0f
            }
        }

        // Reads binding.viewModel only when the sheet is dismissed, so assigning it later in
        // inflateLayout still takes effect.
        binding.bottomSheetRoot.onDismissListener = {
            binding.viewModel?.onDismiss()
        }
    }

    private fun inflateLayout(): BottomSheetLayout {
        val statsFilterLayout = ViewStatsFilterBottomSheetBinding.inflate(LayoutInflater.from(context))
        configureGroups(statsFilterLayout)
        statsFilterLayout.apply {
            lifecycleOwnerWrapper = LifecycleOwnerWrapper(this@StatisticsFiltersBottomSheet.lifecycleOwner)
            this.viewModel = statisticsFiltersBottomSheet
            lifecycleOwner = statsFilterLayout.lifecycleOwner
        }
        return statsFilterLayout.bottomSheetRoot
    }

    override fun closeFilters() {
        (context as? BottomSheetCapable)?.hideBottomSheet()
    }

    override fun openFilters() {
        val layout = inflateLayout()
        (context as? BottomSheetCapable)?.showBottomSheet(
            bottomSheet = layout,
            heightRatio = BOTTOM_SHEET_LAYOUT_HEIGHT_PERCENTAGE,
        )
    }
}
