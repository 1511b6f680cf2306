/*
 * Defines the SQLite table of stored payment cards and converts its rows to and from CreditCard
 * objects. The CREATE statement and the column-name constants are shared by onCreate, the
 * version-by-version onUpgrade, parse and createContentValues. onUpgrade either drops and
 * recreates the table, rebuilds it, or adds missing columns, and then falls through every later
 * step. One path re-encrypts the validation and cvv values from the compatibility encryption core
 * to the current one, possibly later, once the local key is ready. parse decrypts those two fields
 * on read and createContentValues encrypts them on write, both through the same encryption core.
 */
package com.dravitro.wallet.db.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.messages.models.CardMdesInfo;
import com.dravitro.wallet.core.compatibility.CompatibilityEncryptionCore;
import com.dravitro.wallet.domain.BillingAddress;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.ExternalCardDataDetails;
import com.dravitro.wallet.domain.enums.HceCardStatus;
import com.dravitro.wallet.managers.preferences.impl.DropCreditCardTablePreference;
import com.dravitro.wallet.utils.data.DatabaseUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only static members: table name, column names, DDL, schema upgrade steps and row mapping.
 */
public class CreditCardTable {

    public static final String TABLE_NAME = "credit_cards";

    /**
     * Column names used in the SQL and ContentValues below; the public ones can also be referenced
     * from other classes.
     */
    public static final String KEY_ALIAS = "alias";
    private static final String KEY_HOLDER = "holder";
    private static final String KEY_PAN = "pan";
    public static final String KEY_VALIDATION = "validation";
    private static final String KEY_EXPIRE_MONTH = "exp_month";
    private static final String KEY_EXPIRE_YEAR = "exp_year";
    private static final String KEY_TYPE_LOGO = "type_logo";
    private static final String KEY_TYPE_LOGO_URL = "type_logo_url";
    private static final String KEY_TYPE_NAME = "type_name";
    private static final String KEY_TYPE_ID = "card_type";
    private static final String KEY_BILLING_ADDRESS_ID = "billing_address";
    public static final String KEY_ID = "id";
    private static final String KEY_EXTERNAL_CARD_DATA_DETAILS_ID = "external_card_data_details";
    /**
     * Together with the two weekly columns below, this is read in parse into
     * ExternalCardDataDetails; createContentValues does not write any of these three.
     */
    private static final String KEY_CARD_STATUS = "cardStatus";
    private static final String KEY_WEEKLY_SPENDING_LIMIT = "weeklySpendingLimit";
    private static final String KEY_WEEKLY_RESIDUAL = "weeklyResidual";
    public static final String KEY_CVV = "cvv";

    /**
     * MDES columns, written from CardMdesInfo; the three lock flags are stored as integers 1 or 0.
     */
    public static final String KEY_MDES_TOKEN_UNIQUE_REFERENCE = "mdesTokenUniqueReference";
    public static final String KEY_MDES_CARD_STATUS = "mdesCardStatus";
    public static final String KEY_MDES_ISSUER_LOCKED = "mdesIssuerLocked";
    public static final String KEY_MDES_TOKEN_REQUESTOR_LOCKED = "mdesTokenRequestorLocked";
    public static final String KEY_MDES_MOBILE_PIN_LOCKED = "mdesMobilePinLocked";
    public static final String KEY_CARD_LAYOUT = "cardLayout";

    /**
     * Flags stored as integers; parse treats NULL as false and any non-zero value as true.
     */
    public static final String KEY_IS_VERIFIED = "isVerified";
    public static final String KEY_IS_DEFAULT = "isDefault";
    public static final String KEY_IS_EXPIRING = "isExpiring";
    public static final String KEY_IS_EXPIRED = "isExpired";

    /**
     * Billing address fields are stored inline in this table, next to the billing_address id
     * column.
     */
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_CITY = "city";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_STATE_PROVINCE = "stateProvince";
    private static final String KEY_ZIP_CODE = "zipCode";

    private static final String KEY_CONTRACT = "contract";
    private static final String KEY_CC_TYPE = "ccType";

    // Legacy column names, only checked during upgrade
    private static final String KEY_EXPIRING = "expiring";
    private static final String KEY_EXPIRED = "expired";

    /**
     * Private so the class is never instantiated.
     */
    private CreditCardTable() {
    }

