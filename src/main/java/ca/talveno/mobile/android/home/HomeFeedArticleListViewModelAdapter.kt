package ca.talveno.mobile.android.home

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utils.setWidth
import com.evtara.media.sdk.model.dapi.aem.ArticleStyle
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleListViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleViewModel
import com.dralanor.coffeeshop.extensions.doOnPreDrawWhenMeasured
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import java.util.WeakHashMap

class HomeFeedArticleListViewModelAdapter(
lifecycleOwner: LifecycleOwner,
private val viewModel: HomeFeedArticleListViewModel,
private val parent: ViewGroup) : ViewModelAdapter<HomeFeedArticleViewModel>(30, 17, lifecycleOwner, GenericViewModelDiffCallback(),
        { articleViewModel -> getLayoutResId(articleViewModel) }) {

    companion object {
        @LayoutRes
        private fun getLayoutResId(articleViewModel: HomeFeedArticleViewModel): Int {
            return when (articleViewModel.style) {
                ArticleStyle.VERTICAL -> R.layout.view_home_article_list_item
                ArticleStyle.AUTHOR -> R.layout.view_home_article_author_list_item
                ArticleStyle.RECOMMENDATION, ArticleStyle.RECOMMENDATION_LOADING -> R.layout.view_home_recommandation_list_item
                else -> throw IllegalArgumentException("Unsupported item style: ${articleViewModel.style}")
            }
        }

        /**
         * Bound views are recycled, so any action previously registered on this view is removed
         * first to avoid stacking duplicate accessibility actions.
         */
        private fun applyAccessibilityAction(adapter: HomeFeedArticleListViewModelAdapter,
                                             view: View,
                                             model: HomeFeedArticleViewModel,
                                             action: ViewModelAction) {
            val existingId = adapter.accessibilityActions[view]
            if (existingId != null) {
                ViewCompat.removeAccessibilityAction(view, existingId)
            }
            adapter.accessibilityActions.remove(view)
            // With no action the view is made non-clickable and no accessibility action is added.
            if (action == ViewModelAction.none) {
                view.setOnClickListener(null)
                view.isClickable = false
            } else if (adapter.hasOpenHeaderLabel(model)) {
                val newId = adapter.addOpenHeaderAction(view, model, action)
                if (newId != null) {
                    adapter.accessibilityActions[view] = newId
                }
            }
        }
    }

    // Weak keys let recycled or detached views be collected without explicit cleanup.
    private val accessibilityActions = WeakHashMap<View, Int>()

    // Tracks the item currently bound to each recycled view.
    private val boundViewModels = WeakHashMap<View, HomeFeedArticleViewModel>()

    override fun onBindViewHolder(holder: ViewHolder<out ViewDataBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.binding.root.setWidth(viewModel.itemsWidth, parent)

        val item = getItem(position)
        // The item is assumed to be non-null at any bound position.
        holder.binding.root.observeLeagueAction(item!!, LifecycleOwnerWrapper(lifecycleOwner))

        // The parent is not measured yet, so the width is applied again once it is
        if (parent.width == 0) {
            parent.doOnPreDrawWhenMeasured {
                holder.updateItemWidth()
            }
        }
    }

    private fun ViewHolder<*>.updateItemWidth() {
        binding.root.setWidth(viewModel.itemsWidth, parent)
    }

    // Returns the id assigned by ViewCompat, or null when the label is null and nothing was added.
    private fun addOpenHeaderAction(view: View, articleViewModel: HomeFeedArticleViewModel, action: ViewModelAction): Int? {
        val accessibilityLabel = articleViewModel.openHeaderAccessibility.label
        return accessibilityLabel?.let {
            ViewCompat.addAccessibilityAction(view, accessibilityLabel) { _, _ ->
                action.execute()
                true
            }
        }
    }

    private fun hasOpenHeaderLabel(articleViewModel: HomeFeedArticleViewModel): Boolean {
        return (articleViewModel.style == ArticleStyle.RECOMMENDATION) && (!articleViewModel.openHeaderAccessibility.label.isNullOrEmpty())
    }

    private fun View.observeLeagueAction(articleViewModel: HomeFeedArticleViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        boundViewModels[this] = articleViewModel
        articleViewModel.leagueCategory.action.observe(lifecycleOwnerWrapper.lifecycleOwner) { action ->
            if (boundViewModels[this@observeLeagueAction] === articleViewModel) {
                applyAccessibilityAction(this@HomeFeedArticleListViewModelAdapter, this@observeLeagueAction, articleViewModel, action)
            }
        }
    }
}
