package ca.zenvazo.lib.brand.bean

import ow.ListUtils
import java.io.Serializable

data class SkipBreaksConfig @JvmOverloads constructor(
    val enable: List<String> = ListUtils.emptyList()
) : Serializable