    /**
     * IF NOT EXISTS makes onCreate a no-op on an existing table, so it can be called after onDrop
     * or after a rename without error; the legacy expiring and expired columns are not part of
     * this schema.
     */
    private static final String CREATE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME +
            "(" +
            KEY_ID +
            " integer primary key autoincrement, " +
            KEY_ALIAS +
            " text not null, " +
            KEY_HOLDER +
            " text not null, " +
            KEY_TYPE_ID +
            " integer not null, " +
            KEY_BILLING_ADDRESS_ID +
            " integer, " +
            KEY_TYPE_LOGO +
            " BLOB, " +
            KEY_TYPE_NAME +
            " text, " +
            KEY_TYPE_LOGO_URL +
            " text, " +
            KEY_PAN +
            " text not null, " +
            KEY_EXPIRE_MONTH +
            " integer, " +
            KEY_EXPIRE_YEAR +
            " integer, " +
            KEY_VALIDATION +
            " text, " +
            KEY_CVV +
            " text," +
            KEY_ADDRESS +
            " text," +
            KEY_CITY +
            " text," +
            KEY_COUNTRY +
            " text," +
            KEY_STATE_PROVINCE +
            " text," +
            KEY_ZIP_CODE +
            " text, " +
            KEY_MDES_TOKEN_UNIQUE_REFERENCE +
            " text, " +
            KEY_MDES_CARD_STATUS +
            " integer, " +
            KEY_MDES_ISSUER_LOCKED +
            " integer, " +
            KEY_MDES_TOKEN_REQUESTOR_LOCKED +
            " integer, " +
            KEY_MDES_MOBILE_PIN_LOCKED +
            " integer, " +
            KEY_IS_VERIFIED +
            " integer, " +
            KEY_IS_DEFAULT +
            " integer, " +
            KEY_IS_EXPIRING +
            " integer, " +
            KEY_IS_EXPIRED +
            " integer, " +
            KEY_CARD_LAYOUT +
            " text, " +
            KEY_CONTRACT +
            " text, " +
            KEY_CC_TYPE +
            " integer, " +
            KEY_EXTERNAL_CARD_DATA_DETAILS_ID +
            " integer, " +
            KEY_CARD_STATUS +
            " text, " +
            KEY_WEEKLY_SPENDING_LIMIT +
            " text, " +
            KEY_WEEKLY_RESIDUAL +
            " text " +
            ");";

    /**
     * IF EXISTS lets onDrop run even when the table is absent.
     */
    private static final String DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Any non-null database passes the instanceof test, so the statement goes through the
     * instrumentation wrapper, which runs execSQL on the same database; the same two-branch
     * pattern is repeated for every statement in this class.
     */
    public static void onCreate(SQLiteDatabase sqLiteDatabase) {
        if (sqLiteDatabase instanceof SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(sqLiteDatabase, CREATE);
        } else {
            sqLiteDatabase.execSQL(CREATE);
        }
    }

