package com.zenvazo.grandpool.viewmodeldeclarative

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

/**
 * Button content made of two images, a primary and a secondary, both required.
 */
data class VMDDoubleImageContent(val primary: VMDImageResource,
                                 val secondary: VMDImageResource) : VMDContent
