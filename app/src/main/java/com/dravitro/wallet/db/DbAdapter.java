/*
 * Keeps one SQLite database per user id and reads and writes three tables: transactions, credit
 * cards and persistent tasks. Rows become domain objects through the table classes' parse methods,
 * and objects become rows through their createContentValues methods. open must run before any
 * other call, because every query uses the shared database field it sets, and close releases it
 * through the helper. When a constraint fails, card and task inserts fall back to column-by-column
 * updates, while transaction inserts fall back to a full replace. The class also serves as the
 * task store for the persistent task scheduler.
 */
package com.dravitro.wallet.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import com.dravitro.utils.core.EncryptionCore;
import com.dravitro.utils.tasks.PersistentTask;
import com.dravitro.utils.tasks.PersistentTaskScheduler;
import com.dravitro.wallet.api.messages.models.CardMdesInfo;
import com.dravitro.wallet.db.tables.CreditCardTable;
import com.dravitro.wallet.db.tables.TasksTable;
import com.dravitro.wallet.db.tables.TransactionsTable;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.Transaction;

import java.util.ArrayList;
import java.util.Date;

/**
 * Helper class for database actions.
 */

public class DbAdapter implements PersistentTaskScheduler.TaskStore{

    /**
     * Set by open and used by every query method. It is null until open has run.
     */
    public SQLiteDatabase database;

    /**
     * Created in open for the given user id and kept so close can shut the connection it handed
     * out.
     */
    private DbOpenHelper databaseHelper;
    private final Context context;
    /**
     * Used only on the update path of insertCreditCard, to encrypt the cvv and validation values
     * before they are stored.
     */
    private EncryptionCore encryptionCore;

    public DbAdapter(Context context,EncryptionCore encryptionCore) {
        this.context = context;
        this.encryptionCore = encryptionCore;
    }

    /**
     * DbOpenHelper uses the user id as the database name, so each user gets a separate file. A
     * second call while the database is open returns at once, even with a different user id, so
     * switching users needs close first.
     */
    public void open(String userId) throws SQLException {
        // Open the database
        if (this.database != null && this.database.isOpen()) {
            // The database is already open for business
            return;
        }

        this.databaseHelper = new DbOpenHelper(this.context, userId);
        // getWritableDatabase creates or upgrades the file as needed and throws if it cannot be
        // opened.
        this.database = this.databaseHelper.getWritableDatabase();
    }

    public void close() {
        // Needs open to have run first. The field is not reset, so a later open finds it closed
        // and builds a new helper.
        if (this.database.isOpen()) {
            this.databaseHelper.close();
        }
    }

    /**
     * The id is bound as a string argument. Returns the number of rows removed, which is 0 when
     * none matched.
     */
    private int deleteEntity(String tableName, String idField, long id){
        return database.delete(tableName, idField + "= ?", new String[]{id + ""});
    }

    /*
     * Transactions Table
     */

    /**
     * Get a transaction from the database
     *
     * @return the transaction, or null if it is not found
     */
    public Transaction getTransaction(long transactionId) {
        // The loop keeps the last row it parsed, so the result stays null when no row matches.
        Cursor cursor =  database.query("transactions", null, "id= ?", new String[]{transactionId + ""}, null, null, null, null);

        Transaction transaction = null;

        while (cursor.moveToNext()) {
            transaction = TransactionsTable.parseTransaction(cursor);
        }

        cursor.close();

        return transaction;
    }

    /**
     * Get all the transactions from the database
     *
     * @return an ArrayList of the transactions
     */
    public ArrayList<Transaction> getTransactions() {
        return getTransactions(new int[] {});
    }

    public ArrayList<Transaction> getTransactions(int[] transactionStates) {
        // A startFrom of 0 and null dates switch off the id and date filters.
        return getTransactions(transactionStates, 0, null, null);
    }

    /**
     * Builds the WHERE clause from whichever filters are set, joins them with AND, and returns the
     * matches newest first. Example: states {1,2}, startFrom 50 and both dates give (state = 1 OR
     * state = 2) AND id<50 AND (creation_timestamp < end AND creation_timestamp > start).
     */
    public ArrayList<Transaction> getTransactions(int[] transactionStates, long startFrom, Date startDate, Date endDate) {
        StringBuilder builder = new StringBuilder();
        if (transactionStates != null && transactionStates.length > 0) {
            builder.append(prepareStateIdQuery(transactionStates));
        }

        // startFrom pages backwards: only rows whose id is smaller than the given one are
        // returned.
        if (startFrom != 0) {
            if (builder.length() > 0) {
                builder.append(" AND ");
            }
            builder.append("id<").append(startFrom);
        }

        // The date filter needs both ends and is skipped if only one is set. Both bounds are
        // exclusive and compared as epoch milliseconds from Date.getTime.
        if (startDate != null && endDate != null) {
            if (builder.length() > 0) {
                builder.append(" AND ");
            }

            builder.append("(creation_timestamp < ").append(endDate.getTime()).append(" AND ").append("creation_timestamp").append(" > ").append(startDate.getTime()).append(")");
        }

        // A null selection makes the query return every row.
        String query = null;
        if (builder.length() > 0) {
            query = builder.toString();
        }

        ArrayList<Transaction> transactions = new ArrayList<>();
        Cursor cursor =  database.query("transactions", null, query, null, null, null, "creation_timestamp DESC", null);
        while (cursor.moveToNext()) {
            transactions.add(TransactionsTable.parseTransaction(cursor));
        }

        cursor.close();
        return transactions;
    }

