package ca.talveno.mobile.android.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utils.applyConstraints
import ca.talveno.mobile.android.common.utils.init
import ca.talveno.mobile.android.common.view.HorizontalLinearItemDecorator
import ca.talveno.mobile.android.databinding.ViewHomeAdItemBinding
import ca.talveno.mobile.android.databinding.ViewHomeArItemBinding
import ca.talveno.mobile.android.databinding.ViewHomeArticleAuthorStyleBinding
import ca.talveno.mobile.android.databinding.ViewHomeArticleListBinding
import ca.talveno.mobile.android.databinding.ViewHomeArticlePictureLeftBinding
import ca.talveno.mobile.android.databinding.ViewHomeArticlePictureRightBinding
import ca.talveno.mobile.android.databinding.ViewHomeArticleVerticalBinding
import ca.talveno.mobile.android.databinding.ViewHomeArticleVerticalShowcasedBinding
import ca.talveno.mobile.android.databinding.ViewHomeDividerBinding
import ca.talveno.mobile.android.databinding.ViewHomeEventBinding
import ca.talveno.mobile.android.databinding.ViewHomeGameStatusStandaloneBinding
import ca.talveno.mobile.android.databinding.ViewHomeRecommandationListItemBinding
import ca.talveno.mobile.android.databinding.ViewHomeScoreboardItemBinding
import ca.talveno.mobile.android.scoreboard.adapter.ScoreboardAdapter
import com.evtara.media.sdk.model.dapi.aem.ArticleStyle
import com.evtara.media.sdk.viewmodel.home.HomeFeedAd
import com.evtara.media.sdk.viewmodel.home.HomeFeedAr
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticle
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleList
import com.evtara.media.sdk.viewmodel.home.HomeFeedDivider
import com.evtara.media.sdk.viewmodel.home.HomeFeedEvent
import com.evtara.media.sdk.viewmodel.home.HomeFeedItem
import com.evtara.media.sdk.viewmodel.home.HomeFeedScoreboard
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.coffeeshop.extensions.setPaddingHorizontal
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * Builds one home feed item view per HomeFeedItem subtype and records the generated view id of
 * each item under the item's id.
 */
object HomeFeedWidgetViewFactory {

    fun createItemView(
        item: HomeFeedItem,
        parent: ViewGroup,
        ids: MutableMap<String, Int>,
        lifecycleOwner: LifecycleOwner,
        isStandalone: Boolean
    ): View {
        val inflater = LayoutInflater.from(parent.context)
        // The when is exhaustive over the item subtypes, so every item gets exactly one binding.
        val binding = when (item) {
            is HomeFeedArticle -> inflateArticle(item, inflater, parent)
            is HomeFeedDivider -> inflateDivider(inflater, parent)
            is HomeFeedEvent -> inflateEvent(inflater, isStandalone, parent.context)
            is HomeFeedAd -> inflateAdItem(inflater, parent)
            is HomeFeedAr -> inflateArItem(inflater, parent)
            is HomeFeedScoreboard -> inflateScoreboard(inflater, parent, lifecycleOwner)
            is HomeFeedArticleList -> inflateArticleList(item, inflater, parent.context)
        }
        binding.root.apply {
            // Each call generates a fresh id, so inflating the same item again replaces its entry
            // in ids with the new view's id.
            id = View.generateViewId()
            ids[item.id] = id
        }
        // 17 is the binding variable id of the lifecycle owner wrapper
        binding.setVariable(17, LifecycleOwnerWrapper(lifecycleOwner))
        return binding.root
    }

    private fun inflateScoreboard(inflater: LayoutInflater, parent: ViewGroup, lifecycleOwner: LifecycleOwner): ViewDataBinding {
        return ViewHomeScoreboardItemBinding.inflate(inflater, parent, false).apply {
            // The decoration is added on every inflation, which is safe only because each call
            // creates a fresh RecyclerView.
            scoreboard.binding.events.addItemDecoration(HomeFeedScoreboardItemDecoration(parent.context))
            scoreboard.binding.events.adapter = ScoreboardAdapter(lifecycleOwner = lifecycleOwner, includeBackground = true)
        }
    }

    private fun inflateArItem(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        return ViewHomeArItemBinding.inflate(inflater, parent, false)
    }

