package com.evtara.media.sdk.model.configuration

import com.evtara.media.sdk.model.configuration.sports.TeamEntity

/** Lazily-built lookup maps for team resolution */
internal class TeamIndex(teams: List<TeamEntity.Team>) {
    val idMap: Map<String, TeamEntity.Team> by lazy { buildIdMap(teams) }
    val dapiCategoryMap: Map<String, TeamEntity.Team> by lazy { buildDapiCategoryMap(teams) }
    val fullNameMap: Map<String, TeamEntity.Team> by lazy { buildFullNameMap(teams) }
    val datacrunchMap: Map<String, TeamEntity.Team> by lazy { buildDatacrunchMap(teams) }
    val competitorIdMap: Map<Int, TeamEntity.Team> by lazy { buildCompetitorIdMap(teams) }
    /**
     * Built from idMap and dapiCategoryMap, so reading it forces both of those lazy maps to be
     * built as well.
     */
    val multiMap: MultiMap<String, TeamEntity.Team> by lazy { buildMultiMap(this) }

    companion object {
        /**
         * Keys are lowercased, so lookups must lowercase too; among teams with the same id
         * ignoring case, the last one in the list wins.
         */
        private fun buildIdMap(teams: List<TeamEntity.Team>): Map<String, TeamEntity.Team> =
            teams
                .filter { it.id.isNotEmpty() }
                .associateBy { it.id.lowercase() }

        /**
         * Teams with a null or empty dapiCategory are left out, which is what makes the !! in the
         * key selector hold.
         */
        private fun buildDapiCategoryMap(teams: List<TeamEntity.Team>): Map<String, TeamEntity.Team> =
            teams
                .filter { !it.cmsIdentifiers?.dapiCategory.isNullOrEmpty() }
                .associateBy { it.cmsIdentifiers!!.dapiCategory!!.lowercase() }

        private fun buildFullNameMap(teams: List<TeamEntity.Team>): Map<String, TeamEntity.Team> =
            teams
                .filter { it.fullName.isNotEmpty() }
                .associateBy { it.fullName.lowercase() }

        /**
         * Same rule as the dapiCategory map: only non-empty datacrunch values become keys,
         * lowercased.
         */
        private fun buildDatacrunchMap(teams: List<TeamEntity.Team>): Map<String, TeamEntity.Team> =
            teams
                .filter { !it.cmsIdentifiers?.datacrunch.isNullOrEmpty() }
                .associateBy { it.cmsIdentifiers!!.datacrunch!!.lowercase() }

        private fun buildMultiMap(index: TeamIndex): MultiMap<String, TeamEntity.Team> =
            MultiMap(index.idMap, index.dapiCategoryMap)

        /**
         * A team can own several competitor ids; if two teams share one id, toMap keeps the later
         * team.
         */
        private fun buildCompetitorIdMap(teams: List<TeamEntity.Team>): Map<Int, TeamEntity.Team> =
            teams
                .filter { it.competitorIds != null }
                .flatMap { team -> team.competitorIds!!.map { it to team } }
                .toMap()
    }
}
