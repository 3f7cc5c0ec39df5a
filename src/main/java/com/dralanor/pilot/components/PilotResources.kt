package com.dralanor.pilot.components

/** A local image, turned into a painter by the provided PilotImageResourceProvider. */
public interface PilotImageResource

/** A text style, turned into a Compose TextStyle by a PilotTextStyleResourceProvider. */
public interface PilotTextStyleResource
