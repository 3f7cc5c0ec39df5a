package com.evtara.media.sdk.model.configuration

import com.evtara.media.sdk.model.configuration.sports.TeamEntity.League

/**
 * Internal lookup utility for league matching.
 *
 * Lazily builds lowercase-keyed indexes of the given leagues and combines
 * the id and dapiCategory indexes in a [MultiMap].
 *
 * Not part of public API.
 */
internal class LeagueLookup(leagues: List<League>) {
    /** Index by ID */
    val idMap: Map<String, League> by lazy { indexById(leagues) }

    /** dapiCategory index */
    val dapiCategoryMap: Map<String, League> by lazy { indexByDapiCategory(leagues) }

    /** Datacrunch index */
    val datacrunchMap: Map<String, League> by lazy { indexByDatacrunch(leagues) }

    /** Full name index */
    val fullNameMap: Map<String, League> by lazy { indexByFullName(leagues) }

    /** Abbreviation index */
    val abbreviationMap: Map<String, League> by lazy { indexByAbbreviation(leagues) }

    /** MultiMap combining the id and dapiCategory indexes */
    val multiMap: MultiMap<String, League> by lazy { buildMultiMap(this) }

    /** Index leagues by abbreviation */
    private fun indexByAbbreviation(leagues: List<League>): Map<String, League> =
        leagues
            .filter { it.abbreviation.isNotEmpty() }
            .associateBy { it.abbreviation.lowercase() }

    /** Index leagues by dapiCategory */
    private fun indexByDapiCategory(leagues: List<League>): Map<String, League> =
        leagues
            .filter { !it.cmsIdentifiers?.dapiCategory.isNullOrEmpty() }
            .associateBy { it.cmsIdentifiers!!.dapiCategory!!.lowercase() }

    /** Index leagues by datacrunch */
    private fun indexByDatacrunch(leagues: List<League>): Map<String, League> =
        leagues
            .filter { !it.cmsIdentifiers?.datacrunch.isNullOrEmpty() }
            .associateBy { it.cmsIdentifiers!!.datacrunch!!.lowercase() }

    /** Index leagues by full name */
    private fun indexByFullName(leagues: List<League>): Map<String, League> =
        leagues
            .filter { it.fullName.isNotEmpty() }
            .associateBy { it.fullName.lowercase() }

    /** Index leagues by identifier for lookups */
    private fun indexById(leagues: List<League>): Map<String, League> =
        leagues
            .filter { it.id.isNotEmpty() }
            .associateBy { it.id.lowercase() }

    /** Build multimap for matching by id and dapi category */
    private fun buildMultiMap(lookup: LeagueLookup): MultiMap<String, League> {
        // Reading these properties forces both lazy indexes to build. Keys in each index are
        // lowercased, so lookups must pass lowercase keys. A league with an empty id or
        // dapiCategory is left out of that index. When two leagues share a key, associateBy keeps
        // the later one in list order.
        val indexes = arrayOf(
            lookup.idMap,
            lookup.dapiCategoryMap
        )
        // MultiMap receives the indexes in this order: id first, then dapiCategory.
        return MultiMap(*indexes)
    }
}
