/*
 * Runs commands at a set future time, keeping each pending task both in a store and in an
 * in-memory list. The constructor loads stored tasks and starts a self-repeating check on the main
 * thread; each check runs every task whose end time has passed, then drops it from the list and
 * the store. addPersistentTask writes a task to the store first and then adds it to the list with
 * the store's id, and deletePersistentTask removes a task from both by alias. The command is
 * rebuilt from its class name by reflection, so it needs a public no-argument constructor.
 */
package com.dravitro.utils.tasks;

import android.os.Handler;
import android.os.Looper;

import com.dravitro.utils.data.DataBundle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class PersistentTaskScheduler {

    /**
     * Storage for tasks: insert returns the new row id, which becomes the task's id; tasks can be
     * deleted by id or by alias.
     */
    public interface TaskStore {
        long insertPersistentTask(PersistentTask persistentTask);
        int deletePersistentTask(long persistentTaskId);
        int deletePersistentTask(String persistentTaskAlias);
        List<PersistentTask> getPersistentTasks();
    }

    private TaskStore taskStore;
    /**
     * Shared between the main-thread check and callers of add and delete, so it is a synchronized
     * list.
     */
    private List<PersistentTask> persistentTasks = Collections.synchronizedList(new ArrayList<PersistentTask>());
    private Integer checkInterval;

    public PersistentTaskScheduler(TaskStore taskStore) {
        this.taskStore = taskStore;
        checkInterval = 1000;

        // Tasks saved earlier are loaded here, so they still fire once their end time passes.
        this.persistentTasks.addAll(this.taskStore.getPersistentTasks());

        // Bound to the main looper, so each check and every command's execute call run on the main
        // thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Iterating a synchronized list needs its lock held by hand; add and delete from
                // other threads wait on the same lock.
                synchronized (persistentTasks) {
                    Iterator<PersistentTask> taskIterator = persistentTasks.iterator();
                    while (taskIterator.hasNext()) {
                        PersistentTask persistentTask = taskIterator.next();
                        Long endTimeStamp = persistentTask.getEndTimestamp();

                        // A task fires on the first check after its end time, so it can run up to
                        // one check interval late.
                        if (System.currentTimeMillis() > endTimeStamp) {
                            Command command = getCommandFromName(persistentTask.getCommandClass());
                            if (command != null) {
                                command.execute(persistentTask.getDataBundle());
                            }
                            // The task is removed from the list and the store even when its
                            // command could not be created, so it is never retried.
                            taskIterator.remove();
                            taskStore.deletePersistentTask(persistentTask.getId());
                        }
                    }
                }
                // checkInterval is read again on every pass, so setCheckInterval changes the delay
                // from the next post on. The first post from the constructor always uses 1000 ms.
                handler.postDelayed(this, checkInterval);
            }
        };
        handler.postDelayed(runnable, checkInterval);
    }

    /**
     * The end time is now plus duration in the given Calendar field. For example, Calendar.MINUTE
     * with 5 gives a task that fires on the first check more than five minutes from now.
     */
    public void addPersistentTask(Class<? extends Command> commandClass, String alias, DataBundle data, int calendarUnit, int duration) {
        PersistentTask persistentTask = new PersistentTask();

        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date());
        currentCalendar.add(calendarUnit, duration);

        persistentTask.setCommandClass(commandClass.getName());
        persistentTask.setEndTimestamp(currentCalendar.getTimeInMillis());
        persistentTask.setAlias(alias);

        if (data != null) {
            // The bundle is kept as a JSON string; when data is null, no data is set on the task.
            persistentTask.setData(DataBundle.toJSONObject(data).toString());
        }

        // Inserted first so the stored id is set on the task before it joins the list; the check
        // later deletes it from the store by that id.
        long id = this.taskStore.insertPersistentTask(persistentTask);
        persistentTask.setId(id);
        this.persistentTasks.add(persistentTask);
    }

    public void deletePersistentTask(String alias) {
        synchronized (this.persistentTasks) {
            Iterator<PersistentTask> taskIterator = persistentTasks.iterator();
            while (taskIterator.hasNext()) {
                // Every task with a matching alias is removed, not just the first.
                if (taskIterator.next().getAlias().equals(alias)) {
                    taskIterator.remove();
                }
            }
        }

        this.taskStore.deletePersistentTask(alias);
    }

    public void setCheckInterval(Integer checkInterval) {
        this.checkInterval = checkInterval;
    }

    private Command getCommandFromName(String commandClass) {
        Command command = null;
        try {
            command = (Command) Class.forName(commandClass).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return command;
    }
}
