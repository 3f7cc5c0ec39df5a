package ca.talveno.mobile.android.home

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DimenRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.binding.ListBinding
import com.evtara.media.sdk.model.dapi.aem.ArticleStyle
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleListViewModel
import com.dralanor.coffeeshop.extensions.doOnPreDrawWhenMeasured
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.coffeeshop.extensions.setPaddingHorizontal
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

class HomeFeedArticleListView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    companion object {
        @JvmStatic
        @BindingAdapter("view_model", "lifecycleOwnerWrapper")
        fun bindViewModel(view: HomeFeedArticleListView, viewModel: HomeFeedArticleListViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
            // Each bind creates a new adapter, so previous items and their observations are
            // dropped.
            view.applyViewModel(viewModel, lifecycleOwnerWrapper)
        }
    }

    var style: ArticleStyle? = null

    private fun applyViewModel(viewModel: HomeFeedArticleListViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        // The padding depends on style, so style must be assigned before the view model is bound.
        setPaddingHorizontal(resDimen(getHorizontalPaddingRes(viewModel)))
        adapter = HomeFeedArticleListViewModelAdapter(lifecycleOwnerWrapper.lifecycleOwner, viewModel, this)
        ListBinding.bindList(this, viewModel.items, lifecycleOwnerWrapper)

        // Waits for measurement so the reset scroll applies after layout, and a reused list does
        // not keep its previous offset.
        doOnPreDrawWhenMeasured {
            layoutManager?.scrollToPosition(0)
        }
    }

    @DimenRes
    private fun getHorizontalPaddingRes(viewModel: HomeFeedArticleListViewModel): Int {
        // Both recommendation styles share the same padding; any other style, including null, uses
        // the regular values.
        val isRecommendation = style == ArticleStyle.RECOMMENDATION || style == ArticleStyle.RECOMMENDATION_LOADING
        return if (isRecommendation) {
            if (viewModel.hasHorizontalEdgesPadding) R.dimen.home_widget_edge_margin_recommendation else R.dimen.home_list_horizontal_padding_recommended
        } else {
            if (viewModel.hasHorizontalEdgesPadding) R.dimen.home_widget_edge_margin_regular else R.dimen.home_list_horizontal_padding_regular
        }
    }
}
