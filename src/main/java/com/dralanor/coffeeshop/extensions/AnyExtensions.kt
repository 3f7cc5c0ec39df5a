package com.dralanor.coffeeshop.extensions

/**
 * Provide a convenient way to check if every [Any] element is not null. If an element is null,
 * the closure is triggered and a [NullPointerException] is thrown if it returns.
 *
 * @param elements the elements to perform null-checking on.
 * @param closure the callback to trigger when a null value is detected.
 *
 * @return a [List] of [Any] when every element are not null.
 */
fun <T> guardLet(elements: Array<T?>, closure: () -> Unit): List<T> {
    // One null fails the whole batch. The closure runs first, and if it returns normally a
    // NullPointerException is thrown.
    if (elements.any { it == null }) {
        closure()
        throw NullPointerException()
    }

    // No element is null here, so size and order are kept. An empty array passes and yields an
    // empty list.
    return elements.filterNotNull()
}

/**
 * Provide a convenient way to check if every [Any] element is not null.
 *
 * @param p1 first element to perform null-checking on.
 * @param p2 second element to perform null-checking on.
 * @param block lambda expression that takes the two given elements.
 *
 * @return the result of [block] when the two [Any] elements are not null.
 */
inline fun <T1 : Any, T2 : Any, R : Any> multiLet(
    p1: T1?,
    p2: T2?,
    block: (T1, T2) -> R?
): R? {
    // block may itself return null, so a null result does not prove an argument was null.
    return if (p1 != null && p2 != null) block(p1, p2) else null
}
