package com.zenvazo.grandpool.model.poolcategory

import com.zenvazo.grandpool.model.performer.TeamPerformer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Serialized under the discriminator value "team"; the constructor lists title before number,
 * unlike PlayerPoolCategory.
 */
@Serializable
@SerialName(TeamPoolCategory.TYPE_NAME)
data class TeamPoolCategory(
		override val id: Int,
		override val title: String,
		override val number: Int,
		override val performers: List<TeamPerformer> = listOf(),
) : PoolCategory() {
  /**
   * Excluded from JSON; the discriminator already holds the same value.
   */
  @Transient
  override val type: String = TYPE_NAME

  companion object {
    const val TYPE_NAME = "team"
  }
}
