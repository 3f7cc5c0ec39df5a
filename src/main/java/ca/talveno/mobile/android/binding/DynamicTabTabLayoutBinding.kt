package ca.talveno.mobile.android.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder
import ca.talveno.mobile.android.common.utils.OnTabSelectedListenerAdapter
import ca.talveno.mobile.android.common.utils.setVariables
import ca.talveno.mobile.android.common.view.DynamicTabTabLayout
import ca.talveno.mobile.android.databinding.TablayoutIapSubscriptionTabBinding
import ca.talveno.mobile.android.databinding.TablayoutTeamTabBinding
import com.evtara.media.sdk.extensions.observeFirst
import com.evtara.media.sdk.viewmodel.components.ButtonListItemViewModel
import com.evtara.media.sdk.viewmodel.components.IAPTabListItemViewModel
import com.evtara.media.sdk.viewmodel.components.TabListViewModel
import com.evtara.media.sdk.viewmodel.components.TeamButtonListItemViewModel
import com.google.android.material.tabs.TabLayout
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

/**
 * With requireAll false an omitted customView arrives as null, which picks the text-only path.
 */
@BindingAdapter(value = ["view_model", "lifecycleOwnerWrapper", "customView"], requireAll = false)
fun bindTabLayout(
    tabLayout: DynamicTabTabLayout,
    tabListViewModel: TabListViewModel,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    customView: Boolean? = false
) {
    tabLayout.bindViewModel(tabListViewModel, lifecycleOwnerWrapper)
    // Each emission of elements rebuilds every tab from scratch, and the child owner ends the
    // bindings made for the previous list.
    tabListViewModel.elements
        .withChildLifecycleOwner()
        .observe(lifecycleOwnerWrapper.lifecycleOwner) { (childLifecycleOwner, tabViewModels) ->
            tabLayout.removeAllTabs()
            // Listeners from the previous emission index into the old list, so they are dropped
            // before the new one is attached.
            tabLayout.clearOnTabSelectedListeners()

            tabLayout.addOnTabSelectedListener(object : OnTabSelectedListenerAdapter() {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // getOrNull keeps a selection outside the current list from throwing.
                    tabViewModels.getOrNull(tab.position)?.let {
                        // Only the first action value is run per selection, and it runs on the
                        // owner of this emission, so a later list stops any pending action.
                        it.action?.observeFirst(childLifecycleOwner) { action ->
                            action.execute()
                        }
                    }
                }
            })

            tabViewModels.forEach { tabViewModel ->
                val tab = tabLayout.newTab()
                // A null customView binds only the tab text
                if (customView != null) {
                    // Custom tabs bind to the child owner, so their observers stop when the list
                    // is replaced.
                    bindCustomTab(
                        tabViewModel,
                        LifecycleOwnerWrapper(childLifecycleOwner),
                        customView,
                        tabLayout,
                        tab
                    )
                } else {
                    bindTabTextOnly(tabViewModel, LifecycleOwnerWrapper(childLifecycleOwner), tab)
                }
                tabLayout.addTab(tab, false)
                // Selection is read once per tab, after it is added; tabs are added unselected so
                // the model alone decides which tab starts selected.
                tabViewModel.selected.observeFirst(childLifecycleOwner) { isSelected ->
                    if (isSelected && !tab.isSelected) {
                        // Skipping an already selected tab avoids firing onTabSelected, and so its
                        // action, a second time.
                        tab.select()
                    }
                }
            }
        }
}

/**
 * IAP and team items get their own layouts; any other item falls back to the generic tab.
 */
private fun bindCustomTab(
    tabViewModel: ButtonListItemViewModel,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    customView: Boolean,
    tabLayout: DynamicTabTabLayout,
    tab: TabLayout.Tab
) {
    val tabLayoutView: ViewGroup = tab.view
    val inflater = LayoutInflater.from(tabLayoutView.context)
    when {
        tabViewModel is IAPTabListItemViewModel -> {
            // attachToRoot is false because TabLayout attaches the view itself when it is set as
            // the custom view.
            val view = TablayoutIapSubscriptionTabBinding.inflate(inflater, tabLayoutView, false)
            bindTabBinding(view, tab, tabViewModel, lifecycleOwnerWrapper)
        }
        tabViewModel is TeamButtonListItemViewModel -> {
            val view = TablayoutTeamTabBinding.inflate(inflater, tabLayoutView, false)
            bindTabBinding(view, tab, tabViewModel, lifecycleOwnerWrapper)
        }
        else -> {
            bindGenericTab(tabViewModel, lifecycleOwnerWrapper, customView, tabLayout, tab)
        }
    }
}

private fun bindTabBinding(
    data: ViewDataBinding,
    tab: TabLayout.Tab,
    tabViewModel: ButtonListItemViewModel,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper
) {
    data.setVariables(tabViewModel, lifecycleOwnerWrapper)
    tab.customView = data.root
}

/**
 * With customViewRes false no layout is inflated, so the image and text lookups may find nothing
 * and are skipped.
 */
private fun bindGenericTab(
    tabViewModel: ButtonListItemViewModel,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    customViewRes: Boolean,
    tabLayout: DynamicTabTabLayout,
    tab: TabLayout.Tab
) {
    if (customViewRes) {
        tab.setCustomView(R.layout.tablayout_generic_custom_tab)
    }
    tabLayout.getImageViewForTab(tab)?.let { imageView ->
        ImageViewModelBinder.bind(imageView, tabViewModel.imageResource, lifecycleOwnerWrapper)
    }

    // Text is set both on the custom view and on the tab so that either form shows it.
    tabViewModel.text.observe(lifecycleOwnerWrapper.lifecycleOwner) { text ->
        tabLayout.getTextViewForTab(tab)?.let { it.text = text }
        tab.text = text
    }
}

private fun bindTabTextOnly(
    tabViewModel: ButtonListItemViewModel,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper,
    tab: TabLayout.Tab
) {
    tabViewModel.text.observe(lifecycleOwnerWrapper.lifecycleOwner) { text ->
        tab.text = text
    }
}
