package com.dralanor.trikot.viewmodels

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.BindingAdapter
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.StateSelector
import java.net.URL
import java.util.concurrent.Executors

object ImageViewModelBinder {
    /**
     * Shared by all image views: at most two downloads run at a time and the threads are never
     * stopped.
     */
    private val downloads = Executors.newFixedThreadPool(2)

    /**
     * Shows the image view model's flows, asked for once the view is measured. placeholder is shown
     * while a url loads when the flow has no placeholder; hiddenVisibility defaults to GONE.
     */
    @JvmStatic
    @JvmOverloads
    @BindingAdapter(value = ["view_model", "lifecycleOwnerWrapper", "placeholder", "hiddenVisibility"], requireAll = false)
    fun bind(
        imageView: ImageView,
        imageViewModel: ImageViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper?,
        placeholder: Drawable? = null,
        hiddenVisibility: HiddenVisibility? = null
    ) {
        imageView.bindViewModel(imageViewModel, hiddenVisibility ?: HiddenVisibility.GONE, lifecycleOwnerWrapper)
        val cancellableManager = imageView.newBinding("image")
        if (imageViewModel == null) return
        val lifecycleOwner = imageView.lifecycleOwner(lifecycleOwnerWrapper) ?: return
        // Each new flow cancels the work of the previous one, including its download result and
        // chained flows.
        val observeFlows = {
            val flowManagerProvider = cancellableManager.add(CancellableManagerProvider())
            imageViewModel.imageFlow(ImageWidth(imageView.width), ImageHeight(imageView.height))
                .observe(lifecycleOwner, cancellableManager) { imageFlow ->
                    show(imageFlow, imageView, imageViewModel, placeholder, flowManagerProvider.cancelPreviousAndCreate())
                }
        }
        // Only when measured does the view model get a real pixel size; otherwise it waits for the
        // first pre-draw, after layout, instead of getting zeros.
        if (imageView.width > 0 && imageView.height > 0) {
            observeFlows()
        } else {
            OneShotPreDrawListener.add(imageView) { observeFlows() }
        }
    }

    /**
     * A local image first, else the url (then onSuccess / onError, or the image state), else the
     * placeholder.
     */
    private fun show(
        imageFlow: ImageFlow,
        imageView: ImageView,
        imageViewModel: ImageViewModel,
        placeholder: Drawable?,
        cancellableManager: CancellableManager
    ) {
        val context = imageView.context
        val tint = imageFlow.tintColor?.let { StateSelector(it) }
        // Set before any return, so every branch updates it.
        imageView.contentDescription = imageFlow.accessibilityText
        imageFlow.imageResource?.asDrawable(context, tint)?.let {
            imageView.setImageDrawable(it)
            imageViewModel.setImageState(ImageState.SUCCESS)
            return
        }
        // The flow's own placeholder comes before the one from the layout.
        val placeholderDrawable = imageFlow.placeholderImageResource?.asDrawable(context, tint) ?: placeholder
        imageView.setImageDrawable(placeholderDrawable)
        val url = imageFlow.url ?: return
        // Lets the flows from onSuccess or onError replace one another.
        val managerProvider = cancellableManager.add(CancellableManagerProvider())
        downloads.execute {
            // Any failure, including a stream that does not decode, becomes null and counts as an
            // error.
            val bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
            // The view is touched only on its own thread.
            imageView.post {
                // Dropped when a newer flow or binding replaced this one during the download.
                if (cancellableManager.isCancelled) return@post
                bitmap?.let { imageView.setImageBitmap(it) }
                val next = if (bitmap != null) imageFlow.onSuccess else imageFlow.onError
                if (next != null) {
                    // Without a lifecycle owner nothing follows and no image state is reported.
                    next.observe(imageView.findLifecycleOwner() ?: return@post, cancellableManager) {
                        show(it, imageView, imageViewModel, placeholder, managerProvider.cancelPreviousAndCreate())
                    }
                } else {
                    imageViewModel.setImageState(if (bitmap != null) ImageState.SUCCESS else ImageState.ERROR)
                }
            }
        }
    }
}
