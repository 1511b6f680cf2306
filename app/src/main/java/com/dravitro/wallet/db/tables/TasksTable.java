/*
 * Maps PersistentTask objects to and from rows of the tasks table, and creates, upgrades and drops
 * that table. parse reads one cursor row into a new task. createContentValues builds the matching
 * column values. Both use the same key constants as the CREATE statement.
 */
package com.dravitro.wallet.db.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.dravitro.utils.tasks.PersistentTask;

/**
 * Support class for the persistent tasks table
 * 
 * @see com.dravitro.utils.tasks.PersistentTask
 */
public class TasksTable {
  public static final String TABLE_NAME = "tasks";

  public static final String KEY_ID = "id";
  public static final String KEY_END_TIMESTAMP = "end_timestamp";
  public static final String KEY_ALIAS = "alias";
  public static final String KEY_COMMAND_CLASS = "command_class";
  public static final String KEY_DATA = "data";

  //@formatter:off
	private static final String CREATE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
			+ "(" 
			+ KEY_ID 						  + " integer primary key autoincrement, "
			+ KEY_ALIAS         + " text not null, "
			+ KEY_COMMAND_CLASS + " text not null, "
			+ KEY_END_TIMESTAMP + " integer not null, "
			+ KEY_DATA 				+ " text"
			+ ");";
	//@formatter:on

  private static final String DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

  private TasksTable() {

  }

  /**
   * Any non-null database takes the SQLiteInstrumentation branch, which runs the statement through
   * the New Relic agent. IF NOT EXISTS leaves an existing table and its rows untouched on a repeat
   * call.
   */
  public static void onCreate(SQLiteDatabase database) {
		
		if(!(database instanceof SQLiteDatabase)) {
			database.execSQL(CREATE);
		} else {
			SQLiteInstrumentation.execSQL(database, CREATE);
		}
		
  }

  public static void onUpgrade(SQLiteDatabase database, int oldVersion) {

    // Only old versions 15 and 18 create the table here; for example, oldVersion 16 hits default
    // and returns with the schema unchanged.
    switch (oldVersion) {
      case 15:
      case 18:
        onCreate(database);
        break;
      default:
        return;
    }

  }

  public static void onDrop(SQLiteDatabase database) {

  	if(!(database instanceof SQLiteDatabase)) {
  		database.execSQL(DROP);
  	} else {
  		SQLiteInstrumentation.execSQL(database, DROP);
  	}
  	
  }

  /**
   * The cursor must already sit on a row and include all five columns; a NULL data column comes
   * back as a null string.
   */
  public static PersistentTask parse(Cursor cursor) {

    PersistentTask task = new PersistentTask();

    Long id = cursor.getLong(cursor.getColumnIndex(KEY_ID));
    Long endTimestamp = cursor.getLong(cursor.getColumnIndex(KEY_END_TIMESTAMP));
    String alias = cursor.getString(cursor.getColumnIndex(KEY_ALIAS));
    String commandClass = cursor.getString(cursor.getColumnIndex(KEY_COMMAND_CLASS));
    String data = cursor.getString(cursor.getColumnIndex(KEY_DATA));

    task.setId(id);
    task.setEndTimestamp(endTimestamp);
    task.setAlias(alias);
    task.setCommandClass(commandClass);
    task.setData(data);

    return task;
  }

  public static ContentValues createContentValues(PersistentTask task) {

    ContentValues values = new ContentValues();

    // A null, zero or negative id is left out, so an insert lets the autoincrement key assign one;
    // a positive id is written as is.
    if (task.getId() != null && task.getId() > 0) {
      values.put(KEY_ID, task.getId());
    }
    values.put(KEY_ALIAS, task.getAlias());
    values.put(KEY_COMMAND_CLASS, task.getCommandClass());
    values.put(KEY_END_TIMESTAMP, task.getEndTimestamp());
    values.put(KEY_DATA, task.getData());

    return values;
  }
}
