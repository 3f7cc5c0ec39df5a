package com.evtara.media.sdk.declarativeviewmodel.debug

/**
 * Thrown on purpose to test crash reporting from the background.
 */
class TestBackgroundException : Exception("This is a test for a background crash")
