package com.welredor.queryengine.state

/**
 * A number in a state: integers stay exact until mixed with a float. Ordering and arithmetic work
 * across both kinds.
 */
sealed class Num : Comparable<Num> {
    abstract val number: Number

    data class NInt(override val number: Long) : Num() {
        fun toFloat(): NFloat = NFloat(number.toDouble())
    }

    data class NFloat(override val number: Double) : Num()

    operator fun plus(other: Num): Num =
        if (this is NInt && other is NInt) NInt(number + other.number) else NFloat(number.toDouble() + other.number.toDouble())

    operator fun times(other: Num): Num =
        if (this is NInt && other is NInt) NInt(number * other.number) else NFloat(number.toDouble() * other.number.toDouble())

    override fun compareTo(other: Num): Int =
        if (this is NInt && other is NInt) number.compareTo(other.number) else number.toDouble().compareTo(other.number.toDouble())
}
