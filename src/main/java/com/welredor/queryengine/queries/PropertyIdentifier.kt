package com.welredor.queryengine.queries

/** A property path; it is the path itself wherever a path is taken. */
class PropertyIdentifier(val path: List<String>) : List<String> by path
