package com.dravitro.utils.tasks;

import com.dravitro.utils.data.DataBundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A command stored to run later: the command's class name, when it is due, an optional alias to
 * find it again and its data as JSON text.
 */
public class PersistentTask {

    private Long id;
    private String alias;
    private String commandClass;
    private Long endTimestamp;
    private String data;

    public PersistentTask() {
    }

    public Long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCommandClass() {
        return commandClass;
    }

    public void setCommandClass(String commandClass) {
        this.commandClass = commandClass;
    }

    public Long getEndTimestamp() {
        return endTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * The stored data as a bundle; empty when there is none or it is not a JSON object.
     */
    public DataBundle getDataBundle() {
        if (data == null || data.isEmpty()) {
            return new DataBundle();
        }
        try {
            return DataBundle.fromJSONObject(new JSONObject(data));
        } catch (JSONException e) {
            return new DataBundle();
        }
    }
}
