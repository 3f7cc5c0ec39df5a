package ca.talveno.mobile.android.main.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.adapter.BellViewModelAdapter
import ca.talveno.mobile.android.databinding.ViewLeaguesAdItemBinding
import ca.talveno.mobile.android.databinding.ViewSearchTextInputBinding
import com.evtara.media.ads.BMAdContainer
import com.evtara.media.ads.BMAdData
import com.evtara.media.ads.BMAdSlots
import com.evtara.media.sdk.usecase.viewdata.buildAdUnitId
import com.evtara.media.sdk.viewmodel.leagues.EmptySearchListItemViewModel
import com.evtara.media.sdk.viewmodel.leagues.FavouritesDividerListItemViewModel
import com.evtara.media.sdk.viewmodel.leagues.FavouritesHeaderListItemViewModel
import com.evtara.media.sdk.viewmodel.leagues.LeagueAdListItemViewModel
import com.evtara.media.sdk.viewmodel.leagues.LeagueListItemSearchViewModel
import com.evtara.media.sdk.viewmodel.leagues.RecommendationHeaderListItemViewModel
import com.evtara.media.sdk.viewmodel.leagues.ShowcasedEventsViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback

/**
 * Rows of the leagues bottom sheet, one layout per item type (the layout id is the view type). Rows are inflated
 * from [context], which the sheet swaps for a night-mode themed one. Ad rows get a banner for their slot under the
 * ad unit and the section's tag (or the row's own tag), scaled down to [rowWidth] when wider; focusing the search
 * field reports it to its view model and calls [onSearchFocused].
 */
class LeaguesAdapter(
    lifecycleOwner: LifecycleOwner,
    private val adUnit: String?,
    private val adSectionTag: String?,
    private val rowWidth: Int,
    var context: Context,
    private val onSearchFocused: () -> Unit,
) : BellViewModelAdapter<ListItemViewModel>(lifecycleOwner, GenericViewModelDiffCallback(), ::layoutFor) {

    /**
     * viewType is the layout id from layoutFor, so it is inflated directly. Inflating from
     * [context] rather than the parent's keeps the sheet's night-mode theme.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ViewDataBinding> =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), viewType, parent, false))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder<out ViewDataBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        when (val binding = holder.binding) {
            is ViewSearchTextInputBinding -> binding.searchInput.setOnFocusChangeListener { _, hasFocus ->
                (item as LeagueListItemSearchViewModel).setFocus(hasFocus)
                // setFocus gets every change, but the callback runs only when the field gains
                // focus.
                if (hasFocus) onSearchFocused()
            }
            is ViewLeaguesAdItemBinding -> bindAd(binding, item as LeagueAdListItemViewModel)
        }
    }

    private fun bindAd(binding: ViewLeaguesAdItemBinding, item: LeagueAdListItemViewModel) {
        // Rows are recycled. An ad container already last in the row means the banner was set up
        // before, so another one is not added. Without an ad unit no banner is shown.
        if (adUnit == null || binding.root.getChildAt(binding.root.childCount - 1) is BMAdContainer) return
        val container = BMAdContainer(context)
        binding.root.addView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The row's tag override wins over the section's tag.
        container.setupAd(BMAdData.Banner(buildAdUnitId(adUnit, item.tagOverride ?: adSectionTag), item.slotName), lifecycleOwner)
        // A slot with no known size gives width 0, which skips scaling.
        val adWidth = BMAdSlots.getGAMAdSizeForSlotName(item.slotName)?.getWidthInPixels(context) ?: 0
        // Only shrinks. For example, a 728px ad in a 360px row scales by 360 / 728 ≈ 0.49. A row
        // width of 0 leaves the ad at full size.
        if (adWidth > rowWidth && rowWidth > 0) container.scaleAd(rowWidth.toFloat() / adWidth)
    }
}

/**
 * Any type not listed gets the league row layout, so a new item type needs its own case here.
 */
private fun layoutFor(item: ListItemViewModel): Int = when (item) {
    is LeagueAdListItemViewModel -> R.layout.view_leagues_ad_item
    is ShowcasedEventsViewModel -> R.layout.view_showcased_events
    is FavouritesHeaderListItemViewModel -> R.layout.view_favourites_header
    is FavouritesDividerListItemViewModel -> R.layout.view_favourites_divider
    is LeagueListItemSearchViewModel -> R.layout.view_search_text_input
    is RecommendationHeaderListItemViewModel -> R.layout.view_recommendations_header
    is EmptySearchListItemViewModel -> R.layout.view_search_empty
    else -> R.layout.view_league_item
}
