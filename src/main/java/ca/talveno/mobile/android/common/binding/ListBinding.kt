package ca.talveno.mobile.android.common.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.binding.ViewBinding
import ca.talveno.mobile.android.common.adapter.viewModelAdapter
import ca.talveno.mobile.android.common.utils.setVariables
import ca.talveno.mobile.android.common.view.VerticalLinearItemDecorator
import ca.talveno.mobile.android.favourites.GridEvenSpacingItemDecoration
import com.evtara.media.sdk.viewmodel.components.NavigationBarButtonViewModel
import com.evtara.media.sdk.viewmodel.components.NavigationBarImageViewModel
import com.evtara.media.sdk.viewmodel.components.NavigationBarItemViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.VideoHighlightViewModel
import com.evtara.media.sdk.viewmodel.iap.list.EmptyPlanListItemViewModel
import com.evtara.media.sdk.viewmodel.iap.list.PlanListItemSeparatorViewModel
import com.evtara.media.sdk.viewmodel.iap.list.PlanListItemViewModel
import com.evtara.media.sdk.viewmodel.settings.components.ToggleButtonSettingViewModel
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.extensions.removeAllItemDecorators
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.bindViewModel
import org.reactivestreams.Publisher

/*
    Lists contain elements that will be displayed in a RecyclerView.
    You can either provide them directly (through the [list] parameter)
    or indirectly (use the "view_model" to provide a [ListViewModel]).
 */
@Suppress("TooManyFunctions", "SpreadOperator")
object ListBinding {

    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper", "fadeDuration")
    fun bindList(
        view: RecyclerView,
        listViewModel: ListViewModel<*>?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        fadeDuration: Long
    ) {
        ViewBinding.bindViewModelAnimated(view, listViewModel, lifecycleOwnerWrapper, fadeDuration)
        observeElements(view, listViewModel, lifecycleOwnerWrapper)
    }

    @JvmStatic
    @BindingAdapter("view_model", "layoutId", "lifecycleOwnerWrapper")
    fun bindListWithAdapter(
        view: RecyclerView,
        listViewModel: ListViewModel<*>?,
        @LayoutRes layoutId: Int,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // The adapter is installed before observing elements, because submitItems silently drops
        // lists when the view has no ListAdapter.
        view.adapter = viewModelAdapter<ListItemViewModel>(layoutId, lifecycleOwnerWrapper.lifecycleOwner)
        view.bindViewModel(listViewModel, lifecycleOwnerWrapper)
        observeElements(view, listViewModel, lifecycleOwnerWrapper)
    }

    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper")
    fun bindList(view: RecyclerView, listViewModel: ListViewModel<*>?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        view.bindViewModel(listViewModel, lifecycleOwnerWrapper)
        observeElements(view, listViewModel, lifecycleOwnerWrapper)
    }

    @JvmStatic
    @BindingAdapter("view_model", "layoutId", "lifecycleOwnerWrapper", "fadeDuration")
    fun bindListWithAdapter(
        view: RecyclerView,
        listViewModel: ListViewModel<*>?,
        @LayoutRes layoutId: Int,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        fadeDuration: Long
    ) {
        view.adapter = viewModelAdapter<ListItemViewModel>(layoutId, lifecycleOwnerWrapper.lifecycleOwner)
        ViewBinding.bindViewModelAnimated(view, listViewModel, lifecycleOwnerWrapper, fadeDuration)
        observeElements(view, listViewModel, lifecycleOwnerWrapper)
    }

    @JvmStatic
    @BindingAdapter("view_model", "layoutId", "lifecycleOwnerWrapper")
    fun bindList(
        view: RecyclerView,
        list: List<ListItemViewModel>,
        @LayoutRes layoutId: Int,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // viewModelAdapter may return null; then nothing is submitted and the view's adapter is
        // cleared.
        val adapter = viewModelAdapter<ListItemViewModel>(layoutId, lifecycleOwnerWrapper.lifecycleOwner)
        adapter?.submitList(list)

        view.adapter = adapter
    }

