package com.evtara.media.sdk.extensions

import com.evtara.media.sdk.model.configuration.sports.TeamEntity

/**
 * Team search comparator.
 * - Featured teams are prioritized.
 * - Teams with search results are displayed on top of the list.
 * - Teams matching at different words are ordered by the matched word.
 * - Otherwise the rest of the name after the search term is compared.
 * Leagues are searched by their short name, other teams by their full name.
 */
class TeamSearchComparator(
    private val searchText: String
) : Comparator<TeamEntity> {

    @Suppress("ReturnCount")
    fun compareTeams(teamA: TeamEntity, teamB: TeamEntity): Int {
        val (fullNameA, firstSearchIndexA, firstWordA) = teamA.toSearchTriple()
        val (fullNameB, firstSearchIndexB, firstWordB) = teamB.toSearchTriple()

        // A negative result puts teamA first, so featured teams always precede non-featured ones.
        if (teamA.isFeatured != teamB.isFeatured) {
            return if (!teamA.isFeatured) 1 else -1
        }

        // When neither team matches, they fall back to plain name order; a matching team precedes
        // a non-matching one.
        if (firstSearchIndexA == null || firstSearchIndexB == null || firstWordA == null || firstWordB == null) {
            // teams without a match go after teams with one
            return if (firstSearchIndexA == null) {
                if (firstSearchIndexB != null) {
                    1
                } else {
                    fullNameA.compareTo(fullNameB)
                }
            } else -1
        }

        // Matches at different indexes are ordered by the matched word, not by the index.
        if (firstSearchIndexA != firstSearchIndexB) {
            return firstWordA.compareTo(firstWordB)
        }

        // substringAfter is case-sensitive and returns the whole name when searchText does not
        // occur verbatim.
        val remainingNameA = fullNameA.substringAfter(searchText)
        val remainingNameB = fullNameB.substringAfter(searchText)

        return remainingNameA.compareTo(remainingNameB)
    }

    /**
     * The triple is name, match index and matched word; index and word are both null when the name
     * has no match.
     */
    private fun TeamEntity.toSearchTriple(): Triple<String, Int?, String?> {
        val name = when (this) {
            is TeamEntity.League -> this.shortNameForSearch
            else -> this.fullNameForSearch
        }
        val firstSearchIndex = name.indexOfWordWithPrefix(searchText, true)
        val firstWord = if (firstSearchIndex != null) name.wordAt(firstSearchIndex) else null
        return Triple(name, firstSearchIndex, firstWord)
    }

    override fun compare(teamA: TeamEntity, teamB: TeamEntity): Int = compareTeams(teamA, teamB)
}
