package com.evtara.media.sdk.helper.viewmodel

import com.dralanor.trikot.viewmodels.ListItemViewModel

object ListItemDiffUtils {
    private fun areItemsTheSame(pair: Pair<ListItemViewModel, ListItemViewModel>): Boolean {
        return pair.first.isTheSame(pair.second)
    }

    private fun haveSameItemContent(pair: Pair<ListItemViewModel, ListItemViewModel>): Boolean {
        return pair.first.haveTheSameContent(pair.second)
    }

    /**
     * Compares item identity pairwise in order; the reference check short-circuits identical
     * lists, and a size mismatch rules out zipping, which would silently drop the tail.
     */
    fun areTheSame(list1: List<ListItemViewModel>, list2: List<ListItemViewModel>): Boolean {
        return if (list1 === list2) {
            true
        } else if (list1.size != list2.size) {
            false
        } else {
            // At this point we know our list are the same size
            list1.asSequence().zip(list2.asSequence())
                .map { areItemsTheSame(it) }
                .contains(false).not()
        }
    }

    /**
     * Same shape as areTheSame but compares content; two empty lists count as equal.
     */
    fun haveTheSameContent(list1: List<ListItemViewModel>, list2: List<ListItemViewModel>): Boolean {
        return if (list1 === list2) {
            true
        } else if (list1.size != list2.size) {
            false
        } else {
            // At this point we know our list are the same size
            list1.asSequence().zip(list2.asSequence())
                .map { haveSameItemContent(it) }
                .contains(false).not()
        }
    }
}
