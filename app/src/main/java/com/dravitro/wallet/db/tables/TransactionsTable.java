/*
 * Defines the schema of the transactions table and converts between its rows and Transaction
 * objects. onCreate and onDrop run fixed statements. onUpgrade brings an older table forward by
 * one of three means, chosen by the starting version: rebuilding it, adding columns, or rewriting
 * locally encrypted text in clear. parseTransaction reads one positioned cursor row, and
 * createContentValues does the reverse mapping. The two must agree on column names and encodings,
 * such as the amount as plain decimal text, booleans as 1 or 0 and timestamps as epoch
 * milliseconds.
 */
package com.dravitro.wallet.db.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.core.compatibility.CompatibilityEncryptionCore;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.domain.enums.TransactionStatus;
import com.dravitro.wallet.utils.data.DatabaseUtils;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

/**
 * Defines the transactions table
 */
public class TransactionsTable {
  public static final String TABLE_NAME = "transactions";

  /**
   * TABLE_NAME and these three keys are public, while every other column name stays private to
   * this class.
   */
  public static final String KEY_ID = "id";
  public static final String KEY_CREATION_TIMESTAMP = "creation_timestamp";
  public static final String KEY_STATE = "state";

  private static final String KEY_RECEIPT = "receipt";
  private static final String KEY_INSTRUMENT_ALIAS = "instrument_alias";
  private static final String KEY_MERCHANT_NAME = "recipient_name";
  /**
   * The merchant name is kept under the column name recipient_name.
   */
  private static final String KEY_MODIFICATION_TIMESTAMP = "modification_timestamp";
  private static final String KEY_CURRENCY = "currency";
  private static final String KEY_AMOUNT = "amount";
  private static final String KEY_SHORT_DESCRIPTION = "short_description";
  private static final String KEY_DESCRIPTION = "description";
  private static final String KEY_RECURRING_PAYMENT = "recurring_payment";
  private static final String KEY_RECURRING_PAYMENT_START = "recurring_payment_start";
  private static final String KEY_REQUIRED_SHIPPING_ADDRESS = "required_shipping_address";
  private static final String KEY_PAYMENT_CHANNEL = "payment_channel";
  private static final String KEY_RECURRING_PAYMENT_TOKEN = "recurring_payment_token";
  private static final String KEY_ORDER_CHANNEL = "order_channel";
  private static final String KEY_EXTERNAL_STATUS = "external_status";

  //@formatter:off
    private static final String CREATE = "CREATE TABLE IF NOT EXISTS "
                  + TABLE_NAME
                  + "("
                    + KEY_ID                                + " integer primary key, "
                    + KEY_RECEIPT                           + " text, "
                    + KEY_INSTRUMENT_ALIAS                  + " text, "
                    + KEY_STATE                             + " integer not null, "
                    + KEY_MERCHANT_NAME                 + " text not null, "
                    + KEY_CREATION_TIMESTAMP        + " integer not null, "
                    + KEY_MODIFICATION_TIMESTAMP + " integer not null, "
                    + KEY_SHORT_DESCRIPTION        + " text, "
                    + KEY_DESCRIPTION                   + " text, "
                    + KEY_CURRENCY                        + " text not null, "
                    + KEY_AMOUNT                           + " text not null, "
                    + KEY_RECURRING_PAYMENT       + " integer not null, "
                    + KEY_RECURRING_PAYMENT_START + " integer not null, "
                    + KEY_REQUIRED_SHIPPING_ADDRESS + " integer, "
                    + KEY_PAYMENT_CHANNEL             + " integer, "
                    + KEY_RECURRING_PAYMENT_TOKEN + " string, "
                    + KEY_ORDER_CHANNEL     + " integer, "
                    + KEY_EXTERNAL_STATUS     + " integer"
                 + ")";

  //@formatter:on

  private static final String DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

  /**
   * Prefix for the ADD COLUMN statements that onUpgrade builds.
   */
  private static final String ALTER = "ALTER TABLE " + TABLE_NAME;

