package com.dralanor.trikot.streams.reactive.processors

/**
 * first to fourth read a to d, named as in Pair and Triple.
 */
data class NTuple4<out A, out B, out C, out D>(val a: A, val b: B, val c: C, val d: D) {
    val first: A get() = a
    val second: B get() = b
    val third: C get() = c
    val fourth: D get() = d
}

data class NTuple5<out A, out B, out C, out D, out E>(val a: A, val b: B, val c: C, val d: D, val e: E) {
    val first: A get() = a
    val second: B get() = b
    val third: C get() = c
    val fourth: D get() = d
    val fifth: E get() = e
}

/**
 * From NTuple6 on there are only the letter names, with no first, second and so on.
 */
data class NTuple6<out A, out B, out C, out D, out E, out F>(val a: A, val b: B, val c: C, val d: D, val e: E, val f: F)

data class NTuple7<out A, out B, out C, out D, out E, out F, out G>(val a: A, val b: B, val c: C, val d: D, val e: E, val f: F, val g: G)

data class NTuple8<out A, out B, out C, out D, out E, out F, out G, out H>(
    val a: A, val b: B, val c: C, val d: D, val e: E, val f: F, val g: G, val h: H
)

data class NTuple9<out A, out B, out C, out D, out E, out F, out G, out H, out I>(
    val a: A, val b: B, val c: C, val d: D, val e: E, val f: F, val g: G, val h: H, val i: I
)
