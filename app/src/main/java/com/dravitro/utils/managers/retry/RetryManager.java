package com.dravitro.utils.managers.retry;

import android.content.Context;

import com.dravitro.utils.data.DelaySequence;
import com.dravitro.utils.tasks.Command;
import com.dravitro.utils.tasks.PersistentTaskScheduler;

import java.util.HashMap;
import java.util.Map;

/**
 * Knows, per command type, the delays between its attempts, and keeps the scheduler that runs
 * the retries. A command type must be registered before it can be retried.
 */
public class RetryManager {

    private final PersistentTaskScheduler persistentTaskScheduler;

    private final Map<Class<? extends Command>, DelaySequence> sequences = new HashMap<>();

    private Context context;

    private String name;

    public RetryManager(PersistentTaskScheduler persistentTaskScheduler) {
        this.persistentTaskScheduler = persistentTaskScheduler;
    }

    /**
     * Binds the manager to the application and to the owner name its retries are stored under.
     */
    public void init(Context context, String name) {
        this.context = context.getApplicationContext();
        this.name = name;
    }

    /**
     * Sets the delays used when a command of this type is retried, replacing earlier ones.
     */
    public void registerRetry(Class<? extends Command> commandClass, DelaySequence delaySequence) {
        sequences.put(commandClass, delaySequence);
    }
}
