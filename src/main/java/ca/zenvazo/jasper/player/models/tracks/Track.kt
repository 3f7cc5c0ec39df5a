package ca.zenvazo.jasper.player.models.tracks

/**
 * Marker type with no members, shared by all player track kinds.
 */
interface Track