    /**
     * Needs at least one state, which the caller checks before calling. For example, {3} gives
     * (state = 3) and {1,2} gives (state = 1 OR state = 2).
     */
    private static String prepareStateIdQuery(int[] transactionstates) {
        StringBuilder sb = new StringBuilder("(");
        for (int i = 0; i < transactionstates.length - 1; i++) {
            sb.append("state").append(" = ").append(transactionstates[i]).append(" OR ");
        }
        sb.append("state").append(" = ").append(transactionstates[transactionstates.length - 1]);
        sb.append(")");

        return sb.toString();
    }

    /**
     * On a constraint failure, such as an existing id, replace deletes the clashing row and
     * inserts the new values, so the stored transaction is overwritten as a whole.
     */
    private void insertTransaction(Transaction transaction) {
        ContentValues contentValues = TransactionsTable.createContentValues(transaction);
        try {
            database.insertOrThrow("transactions", null, contentValues);
        } catch (SQLiteConstraintException e) {
            database.replace("transactions", null, contentValues);
        }
    }

    /**
     * Each transaction is written on its own, with no enclosing database transaction, so if one
     * throws partway, the earlier ones stay stored.
     */
    public void insertTransactions(ArrayList<Transaction> transactions) {
        for (Transaction transaction : transactions) {
            insertTransaction(transaction);
        }
    }

    public void updateTransaction(Transaction transaction) {
        ContentValues contentValues = TransactionsTable.createContentValues(transaction);
        // Matches on the transaction's id. If no row has that id, the table is left unchanged.
        database.update("transactions", contentValues, "id= ?", new String[]{transaction.getId() + ""});
    }

    /**
     * Delete a transaction
     *
     * @param transactionId id of the transaction to delete
     */
    public void deleteTransaction(long transactionId) {
        deleteEntity("transactions", "id", transactionId);
    }

    public int countTransactionsByStateId(int stateid) {
        // Only the id column is fetched, because just the row count is needed.
        Cursor cursor =  database.query("transactions", new String[]{"id"}, "state" + " = ?", new String[]{stateid + ""}, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /*
    * Credit Card Table
    */

    public CreditCard getCreditCard(long creditCardId){
        // The id is numeric, so it is put straight into the selection without a bound argument.
        String where = "id" + "=" + creditCardId;
        Cursor cursor =  database.query("credit_cards", null, where, null, null, null, null, null);

        CreditCard card = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) { // We should have only one result
                card = CreditCardTable.parse(cursor);
            }
            cursor.close();
        }

        return card;
    }

    public CreditCard getCreditCard(String alias){
        // Returns the first card with this alias, or null if there is none.
        Cursor cursor =  database.query("credit_cards", null, "alias=?", new String[]{alias}, null, null, null, null);
        CreditCard card = null;
        if (cursor.moveToFirst()){
            card = CreditCardTable.parse(cursor);
        }
        cursor.close();
        return card;
    }

    public CreditCard getCreditCardByTokenUniqueReference(String tokenUniqueReference){
        // Looks the card up by the mdesTokenUniqueReference column. Returns the first match, or
        // null.
        Cursor cursor =  database.query("credit_cards", null, "mdesTokenUniqueReference" + "=?", new String[]{tokenUniqueReference}, null, null, null, null);
        CreditCard card = null;
        if (cursor.moveToFirst()){
            card = CreditCardTable.parse(cursor);
        }
        cursor.close();
        return card;
    }

    public ArrayList<CreditCard> getCreditCards(){
        ArrayList<CreditCard> creditCards = new ArrayList<>();

        Cursor cursor =  this.database.query("credit_cards", null, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            creditCards.add(CreditCardTable.parse(cursor));
        }

        cursor.close();

        return creditCards;
    }

