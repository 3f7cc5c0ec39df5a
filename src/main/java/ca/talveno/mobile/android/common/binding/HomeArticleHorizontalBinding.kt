package ca.talveno.mobile.android.common.binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import ca.talveno.mobile.android.R
import com.evtara.media.sdk.model.dapi.aem.ArticleStyle
import com.evtara.media.sdk.viewmodel.components.RatioImageViewModel
import com.evtara.media.sdk.viewmodel.components.RawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.RawValueViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleViewModel
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel
import kotlin.jvm.JvmStatic

object HomeArticleHorizontalBinding {
    /**
     * Binds the provided viewModel and re-anchors the text blocks when the image is hidden.
     */
    @BindingAdapter("article_view_model", "lifecycleOwnerWrapper")
    @JvmStatic
    fun ConstraintLayout.bind(
        viewModel: HomeFeedArticleViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        bindViewModel(viewModel, lifecycleOwnerWrapper)
        val imageViewModel: RatioImageViewModel = viewModel.image

        // We modify the constraints because the anchor are different when there is no image.
        if (viewModel.style == ArticleStyle.PICTURE_LEFT ||
            viewModel.style == ArticleStyle.PICTURE_RIGHT
        ) {
            // Only a raw image view model that is marked hidden changes the layout; any other
            // image keeps the layout's own constraints.
            if (
                imageViewModel is RawValueImageViewModel &&
                (imageViewModel as RawValueViewModel).rawHidden
            ) {
                // Cloned from the current layout so only these links change and every other
                // constraint stays as it was.
                ConstraintSet().apply {
                    clone(this@bind)
                    // Title
                    connect(R.id.title, ConstraintSet.BOTTOM, R.id.description, ConstraintSet.TOP)
                    // Packing the chain keeps title, description and author block together instead
                    // of spreading them over the height freed by the missing image.
                    setVerticalChainStyle(R.id.title, ConstraintSet.CHAIN_PACKED)

                    // Description
                    connect(R.id.description, ConstraintSet.BOTTOM, R.id.article_author_block, ConstraintSet.TOP)
                    connect(R.id.article_author_block, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    applyTo(this@bind)
                }
            }
        }
    }
}
