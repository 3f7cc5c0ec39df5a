package com.evtara.media.sdk.model.configuration

/**
 * A type identifier with its localized label and optional abbreviation.
 */
interface IKeyedLabel {
    val key: String
    val label: String
    /**
     * Null where no abbreviation is given, leaving label as the only text.
     */
    val abbreviation: String?
}
