package com.evtara.media.sdk.declarativeviewmodel.debug

/**
 * Thrown on purpose to test crash reporting from the foreground.
 */
class TestForegroundException : Exception("This is a test for a foreground crash")
