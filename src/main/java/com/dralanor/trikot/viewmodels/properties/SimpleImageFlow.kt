package com.dralanor.trikot.viewmodels.properties

import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import org.reactivestreams.Publisher

/**
 * Every field defaults to null, and as a data class two flows with equal fields are equal.
 */
data class SimpleImageFlow(
    override val imageResource: TrikotImageResource? = null,
    override val placeholderImageResource: TrikotImageResource? = null,
    override val tintColor: Color? = null,
    override val accessibilityText: String? = null,
    override val url: String? = null,
    override val onSuccess: Publisher<ImageFlow>? = null,
    override val onError: Publisher<ImageFlow>? = null
) : ImageFlow