    /**
     * Cases 1–3 and 4–6 end with break, while cases 7 to 26 fall through, so an old version of 7
     * or more runs every later step in order. For example, 23 runs the ccType step, then the 24,
     * 25 and 26 steps. Versions outside 1–26 change nothing.
     */
    public static void onUpgrade(final SQLiteDatabase sqLiteDatabase, int oldVersion) {
        switch (oldVersion) {
            case 1:
            case 2:
            case 3:
                // The three columns added here are dropped right afterwards by onDrop, so stored
                // cards from versions 1–3 are not kept.
                if (sqLiteDatabase instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_TYPE_LOGO + " BLOB");
                } else {
                    sqLiteDatabase.execSQL("ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_TYPE_LOGO + " BLOB");
                }

                if (sqLiteDatabase instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_TYPE_LOGO_URL + " text");
                } else {
                    sqLiteDatabase.execSQL("ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_TYPE_LOGO_URL + " text");
                }

                if (sqLiteDatabase instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_TYPE_NAME + " text");
                } else {
                    sqLiteDatabase.execSQL("ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_TYPE_NAME + " text");
                }
                // Replaces the table with the current schema and records the drop through the
                // preference set in onDrop.
                onDrop(sqLiteDatabase);
                onCreate(sqLiteDatabase);
                break;
            case 4:
            case 5:
            case 6:
                // Versions 4–6 lose all stored cards, as the table is recreated empty.
                onDrop(sqLiteDatabase);
                onCreate(sqLiteDatabase);
                break;
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                // migration from old versions to the last one
                if (oldVersion > 17) {
                    // rename old table
                    if (sqLiteDatabase instanceof SQLiteDatabase) {
                        // Versions 18 and 19 rebuild the table: the renamed copy keeps the rows
                        // while CREATE makes a table with the full current schema.
                        SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + CreditCardTable.TABLE_NAME + " RENAME TO " + CreditCardTable.TABLE_NAME + "_OLD");
                    } else {
                        sqLiteDatabase.execSQL("ALTER TABLE " + CreditCardTable.TABLE_NAME + " RENAME TO " + CreditCardTable.TABLE_NAME + "_OLD");
                    }

                    // create new
                    if (sqLiteDatabase instanceof SQLiteDatabase) {
                        SQLiteInstrumentation.execSQL(sqLiteDatabase, CREATE);
                    } else {
                        sqLiteDatabase.execSQL(CREATE);
                    }

                    // copy data
                    String[] columns = getSharedColumnNames(sqLiteDatabase, CreditCardTable.TABLE_NAME, CreditCardTable.TABLE_NAME + "_OLD");
                    // With no shared column the insert is skipped and the rows vanish when the
                    // _OLD table is dropped.
                    if (columns.length > 0) {
                        // For example, shared columns id, alias and pan give INSERT INTO
                        // credit_cards(id,alias,pan) SELECT id,alias,pan FROM credit_cards_OLD;
                        // copying id keeps each card's identifier.
                        String sqlQuery = "INSERT INTO " + CreditCardTable.TABLE_NAME + "(" + TextUtils.join(",", columns) + ") SELECT " + TextUtils.join(",", columns) + " FROM " + CreditCardTable.TABLE_NAME + "_OLD";
                        if (sqLiteDatabase instanceof SQLiteDatabase) {
                            SQLiteInstrumentation.execSQL(sqLiteDatabase, sqlQuery);
                        } else {
                            sqLiteDatabase.execSQL(sqlQuery);
                        }
                    }

                    // drop old
                    if (sqLiteDatabase instanceof SQLiteDatabase) {
                        // The _OLD table must be dropped only after the copy, since it is the sole
                        // source of the rows.
                        SQLiteInstrumentation.execSQL(sqLiteDatabase, "DROP TABLE " + CreditCardTable.TABLE_NAME + "_OLD");
                    } else {
                        sqLiteDatabase.execSQL("DROP TABLE " + CreditCardTable.TABLE_NAME + "_OLD");
                    }
                } else {
                    // Versions 7–17 keep the table and gain the MDES and card layout columns in
                    // place.
                    if (sqLiteDatabase instanceof SQLiteDatabase) {
                        SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_MDES_TOKEN_UNIQUE_REFERENCE + " text");
                    } else {
                        sqLiteDatabase.execSQL("ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_MDES_TOKEN_UNIQUE_REFERENCE + " text");
                    }

                    if (sqLiteDatabase instanceof SQLiteDatabase) {
                        SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_MDES_CARD_STATUS + " integer");
                    } else {
                        sqLiteDatabase.execSQL("ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_MDES_CARD_STATUS + " integer");
                    }

                    if (sqLiteDatabase instanceof SQLiteDatabase) {
                        SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_MDES_ISSUER_LOCKED + " integer");
                    } else {
                        sqLiteDatabase.execSQL("ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_MDES_ISSUER_LOCKED + " integer");
                    }

                    if (sqLiteDatabase instanceof SQLiteDatabase) {
                        SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_MDES_TOKEN_REQUESTOR_LOCKED + " integer");
                    } else {
                        sqLiteDatabase.execSQL("ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_MDES_TOKEN_REQUESTOR_LOCKED + " integer");
                    }

                    if (sqLiteDatabase instanceof SQLiteDatabase) {
                        SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_MDES_MOBILE_PIN_LOCKED + " integer");
                    } else {
                        sqLiteDatabase.execSQL("ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_MDES_MOBILE_PIN_LOCKED + " integer");
                    }

                    if (sqLiteDatabase instanceof SQLiteDatabase) {
                        SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_CARD_LAYOUT + " text");
                    } else {
                        sqLiteDatabase.execSQL("ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_CARD_LAYOUT + " text");
                    }

                }

                // Re-encryption needs the compatibility local key; if it is not ready yet, the
                // listener keeps a reference to this database and migrates once the key arrives,
                // while the remaining upgrade steps below run immediately.
                if (!CompatibilityEncryptionCore.get().isLocalKeyInitialized()) {
                    CompatibilityEncryptionCore.get().setKeyListener(new CompatibilityEncryptionCore.KeyListener() {
                        @Override
                        public void onKeyAvailable() {
                            migrateCreditCards(sqLiteDatabase);
                        }
                    });
                } else {
                    migrateCreditCards(sqLiteDatabase);
                }
            // From here on, each step first checks the column exists, so tables rebuilt by the
            // 18/19 path, which already have these columns from CREATE, are left as they are.
            case 20:
                if (!DatabaseUtils.columnExistsInTable(sqLiteDatabase, CreditCardTable.TABLE_NAME, KEY_BILLING_ADDRESS_ID)) {
                    if (sqLiteDatabase instanceof SQLiteDatabase) {
                        SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_BILLING_ADDRESS_ID + " integer");
                    } else {
                        sqLiteDatabase.execSQL("ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_BILLING_ADDRESS_ID + " integer");
                    }
                }
            case 21:
            case 22:
                if (!DatabaseUtils.columnExistsInTable(sqLiteDatabase, CreditCardTable.TABLE_NAME, KEY_CONTRACT)) {
                    if (sqLiteDatabase instanceof SQLiteDatabase) {
                        SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_CONTRACT + " text");
                    } else {
                        sqLiteDatabase.execSQL("ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_CONTRACT + " text");
                    }
                }
            case 23:
                if (!DatabaseUtils.columnExistsInTable(sqLiteDatabase, CreditCardTable.TABLE_NAME, KEY_CC_TYPE)) {
                    if (sqLiteDatabase instanceof SQLiteDatabase) {
                        // SQLite only accepts NOT NULL in ADD COLUMN when a non-null default is
                        // given; existing rows receive 0.
                        SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_CC_TYPE + " integer NOT NULL DEFAULT 0");
                    } else {
                        sqLiteDatabase.execSQL("ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_CC_TYPE + " integer NOT NULL DEFAULT 0");
                    }
                }
            case 24:
                if (!DatabaseUtils.columnExistsInTable(sqLiteDatabase, CreditCardTable.TABLE_NAME, KEY_EXTERNAL_CARD_DATA_DETAILS_ID)) {
                    if (sqLiteDatabase instanceof SQLiteDatabase) {
                        SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_EXTERNAL_CARD_DATA_DETAILS_ID + " integer");
                    } else {
                        sqLiteDatabase.execSQL("ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_EXTERNAL_CARD_DATA_DETAILS_ID + " integer");
                    }
                }
                if (!DatabaseUtils.columnExistsInTable(sqLiteDatabase, CreditCardTable.TABLE_NAME, KEY_CARD_STATUS)) {
                    if (sqLiteDatabase instanceof SQLiteDatabase) {
                        SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_CARD_STATUS + " text");
                    } else {
                        sqLiteDatabase.execSQL("ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_CARD_STATUS + " text");
                    }
                }
                if (!DatabaseUtils.columnExistsInTable(sqLiteDatabase, CreditCardTable.TABLE_NAME, KEY_WEEKLY_SPENDING_LIMIT)) {
                    if (sqLiteDatabase instanceof SQLiteDatabase) {
                        SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_WEEKLY_SPENDING_LIMIT + " text");
                    } else {
                        sqLiteDatabase.execSQL("ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_WEEKLY_SPENDING_LIMIT + " text");
                    }
                }
                if (!DatabaseUtils.columnExistsInTable(sqLiteDatabase, CreditCardTable.TABLE_NAME, KEY_WEEKLY_RESIDUAL)) {
                    if (sqLiteDatabase instanceof SQLiteDatabase) {
                        SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_WEEKLY_RESIDUAL + " text");
                    } else {
                        sqLiteDatabase.execSQL("ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_WEEKLY_RESIDUAL + " text");
                    }
                }
            case 25:
                // The new isExpired and isExpiring columns are added here only when the legacy
                // expired or expiring columns are present; the legacy columns and their values
                // stay in place and are not copied.
                if (DatabaseUtils.columnExistsInTable(sqLiteDatabase, CreditCardTable.TABLE_NAME, KEY_EXPIRED)) {
                    if (!DatabaseUtils.columnExistsInTable(sqLiteDatabase, CreditCardTable.TABLE_NAME, KEY_IS_EXPIRED)) {
                        if (sqLiteDatabase instanceof SQLiteDatabase) {
                            SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_IS_EXPIRED + " integer");
                        } else {
                            sqLiteDatabase.execSQL("ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_IS_EXPIRED + " integer");
                        }
                    }
                }
                if (DatabaseUtils.columnExistsInTable(sqLiteDatabase, CreditCardTable.TABLE_NAME, KEY_EXPIRING)) {
                    if (!DatabaseUtils.columnExistsInTable(sqLiteDatabase, CreditCardTable.TABLE_NAME, KEY_IS_EXPIRING)) {
                        if (sqLiteDatabase instanceof SQLiteDatabase) {
                            SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_IS_EXPIRING + " integer");
                        } else {
                            sqLiteDatabase.execSQL("ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_IS_EXPIRING + " integer");
                        }
                    }
                }
            case 26:
                // Adds isExpired and isExpiring when still missing, whatever happened in the
                // version 25 step, so every path ends with both columns.
                if (!DatabaseUtils.columnExistsInTable(sqLiteDatabase, CreditCardTable.TABLE_NAME, KEY_IS_EXPIRED)) {
                    if (sqLiteDatabase instanceof SQLiteDatabase) {
                        SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_IS_EXPIRED + " integer");
                    } else {
                        sqLiteDatabase.execSQL("ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_IS_EXPIRED + " integer");
                    }
                }
                if (!DatabaseUtils.columnExistsInTable(sqLiteDatabase, CreditCardTable.TABLE_NAME, KEY_IS_EXPIRING)) {
                    if (sqLiteDatabase instanceof SQLiteDatabase) {
                        SQLiteInstrumentation.execSQL(sqLiteDatabase, "ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_IS_EXPIRING + " integer");
                    } else {
                        sqLiteDatabase.execSQL("ALTER TABLE " + CreditCardTable.TABLE_NAME + " ADD COLUMN " + KEY_IS_EXPIRING + " integer");
                    }
                }
        }
    }

