package com.evtara.media.sdk.extensions

import com.evtara.media.sdk.model.configuration.navigation.DateDependentVisibility
import com.evtara.media.sdk.model.configuration.navigation.isWithinVisibleDates
import com.evtara.media.sdk.model.configuration.navigation.menu.MenuSection
import kotlinx.datetime.Instant

fun <T> List<T>.copyAndRemoveAt(index: Int): List<T> {
    return toMutableList().apply { removeAt(index) }
}

@Suppress("UNCHECKED_CAST")
fun <T : DateDependentVisibility> List<T>.filterVisibleWithinDate(date: Instant): List<T> {
    return filter { it.isWithinVisibleDates(date) }
        .map { item ->
            if (item is MenuSection) {
                // Sections are filtered recursively so hidden pages inside a visible section are
                // dropped too; the cast holds because the item is already a T.
                item.copy(pages = item.pages.filterVisibleWithinDate(date)) as T
            } else {
                item
            }
        }
}

fun <T> List<T>.insertAt(index: Int, item: T): List<T> {
    // An out-of-range index, including a negative one, appends instead of throwing.
    return if (index < 0 || index >= this.size) {
        this + item
    } else {
        subList(0, index) + item + subList(index, size)
    }
}

fun <T> List<T>.leftRotate(number: Int): List<T> {
    if (size == 0 || number < 1) {
        return this
    }
    // Wraps rotations past the size, e.g. size 4 and number 6 gives offset 2, so [a,b,c,d] becomes
    // [c,d,a,b].
    val offset = if (number > size) number % size else number
    if (offset == 0) {
        return this
    }
    return subList(offset, size) + subList(0, offset)
}

fun listOfNotEmpty(vararg elements: String): List<String> = listOfNotNull(*elements).filterNot { it.isEmpty() }

fun <T> List<T>.move(fromIndex: Int, toIndex: Int): List<T> {
    // toIndex is read after removal, so it refers to positions in the shortened list.
    return toMutableList().apply { add(toIndex, removeAt(fromIndex)) }
}

fun List<String>?.sortedJoin(separator: String): String = this?.sorted()?.joinToString(separator) ?: ""

fun <T> List<T>.sortedWithRange(
    fromIndex: Int,
    toIndex: Int,
    comparator: Comparator<in T>
): List<T> {
    // Only the range [fromIndex, toIndex) is sorted; elements outside it keep their positions.
    return subList(0, fromIndex) +
            subList(fromIndex, toIndex).sortedWith(comparator) +
            subList(toIndex, size)
}

fun <T> List<T>.swap(indexA: Int, indexB: Int): List<T> {
    return toMutableList().apply {
        val temp = this[indexB]
        this[indexB] = this[indexA]
        this[indexA] = temp
    }
}

fun <KEY, VALUE> List<VALUE>.toMapOfNotNullWithKey(createKey: (Int, VALUE) -> KEY): Map<KEY, VALUE> {
    // Duplicate keys keep the last value.
    return mapIndexed { index, value -> createKey(index, value) to value }.toMap()
}