  private TransactionsTable() {

  }

  /**
   * Creation method
   */
  public static void onCreate(SQLiteDatabase database) {
		
  	// An SQLException from the CREATE statement is logged and swallowed, so no exception reaches
  	// the caller, including onUpgrade after its drop.
  	try {
  	
		if(!(database instanceof SQLiteDatabase)) {
			database.execSQL(CREATE);
		} else {
			SQLiteInstrumentation.execSQL(database, CREATE);
		}
		
  	} catch (SQLException e) {
  		Log.d("ACME-WALLET-SDK-SLIM TransactionsTable", "SQLException: "
              + e.getMessage());
  	}
  	
  }

  /**
   * Upgrade method
   */
  public static void onUpgrade(SQLiteDatabase database, int oldVersion) {

    // Cases fall through on purpose: a starting version runs its own step and each later step down
    // to case 21, then the external_status check after the switch. For example, oldVersion 12 adds
    // order_channel with default -1, decrypts the text columns if the local key is set, breaks,
    // then adds external_status with default 0 if it is absent. Versions above 21 return at
    // default with no change.
    switch (oldVersion) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
        // Versions 1 to 10 drop the table, losing its rows, and rebuild it from CREATE, which
        // already holds every column, so they return before the external_status check.
        if(!(database instanceof SQLiteDatabase)) {
      		database.execSQL(DROP);
      	} else {
      		SQLiteInstrumentation.execSQL(database, DROP);
      	}
        onCreate(database);
        return;

      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
        if(!(database instanceof SQLiteDatabase)) {
  				database.execSQL(ALTER + " ADD COLUMN " + KEY_ORDER_CHANNEL + " INTEGER DEFAULT -1");
  			} else {
  				SQLiteInstrumentation.execSQL(database, ALTER + " ADD COLUMN " + KEY_ORDER_CHANNEL + " INTEGER DEFAULT -1");
  			}
        // falls through to the decryption step
      case 17:
      case 18:
      case 19:
        // Runs only when the local encryption key is initialized; otherwise the text columns stay
        // as they are and control falls into case 20.
        if (CompatibilityEncryptionCore.get().isLocalKeyInitialized()) {
          // store the locally encrypted data in clear
          String[] columns = new String[] {
              KEY_ID, KEY_MERCHANT_NAME, KEY_SHORT_DESCRIPTION, KEY_DESCRIPTION
          };
          
          // Reads the id, merchant name and both descriptions of every row, then rewrites each row
          // by its id with the decrypted values.
          Cursor cursor;
          if(!(database instanceof SQLiteDatabase)) {
          	cursor =
                database.query(TABLE_NAME, columns, null, null, null, null, null);
          } else {
          	cursor = SQLiteInstrumentation.query(database, TABLE_NAME, columns, null, null, null, null, null);
          }
          
          // On an empty table moveToFirst is false, so the loop is skipped and the cursor is still
          // closed below.
          if (cursor.moveToFirst()) {
            do {

              String rawData;

              int id = cursor.getInt(cursor.getColumnIndex(KEY_ID));

              String decryptedMerchantName =
                  CompatibilityEncryptionCore.get().localDecrypt(cursor.getString(
                      cursor.getColumnIndex(KEY_MERCHANT_NAME)));
              String shortDescription = cursor.getString(cursor.getColumnIndex(KEY_SHORT_DESCRIPTION));
              // Null descriptions are not passed to localDecrypt and are written back as null.
              String decryptedShortDescription = shortDescription == null ? null
                  : CompatibilityEncryptionCore.get().localDecrypt(shortDescription);
              String description = cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION));
              String decryptedDescription = description == null ? null
                  : CompatibilityEncryptionCore.get().localDecrypt(description);

              // The id is a number read from the integer key column, so it is concatenated into
              // the WHERE clause, while the three text values are bound.
              rawData =
                  new StringBuilder().append("UPDATE ").append(TABLE_NAME).append(" SET ").append(
                      KEY_MERCHANT_NAME)

                      .append(" = ?, ").append(
                          KEY_SHORT_DESCRIPTION).append(" = ?, ").append(
                          KEY_DESCRIPTION).append(" = ?  where ").append(KEY_ID).append(
                          " = ").append(id).toString();

              // values are bound, not concatenated; missing descriptions stay NULL
              Object[] bindArgs = new Object[] {
                  String.valueOf(decryptedMerchantName), decryptedShortDescription,
                  decryptedDescription
              };

          		// String.valueOf turns a null decrypted merchant name into the text null, so the
          		// not-null merchant column never receives NULL.
          		if(!(database instanceof SQLiteDatabase)) {
	          		database.execSQL(rawData, bindArgs);
	          	} else {
	          		SQLiteInstrumentation.execSQL(database, rawData, bindArgs);
					}

            } while (cursor.moveToNext());
          }
          cursor.close();
        }
      // Versions 20 and 21 have no step of their own and only reach the external_status check
      // below.
      case 20:
      case 21:
        break;
      default:
        return;
    }

    // The column is added only when missing, so a table that already has external_status, such as
    // one built from the current CREATE, does not fail on a duplicate column.
    if (!DatabaseUtils.columnExistsInTable(database, TABLE_NAME, KEY_EXTERNAL_STATUS)) {
      if(!(database instanceof SQLiteDatabase)) {
  			database.execSQL(ALTER + " ADD COLUMN " + KEY_EXTERNAL_STATUS + " INTEGER DEFAULT 0");
  		} else {
  			SQLiteInstrumentation.execSQL(database, ALTER + " ADD COLUMN " + KEY_EXTERNAL_STATUS + " INTEGER DEFAULT 0");
  		}
    }

  }

  /**
   * Drop method
   */
  public static void onDrop(SQLiteDatabase database) {

  	if(!(database instanceof SQLiteDatabase)) {
  		database.execSQL(DROP);
  	} else {
  		SQLiteInstrumentation.execSQL(database, DROP);
  	}
		
  }

  /**
   * Parses a cursor to build a transaction
   * 
   * @param cursor The cursor, already moved to the corresponding position
   * @return The corresponding transaction
   */
  public static Transaction parseTransaction(Cursor cursor) {
    // Every column read below must be in the cursor's projection; the two timestamps are epoch
    // milliseconds turned back into Date objects.
    long id = cursor.getLong(cursor.getColumnIndex(KEY_ID));
    long creationTimestamp = cursor.getLong(cursor.getColumnIndex(KEY_CREATION_TIMESTAMP));
    Date creationDate = new Date(creationTimestamp);
    long modificationTimestamp =
        cursor.getLong(cursor.getColumnIndex(KEY_MODIFICATION_TIMESTAMP));
    Date modificationDate = new Date(modificationTimestamp);
    String currencyCode = cursor.getString(cursor.getColumnIndex(KEY_CURRENCY));
    String amountText = cursor.getString(cursor.getColumnIndex(KEY_AMOUNT));
    // The amount is stored as plain decimal text, so parsing keeps its exact scale, for example
    // 10.50 keeps two decimals; text that is not a number makes the constructor throw
    // NumberFormatException.
    BigDecimal amount = new BigDecimal(amountText);
    // The state column holds the status id written by createContentValues and is mapped back
    // through TransactionStatus.fromId.
    TransactionStatus status =
        TransactionStatus.fromId(cursor.getInt(cursor.getColumnIndex(KEY_STATE)));
    String alias = cursor.getString(cursor.getColumnIndex(KEY_INSTRUMENT_ALIAS));
    String merchantName = cursor.getString(cursor.getColumnIndex(KEY_MERCHANT_NAME));
    String shortDescription = cursor.getString(cursor.getColumnIndex(KEY_SHORT_DESCRIPTION));
    String description = cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION));
    String receipt = cursor.getString(cursor.getColumnIndex(KEY_RECEIPT));
    // Integer flags read as true for any nonzero value, matching the 1 or 0 written on save.
    boolean recurringPayment = cursor.getInt(cursor.getColumnIndex(KEY_RECURRING_PAYMENT)) != 0;
    boolean recurringPaymentStart =
        cursor.getInt(cursor.getColumnIndex(KEY_RECURRING_PAYMENT_START)) != 0;
    cursor.getString(cursor.getColumnIndex(KEY_RECURRING_PAYMENT_START));
    Boolean requiredShippingAddress =
        cursor.getInt(cursor.getColumnIndex(KEY_REQUIRED_SHIPPING_ADDRESS)) != 0;
    Integer paymentChannel = cursor.getInt(cursor.getColumnIndex(KEY_PAYMENT_CHANNEL));
    Long orderChannel = cursor.getLong(cursor.getColumnIndex(KEY_ORDER_CHANNEL));
    long externalStatus = cursor.getLong(cursor.getColumnIndex(KEY_EXTERNAL_STATUS));

    // Currency.getInstance needs a valid ISO 4217 code and throws IllegalArgumentException for any
    // other text.
    return new Transaction(id, creationDate, modificationDate, Currency.getInstance(currencyCode),
        amount, status, alias, merchantName, shortDescription, description, receipt,
        recurringPayment, recurringPaymentStart, requiredShippingAddress, paymentChannel,
        orderChannel, externalStatus);
  }

  /**
   * Builds the content values for the database
   * 
   * @param transaction The transaction to insert
   * @return The content values
   */
  public static ContentValues createContentValues(Transaction transaction) {
    ContentValues values = new ContentValues();

    // The id is always written, because this table's primary key has no autoincrement and takes
    // the transaction's own id.
    values.put(KEY_ID, Long.valueOf(transaction.getId()));
    values.put(KEY_CREATION_TIMESTAMP, transaction.getCreationDate().getTime());
    values.put(KEY_MODIFICATION_TIMESTAMP, transaction.getLastUpdateDate().getTime());
    values.put(KEY_CURRENCY, transaction.getCurrency().getCurrencyCode());
    // toPlainString avoids exponent notation: a BigDecimal of 1E+3 is stored as 1000, which
    // parseTransaction reads back with new BigDecimal.
    values.put(KEY_AMOUNT, transaction.getAmount().toPlainString());
    values.put(KEY_STATE, transaction.getStatus().id);

    // A null merchant name is replaced with an empty string on the passed transaction itself, so
    // the not-null column is filled and the caller also sees the change.
    if (transaction.getMerchantName() == null) {
      transaction.setMerchantName("");
    }
    values.put(KEY_MERCHANT_NAME, transaction.getMerchantName());
    values.put(KEY_SHORT_DESCRIPTION, transaction.getShortDescription());
    values.put(KEY_DESCRIPTION, transaction.getDescription());
    values.put(KEY_INSTRUMENT_ALIAS, transaction.getAlias());
    values.put(KEY_RECEIPT, transaction.getReceipt());
    values.put(KEY_RECURRING_PAYMENT, transaction.isRecurringPayment() ? 1 : 0);
    values.put(KEY_RECURRING_PAYMENT_START, transaction.isStartRecurringPayment() ? 1 : 0);
    // The required shipping address and the order data are unboxed and dereferenced here, so both
    // must be non-null on the transaction.
    values.put(KEY_REQUIRED_SHIPPING_ADDRESS,
        transaction.getRequiredShippingAddress().booleanValue() ? 1 : 0);
    values.put(KEY_PAYMENT_CHANNEL, transaction.getPaymentChannel());
    // The order channel is stored as its numeric value; upgraded rows that predate it carry the
    // default -1.
    values.put(KEY_ORDER_CHANNEL, Long.valueOf(transaction.getOrderData().getOrderChannel().orderChannel));
    values.put(KEY_EXTERNAL_STATUS, Long.valueOf(transaction.getExternalStatus()));

    return values;
  }
}