    /**
     * Rewrites validation and cvv of each row: decrypts with the compatibility encryption core and
     * encrypts again with the current encryption core, updating the row by id. An empty table
     * makes moveToFirst false, so only the cursor is closed.
     */
    private static void migrateCreditCards(SQLiteDatabase sqLiteDatabase) {
        Cursor cursor;
        if (sqLiteDatabase instanceof SQLiteDatabase) {
            cursor = SQLiteInstrumentation.query(sqLiteDatabase, CreditCardTable.TABLE_NAME, new String[]{CreditCardTable.KEY_ID, CreditCardTable.KEY_VALIDATION, CreditCardTable.KEY_CVV}, null, null, null, null, null);
        } else {
            cursor = sqLiteDatabase.query(CreditCardTable.TABLE_NAME, new String[]{CreditCardTable.KEY_ID, CreditCardTable.KEY_VALIDATION, CreditCardTable.KEY_CVV}, null, null, null, null, null);
        }

        if (cursor.moveToFirst()) {
            do {
                // The id from the same row selects which record the UPDATE below rewrites.
                int id = cursor.getInt(cursor.getColumnIndex(CreditCardTable.KEY_ID.toString()));

                String validation = cursor.getString(cursor.getColumnIndex(CreditCardTable.KEY_VALIDATION.toString()));
                // Values stored under the compatibility key are decrypted before being encrypted
                // again with the current encryption core, so parse can read them later.
                validation = CompatibilityEncryptionCore.get().localDecrypt(validation);

                String cvv = cursor.getString(cursor.getColumnIndex(CreditCardTable.KEY_CVV.toString()));
                cvv = CompatibilityEncryptionCore.get().localDecrypt(cvv);

                // Builds a statement such as UPDATE credit_cards SET validation = '<new>', cvv =
                // '<new>'  WHERE id = 7, with both encrypted values placed inside single quotes.
                String query = "UPDATE " +
                        CreditCardTable.TABLE_NAME +
                        " SET " +
                        CreditCardTable.KEY_VALIDATION +
                        " = '" +
                        Sparkling18Core.coreManager.encryptionCore.localEncrypt(validation) +
                        "', " +
                        CreditCardTable.KEY_CVV +
                        " = '" +
                        Sparkling18Core.coreManager.encryptionCore.localEncrypt(cvv) +
                        "'" +
                        "  WHERE " + KEY_ID + " = " + id;

                if (sqLiteDatabase instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(sqLiteDatabase, query);
                } else {
                    sqLiteDatabase.execSQL(query);
                }
            } while (cursor.moveToNext());
        }
        // Closed after the loop, once every row has been updated.
        cursor.close();
    }

