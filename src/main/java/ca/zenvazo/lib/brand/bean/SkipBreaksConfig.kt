package ca.zenvazo.lib.brand.bean

import java.io.Serializable

data class SkipBreaksConfig @JvmOverloads constructor(
    val enable: List<String> = emptyList()
) : Serializable
