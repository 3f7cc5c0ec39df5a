package ca.talveno.mobile.android.common.utils

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Empty listener implementations so subclasses override only the callbacks they need.
 */
open class ImageRequestListenerAdapter : ImageRequest.Listener {

    override fun onStart(request: ImageRequest) = Unit

    override fun onError(request: ImageRequest, result: ErrorResult) = Unit

    override fun onSuccess(request: ImageRequest, result: SuccessResult) = Unit

    override fun onCancel(request: ImageRequest) = Unit
}