    /**
     * Returns the column names of tableName1 that tableName2 also has, in tableName1's order, by
     * reading the column headers of two queries.
     */
    private static String[] getSharedColumnNames(SQLiteDatabase sqLiteDatabase, String tableName1, String tableName2) {
        List<String> shared = new ArrayList<>();
        // WHERE 0 matches no row, yet the cursor still reports every column name of the table.
        String query1 = "SELECT * FROM " + tableName1 + " WHERE 0";
        Cursor cursor1;
        if (sqLiteDatabase instanceof SQLiteDatabase) {
            cursor1 = SQLiteInstrumentation.rawQuery(sqLiteDatabase, query1, null);
        } else {
            cursor1 = sqLiteDatabase.rawQuery(query1, null);
        }

        String query2 = "SELECT * FROM " + tableName2 + " WHERE 0";
        Cursor cursor2;
        if (sqLiteDatabase instanceof SQLiteDatabase) {
            cursor2 = SQLiteInstrumentation.rawQuery(sqLiteDatabase, query2, null);
        } else {
            cursor2 = sqLiteDatabase.rawQuery(query2, null);
        }

        List<String> allCols1 = Arrays.asList(cursor1.getColumnNames());
        List<String> allCols2 = Arrays.asList(cursor2.getColumnNames());
        // The names were copied into lists above, so the cursors can be closed before the
        // comparison.
        cursor2.close();
        cursor1.close();
        // For example, columns [id, alias, cvv] against [id, cvv, expired] give [id, cvv]; the
        // check is an exact, case-sensitive string match.
        for (String col : allCols1) {
            if (allCols2.contains(col)) {
                shared.add(col);
            }
        }

        return shared.toArray(new String[shared.size()]);
    }

    /**
     * Besides dropping the table, stores true under DropCreditCardTablePreference, marking in
     * preferences that the card table was dropped.
     */
    public static void onDrop(SQLiteDatabase sqLiteDatabase) {
        if (sqLiteDatabase instanceof SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(sqLiteDatabase, DROP);
        } else {
            sqLiteDatabase.execSQL(DROP);
        }
        Sparkling18Core.coreManager.preferencesManager.store(true, new DropCreditCardTablePreference());
    }

