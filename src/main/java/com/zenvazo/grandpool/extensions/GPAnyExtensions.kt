package com.zenvazo.grandpool.extensions

/**
 * Runs block only when every argument is non-null; any null skips it and yields null. A null
 * returned by block itself looks the same to the caller.
 */
fun <T1, T2, R> multiLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? {
  return if (p1 != null && p2 != null) block(p1, p2) else null
}

fun <T1, T2, T3, R> multiLet(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R): R? {
  return if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null
}

fun <T1, T2, T3, T4, R> multiLet(p1: T1?, p2: T2?, p3: T3?, p4: T4?, block: (T1, T2, T3, T4) -> R): R? {
  return if (p1 != null && p2 != null && p3 != null && p4 != null) block(p1, p2, p3, p4) else null
}

fun <T1, T2, T3, T4, T5, R> multiLet(p1: T1?, p2: T2?, p3: T3?, p4: T4?, p5: T5?, block: (T1, T2, T3, T4, T5) -> R): R? {
  return if (p1 != null && p2 != null && p3 != null && p4 != null && p5 != null) block(p1, p2, p3, p4, p5) else null
}

/**
 * Turns a `when` statement into an expression so the compiler checks that it is exhaustive.
 */
val <T : Any?> T.exhaustive: T
  get() = this
