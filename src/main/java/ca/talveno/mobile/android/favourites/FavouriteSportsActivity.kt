package ca.talveno.mobile.android.favourites

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.activity.BaseViewModelActivity
import ca.talveno.mobile.android.common.adapter.BellViewModelAdapter
import ca.talveno.mobile.android.common.utils.extraSerializedData
import ca.talveno.mobile.android.databinding.ActivityManageFavouritesBinding
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.viewmodel.favourites.ManageFavouritesNavigationDelegate
import com.evtara.media.sdk.viewmodel.favourites.ManageFavouritesViewModel
import com.evtara.media.sdk.viewmodel.favourites.ManageFavouritesViewModelController
import com.evtara.media.sdk.viewmodel.favourites.components.FavouriteGridHeaderViewModel
import com.evtara.media.sdk.viewmodel.favourites.components.FavouriteGridItemViewModel
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Picks the user's favourite leagues and teams from a searchable grid; the chosen ones sit in a bottom sheet
 * where they are reordered by dragging and removed by swiping.
 */
class FavouriteSportsActivity :
    BaseViewModelActivity<ManageFavouritesNavigationDelegate, ManageFavouritesViewModel>(), ManageFavouritesNavigationDelegate {

    companion object {
        /**
         * A null analyticsContext still puts the extra, with a null value. The key string is the
         * only link to whatever reads this extra, so both sides must change together.
         */
        fun intent(context: Context, serializedData: String, analyticsContext: AnalyticsContext?): Intent =
            Intent(context, FavouriteSportsActivity::class.java).extraSerializedData(serializedData)
                .putExtra("InstanceState.ParentAnalyticsContext", analyticsContext)
    }

    /**
     * Lazy because it reads extraSerializedData from the intent, which only exists once the
     * activity is created.
     */
    override val viewModelController: ManageFavouritesViewModelController by lazy {
        getViewModelController(ManageFavouritesViewModelController::class, extraSerializedData)
    }

    /**
     * The included bottom sheet binding gets its own lifecycle owner and the panel view model.
     * Nothing is passed down to it from the outer binding.
     */
    private val binding by lazy {
        ActivityManageFavouritesBinding.inflate(layoutInflater).apply {
            lifecycleOwnerWrapper = LifecycleOwnerWrapper(this@FavouriteSportsActivity)
            viewModel = viewModelController.viewModel
            manageFavouritesBottomSheet.lifecycleOwnerWrapper = lifecycleOwnerWrapper
            manageFavouritesBottomSheet.viewModel = viewModelController.viewModel.favouritesFloatingPanel
        }
    }

    override fun getBinding(): ViewDataBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val screenWidth = resources.displayMetrics.widthPixels
        // As many columns as whole item widths fit. For example, 1080 px / 300 px gives 3.
        // coerceAtLeast(1) keeps the grid at one column when an item is wider than the screen,
        // because GridLayoutManager rejects a span count below 1.
        val spanCount = (screenWidth / resources.getDimensionPixelSize(R.dimen.favourite_item_width)).coerceAtLeast(1)
        val optionsAdapter = BellViewModelAdapter<FavouriteGridItemViewModel>(this, GenericViewModelDiffCallback(), {
            if (it is FavouriteGridHeaderViewModel) R.layout.view_favourite_option_header_item else R.layout.view_favourite_option_grid_item
        })
        binding.manageFavouritesOptions.adapter = optionsAdapter
        binding.manageFavouritesOptions.layoutManager = GridLayoutManager(this, spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Headers take the whole row. A position outside the current list takes one span
                // instead of failing.
                override fun getSpanSize(position: Int) =
                    if (optionsAdapter.currentList.getOrNull(position) is FavouriteGridHeaderViewModel) spanCount else 1
            }
        }
        setUpFavouritesSheet(screenWidth)
    }

    private fun setUpFavouritesSheet(screenWidth: Int) {
        val sheet = binding.manageFavouritesBottomSheet
        val panel = viewModelController.viewModel.favouritesFloatingPanel
        val adapter = BottomSheetItemAdapter(
            this, resources.getDimensionPixelSize(R.dimen.favourite_bottom_sheet_grid_item_width), screenWidth, panel
        )
        val decoration = BottomSheetListItemDecoration(
            screenWidth.toFloat(), resources.getDimension(R.dimen.favourite_bottom_sheet_list_item_height)
        )
        sheet.bottomSheetFavouritesList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        sheet.bottomSheetFavouritesList.adapter = adapter
        sheet.bottomSheetFavouritesList.addItemDecoration(decoration)
        // The callback drives both gestures: a drag reorders the favourites and a swipe removes
        // one.
        ItemTouchHelper(BottomSheetListItemTouchCallback(this, adapter, panel)).attachToRecyclerView(sheet.bottomSheetFavouritesList)
        BottomSheetBehavior.from(sheet.bottomSheetFavourites).addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Intermediate states such as dragging and settling are ignored. The panel only
                // hears about settled expanded or collapsed states.
                if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    panel.setIsExpanded(newState == BottomSheetBehavior.STATE_EXPANDED)
                }
            }

            // Changing the decoration's offset does not trigger a new layout by itself.
            // invalidateItemDecorations is what makes the new offsets apply on every frame of the
            // slide.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                adapter.slideOffset = slideOffset
                decoration.slideOffset = slideOffset
                sheet.bottomSheetFavouritesList.invalidateItemDecorations()
            }
        })
    }

    /**
     * Uses the root's window token, so the keyboard is hidden whichever view in this window holds
     * focus.
     */
    override fun closeKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.root.windowToken, 0)
    }
}