    /**
     * Returns the new row id. If the insert hits a constraint, the existing row with the card's id
     * is updated instead and -1 is returned. Unlike updateCreditCard, that path writes only
     * selected columns.
     */
    public long insertCreditCard(CreditCard creditCard) {
        ContentValues initialValues = CreditCardTable.createContentValues(creditCard, true);
        long result = -1;

        try {
            result = this.database.insertOrThrow("credit_cards",null, initialValues);
        }catch (SQLiteConstraintException e){
            // The card already exists: update its fields one by one
            if (creditCard.getCvv() != null && !creditCard.getCvv().isEmpty()){
                // Cvv and validation are stored encrypted with localEncrypt. They are overwritten
                // only when the new value is non-empty, so a null or empty value keeps the stored
                // one.
                String cvvQuery = "UPDATE credit_cards SET cvv = ? WHERE id = " + creditCard.getId();
                database.execSQL(cvvQuery, new Object[]{encryptionCore.localEncrypt(creditCard.getCvv())});
            }
            if (creditCard.getValidation() != null && !creditCard.getValidation().isEmpty()){
                String validationQuery = "UPDATE credit_cards SET validation = ? WHERE id = " + creditCard.getId();
                database.execSQL(validationQuery, new Object[]{encryptionCore.localEncrypt(creditCard.getValidation())});
            }

            // Only a true flag is written, so this path never turns a stored verified card back to
            // unverified.
            if (creditCard.getIsVerified() != null && creditCard.getIsVerified()){
                int isVerified = creditCard.getIsVerified() ? 1 : 0;
                String isVerifiedQuery = "UPDATE credit_cards SET isVerified = " + isVerified + " WHERE id = " + creditCard.getId();
                database.execSQL(isVerifiedQuery);
            }

            // isDefault is always written, so passing a card that is not default clears the stored
            // default flag.
            int isDefault = creditCard.isDefault() ? 1 : 0;
            String isDefaultQuery = "UPDATE credit_cards SET isDefault = " + isDefault + " WHERE id = " + creditCard.getId();
            database.execSQL(isDefaultQuery);

            // The four status columns are set together in one statement. The token reference is
            // kept unchanged when the new value is null.
            if (creditCard.getMdesInfo() != null){
                CardMdesInfo mdesInfo = creditCard.getMdesInfo();
                int isMdesIssuerLocked = mdesInfo.isIssuerLocked() ? 1 : 0;
                int isMdesTokenRequestorLocked = mdesInfo.isTokenRequestorLocked() ? 1 : 0;
                int isMdesMobilePinLocked = mdesInfo.isMobilePinLocked() ? 1 : 0;

                String mdesCardStatusQuery = "UPDATE credit_cards SET mdesCardStatus = " + mdesInfo.getMdesCardStatus() + ", mdesIssuerLocked = " + isMdesIssuerLocked + ", mdesTokenRequestorLocked = " + isMdesTokenRequestorLocked + ", mdesMobilePinLocked = " + isMdesMobilePinLocked + " WHERE id = " + creditCard.getId();
                database.execSQL(mdesCardStatusQuery);
                String tokenUniqueReference = mdesInfo.getTokenUniqueReference();
                if (tokenUniqueReference != null) {
                    String mdesCardTokenUniqueReferenceQuery = "UPDATE credit_cards SET mdesTokenUniqueReference = ? WHERE id = " + creditCard.getId();
                    database.execSQL(mdesCardTokenUniqueReferenceQuery, new Object[]{tokenUniqueReference});
                }
            }

            // cardLayout is written even when null, and a null value clears the stored layout.
            String cardLayout = creditCard.getCardLayout();
            if (cardLayout != null){
                String cardLayoutQuery = "UPDATE credit_cards SET cardLayout = ? WHERE id = " + creditCard.getId();
                database.execSQL(cardLayoutQuery, new Object[]{cardLayout});
            }
            else{
                String cardLayoutQuery = "UPDATE credit_cards SET cardLayout = NULL WHERE id = " + creditCard.getId();
                database.execSQL(cardLayoutQuery);
            }

            // isExpiring and isExpired are always overwritten with the card's current values.
            boolean isExpiring = creditCard.isExpiring();

            String expiringQuery = "UPDATE credit_cards SET isExpiring = ? WHERE id = " + creditCard.getId();
            database.execSQL(expiringQuery, new Object[]{isExpiring});

            boolean isExpired = creditCard.isExpired();

            String expiredQuery = "UPDATE credit_cards SET isExpired = ? WHERE id = " + creditCard.getId();
            database.execSQL(expiredQuery, new Object[]{isExpired});
        }

        return result;
    }

    /**
     * Writes the values from createContentValues with false as its flag, unlike the true used on
     * insert. Returns the number of updated rows, or -1 on a constraint failure.
     */
    public long updateCreditCard(CreditCard creditCard) {
        ContentValues initialValues = CreditCardTable.createContentValues(creditCard, false);

        long result;
        try {
            String where = "id" + " = " + creditCard.getId();
            result = this.database.update("credit_cards", initialValues, where, null);
        }catch (SQLiteConstraintException e){
            result = -1;
            e.printStackTrace();
        }
        return result;
    }

