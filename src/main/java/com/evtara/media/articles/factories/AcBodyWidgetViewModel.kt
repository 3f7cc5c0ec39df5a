package com.evtara.media.articles.factories

/**
 * Marker type with no members; the concrete widget view models decide what they expose.
 */
interface AcBodyWidgetViewModel
