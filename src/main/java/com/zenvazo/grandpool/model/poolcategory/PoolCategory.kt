package com.zenvazo.grandpool.model.poolcategory

import com.zenvazo.grandpool.model.performer.GPPerformer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

@Serializable
abstract class PoolCategory {
  abstract val id: Int
  abstract val number: Int
  abstract val title: String
  abstract val performers: List<GPPerformer>
  abstract val type: String

  companion object {

    /**
     * Polymorphic serializer, so lists of mixed categories decode by their type field.
     */
    val serializer = PolymorphicSerializer(PoolCategory::class)

    /**
     * Built once on first use; the Json instance must include this module or polymorphic decoding
     * of PoolCategory cannot find subclasses.
     */
    val serializerModule: SerializersModule by lazy {
      SerializersModule {
	      polymorphic(PoolCategory::class) {
		      subclass(PlayerPoolCategory::class, PlayerPoolCategory.serializer())
		      subclass(TeamPoolCategory::class, TeamPoolCategory.serializer())
		      subclass(UnknownPoolCategory::class, UnknownPoolCategory.serializer())
		      // Unrecognised type names fall back to UnknownPoolCategory
		      polymorphicDefaultDeserializer(PoolCategory::class) {
			      // Any type name other than "player" or "team" decodes through
			      // UnknownPoolCategory's serializer instead of failing.
			      UnknownPoolCategory.serializer()
		      }
	      }
      }
    }
  }
}
