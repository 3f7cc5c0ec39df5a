package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.view.OneShotPreDrawListener
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.databinding.ViewJasperPlayerOverlaySeekbarTooltipTvBinding
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarTooltipViewModel
import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.ImageHeight
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.ImageWidth
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * TV seek bar tooltip whose thumbnail is loaded with Picasso once the view has been measured, one
 * request at a time.
 */
class JasperSeekBarTvTooltip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : JasperBaseSeekBarTooltip<JasperTvSeekBarTooltipViewModel>(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true on first access, so the layout is only added to this view
     * when bind or unbind first runs.
     */
    private val binding by lazy {
        ViewJasperPlayerOverlaySeekbarTooltipTvBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // Allows only one thumbnail request in flight at a time
    private var canLoadNextThumbnailImage by atomic(true)

    override fun bind(viewModel: JasperTvSeekBarTooltipViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
        super.bind(viewModel, lifecycleOwnerWrapper)

        // Reset on every bind so a request left unfinished by an earlier binding cannot block
        // thumbnails for the new view model.
        canLoadNextThumbnailImage = true
        bindThumbnailImage(binding.thumbnailIcon, viewModel.thumbnailImage, lifecycleOwnerWrapper)
    }

    private fun bindThumbnailImage(imageView: ImageView, imageViewModel: ImageViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        binding.thumbnailIcon.bindViewModel(imageViewModel, lifecycleOwnerWrapper)
        val scaleType = imageView.scaleType
        // Waits for the first pre-draw so the view has its laid-out width and height; before
        // layout both would be 0 and the requested image size would be useless.
        OneShotPreDrawListener.add(imageView) {
            imageViewModel.imageFlow(ImageWidth(imageView.width), ImageHeight(imageView.height)).observe(lifecycleOwnerWrapper.lifecycleOwner) {
                val imageUrl = it.url ?: return@observe
                // Emissions that arrive while a load is running are dropped, not queued, so the
                // thumbnail can lag behind until the next emission after the load ends.
                if (!canLoadNextThumbnailImage || imageUrl.isBlank()) return@observe
                canLoadNextThumbnailImage = false

                Picasso.get()
                    .load(imageUrl)
                    .placeholder(imageView.drawable)
                    .noFade()
                    .into(imageView, object : Callback {
                        override fun onSuccess() {
                            canLoadNextThumbnailImage = true
                            // Restores the scale type captured before loading, since the
                            // placeholder or load may have changed it.
                            imageView.scaleType = scaleType
                            imageViewModel.setImageState(ImageState.SUCCESS)
                        }

                        override fun onError(e: Exception) {
                            // The flag is cleared on error too; otherwise one failed URL would
                            // stop every later thumbnail.
                            canLoadNextThumbnailImage = true
                            imageViewModel.setImageState(ImageState.ERROR)
                        }
                    })
            }
        }
    }

    override fun unbind() {
        binding.unbind()
    }
}
