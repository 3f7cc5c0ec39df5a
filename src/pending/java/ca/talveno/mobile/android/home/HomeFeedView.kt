package ca.talveno.mobile.android.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.ads.AdBuilder
import ca.talveno.mobile.android.ads.loadAdWithCallbacks
import ca.talveno.mobile.android.common.view.ScrollingEnabledRecyclerView
import ca.talveno.mobile.android.common.view.SpacingDecoration
import com.google.android.gms.ads.admanager.AdManagerAdView
import ca.talveno.mobile.android.R
import com.evtara.media.sdk.viewmodel.ad.AdPosition
import a6.ArticleGridAdapter
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import ds.SectionListAdapter
import ds.SectionSource
import e5.PostHelper
import gb.AdOffset
import h5.ArticleListAdapter
import h5.GridKey
import h5.GridMeasure
import h5.HorizontalSpacingDecoration
import jc.FeedItem
import jc.FeedItem.ItemLayout.Size.Fixed
import jc.FeedItem.ItemLayout.Size.Ratio
import jc.FeedItem.ItemLayout.Size.WrapContent
import jc.HeaderItem
import jc.RecyclerItem
import jc.SectionItem
import jc.SectionList
import com.evtara.media.sdk.viewmodel.SectionViewModel
import kc.AdItem
import lc.ArticleItem
import lc.ArticleListItem
import lc.BannerItem
import m3.bind
import mc.GameStatusItem
import q3.MarginCalculator
import q3.ScrollPosition
import q3.ViewAlphaHelper
import ca.talveno.mobile.android.common.utils.applyConstraints
import q3.bindHeader
import q3.bindItem
import q3.setGuidelineBegin
import q3.toRatio
import r9.LayoutType
import v3.ArticlesBinding
import v3.AuthorBinding
import v3.BannerBinding
import v3.BottomAdBinding
import v3.GameStatusBinding
import v3.HiddenAdBinding
import v3.HomeViewBinding
import v3.LeagueEventBinding
import v3.PictureLeftBinding
import v3.PictureRightBinding
import v3.RecyclerBinding
import v3.SectionBinding
import v3.TopAdBinding
import v3.VerticalBinding
import v3.VerticalShowcasedBinding
import xr.observe
import zq.DimensionUtils
import zq.DpConverter
import zq.ResourceUtils
import zq.dimen
import zq.getColor
import zq.onGlobalLayout
import zq.setEndMargin
import com.dralanor.coffeeshop.extensions.setHeight
import zq.setHorizontalPadding
import zq.setStartMargin
import zq.setTopMargin
import kotlin.math.roundToInt