    /**
     * Maps the cursor's current row to a CreditCard; the caller must have moved the cursor onto a
     * row and keeps ownership of it. The core columns are read directly, while billing address,
     * external details and status columns are read only when the cursor contains them.
     */
    public static CreditCard parse(Cursor cursor) {
        int id = cursor.getInt(cursor.getColumnIndex(KEY_ID));
        String alias = cursor.getString(cursor.getColumnIndex(CreditCardTable.KEY_ALIAS.toString()));
        String holder = cursor.getString(cursor.getColumnIndex(CreditCardTable.KEY_HOLDER.toString()));
        int typeId = cursor.getInt(cursor.getColumnIndex(CreditCardTable.KEY_TYPE_ID.toString()));

        String pan = cursor.getString(cursor.getColumnIndex(CreditCardTable.KEY_PAN.toString()));
        int expireMonth = cursor.getInt(cursor.getColumnIndex(CreditCardTable.KEY_EXPIRE_MONTH.toString()));
        int expireYear = cursor.getInt(cursor.getColumnIndex(CreditCardTable.KEY_EXPIRE_YEAR.toString()));

        String validation = cursor.getString(cursor.getColumnIndex(CreditCardTable.KEY_VALIDATION.toString()));
        // Undoes the encryption that createContentValues applies with the same encryption core.
        validation = Sparkling18Core.coreManager.encryptionCore.localDecrypt(validation);

        byte[] typeLogo = cursor.getBlob(cursor.getColumnIndex(CreditCardTable.KEY_TYPE_LOGO.toString()));
        String typeLogoUrl = cursor.getString(cursor.getColumnIndex(CreditCardTable.KEY_TYPE_LOGO_URL.toString()));
        String typeLogoName = cursor.getString(cursor.getColumnIndex(CreditCardTable.KEY_TYPE_NAME.toString()));

        long mdesCardStatus = cursor.getLong(cursor.getColumnIndex(CreditCardTable.KEY_MDES_CARD_STATUS));
        String mdesTokenUniqueReference = cursor.getString(cursor.getColumnIndex(CreditCardTable.KEY_MDES_TOKEN_UNIQUE_REFERENCE));
        // A NULL lock column reads as 0 through getInt, so missing values become false.
        boolean mdesIssuerLocked = cursor.getInt(cursor.getColumnIndex(CreditCardTable.KEY_MDES_ISSUER_LOCKED)) != 0;
        boolean mdesTokenRequestorLocked = cursor.getInt(cursor.getColumnIndex(CreditCardTable.KEY_MDES_TOKEN_REQUESTOR_LOCKED)) != 0;
        boolean mdesMobilePinLocked = cursor.getInt(cursor.getColumnIndex(CreditCardTable.KEY_MDES_MOBILE_PIN_LOCKED)) != 0;
        String cardLayout = cursor.getString(cursor.getColumnIndex(CreditCardTable.KEY_CARD_LAYOUT));

        String cvv = cursor.getString(cursor.getColumnIndex(CreditCardTable.KEY_CVV.toString()));
        cvv = Sparkling18Core.coreManager.encryptionCore.localDecrypt(cvv);

        String contract = cursor.getString(cursor.getColumnIndex(KEY_CONTRACT));

        int ccType = cursor.getInt(cursor.getColumnIndex(KEY_CC_TYPE));

        // The address is built from the inline columns and the billing_address id, then kept only
        // if checkBillingAddress accepts it.
        BillingAddress billingAddress = new BillingAddress();

        // The address columns are only read when the query selected them; the five fields are read
        // together on the assumption that KEY_ADDRESS implies the rest.
        if (cursor.getColumnIndex(KEY_ADDRESS) != -1) {

            String address = cursor.getString(cursor.getColumnIndex(KEY_ADDRESS));
            String city = cursor.getString(cursor.getColumnIndex(KEY_CITY));
            String country = cursor.getString(cursor.getColumnIndex(KEY_COUNTRY));
            String stateProvince = cursor.getString(cursor.getColumnIndex(KEY_STATE_PROVINCE));
            String zipCode = cursor.getString(cursor.getColumnIndex(KEY_ZIP_CODE));

            billingAddress.setAddress(address);
            billingAddress.setCountry(country);
            billingAddress.setCity(city);
            billingAddress.setStateProvince(stateProvince);
            billingAddress.setZipCode(zipCode);
        }

        // A NULL billing_address value reads as 0 through getLong, which makes checkBillingAddress
        // discard the address.
        if (cursor.getColumnIndex(KEY_BILLING_ADDRESS_ID) != -1) {
            long billingAddressId = cursor.getLong(cursor.getColumnIndex(KEY_BILLING_ADDRESS_ID));
            billingAddress.setId(billingAddressId);
        }

        billingAddress = checkBillingAddress(billingAddress);

        // Always created, even when the row has no related id, so the CreditCard never receives a
        // null ExternalCardDataDetails.
        ExternalCardDataDetails externalCardDataDetails = new ExternalCardDataDetails();
        if (cursor.getColumnIndex(KEY_EXTERNAL_CARD_DATA_DETAILS_ID) != -1) {
            long externalCardDetailsId = cursor.getLong(cursor.getColumnIndex(KEY_EXTERNAL_CARD_DATA_DETAILS_ID));
            externalCardDataDetails.setId(externalCardDetailsId);
        }

        // Missing columns give empty strings rather than null for card status and the weekly
        // values.
        String cardStatus;
        if (cursor.getColumnIndex(KEY_CARD_STATUS) != -1) {
            cardStatus = cursor.getString(cursor.getColumnIndex(KEY_CARD_STATUS));
        } else {
            cardStatus = "";
        }

        String weeklySpendingLimit;
        if (cursor.getColumnIndex(KEY_WEEKLY_SPENDING_LIMIT) != -1) {
            weeklySpendingLimit = cursor.getString(cursor.getColumnIndex(KEY_WEEKLY_SPENDING_LIMIT));
        } else {
            weeklySpendingLimit = "";
        }

        String weeklyResidual;
        if (cursor.getColumnIndex(KEY_WEEKLY_RESIDUAL) != -1) {
            weeklyResidual = cursor.getString(cursor.getColumnIndex(KEY_WEEKLY_RESIDUAL));
        } else {
            weeklyResidual = "";
        }
        externalCardDataDetails.setCardStatus(cardStatus);
        externalCardDataDetails.setWeeklySpendingLimit(weeklySpendingLimit);
        externalCardDataDetails.setWeeklyResidual(weeklyResidual);
        // The isNull check comes first so a NULL flag yields false; for example NULL gives false,
        // 0 gives false and 1 gives true.
        boolean isVerified = !cursor.isNull(cursor.getColumnIndex(KEY_IS_VERIFIED)) && cursor.getInt(cursor.getColumnIndex(KEY_IS_VERIFIED)) != 0;
        boolean isDefault = !cursor.isNull(cursor.getColumnIndex(KEY_IS_DEFAULT)) && cursor.getInt(cursor.getColumnIndex(KEY_IS_DEFAULT)) != 0;
        boolean isExpiring = !cursor.isNull(cursor.getColumnIndex(KEY_IS_EXPIRING)) && cursor.getInt(cursor.getColumnIndex(KEY_IS_EXPIRING)) != 0;
        boolean isExpired = !cursor.isNull(cursor.getColumnIndex(KEY_IS_EXPIRED)) && cursor.getInt(cursor.getColumnIndex(KEY_IS_EXPIRED)) != 0;

        CardMdesInfo cardMdesInfo = new CardMdesInfo();

        cardMdesInfo.setMdesCardStatus(mdesCardStatus);
        cardMdesInfo.setTokenUniqueReference(mdesTokenUniqueReference);
        cardMdesInfo.setIssuerLocked(mdesIssuerLocked);
        cardMdesInfo.setTokenRequestorLocked(mdesTokenRequestorLocked);
        cardMdesInfo.setMobilePinLocked(mdesMobilePinLocked);

        // The mapped values go in constructor order; the final argument is always an empty string
        // here.
        return new CreditCard(id, alias, holder, pan, expireMonth, expireYear, cvv, validation, typeLogo, typeLogoName, typeId, typeLogoUrl, billingAddress, isVerified, isDefault, cardMdesInfo, cardLayout, contract, ccType, externalCardDataDetails, isExpiring, isExpired, "");
    }

