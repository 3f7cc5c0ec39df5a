@file:JvmName("NavigationKt")

package com.evtara.media.sdk.model.configuration.navigation

import com.evtara.media.sdk.extensions.filterVisibleWithinDate
import com.evtara.media.sdk.model.configuration.navigation.menu.MenuSection
import com.evtara.media.sdk.model.configuration.navigation.page.MenuPage
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import kotlinx.datetime.Instant

/**
 * Only top and bottom sections go through the date filter; sections nested in menu pages are not
 * passed to it here.
 */
public fun Navigation.Value.filterWithinDate(date: Instant): Navigation.Value {
    return copy(
        menu =
        menu.copy(
            bottomSections = menu.bottomSections.filterVisibleWithinDate(date),
            topSections = menu.topSections.filterVisibleWithinDate(date),
        ),
    )
}

public fun Navigation.Value.filterValidPages(): Navigation.Value {
    return copy(
        menu = menu.copy(
            bottomSections = menu.bottomSections.filterValidPagesForSection(),
            topSections = menu.topSections.filterValidPagesForSection()
        )
    )
}

/**
 * Sections are kept even when all their pages are dropped.
 */
public fun List<MenuSection>.filterValidPagesForSection(): List<MenuSection> {
    return map { section -> section.copy(pages = section.pages.filterValidSectionPages()) }
}

// Drops unknown pages and recurses into the sections of menu pages.
private fun List<Page>.filterValidSectionPages(): List<Page> {
    return filter(validPageFilter())
        .map { page ->
            when (page) {
                is MenuPage -> page.copy(
                    categories = page.categories.map { category ->
                        category.copy(
                            sections = category.sections.filterValidPagesForSection()
                        )
                    }
                )

                else -> page
            }
        }
}

private fun validPageFilter(): (Page) -> Boolean {
    // Exact, case-sensitive match, so a type of "unknown" is kept.
    return { it.type != "Unknown" }
}