    public int deleteCreditCard(long creditCardId) {
        return deleteEntity("credit_cards", "id", creditCardId);
    }

    /**
     * Clears isDefault on every card, then sets it on the given one, so at most one card ends up
     * as default. An unknown id leaves no card as default.
     */
    public void setDefaultCreditCard(long creditCardId) {
        ContentValues cv = new ContentValues();
        cv.put("isDefault", false);
        database.update("credit_cards", cv, null, null);

        // put replaces the earlier false value in the same ContentValues, so only isDefault is
        // written.
        cv.put("isDefault", true);
        String where = "id" + " = " + creditCardId;
        database.update("credit_cards", cv, where, null);
    }

    /*
    * Scheduled task Table
    */

    @Override
    public long insertPersistentTask(PersistentTask task){
        // Returns the new row id. If the task already exists, its alias, command_class,
        // end_timestamp and data are updated wherever the new value is set, and -1 is returned.
        long result;

        try {
            ContentValues contentValues = TasksTable.createContentValues(task);
            result = database.insertOrThrow("tasks",null,contentValues);
        }catch (SQLiteConstraintException e){
            // The task already exists: update its fields one by one
            if (task.getAlias() != null && !task.getAlias().isEmpty()) {
                String aliasQuery = "UPDATE tasks SET alias = ? WHERE id = " + task.getId();
                database.execSQL(aliasQuery, new Object[]{task.getAlias()});
            }
            if(task.getCommandClass() != null && !task.getCommandClass().isEmpty()){
                String commandClassQuery = "UPDATE tasks SET command_class = ? WHERE id = " + task.getId();
                database.execSQL(commandClassQuery, new Object[]{task.getCommandClass()});
            }
            if(task.getEndTimestamp() != null){
                String endTimestampQuery = "UPDATE tasks SET end_timestamp = " + task.getEndTimestamp() + " WHERE id = " + task.getId();
                database.execSQL(endTimestampQuery);
            }
            if(task.getData() != null){
                String dataQuery = "UPDATE tasks SET data = ? WHERE id = " + task.getId();
                database.execSQL(dataQuery, new Object[]{task.getData()});
            }

            // -1 marks the update path, whether or not any column actually changed.
            result = -1;
        }
        return result;
    }

    @Override
    public ArrayList<PersistentTask> getPersistentTasks() {
        // Returns every stored task in query order, each parsed by TasksTable.
        ArrayList<PersistentTask> result = new ArrayList<>();

        Cursor cursor =  database.query("tasks", null, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            result.add(TasksTable.parse(cursor));
        }

        cursor.close();

        return result;
    }

    @Override
    public int deletePersistentTask(long taskId){
        // Removes the task with this row id and returns the number of rows deleted.
        return deleteEntity("tasks", "id", taskId);
    }

    @Override
    public int deletePersistentTask(String alias){
        // Removes every task with this alias and returns how many were deleted.
        return database.delete("tasks", "alias" + "= ?", new String[]{alias});
    }



    /*
     * Generic
     */

    private int getTableCount(String table) {
        // Counts rows by opening a cursor over all columns and reading its size.
        Cursor cursor =  database.query(table, null, null, null, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public int getCreditCardCount() {
        return getTableCount("credit_cards");
    }

    // Recreates the transactions table
    public void clearTransactionsTable() {
        // The drop and create run only when the table exists and holds rows, so an empty or
        // missing table is left as it is.
        if (checkForTableExists("transactions") && getTableCount("transactions") > 0) {
            TransactionsTable.onDrop(database);
            TransactionsTable.onCreate(database);
        }
    }

    // Recreates the credit cards table
    public void clearCreditCardTable() {
        // Same check as for transactions, using the card count.
        if (checkForTableExists("credit_cards") && getCreditCardCount() > 0) {
            CreditCardTable.onDrop(database);
            CreditCardTable.onCreate(database);
        }
    }

    // Recreates the tasks table
    public void clearTasksTable() {
        // Same rule again: only an existing, non-empty tasks table is dropped and recreated.
        if (checkForTableExists("tasks") && getTableCount("tasks") > 0) {
            TasksTable.onDrop(database);
            TasksTable.onCreate(database);
        }
    }


    private boolean checkForTableExists(String table) {
        // sqlite_master lists each table by name, so any returned row means the table exists.
        String query = "SELECT name FROM sqlite_master WHERE type='table' AND name='" + table + "'";
        Cursor cursor = database.rawQuery(query, null);
        boolean tableExists = (cursor.getCount() > 0);
        cursor.close();
        return tableExists;
    }
}
