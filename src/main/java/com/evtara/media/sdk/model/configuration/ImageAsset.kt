package com.evtara.media.sdk.model.configuration

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

@Serializable
sealed class ImageAsset : java.io.Serializable {
    @SerialName("local")
    @Serializable
    data class LocalImageAsset(val image: String? = null) : ImageAsset() {
        /**
         * Kept out of the serialized form: the "local" serial name already marks the subtype, and
         * TYPE_NAME must stay equal to it.
         */
        @Transient
        override val type: String = TYPE_NAME

        companion object {
            const val TYPE_NAME = "local"
        }
    }

    @SerialName("remote")
    @Serializable
    data class RemoteImageAsset(
        val imageUrl: String? = null,
        val placeholderImageResource: String? = null
    ) : ImageAsset() {
        @Transient
        override val type: String = TYPE_NAME

        companion object {
            const val TYPE_NAME = "remote"
        }
    }

    abstract val type: String

    /**
     * A remote asset keeps a null imageUrl as is; only the placeholder falls back to no image.
     */
    fun toImageDescriptor(): VMDImageDescriptor {
        return when (this) {
            is LocalImageAsset -> VMDImageDescriptor.Local(resolveImageResource(image))

            is RemoteImageAsset -> VMDImageDescriptor.Remote(
                imageUrl,
                resolveImageResource(placeholderImageResource)
            )
        }
    }

    // Unknown or missing resource names fall back to no image.
    private fun resolveImageResource(name: String?): VMDImageResource {
        return name?.let {
            try {
                // valueOf needs an exact, case-sensitive match to a constant name and throws
                // IllegalArgumentException otherwise, so "logo" will not match a constant named
                // "LOGO".
                ZenvaZoImageResources.valueOf(it)
            } catch (e: IllegalArgumentException) {
                VMDImageResource.none
            }
        } ?: VMDImageResource.none
    }

    companion object {
        /**
         * Built once, on first access, and shared by all callers.
         */
        val serializerModule: SerializersModule by lazy { createSerializerModule() }
        private val polymorphicSerializer = PolymorphicSerializer(ImageAsset::class)

        private fun createSerializerModule(): SerializersModule {
            return SerializersModule {
                // Each subclass must be registered here, or decoding through the polymorphic
                // serializer fails for that serial name.
                polymorphic(ImageAsset::class) {
                    subclass(LocalImageAsset.serializer())
                    subclass(RemoteImageAsset.serializer())
                }
            }
        }

        val serializer: PolymorphicSerializer<ImageAsset>
            get() = polymorphicSerializer
    }
}
