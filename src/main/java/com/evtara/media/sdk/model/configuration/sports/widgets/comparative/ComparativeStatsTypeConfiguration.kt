package com.evtara.media.sdk.model.configuration.sports.widgets.comparative

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.DeserializationStrategy

/**
 * Implements java.io.Serializable too, so instances can also travel through Java serialization.
 */
@Serializable
sealed class ComparativeStatsTypeConfiguration : java.io.Serializable {
    abstract val type: String
    abstract val title: String
    abstract val unit: String?
    abstract val numberFormat: NumberFormatConfiguration?

    companion object {
        // Built once on first access and shared; the module is immutable, so reuse across Json
        // instances is fine.
        val serializerModule: SerializersModule by lazy { createSerializersModule() }

        private fun createSerializersModule(): SerializersModule {
            return SerializersModule {
                // Each subclass is matched by its SerialName, so adding a sealed subclass without
                // registering it here makes it decode through the unknown fallback.
                polymorphic(baseClass = ComparativeStatsTypeConfiguration::class) {
                    subclass(
                            subclass = ValueComparativeStatsTypeConfiguration::class,
                            serializer = ValueComparativeStatsTypeConfiguration.serializer(),
                    )

                    subclass(
                            subclass = RatioComparativeStatsTypeConfiguration::class,
                            serializer = RatioComparativeStatsTypeConfiguration.serializer(),
                    )

                    subclass(
                            subclass = TimeComparativeStatsTypeConfiguration::class,
                            serializer = TimeComparativeStatsTypeConfiguration.serializer(),
                    )

                    subclass(
                            subclass = MultipleValueComparativeStatsTypeConfiguration::class,
                            serializer = MultipleValueComparativeStatsTypeConfiguration.serializer(),
                    )

                    subclass(
                    subclass = PercentageComparativeStatsTypeConfiguration::class,
                    serializer = PercentageComparativeStatsTypeConfiguration.serializer(),
                    )
                    subclass(
                    subclass = TextComparativeStatsTypeConfiguration::class,
                    serializer = TextComparativeStatsTypeConfiguration.serializer(),
                    )
                    subclass(
                    subclass = UnknownComparativeStatsTypeConfiguration::class,
                    serializer = UnknownComparativeStatsTypeConfiguration.serializer(),
                    )

                    // Any unrecognized type falls back to the unknown configuration
                    polymorphicDefaultDeserializer(ComparativeStatsTypeConfiguration::class) {
                        defaultDeserializer(it)

                    }
                }

            }
        }

        // The type argument is ignored, so every unregistered or missing discriminator decodes as
        // UnknownComparativeStatsTypeConfiguration rather than failing.
        private fun defaultDeserializer(type: String?): DeserializationStrategy<ComparativeStatsTypeConfiguration> {
            return UnknownComparativeStatsTypeConfiguration.serializer()
        }

        // Decoding with this serializer only resolves subclasses when the Json instance is built
        // with serializerModule; without it polymorphic lookup has no registrations.
        val serializer = PolymorphicSerializer(ComparativeStatsTypeConfiguration::class)

    }
}