    @JvmStatic
    @BindingAdapter("view_model", "selected_position", "offset", "lifecycleOwnerWrapper")
    fun bindList(
        view: RecyclerView,
        listViewModel: ListViewModel<*>?,
        selectedPositionPublisher: Publisher<Int>,
        offset: Float,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        bindList(view, listViewModel, lifecycleOwnerWrapper)

        selectedPositionPublisher.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            // The published value is converted with toInt() before scrolling, and the scroll is
            // posted so it runs after the pending layout pass; scrolling before the adapter has
            // laid out the new elements would be ignored or land on the wrong item.
            postScrollToPosition(view, offset, it.toInt())
        }
    }

    @JvmStatic
    @BindingAdapter("view_model", "layoutId", "lifecycleOwnerWrapper", "itemDecoratorSpace")
    fun bindList(
        view: RecyclerView,
        listViewModel: ListViewModel<*>?,
        @LayoutRes layoutId: Int,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        itemDecoratorSpace: Int
    ) {
        // Data binding can call this adapter again on the same view, so existing decorators are
        // cleared first; otherwise each rebind would add another one and the spacing would grow.
        view.removeAllItemDecorators()
        // A GridLayoutManager with more than one span gets even grid spacing; a single-span grid,
        // a LinearLayoutManager or no layout manager falls back to vertical spacing. The space is
        // given in dp and converted to pixels here.
        when {
            (view.layoutManager as? GridLayoutManager)?.spanCount ?: 0 > 1 ->
                view.addItemDecoration(GridEvenSpacingItemDecoration(itemDecoratorSpace.dpToPx))
            else ->
                view.addItemDecoration(VerticalLinearItemDecorator(itemDecoratorSpace.dpToPx))
        }
        // Decorators are set before the adapter so the first layout already uses the spacing.
        bindListWithAdapter(view, listViewModel, layoutId, lifecycleOwnerWrapper)
    }

    @JvmStatic
    @BindingAdapter("viewModels", "lifecycleOwnerWrapper")
    fun bindNavigationBarItems(
        view: LinearLayout,
        viewModels: List<NavigationBarItemViewModel>,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // The bar is rebuilt from scratch on every call, so repeated binding never duplicates
        // items.
        view.removeAllViews()
        viewModels.forEach {
            // The when must cover every NavigationBarItemViewModel subtype; a new subtype needs
            // its own layout here.
            val layout = when (it) {
                is NavigationBarButtonViewModel ->
                    R.layout.view_toolbar_button_item
                is NavigationBarImageViewModel ->
                    R.layout.view_toolbar_image_item
                else -> return@forEach
            }
            // attachToParent is false so the view is added exactly once, by addView below.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(view.context),
                layout,
                view,
                false
            )!!
            binding.setVariables(it, lifecycleOwnerWrapper)
            view.addView(binding.root)
        }
    }

    /**
     * A null view model or a null elements publisher leaves the list untouched. Each emission
     * replaces the whole list through ListAdapter diffing.
     */
    private fun observeElements(
        view: RecyclerView,
        listViewModel: ListViewModel<*>?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        listViewModel?.let {
            it.elements?.observe(lifecycleOwnerWrapper.lifecycleOwner) { value: List<Any> ->
                submitItems(view, value, lifecycleOwnerWrapper)
            }
        }
    }

    /**
     * Items are only delivered when the current adapter is a ListAdapter; any other adapter type
     * ignores them. A list that has no adapter and whose items all have a row layout (bound without
     * a layoutId) gets an adapter of those rows, and a vertical layout manager when it has none.
     */
    private fun submitItems(view: RecyclerView, items: List<Any>, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        if (view.adapter == null && items.isNotEmpty() && items.all { rowLayout(it) != null }) {
            view.adapter = viewModelAdapter<ListItemViewModel>(lifecycleOwnerWrapper.lifecycleOwner) { rowLayout(it)!! }
            if (view.layoutManager == null) view.layoutManager = LinearLayoutManager(view.context)
        }
        (view.adapter as? ListAdapter<Any, *>)?.submitList(items)
    }

    /**
     * The row layout whose binding takes the item as its view model, for the items of the lists
     * that are bound without a layoutId or an adapter of their screen.
     */
    @LayoutRes
    private fun rowLayout(item: Any): Int? = when (item) {
        is ToggleButtonSettingViewModel -> R.layout.row_settings_switch
        is VideoHighlightViewModel -> R.layout.view_highlight_item
        is PlanListItemViewModel -> R.layout.view_iap_plan
        is EmptyPlanListItemViewModel -> R.layout.view_iap_empty_plan
        is PlanListItemSeparatorViewModel -> R.layout.view_iap_plan_separator
        else -> null
    }

    private fun postScrollToPosition(view: RecyclerView, offset: Float, position: Int) {
        view.post { scrollToPositionWithOffset(view, position, offset) }
    }

    /**
     * Only a LinearLayoutManager, or a subclass such as GridLayoutManager, can scroll; the offset
     * is truncated toward zero, so 12.9 becomes 12 pixels.
     */
    private fun scrollToPositionWithOffset(view: RecyclerView, position: Int, offset: Float) {
        (view.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset.toInt())
    }
}
