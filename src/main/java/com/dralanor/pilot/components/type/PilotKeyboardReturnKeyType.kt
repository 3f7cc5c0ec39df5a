package com.dralanor.pilot.components.type

/** The return key that a text field's keyboard shows. */
public enum class PilotKeyboardReturnKeyType { Default, Search }
