package com.dralanor.trikot.viewmodels.declarative.content

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

/** What a component shows: text, an image, or both. */
interface VMDContent

/** Content that can be told apart from its siblings in a list, by identifier. */
interface VMDIdentifiableContent : VMDContent {
    val identifier: String
}

/**
 * A class, not an object: each instance is distinct, and two instances are never equal.
 */
class VMDNoContent : VMDContent

data class VMDTextContent(val text: String, val contentDescription: String? = null) : VMDContent

data class VMDImageContent(val image: VMDImageResource, val contentDescription: String? = null) : VMDContent

data class VMDImageDescriptorContent(val image: VMDImageDescriptor, val contentDescription: String? = null) : VMDContent

data class VMDTextImagePairContent(val text: String, val image: VMDImageResource, val contentDescription: String? = null) : VMDContent

/**
 * Both texts are required, and unlike the other contents it has no content description.
 */
data class VMDTextPairContent(val title: String, val subTitle: String) : VMDContent
