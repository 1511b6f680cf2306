package com.dravitro.utils.managers.events;

/**
 * Decides which events an EventAdapter passes on: filter returns the event to deliver, or null to
 * drop it.
 */
public enum EventFilter {

    /**
     * Lets every event through.
     */
    ALL;

    public Event filter(Event event) {
        return event;
    }
}
