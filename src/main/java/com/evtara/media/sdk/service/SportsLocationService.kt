package com.evtara.media.sdk.service

import com.evtara.media.articles.service.AcLocationService

/**
 * Adds no members and only narrows AcLocationService to a type of this package.
 */
interface SportsLocationService : AcLocationService
