/*
 * Names the SQLite file after the user id and passes schema creation, upgrades and drops on to the
 * credit card, transactions and tasks table classes.
 */
package com.dravitro.wallet.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.db.tables.CreditCardTable;
import com.dravitro.wallet.db.tables.TasksTable;
import com.dravitro.wallet.db.tables.TransactionsTable;

/**
 * Creates, upgrades and opens the wallet database.
 */

public class DbOpenHelper extends SQLiteOpenHelper {

    private static final String TAG = DbOpenHelper.class.getName();
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing files, passing their
     * stored version.
     */
    private static final int DATABASE_VERSION = 27;

    DbOpenHelper(Context context, String userId) {
        super(context, userId, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        CreditCardTable.onCreate(db);
        TransactionsTable.onCreate(db);
        TasksTable.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each table class receives only the old version and decides for itself which changes to
        // apply.
        Log.i("ACME-WALLET-SDK-SLIM DbOpenHelper", "Database onUpgrade() from v" + oldVersion + " to v" + newVersion);
        TransactionsTable.onUpgrade(db, oldVersion);
        CreditCardTable.onUpgrade(db, oldVersion);
        TasksTable.onUpgrade(db, oldVersion);
    }

    /**
     * Drops all three tables. SQLiteOpenHelper never calls this itself.
     */
    public void onDrop(SQLiteDatabase db) {
        TransactionsTable.onDrop(db);
        CreditCardTable.onDrop(db);
        TasksTable.onDrop(db);
    }

    @Override
    public void onOpen (SQLiteDatabase db){
        // Runs table creation on every open, so each table class's onCreate has to cope with
        // tables that already exist.
        onCreate(db);
        super.onOpen(db);
    }

    public static int getDatabaseVersion() {
        return DATABASE_VERSION;
    }
}
