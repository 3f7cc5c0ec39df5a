package com.dralanor.pilot.components

/** An action of a component; a click carries its [Click.data]. */
public interface PilotAction {
    public interface Click<T> : PilotAction {
        public val data: T
    }
}
