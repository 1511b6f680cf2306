/*
 * Checks whether a SQLite table has a given column by reading the column names of a query that
 * returns no rows.
 */
package com.dravitro.wallet.utils.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.dravitro.utils.debug.Log;

public class DatabaseUtils {

    public static boolean columnExistsInTable(SQLiteDatabase database, String tableName, String columnName) {
        Cursor cursor = null;
        try {
            // LIMIT 0 returns no rows but still exposes the table's column list. The query goes
            // through the New Relic instrumentation wrapper.
            cursor = SQLiteInstrumentation.rawQuery(database,"SELECT * FROM " + tableName + " LIMIT 0", null);
            return cursor.getColumnIndex(columnName) != -1;
        }catch (Exception e){
            Log.d("NEXI-WALLET-SDK-SLIM DatabaseUtils","Error: " + e.getMessage());
            return false;
        }
        finally {
            if (cursor != null){
                cursor.close();
            }
        }
    }

}
