package com.evtara.media.um.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.withCancellableManager
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.ImageHeight
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.ImageWidth
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.asDrawable
import com.dralanor.trikot.viewmodels.bindViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.resourceId
import kotlin.jvm.JvmStatic

/**
 * Data binding adapters that drive an ImageView from an ImageViewModel, loading URLs through
 * Glide.
 */
object ImageViewModelBinder {

    /**
     * Fallback used when the bound view model is null, so the view is still bound to something and
     * ends up hidden.
     */
    private val hiddenModel = MutableImageViewModel { _, _ -> Publishers.behaviorSubject() }.also {
        it.hidden = just(true)
    }

    @BindingAdapter("view_model", "lifecycleOwnerWrapper", "glide")
    @JvmStatic
    fun bind(
        imageView: ImageView,
        imageViewModel: ImageViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        glide: Boolean = true
    ) {
        // Same as the adapter below, with no bitmap transformation applied.
        bind(imageView, imageViewModel, null, lifecycleOwnerWrapper, glide)
    }

    @BindingAdapter("view_model", "transformation", "lifecycleOwnerWrapper", "glide")
    @JvmStatic
    fun bind(
        imageView: ImageView,
        imageViewModel: ImageViewModel?,
        transformation: BitmapTransformation?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        glide: Boolean = true
    ) {
        // The nullable model goes to bindViewModel, while the image flow is read from the non-null
        // fallback.
        val oldValue = imageViewModel
        val newValue = imageViewModel ?: hiddenModel

        imageView.bindViewModel(oldValue, lifecycleOwnerWrapper)

        // The image flow is requested with the view's measured size, which is only known once
        // layout has run, so it waits for the first pre-draw.
        OneShotPreDrawListener.add(imageView) {
            newValue.imageFlow(ImageWidth(imageView.width), ImageHeight(imageView.height))
                .withCancellableManager()
                .observe(lifecycleOwnerWrapper.lifecycleOwner) { (cancellableManager, imageFlow) ->
                    processImageFlow(newValue, imageFlow, imageView, transformation, cancellableManager)
                }
        }
    }

    /**
     * Applies one image flow: a local resource wins, then a URL through Glide, otherwise only the
     * placeholder is shown.
     */
    private fun processImageFlow(
        imageViewModel: ImageViewModel,
        imageFlow: ImageFlow,
        imageView: ImageView,
        transformation: BitmapTransformation?,
        cancellableManager: CancellableManager
    ) {
        val imageFlowDrawable =
            imageFlow.imageResource?.asDrawable(imageView.context, imageFlow.tintColor?.let { StateSelector(it) })
        // A local drawable is shown directly and counts as a success right away, without Glide.
        if (imageFlowDrawable != null) {
            imageView.setImageDrawable(imageFlowDrawable)
            imageViewModel.setImageState(ImageState.SUCCESS)
        } else if (imageFlow.url != null) {
            // The placeholder is only attached when its resource id resolves; otherwise the URL
            // loads with no placeholder.
            val requestBuilder: RequestBuilder<Drawable> =
                imageFlow.placeholderImageResource?.resourceId(imageView.context)?.let {
                    Glide.with(imageView)
                        .load(imageFlow.url)
                        .placeholder(it)
                } ?: Glide.with(imageView)
                    .load(imageFlow.url)

            transformation?.let { requestBuilder.transform(it) }
            // The listener is added before into() starts the request, so that it hears the outcome.
            requestBuilder.addListener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // When an onSuccess flow exists, each value it emits is applied as a new image
                    // flow, and imageState is not set here. Each emission cancels the work of the
                    // one before it.
                    imageFlow.onSuccess?.let { flow ->
                        CancellableManagerProvider().also { cancellableManagerProvider ->
                            cancellableManager.add(cancellableManagerProvider)
                            flow.subscribe(cancellableManager) {
                                processImageFlow(
                                    imageViewModel,
                                    it,
                                    imageView,
                                    transformation,
                                    cancellableManagerProvider.cancelPreviousAndCreate()
                                )
                            }
                        }
                    } ?: run { imageViewModel.setImageState(ImageState.SUCCESS) }
                    // Returning false lets Glide set the resource on the target itself.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Mirrors the success path: an onError flow can swap in another image,
                    // otherwise the state becomes ERROR, which hides
                    // MutableProviderListItemViewModel's logo and shows its name.
                    imageFlow.onError?.let { flow ->
                        CancellableManagerProvider().also { cancellableManagerProvider ->
                            cancellableManager.add(cancellableManagerProvider)
                            flow.subscribe(cancellableManager) {
                                processImageFlow(
                                    imageViewModel,
                                    it,
                                    imageView,
                                    transformation,
                                    cancellableManagerProvider.cancelPreviousAndCreate()
                                )
                            }
                        }
                    } ?: run { imageViewModel.setImageState(ImageState.ERROR) }
                    // Returning false lets Glide apply its own error handling to the target.
                    return false
                }
            }).into(imageView)
        } else {
            // With neither a resource nor a URL, only the placeholder is shown, and imageState is
            // left unchanged.
            imageFlow.placeholderImageResource?.asDrawable(imageView.context)?.let { placeholderDrawable ->
                imageView.setImageDrawable(placeholderDrawable)
            }
        }
    }
}