    private fun inflateAdItem(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        return ViewHomeAdItemBinding.inflate(inflater, parent, false)
    }

    private fun inflateEvent(inflater: LayoutInflater, isStandaloneEvent: Boolean, context: Context): ViewDataBinding {
        return if (isStandaloneEvent) {
            // Inflated without a parent, so the root gets no layout params from the feed container
            // until it is attached.
            ViewHomeGameStatusStandaloneBinding.inflate(inflater).apply {
                homeGameStatusCard.viewLeagueEvent.init(context)
                val params = homeGameStatusCard.innerContent.layoutParams as ConstraintLayout.LayoutParams
                // Int.MAX_VALUE lifts the max width limit on the inner content, letting the
                // standalone card stretch to the full available width.
                params.matchConstraintMaxWidth = Int.MAX_VALUE
            }
        } else {
            // Also inflated without a parent, unlike the other feed item types.
            ViewHomeEventBinding.inflate(inflater).apply {
                viewLeagueEvent.init(context)
            }
        }
    }

    private fun inflateArticle(item: HomeFeedArticle, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        // Both recommendation styles share one layout; the loading state is told apart by the
        // bound data, not by the inflated view.
        return when (item.styleProperty.style) {
            ArticleStyle.PICTURE_LEFT -> ViewHomeArticlePictureLeftBinding.inflate(inflater, parent, false)
                .apply { applyImageWidthConstraints(articleContainer, item) }
            ArticleStyle.PICTURE_RIGHT -> ViewHomeArticlePictureRightBinding.inflate(inflater, parent, false)
                .apply { applyImageWidthConstraints(articleContainer, item) }
            ArticleStyle.VERTICAL -> ViewHomeArticleVerticalBinding.inflate(inflater, parent, false)
                .apply { root.setPaddingHorizontal(parent.resDimen(R.dimen.home_content_padding)) }
            ArticleStyle.VERTICAL_SHOWCASED -> ViewHomeArticleVerticalShowcasedBinding.inflate(inflater, parent, false)
            ArticleStyle.AUTHOR -> ViewHomeArticleAuthorStyleBinding.inflate(inflater, parent, false)
            ArticleStyle.RECOMMENDATION,
            ArticleStyle.RECOMMENDATION_LOADING -> ViewHomeRecommandationListItemBinding.inflate(inflater, parent, false)
        }
    }

    private fun inflateArticleList(homeFeedItem: HomeFeedArticleList, inflater: LayoutInflater, context: Context): ViewDataBinding {
        return ViewHomeArticleListBinding.inflate(inflater).apply {
            // The style is applied before the decoration so the list and its spacing agree on the
            // same style.
            articles.style = homeFeedItem.styleProperty.style
            articles.addItemDecoration(
                HorizontalLinearItemDecorator(context.resDimen(getListCellSpacingRes(homeFeedItem.styleProperty.style)))
            )
        }
    }

    /**
     * Recommendation lists use their own cell spacing; every other style falls back to the regular
     * spacing.
     */
    private fun getListCellSpacingRes(style: ArticleStyle): Int {
        return when (style) {
            ArticleStyle.RECOMMENDATION, ArticleStyle.RECOMMENDATION_LOADING -> R.dimen.home_list_cell_spacing_recommended
            else -> R.dimen.home_list_cell_spacing_regular
        }
    }

    private fun inflateDivider(inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding {
        return ViewHomeDividerBinding.inflate(inflater, parent, false)
    }

    private fun applyImageWidthConstraints(articleContainer: ConstraintLayout, item: HomeFeedArticle) {
        articleContainer.applyConstraints {
            applyImageWidthGuideline(item, this)
        }
    }

    /**
     * For the home feed, the width attribute (given in percentage or absolute value) of the image,
     * controls the guideline of the article.
     */
    private fun applyImageWidthGuideline(article: HomeFeedArticle, set: ConstraintSet) {
        // A percent width of 40 places the guideline at 0.4 of the container; an absolute width is
        // an offset from the start edge.
        when (val imageWidth = article.imageWidth) {
            is HomeFeedItem.Width.Percent -> set.setGuidelinePercent(R.id.guideline, imageWidth.value / 100f)
            is HomeFeedItem.Width.Absolute -> set.setGuidelineBegin(R.id.guideline, imageWidth.value.dpToPx)
        }
    }
}
