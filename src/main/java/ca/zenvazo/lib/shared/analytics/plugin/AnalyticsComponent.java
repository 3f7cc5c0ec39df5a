package ca.zenvazo.lib.shared.analytics.plugin;

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent;

import java.util.List;

/**
 * Marks a component that reports which events it supports and receives each posted event.
 */
@Deprecated
public interface AnalyticsComponent {
    List<String> getSupportedEvents();

    void onEventPosted(AnalyticsEvent eventId);
}