class HomeFeedView constructor(
    context: Context,
    attrs: AttributeSet?
) : ScrollingEnabledRecyclerView(context, attrs) {

    /**
     * One cache instance is handed to every nested grid view, so measurements are shared across
     * sections and across rebinds.
     */
    private val gridViewMeasureCache: MutableMap<GridKey, GridMeasure> = mutableMapOf()

    lateinit var adBuilder: AdBuilder
    var savedScrollPosition: ScrollPosition = ScrollPosition.None

    init {
        // No item animator, so section height and visibility changes apply at once instead of
        // animating.
        this.itemAnimator = null
    }

    private fun createSectionView(section: SectionItem, lifecycleOwner: LifecycleOwner): View {
        val sectionViewBinding = HomeViewBinding.inflate(LayoutInflater.from(context)).apply {
            container.clipChildren = false
            if (section.isImmersive) {
                overlay.visibility = View.VISIBLE
                container.setBackgroundColor(
                    this@HomeFeedView.getColor(R.color.immersive_gray)
                )
            } else {
                overlay.visibility = View.GONE
                if (!section.hasBackground) {
                    container.setBackgroundColor(
                        this@HomeFeedView.getColor(android.R.color.white)
                    )
                }
            }
        }

        val header = section.header
        val headerView = createHeaderView(header, sectionViewBinding.container, lifecycleOwner, section)
        // The header needs an id before the grid is added, because the grid constrains its top to
        // the bottom of the header.
        val headerId = View.generateViewId().apply {
            headerView.id = this
        }
        sectionViewBinding.container.addView(headerView)
        sectionViewBinding.container.addView(createGridView(section, headerId, lifecycleOwner))
        return sectionViewBinding.root
    }

    private fun createHeaderView(
        header: HeaderItem,
        parent: ViewGroup,
        lifecycleOwner: LifecycleOwner,
        section: SectionItem
    ): View {
        val headerViewBinding = SectionBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        headerViewBinding.bindHeader(header, LifecycleOwnerWrapper(lifecycleOwner))
        val baseHeight = ResourceUtils.dimenPx(context, R.dimen.home_widget_header_height)
        // Immersive sections get extra room above the header content
        val adjustedHeight = if (section.isImmersive)
            baseHeight + DpConverter.toPx(30)
        else
            baseHeight
        headerViewBinding.root.layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                adjustedHeight
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        // Margins depend on the parent's measured width, so they are applied after global layout
        // instead of at inflation.
        if (section.needsLayoutAdjust) {
            parent.onGlobalLayout {
                val fullWidthMargin = computeFullWidthMargin(parent)
                headerViewBinding.category.setStartMargin(fullWidthMargin)
                headerViewBinding.sponsor.setEndMargin(fullWidthMargin)
            }
        }
        // Runs after layout, because MarginCalculator measures against the parent. Before that the
        // parent's size is not final.
        parent.onGlobalLayout {
            header.itemLayout?.let { layout ->
                headerViewBinding.root.applyConstraints { constraintSet ->
                    val value = MarginCalculator.calculate(layout.size, parent) + layout.extraOffset.toInt()
                    setGuidelineBegin(headerViewBinding.immersiveGuideline, constraintSet, value)
                }
            }
        }

        header.viewModel.visibilityFlow.observe(lifecycleOwner) { visibility: Boolean ->
            (headerViewBinding.category.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // While the sponsor is visible, the category ends at the sponsor. Otherwise it
                // stretches to the right section.
                val toId = if (visibility) headerViewBinding.sponsor.id else headerViewBinding.rightSection.id
                endToStart = toId
                headerViewBinding.category.layoutParams = this
            }
        }

        return headerViewBinding.root
    }

    private fun createGridView(section: SectionItem, headerId: Int, lifecycleOwner: LifecycleOwner): View {
        val gridView = HomeFeedGridView(context)
        gridView.gridViewMeasureCache = gridViewMeasureCache
        gridView.parentLayoutDescription = section.layoutDescription
        gridView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        ).apply {
            topToBottom = headerId
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        gridView.attach(object : HomeFeedGridView.ViewResolver {
            override fun createView(item: FeedItem): View {
                val layoutInflater = LayoutInflater.from(gridView.context)
                val binding = when (item) {
                    is ArticleItem -> when (item.layoutType) {
                        LayoutType.PICTURE_LEFT -> PictureLeftBinding.inflate(layoutInflater)
                        LayoutType.PICTURE_RIGHT -> PictureRightBinding.inflate(layoutInflater)
                        LayoutType.VERTICAL -> {
                            VerticalBinding.inflate(layoutInflater).also {
                                it.root.setHorizontalPadding(ResourceUtils.dimenPx(gridView.context, R.dimen.home_widget_margin))
                            }
                        }
                        LayoutType.VERTICAL_SHOWCASED -> VerticalShowcasedBinding.inflate(layoutInflater)
                        LayoutType.AUTHOR -> AuthorBinding.inflate(layoutInflater)
                    }
                    is GameStatusItem -> if (item.isEventCard) {
                        GameStatusBinding.inflate(layoutInflater).also {
                            ViewAlphaHelper.setAlpha(it.homeGameStatusCard.viewLeagueEvent.content, 1f)
                            (it.homeGameStatusCard.statusLayout.layoutParams as ConstraintLayout.LayoutParams)
                                .matchConstraintMaxWidth = Int.MAX_VALUE
                        }
                    } else {
                        LeagueEventBinding.inflate(layoutInflater).also {
                            ViewAlphaHelper.setAlpha(it.viewLeagueEvent.content, 1f)
                        }
                    }
                    is BannerItem -> BannerBinding.inflate(layoutInflater)
                    is ArticleListItem -> ArticlesBinding.inflate(layoutInflater).also {
                        it.articles.addItemDecoration(SpacingDecoration(16))
                        it.articles.adapter = ArticleListAdapter(lifecycleOwner, item).apply {
                            submitList(item.items)
                        }
                        if (section.needsLayoutAdjust) {
                            // Padding depends on the measured width. The list scrolls back to the
                            // start so the new padding does not leave it offset.
                            it.articles.onGlobalLayout {
                                it.articles.setHorizontalPadding(computeFullWidthMargin(it.articles))
                                it.articles.layoutManager?.scrollToPosition(0)
                            }
                        }
                    }
                    is AdItem -> inflateAdItem(item, layoutInflater, lifecycleOwner, gridView)

                    is RecyclerItem -> RecyclerBinding.inflate(layoutInflater).also {
                        it.recyclerView.addItemDecoration(HorizontalSpacingDecoration(gridView.context))
                        it.recyclerView.adapter = ArticleGridAdapter(lifecycleOwner, isHorizontal = true).apply {
                            submitList(item.items)
                        }
                    }
                    else -> throw java.lang.IllegalArgumentException("Unsupported item: $item")
                }
                binding.bindItem(item, lifecycleOwner)
                return binding.root
            }
        }, lifecycleOwner)
        gridView.viewModel = section.viewModel
        return gridView
    }

    private fun computeFullWidthMargin(view: View): Int {
        val desired = ResourceUtils.dimenPx(context, R.dimen.home_widget_content_full_width_margin)
        val min = ResourceUtils.dimenPx(context, R.dimen.home_widget_break_min_width)
        // A minimum width of zero would make the ratio divide by zero, so the margin falls back to
        // 0.
        return if (min == 0)
            0
        else
            (view.width * (desired / min.toFloat())).toInt()
    }

    //region Advertisements

    private fun inflateAdItem(
        item: AdItem,
        layoutInflater: LayoutInflater,
        lifecycleOwner: LifecycleOwner,
        gridView: HomeFeedGridView,
    ): ViewDataBinding {
        val binding = when (item.adConfig.adPosition) {
            AdPosition.TOP -> TopAdBinding.inflate(layoutInflater)
            AdPosition.BOTTOM -> BottomAdBinding.inflate(layoutInflater)
            AdPosition.HIDDEN -> HiddenAdBinding.inflate(layoutInflater)
        }
        val (container, scaleUpTarget) = when (binding) {
            is BottomAdBinding -> binding.adContainer.adView to binding.adContainer.callout
            is TopAdBinding -> binding.adContainer.adView to null
            is HiddenAdBinding -> binding.adContainer.adView to null
            else -> throw IllegalArgumentException("Unsupported binding: $binding")
        }

        val adSize = adBuilder.sizeFor(item.adConfig.sizeKey)
        val height = adSize?.height
        // The ad view is sized and loaded only when the size key resolves to a known height.
        // Otherwise the binding is returned without any request.
        if (adSize != null && height != null) {
            val adHeight = DpConverter.toPx(height)
            val adWidth = DpConverter.toPx(adSize.width)
            container.visibility = View.VISIBLE
            // Assigning the layout params back makes the view apply the new size. Mutating them in
            // place would not.
            container.layoutParams?.apply {
                width = adWidth
                this.height = adHeight
                container.layoutParams = this
            }
            // The item is marked not visible until the ad outcome is known. Only a failed load
            // switches it back to true.
            item.setAdVisible(false)
            container.loadAdWithCallbacks(
                adBuilder = adBuilder,
                lifecycleOwner = lifecycleOwner,
                adUnitId = item.adConfig.adUnitId,
                adSizeKey = item.adConfig.sizeKey,
                cornerRadius = 48,
                onAdLoaded = { adView ->
                    applyAdOffset(gridView, adView, AdOffset(adWidth, adHeight), scaleUpTarget)
                },
                onAdFailed = { item.setAdVisible(true) }
            )
        }
        return binding
    }

    private fun applyAdOffset(
        gridView: HomeFeedGridView,
        adView: AdManagerAdView,
        offset: AdOffset,
        scaleUpTarget: View?
    ) {
        val (width, height) = offset
        adView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself before anything else, so the scaling runs only on
                // the first layout after the ad loads. Later layouts are not rescaled.
                view.removeOnLayoutChangeListener(this)
                val layoutParams = (adView.layoutParams as FrameLayout.LayoutParams)
                // Starts from the laid-out height. This value is used for the callout margin when
                // the ad already fits the grid width.
                var totalHeight = adView.height
                // Scale the ad down so it fits inside the grid cell
                if (adView.width > gridView.width) {
                    // Fit to the grid width while keeping the requested aspect ratio. Example: a
                    // 320x50 ad in a 300px-wide grid gives a height of round(300 * 50 / 320) = 47,
                    // so the scale is 47 / 50 = 0.94.
                    totalHeight = (gridView.width.toFloat() * height / width).roundToInt()
                    val scaleFactor = totalHeight / height.toFloat()
                    adView.scaleY = scaleFactor
                    adView.scaleX = scaleFactor
                }
                // A second check against the grid height. When it applies, it replaces both scale
                // factors set above, so height is the limit that wins. totalHeight is not updated
                // here, so the callout still sits at the width-fitted height.
                if (totalHeight > gridView.height) {
                    val scaleFactor =
                        (gridView.height.toFloat() * width / height).roundToInt() / width.toFloat()
                    adView.scaleX = scaleFactor
                    adView.scaleY = scaleFactor
                }
                adView.layoutParams = layoutParams
                // Place the callout right below the scaled ad
                scaleUpTarget?.apply {
                    // The callout is anchored to the parent top and its ad-relative constraint is
                    // cleared. The margin alone then decides its position, so it follows the
                    // scaled height rather than the view's unscaled bounds.
                    val params = this.layoutParams as ConstraintLayout.LayoutParams
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    params.topToBottom = ConstraintLayout.LayoutParams.UNSET
                    params.topMargin = totalHeight
                    this.layoutParams = params
                }
            }
        })
    }

    //endregion

    private fun applySectionHeight(gridView: HomeFeedGridView, sectionViewModel: SectionViewModel) {
        (gridView.parent as? ConstraintLayout)?.let { constraintLayout ->
            ConstraintSet().run {
                clone(constraintLayout)
                // A ratio height uses MATCH_CONSTRAINT_SPREAD so the ratio drives the height.
                // Fixed and wrap heights clear any ratio left from an earlier bind.
                when (val height = sectionViewModel.height) {
                    is Ratio -> setDimensionRatio(gridView.id, height.value.toRatio()).also {
                        constrainHeight(gridView.id, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD)
                    }
                    is Fixed -> setDimensionRatio(gridView.id, null).also {
                        constrainHeight(gridView.id, DimensionUtils.dpToPx(height.value).toInt())
                    }
                    is WrapContent -> setDimensionRatio(gridView.id, null).also {
                        constrainHeight(gridView.id, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    }
                    else -> Unit
                }
                // Changes are applied through a cloned ConstraintSet, so the existing constraints
                // of the other children are kept.
                applyTo(constraintLayout)
            }
        }
    }

    fun bindSections(sectionList: SectionList?, lifecycleOwner: LifecycleOwner) {
        val source = SectionSource<SectionViewModel>()
        val bindingAdapter = object : SectionListAdapter<SectionViewModel>(
            layoutId = R.layout.view_home_section,
            variableId = 19,
            sectionVariableId = 7,
            owner = lifecycleOwner,
            source = source
        ) {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): BindingHolder<ViewDataBinding> {
                val holder = super.onCreateViewHolder(parent, viewType)
                val gridView: HomeFeedGridView = holder.binding
                    .root
                    .findViewById(R.id.grid_view)
                gridView.attach(object : HomeFeedGridView.ViewResolver {
                    override fun createView(item: FeedItem): View {
                        return if (item is SectionItem) {
                            // The holder serves as the lifecycle owner for the views of each
                            // section.
                            createSectionView(item, holder)
                        } else {
                            throw java.lang.IllegalArgumentException("Unsupported item: $item")
                        }
                    }
                }, lifecycleOwner)
                // Shared with the section grids so all nested grids use one measurement cache.
                gridView.gridViewMeasureCache = gridViewMeasureCache
                return holder
            }

            override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
                // The adapter position can be NO_POSITION while a change is still pending. Binding
                // is skipped then, so getItem is never called with -1.
                val bindingPosition = holder.bindingAdapterPosition
                if (bindingPosition == RecyclerView.NO_POSITION) {
                    return
                }
                val item = this.getItem(bindingPosition)
                item.visibilityFlow.observe(holder) { visibility ->
                    holder.binding.root.run {
                        // A true visibility value collapses the section to zero height and zero
                        // margin. False restores the wrap height, the margin and the grid height.
                        if (visibility) {
                            setHeight(0)
                            setTopMargin(0)
                        } else {
                            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            setTopMargin(dimen(R.dimen.home_section_margin))
                            val gridView = findViewById<HomeFeedGridView>(R.id.grid_view)
                            applySectionHeight(gridView, item)
                        }
                    }
                }
            }
        }
        savedScrollPosition.let {
            // The saved position is restored only after the adapter has posted, once the items
            // exist. It is then cleared so a later bind does not scroll again.
            if (it is ScrollPosition.Index) {
                PostHelper.post(bindingAdapter) {
                    (this.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                        it.position,
                        it.offset
                    )
                    savedScrollPosition = ScrollPosition.None
                }
            } else {
                Unit
            }
        }
        adapter = bindingAdapter
        // A larger view cache keeps offscreen sections alive, so they are not re-inflated and
        // reloaded when scrolled back into view.
        setItemViewCacheSize(20)
        bind(sectionList?.sections, LifecycleOwnerWrapper(lifecycleOwner))
    }
}
