package com.evtara.media.sdk.usecase.impl.home

/**
 * Extends Throwable rather than Exception, so catch blocks for Exception do not catch it.
 */
internal class UnknownLayoutDefinitionException(message: String) : Throwable(message)
