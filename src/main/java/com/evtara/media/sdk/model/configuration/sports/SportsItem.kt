package com.evtara.media.sdk.model.configuration.sports

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

@Serializable
sealed class SportsItem {

    companion object {
        val serializer = PolymorphicSerializer(SportsItem::class)
        val serializerModule by lazy {
            SerializersModule {
                polymorphic(SportsItem::class) {
                    subclass(Team::class, Team.serializer())
                    subclass(League::class, League.serializer())
                    subclass(Group::class, Group.serializer())
                    subclass(Unknown::class, Unknown.serializer())

                    // Unrecognized type names fall back to Unknown
                    polymorphicDefaultDeserializer(SportsItem::class) {
                        // Every unrecognized entry becomes this same singleton, so its fields are
                        // dropped.
                        Unknown.serializer()
                    }
                }
            }
        }
    }

    abstract val type: String

    @Serializable
    @SerialName(Unknown.TYPE_NAME)
    object Unknown : SportsItem() {

        const val TYPE_NAME = "Unknown"

        @Transient
        override val type: String = TYPE_NAME
    }

    @Serializable
    @SerialName(Group.TYPE_NAME)
    data class Group(
        val title: String,
        val imageUrl: String? = null,
        val highContrastUrl: String? = null,
        val items: List<TeamOrLeague>
    ) : SportsItem() {

        companion object {
            const val TYPE_NAME = "Group"
        }

        @Transient
        override val type = TYPE_NAME
    }

    @Serializable
    abstract class TeamOrLeague : SportsItem() {

        companion object {
            val serializer = PolymorphicSerializer(TeamOrLeague::class)
            val serializerModule by lazy {
                SerializersModule {
                    // This has no default deserializer, so an unrecognized type inside Group.items
                    // fails decoding instead of becoming Unknown.
                    polymorphic(TeamOrLeague::class) {
                        subclass(Team::class, Team.serializer())
                        subclass(League::class, League.serializer())
                    }
                }
            }
        }

        abstract val id: String
    }

    @Serializable
    @SerialName(Team.TYPE_NAME)
    data class Team(
        override val id: String,
        @Transient
        val teamEntity: TeamEntity.Team? = null
    ) : TeamOrLeague() {

        companion object {
            const val TYPE_NAME = "Team"
        }

        @Transient
        override val type = TYPE_NAME
    }

    @Serializable
    @SerialName(League.TYPE_NAME)
    data class League(
        override val id: String,
        @Transient
        val leagueEntity: TeamEntity.League? = null
    ) : TeamOrLeague() {

        companion object {
            const val TYPE_NAME = "League"
        }

        @Transient
        override val type = TYPE_NAME
    }
}
