package com.dravitro.utils.tasks;

import com.dravitro.utils.data.DataBundle;

/**
 * Work a PersistentTaskScheduler runs when a stored task is due. The scheduler builds the command
 * again from its class name, so subclasses need a public constructor without arguments.
 */
public abstract class Command {

    /**
     * Runs the command with the data stored with its task (empty when none was stored).
     */
    public abstract void execute(DataBundle data);
}
