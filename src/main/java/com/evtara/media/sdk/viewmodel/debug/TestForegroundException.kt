package com.evtara.media.sdk.viewmodel.debug

/**
 * Exception used to test a foreground crash
 */
class TestForegroundException : Exception("This is a test for a foreground crash")
