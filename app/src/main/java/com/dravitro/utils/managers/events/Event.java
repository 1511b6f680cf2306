package com.dravitro.utils.managers.events;

import com.dravitro.utils.data.DataBundle;

/**
 * Something that happened in the SDK, known by its name, with optional data. Two events are the
 * same event when their names are equal, whatever data they carry.
 */
public class Event {

    public final String name;

    public final DataBundle data;

    public Event(String name) {
        this(name, null);
    }

    public Event(String name, DataBundle data) {
        this.name = name;
        this.data = data;
    }

    /**
     * True when the other event has the same name.
     */
    public boolean is(Event event) {
        return event != null && name != null && name.equals(event.name);
    }

    @Override
    public String toString() {
        return name;
    }
}
