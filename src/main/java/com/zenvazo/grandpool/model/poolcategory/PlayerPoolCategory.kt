package com.zenvazo.grandpool.model.poolcategory

import com.zenvazo.grandpool.model.performer.PlayerPerformer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Serialized under the class discriminator value "player", which must match the JSON type field
 * for this subclass to be chosen.
 */
@Serializable
@SerialName(PlayerPoolCategory.TYPE_NAME)
data class PlayerPoolCategory(
		override val id: Int,
		override val number: Int,
		override val title: String,
		override val performers: List<PlayerPerformer> = listOf(),
) : PoolCategory() {
  @Transient
  override val type: String = TYPE_NAME

  companion object {
    const val TYPE_NAME = "player"
  }
}
