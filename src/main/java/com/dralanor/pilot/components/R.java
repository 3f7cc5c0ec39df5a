package com.dralanor.pilot.components;

public final class R {
}
