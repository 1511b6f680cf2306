package com.dravitro.utils.managers.events;

/**
 * Receives the events an EventManager dispatches.
 */
public interface EventListener {
    void onEvent(Event event);
}
