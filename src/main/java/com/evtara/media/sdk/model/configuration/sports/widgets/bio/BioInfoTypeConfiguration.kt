package com.evtara.media.sdk.model.configuration.sports.widgets.bio

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * Subclasses are told apart by their serial name, so each one must be registered in the module
 * below or it cannot be encoded or decoded polymorphically.
 */
@Serializable
sealed class BioInfoTypeConfiguration : java.io.Serializable {
    abstract val title: String
    abstract val type: String

    companion object {
        private val polymorphicSerializer = PolymorphicSerializer(BioInfoTypeConfiguration::class)

        /**
         * Built on first use and then shared by every caller.
         */
        private val serializersModule: SerializersModule by lazy { createSerializerModule() }

        private fun createSerializerModule(): SerializersModule {
            return SerializersModule {
                polymorphic(BioInfoTypeConfiguration::class) {
                    // Adding a subclass means adding it here too; the sealed hierarchy alone does
                    // not register it with this module.
                    subclass(ColorBioInfoTypeConfiguration::class, ColorBioInfoTypeConfiguration.serializer())
                    subclass(TemplateBioInfoTypeConfiguration::class, TemplateBioInfoTypeConfiguration.serializer())
                    subclass(RegularBioInfoTypeConfiguration::class, RegularBioInfoTypeConfiguration.serializer())
                    subclass(UnknownBioInfoTypeConfiguration::class, UnknownBioInfoTypeConfiguration.serializer())

                    // Types without a registered subclass fall back to the unknown configuration
                    polymorphicDefaultDeserializer(BioInfoTypeConfiguration::class) { UnknownBioInfoTypeConfiguration.serializer() }
                }
            }
        }

        /**
         * Must be used together with the module from getSerializerModule, which holds the subclass
         * registrations.
         */
        fun getSerializer(): PolymorphicSerializer<BioInfoTypeConfiguration> = polymorphicSerializer
        fun getSerializerModule(): SerializersModule = serializersModule
    }
}