    /**
     * Returns the address only when its id is non-zero and at least one field is non-null. For
     * example, id 0 with city set gives null, id 5 with all fields null gives null, and id 5 with
     * city set keeps the address.
     */
    private static BillingAddress checkBillingAddress(BillingAddress billingAddress) {
        return billingAddress.getId() != 0 && (billingAddress.getAddress() != null || billingAddress.getCity() != null ||
                billingAddress.getCountry() != null || billingAddress.getStateProvince() != null || billingAddress.getZipCode() != null) ?
                billingAddress : null;
    }

    /**
     * Builds the values for an insert or update of one card. validation and cvv are encrypted on
     * the way in. The passed card is modified when its cvv is null, or when createNulls is true
     * and it has no MDES info.
     */
    public static ContentValues createContentValues(CreditCard creditCard, boolean createNulls) {
        ContentValues values = new ContentValues();
        int id = creditCard.getId();
        // Ids of 0 or less are left out, so an insert lets the autoincrement key assign one.
        if (id > 0) {
            values.put(KEY_ID, id);
        }
        values.put(KEY_ALIAS, creditCard.getAlias());
        values.put(KEY_HOLDER, creditCard.getHolder());
        values.put(KEY_TYPE_ID, creditCard.getTypeId());
        values.put(KEY_PAN, creditCard.getPan());
        // Must use the same encryption core that parse uses to decrypt, or stored values cannot be
        // read back.
        values.put(KEY_VALIDATION, Sparkling18Core.coreManager.encryptionCore.localEncrypt(creditCard.getValidation()));
        values.put(KEY_EXPIRE_MONTH, creditCard.getExpireMonth());
        values.put(KEY_EXPIRE_YEAR, creditCard.getExpireYear());
        values.put(KEY_TYPE_LOGO, creditCard.getTypeLogo());
        values.put(KEY_TYPE_LOGO_URL, creditCard.getTypeLogoUrl());
        values.put(KEY_TYPE_NAME, creditCard.getTypeName());
        // Writing an empty cvv back into the card gives the encrypt call a non-null value to work
        // on.
        if (creditCard.getCvv() == null) {
            creditCard.setCvv("");
        }
        values.put(KEY_CVV, Sparkling18Core.coreManager.encryptionCore.localEncrypt(creditCard.getCvv()));

        BillingAddress billingAddress = creditCard.getBillingAddress();

        if (billingAddress != null) {
            values.put(KEY_ADDRESS, billingAddress.getAddress());
            values.put(KEY_CITY, billingAddress.getCity());
            values.put(KEY_COUNTRY, billingAddress.getCountry());
            values.put(KEY_STATE_PROVINCE, billingAddress.getStateProvince());
            values.put(KEY_ZIP_CODE, billingAddress.getZipCode());
            // The id is written together with the inline fields; parse later keeps the address
            // only if this id is non-zero.
            values.put(CreditCardTable.KEY_BILLING_ADDRESS_ID, billingAddress.getId());
        } else {
            // Explicit nulls make an update clear any billing address already stored in the row,
            // not leave it unchanged.
            values.put(KEY_ADDRESS, (String) null);
            values.put(KEY_CITY, (String) null);
            values.put(KEY_COUNTRY, (String) null);
            values.put(KEY_STATE_PROVINCE, (String) null);
            values.put(KEY_ZIP_CODE, (String) null);
            values.put(CreditCardTable.KEY_BILLING_ADDRESS_ID, (Long) null);

        }

        // ContentValues stores the booleans, which SQLite keeps as 1 or 0, matching the non-zero
        // test in parse.
        values.put(KEY_IS_VERIFIED, creditCard.getIsVerified());
        values.put(KEY_IS_DEFAULT, creditCard.isDefault());
        values.put(KEY_IS_EXPIRING, creditCard.isExpiring());
        values.put(KEY_IS_EXPIRED, creditCard.isExpired());

        // when requested, a card without MDES info gets NOT_ENABLED as default state
        if (createNulls && creditCard.getMdesInfo() == null) {
            // The new info is also set on the passed card itself, so callers see the default state
            // afterwards.
            creditCard.setMdesInfo(new CardMdesInfo(HceCardStatus.NOT_ENABLED.code, null));
        }

        if (creditCard.getMdesInfo() != null) {
            CardMdesInfo cardMdesInfo = creditCard.getMdesInfo();

            // A null token reference is left out, so an update keeps whatever reference the row
            // already holds.
            if (cardMdesInfo.getTokenUniqueReference() != null) {
                values.put(CreditCardTable.KEY_MDES_TOKEN_UNIQUE_REFERENCE, cardMdesInfo.getTokenUniqueReference());
            }

            values.put(CreditCardTable.KEY_MDES_CARD_STATUS, cardMdesInfo.getMdesCardStatus());
            // Lock flags are stored as 1 or 0, matching the getInt != 0 test in parse.
            values.put(CreditCardTable.KEY_MDES_ISSUER_LOCKED, cardMdesInfo.isIssuerLocked() ? 1 : 0);
            values.put(CreditCardTable.KEY_MDES_TOKEN_REQUESTOR_LOCKED, cardMdesInfo.isTokenRequestorLocked() ? 1 : 0);
            values.put(CreditCardTable.KEY_MDES_MOBILE_PIN_LOCKED, cardMdesInfo.isMobilePinLocked() ? 1 : 0);
        }

        // Unlike the token reference, the layout is cleared explicitly when absent, so updates
        // reset it.
        if (creditCard.getCardLayout() != null) {
            values.put(KEY_CARD_LAYOUT, creditCard.getCardLayout());
        } else {
            values.putNull(KEY_CARD_LAYOUT);
        }

        values.put(KEY_CONTRACT, creditCard.getContract());

        // Also sets the column that the version 23 upgrade declares NOT NULL.
        values.put(KEY_CC_TYPE, creditCard.getCcType());

        return values;
    }
}
