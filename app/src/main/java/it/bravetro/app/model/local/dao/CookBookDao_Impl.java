/*
 * Implements the cookbook DAO on a Room database, keeping cookbooks in the `cookbook` table and
 * their recipes in `cookbook_recipe`, linked through `cookbook_remote_id`. The constructor builds
 * each insert, delete and update adapter and each shared statement once, and the DAO methods reuse
 * them against the one database handle. Most methods wrap their work in an RxJava Maybe, Single or
 * Completable, whose callable runs only when subscribed. Every write, and the two reads that also
 * load recipes, run inside their own transaction. The plain cookbook reads use a single query with
 * no transaction. The recipe-loading reads first collect cookbook keys, then call one private
 * relation helper that fills a recipe list per key, then build the results.
 */
package it.bravetro.app.model.local.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import it.bravetro.app.model.local.data.cookbook.CookBookEntity;
import it.bravetro.app.model.local.data.cookbook.CookBookRecipeEntity;
import it.bravetro.app.model.local.data.cookbook.CookBookWithRecipes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Keeps only final fields: the database handle plus one adapter or shared statement per write
 * operation. A method's result therefore depends only on the table contents at the moment its work
 * runs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CookBookDao_Impl implements CookBookDao {
  // The database handle every method uses to open transactions and run queries; all adapters and
  // shared statements below are created against it.
  private final RoomDatabase __db;

  // The cookbook insert uses OR REPLACE, so a cookbook that clashes with a stored row on a unique
  // key replaces that row instead of failing.
  private final EntityInsertionAdapter<CookBookEntity> __insertionAdapterOfCookBookEntity;

  // The recipe insert uses OR ABORT, so a recipe that clashes on a key makes the insert throw
  // instead of overwriting the stored row.
  private final EntityInsertionAdapter<CookBookRecipeEntity> __insertionAdapterOfCookBookRecipeEntity;

  // Matches a cookbook row on remote_id alone.
  private final EntityDeletionOrUpdateAdapter<CookBookEntity> __deletionAdapterOfCookBookEntity;

  // Matches on both remote_id and cookbook_remote_id, so the same recipe filed under another
  // cookbook is left untouched.
  private final EntityDeletionOrUpdateAdapter<CookBookRecipeEntity> __deletionAdapterOfCookBookRecipeEntity;

  // Rewrites all four cookbook columns of the row that has the entity's remote_id.
  private final EntityDeletionOrUpdateAdapter<CookBookEntity> __updateAdapterOfCookBookEntity;

  // Rewrites all nine recipe columns of the row that matches the entity's remote_id and
  // cookbook_remote_id pair.
  private final EntityDeletionOrUpdateAdapter<CookBookRecipeEntity> __updateAdapterOfCookBookRecipeEntity;

  // The shared statements hold fixed SQL with placeholders. A caller acquires one, binds it, runs
  // it and must release it so it can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCookBookName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCookBookByRemoteId;

  // Matches remote_id only, so a recipe with that id is removed from every cookbook that holds it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecipeByRemoteId;

  // Sets position on every recipe row with the given remote_id, whatever cookbook it belongs to.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRecipePosition;

  // Deletes only the cookbooks whose is_digital flag equals the bound value, not the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCookBooks;

  // Only prepares adapters and statements; no SQL runs here, because each statement is compiled
  // when it is first acquired.
  public CookBookDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCookBookEntity = new EntityInsertionAdapter<CookBookEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `cookbook` (`remote_id`,`name`,`last_modification_date`,`is_digital`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final CookBookEntity entity) {
        // remote_id is bound with bindString and no null check, so the entity must supply a
        // non-null id. A null name is stored as SQL NULL.
        statement.bindString(1, entity.getRemoteId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getLastModificationDate());
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The read paths turn
        // any non-zero value back into true.
        _tmp = entity.isDigital() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.__insertionAdapterOfCookBookRecipeEntity = new EntityInsertionAdapter<CookBookRecipeEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `cookbook_recipe` (`remote_id`,`cookbook_remote_id`,`insertion_date`,`position`,`recipe_url`,`cook_book_image`,`title`,`chef`,`json_parsed_obj`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final CookBookRecipeEntity entity) {
        // Both key columns are bound without null checks. The seven columns after them are
        // optional and become SQL NULL when absent; for example, a recipe with no chef stores NULL
        // in parameter 8.
        statement.bindString(1, entity.getRemoteId());
        statement.bindString(2, entity.getCookBookRemoteId());
        if (entity.getInsertionDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getInsertionDate());
        }
        if (entity.getPosition() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPosition());
        }
        if (entity.getRecipeUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRecipeUrl());
        }
        if (entity.getCookBookImage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCookBookImage());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTitle());
        }
        if (entity.getChef() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getChef());
        }
        if (entity.getJsonParsedObject() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getJsonParsedObject());
        }
      }
    };
    this.__deletionAdapterOfCookBookEntity = new EntityDeletionOrUpdateAdapter<CookBookEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `cookbook` WHERE `remote_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final CookBookEntity entity) {
        // Only the key is bound; every other field of the entity is ignored when deleting.
        statement.bindString(1, entity.getRemoteId());
      }
    };
    this.__deletionAdapterOfCookBookRecipeEntity = new EntityDeletionOrUpdateAdapter<CookBookRecipeEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `cookbook_recipe` WHERE `remote_id` = ? AND `cookbook_remote_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final CookBookRecipeEntity entity) {
        // Both bound keys must match the stored row; a row with the same remote_id under a
        // different cookbook_remote_id is not deleted.
        statement.bindString(1, entity.getRemoteId());
        statement.bindString(2, entity.getCookBookRemoteId());
      }
    };
    this.__updateAdapterOfCookBookEntity = new EntityDeletionOrUpdateAdapter<CookBookEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `cookbook` SET `remote_id` = ?,`name` = ?,`last_modification_date` = ?,`is_digital` = ? WHERE `remote_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final CookBookEntity entity) {
        statement.bindString(1, entity.getRemoteId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getLastModificationDate());
        final int _tmp;
        _tmp = entity.isDigital() ? 1 : 0;
        statement.bindLong(4, _tmp);
        // remote_id is bound both as the new value and in the WHERE clause, so this update never
        // moves a row to another key. It only rewrites name, date and flag. If no row has that id,
        // nothing changes and no error is raised.
        statement.bindString(5, entity.getRemoteId());
      }
    };
    this.__updateAdapterOfCookBookRecipeEntity = new EntityDeletionOrUpdateAdapter<CookBookRecipeEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `cookbook_recipe` SET `remote_id` = ?,`cookbook_remote_id` = ?,`insertion_date` = ?,`position` = ?,`recipe_url` = ?,`cook_book_image` = ?,`title` = ?,`chef` = ?,`json_parsed_obj` = ? WHERE `remote_id` = ? AND `cookbook_remote_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final CookBookRecipeEntity entity) {
        statement.bindString(1, entity.getRemoteId());
        statement.bindString(2, entity.getCookBookRemoteId());
        if (entity.getInsertionDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getInsertionDate());
        }
        if (entity.getPosition() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPosition());
        }
        if (entity.getRecipeUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRecipeUrl());
        }
        if (entity.getCookBookImage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCookBookImage());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTitle());
        }
        if (entity.getChef() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getChef());
        }
        if (entity.getJsonParsedObject() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getJsonParsedObject());
        }
        // Parameters 10 and 11 repeat the two keys from parameters 1 and 2, so SET and WHERE use
        // the same pair and the keys stay unchanged. A recipe not stored under that pair is
        // skipped without error.
        statement.bindString(10, entity.getRemoteId());
        statement.bindString(11, entity.getCookBookRemoteId());
      }
    };
    this.__preparedStmtOfUpdateCookBookName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE cookbook SET name=? WHERE remote_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCookBookByRemoteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cookbook WHERE remote_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecipeByRemoteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cookbook_recipe WHERE remote_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRecipePosition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE cookbook_recipe SET position=? WHERE remote_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCookBooks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // is_digital is bound as 1 or 0, as in deleteAllCookBooks.
        final String _query = "DELETE FROM cookbook WHERE is_digital=?";
        return _query;
      }
    };
  }

  // Nothing runs until the Maybe is subscribed. The insert then runs in its own transaction and
  // emits the SQLite row id of the written row. The callable returns a non-null boxed Long, so the
  // Maybe emits a value rather than completing empty.
  @Override
  public Maybe<Long> insertOrReplaceCookBook(final CookBookEntity cookBook) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only when the insert returns. If the insert throws,
        // that step is skipped and endTransaction rolls the work back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfCookBookEntity.insertAndReturnId(cookBook);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Emits one row id per recipe, in argument order. If one recipe clashes on a key, the abort
  // throws and the transaction is never marked successful, so none of the batch is kept and the
  // Maybe signals the error.
  @Override
  public Maybe<List<Long>> insertRecipe(final CookBookRecipeEntity... recipes) {
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfCookBookRecipeEntity.insertAndReturnIdsList(recipes);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes each given cookbook by remote_id in one transaction; cookbooks that are not in the
  // table are skipped silently. This statement deletes only from the cookbook table.
  @Override
  public Completable deleteCookBook(final CookBookEntity... cookBooks) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCookBookEntity.handleMultiple(cookBooks);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes each recipe by its key pair in one transaction. An empty argument array runs no delete
  // but still opens and commits an empty transaction.
  @Override
  public Completable deleteRecipe(final CookBookRecipeEntity... recipes) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCookBookRecipeEntity.handleMultiple(recipes);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Updates zero or one cookbook row, matched by remote_id, once the Completable is subscribed.
  @Override
  public Completable updateCookBook(final CookBookEntity cookBook) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCookBookEntity.handle(cookBook);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // All recipes are updated in one transaction, so an exception partway through leaves none of the
  // batch applied.
  @Override
  public Completable updateRecipe(final CookBookRecipeEntity... recipes) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCookBookRecipeEntity.handleMultiple(recipes);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Runs at once on the calling thread rather than on subscription. It delegates to the
  // interface's default implementation and passes this object, so that implementation can call
  // back into these DAO methods. Wrapping it in one transaction means every change it makes
  // commits together, or none does if it throws.
  @Override
  public List<Boolean> updateRecipesPositionSync(final Pair<String, Integer>... recipe2Order) {
    __db.beginTransaction();
    try {
      final List<Boolean> _result = CookBookDao.DefaultImpls.updateRecipesPositionSync(CookBookDao_Impl.this,recipe2Order);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Both arguments are bound with bindString before the transaction starts, so neither may be
  // null. Only the name column of the row with that remote_id changes; the other columns keep
  // their values.
  @Override
  public Completable updateCookBookName(final String cookBookRemoteId, final String name) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired and bound outside the try blocks. The outer finally gives it
        // back to the shared statement even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCookBookName.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, name);
        _argIndex = 2;
        _stmt.bindString(_argIndex, cookBookRemoteId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateCookBookName.release(_stmt);
        }
      }
    });
  }

  // Follows the same acquire, bind, run, release sequence as updateCookBookName. An unknown id
  // simply deletes nothing.
  @Override
  public Completable deleteCookBookByRemoteId(final String cookBookRemoteId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCookBookByRemoteId.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, cookBookRemoteId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteCookBookByRemoteId.release(_stmt);
        }
      }
    });
  }

  // Unlike deleteRecipe, which matches the key pair, this matches remote_id only. For example, a
  // recipe id stored under cookbooks A and B loses both rows.
  @Override
  public Completable deleteRecipeByRemoteId(final String recipeRemoteId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecipeByRemoteId.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, recipeRemoteId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteRecipeByRemoteId.release(_stmt);
        }
      }
    });
  }

  // The int position is widened to a long for binding. Every row with that remote_id gets it:
  // recipe R filed under A and B gets the same new position in both.
  @Override
  public Completable updateRecipePosition(final String recipeRemoteId, final int position) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecipePosition.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, position);
        _argIndex = 2;
        _stmt.bindString(_argIndex, recipeRemoteId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateRecipePosition.release(_stmt);
        }
      }
    });
  }

  // Blocks the calling thread instead of returning a reactive source. Passing true deletes only
  // the digital cookbooks and leaves the others.
  @Override
  public void deleteAllCookBooks(final boolean isDigital) {
    // Room's guard that rejects this blocking call when it is made from inside a suspending
    // transaction; it runs before any statement is acquired.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCookBooks.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isDigital ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllCookBooks.release(_stmt);
    }
  }

  // The query is built and bound once, when this method is called, so every subscription re-runs
  // it with the same flag. Cookbook rows and recipe rows are read inside one transaction, so both
  // queries see the same data.
  @Override
  public Single<List<CookBookWithRecipes>> fetchCookBooks(final boolean isDigital) {
    final String _sql = "SELECT * FROM cookbook WHERE is_digital=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isDigital ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createSingle(new Callable<List<CookBookWithRecipes>>() {
      @Override
      public List<CookBookWithRecipes> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modification_date");
            final int _cursorIndexOfIsDigital = CursorUtil.getColumnIndexOrThrow(_cursor, "is_digital");
            // Maps each cookbook remote_id to the list its recipes will be added to; ArrayMap
            // keeps this compact for small row counts.
            final ArrayMap<String, ArrayList<CookBookRecipeEntity>> _collectionCookBookRecipe = new ArrayMap<String, ArrayList<CookBookRecipeEntity>>();
            // This first pass only collects keys. For cookbooks A and B the map becomes {A: [], B:
            // []}. The containsKey check means a repeated id shares one list instead of getting a
            // fresh one.
            while(_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfRemoteId);
              if (!_collectionCookBookRecipe.containsKey(_tmpKey)) {
                _collectionCookBookRecipe.put(_tmpKey, new ArrayList<CookBookRecipeEntity>());
              }
            }
            // Rewinds to before the first row so the second moveToNext loop starts at row one
            // again. Without it, the loop would find the cursor already past the end and return an
            // empty list.
            _cursor.moveToPosition(-1);
            // Fills the empty lists in place. A cookbook with no recipes keeps its empty list
            // rather than getting null.
            __fetchRelationshipcookbookRecipeAsitBravetroAppModelLocalDataCookbookCookBookRecipeEntity(_collectionCookBookRecipe);
            // Sized by the row count; when no cookbook matches, the result is an empty list, not
            // an error.
            final List<CookBookWithRecipes> _result = new ArrayList<CookBookWithRecipes>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CookBookWithRecipes _item;
              final CookBookEntity _tmpCookBookEntity;
              final String _tmpRemoteId;
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final long _tmpLastModificationDate;
              _tmpLastModificationDate = _cursor.getLong(_cursorIndexOfLastModificationDate);
              final boolean _tmpIsDigital;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDigital);
              _tmpIsDigital = _tmp_1 != 0;
              _tmpCookBookEntity = new CookBookEntity(_tmpRemoteId,_tmpName,_tmpLastModificationDate,_tmpIsDigital);
              final ArrayList<CookBookRecipeEntity> _tmpCookBookRecipeCollection_1;
              final String _tmpKey_1;
              // The key is read again to find the list filled above, so each cookbook is paired
              // with the recipes loaded for its remote_id.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfRemoteId);
              _tmpCookBookRecipeCollection_1 = _collectionCookBookRecipe.get(_tmpKey_1);
              _item = new CookBookWithRecipes(_tmpCookBookEntity,_tmpCookBookRecipeCollection_1);
              _result.add(_item);
            }
            // Reached only after every row is converted. The inner finally still closes the
            // cursor, and the outer finally ends the transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled query object when the callable is garbage-collected, so the bound query
      // stays usable across repeated subscriptions until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the same query as fetchCookBooks but skips recipes, so it needs one pass and no
  // transaction. No matching rows yields an empty list.
  @Override
  public Single<List<CookBookEntity>> getCookBooks(final boolean isDigital) {
    final String _sql = "SELECT * FROM cookbook WHERE is_digital=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isDigital ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createSingle(new Callable<List<CookBookEntity>>() {
      @Override
      public List<CookBookEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLastModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modification_date");
          final int _cursorIndexOfIsDigital = CursorUtil.getColumnIndexOrThrow(_cursor, "is_digital");
          final List<CookBookEntity> _result = new ArrayList<CookBookEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CookBookEntity _item;
            final String _tmpRemoteId;
            _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpLastModificationDate;
            _tmpLastModificationDate = _cursor.getLong(_cursorIndexOfLastModificationDate);
            final boolean _tmpIsDigital;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDigital);
            _tmpIsDigital = _tmp_1 != 0;
            _item = new CookBookEntity(_tmpRemoteId,_tmpName,_tmpLastModificationDate,_tmpIsDigital);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads only the first matching row. When there is none, it throws EmptyResultSetException
  // carrying the SQL text, so the Single fails instead of emitting null, which an RxJava Single
  // cannot emit.
  @Override
  public Single<CookBookEntity> getCookBookByRemoteId(final String remoteId) {
    final String _sql = "SELECT * FROM cookbook WHERE remote_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, remoteId);
    return RxRoom.createSingle(new Callable<CookBookEntity>() {
      @Override
      public CookBookEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLastModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modification_date");
          final int _cursorIndexOfIsDigital = CursorUtil.getColumnIndexOrThrow(_cursor, "is_digital");
          final CookBookEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpRemoteId;
            _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpLastModificationDate;
            _tmpLastModificationDate = _cursor.getLong(_cursorIndexOfLastModificationDate);
            final boolean _tmpIsDigital;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDigital);
            _tmpIsDigital = _tmp != 0;
            _result = new CookBookEntity(_tmpRemoteId,_tmpName,_tmpLastModificationDate,_tmpIsDigital);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Uses Maybe.fromCallable, so a missing cookbook makes the callable return null and the Maybe
  // completes empty, instead of failing as getCookBookByRemoteId does. The cookbook and its
  // recipes are read in one transaction.
  @Override
  public Maybe<CookBookWithRecipes> fetchCookBookByRemoteId(final String cookBookRemoteId) {
    final String _sql = "SELECT * FROM cookbook WHERE remote_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, cookBookRemoteId);
    return Maybe.fromCallable(new Callable<CookBookWithRecipes>() {
      @Override
      public CookBookWithRecipes call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLastModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modification_date");
            final int _cursorIndexOfIsDigital = CursorUtil.getColumnIndexOrThrow(_cursor, "is_digital");
            final ArrayMap<String, ArrayList<CookBookRecipeEntity>> _collectionCookBookRecipe = new ArrayMap<String, ArrayList<CookBookRecipeEntity>>();
            // With one remote_id the map holds at most one key, but the same collect, load,
            // rewind, build sequence as fetchCookBooks applies.
            while(_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfRemoteId);
              if (!_collectionCookBookRecipe.containsKey(_tmpKey)) {
                _collectionCookBookRecipe.put(_tmpKey, new ArrayList<CookBookRecipeEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipcookbookRecipeAsitBravetroAppModelLocalDataCookbookCookBookRecipeEntity(_collectionCookBookRecipe);
            final CookBookWithRecipes _result;
            // Only the first row is turned into a result; any further rows with the same id are
            // ignored.
            if(_cursor.moveToFirst()) {
              final CookBookEntity _tmpCookBookEntity;
              final String _tmpRemoteId;
              _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final long _tmpLastModificationDate;
              _tmpLastModificationDate = _cursor.getLong(_cursorIndexOfLastModificationDate);
              final boolean _tmpIsDigital;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsDigital);
              _tmpIsDigital = _tmp != 0;
              _tmpCookBookEntity = new CookBookEntity(_tmpRemoteId,_tmpName,_tmpLastModificationDate,_tmpIsDigital);
              final ArrayList<CookBookRecipeEntity> _tmpCookBookRecipeCollection_1;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfRemoteId);
              _tmpCookBookRecipeCollection_1 = _collectionCookBookRecipe.get(_tmpKey_1);
              _result = new CookBookWithRecipes(_tmpCookBookEntity,_tmpCookBookRecipeCollection_1);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because every column maps directly to a string, long or integer, and booleans are
  // converted inline as 1 or 0.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Appends to each list in _map the recipes whose cookbook_remote_id equals its key. It mutates
  // the given lists and returns nothing. An empty map returns at once without a query.
  private void __fetchRelationshipcookbookRecipeAsitBravetroAppModelLocalDataCookbookCookBookRecipeEntity(
      final ArrayMap<String, ArrayList<CookBookRecipeEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split into chunks to stay within SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each smaller map goes back through this same method, which then takes the single-query
      // path below. The recipes found for every chunk end up in the lists of _map; for example,
      // 1,500 cookbooks exceed the 999 limit and are fetched in more than one IN query.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipcookbookRecipeAsitBravetroAppModelLocalDataCookbookCookBookRecipeEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `remote_id`,`cookbook_remote_id`,`insertion_date`,`position`,`recipe_url`,`cook_book_image`,`title`,`chef`,`json_parsed_obj` FROM `cookbook_recipe` WHERE `cookbook_remote_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one placeholder per key: three keys give "IN (?,?,?)" and an argument count of 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order starting at index 1, matching the placeholders one to one.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // No transaction is opened here; both callers already hold one around this call.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cookbook_remote_id");
      // If the result has no key column, nothing is added and every list stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indices follow the explicit column order of the SELECT above, so reordering
      // that column list means changing these numbers too.
      final int _cursorIndexOfRemoteId = 0;
      final int _cursorIndexOfCookBookRemoteId = 1;
      final int _cursorIndexOfInsertionDate = 2;
      final int _cursorIndexOfPosition = 3;
      final int _cursorIndexOfRecipeUrl = 4;
      final int _cursorIndexOfCookBookImage = 5;
      final int _cursorIndexOfTitle = 6;
      final int _cursorIndexOfChef = 7;
      final int _cursorIndexOfJsonParsedObject = 8;
      while (_cursor.moveToNext()) {
        // Each recipe row is added to its cookbook's list; the null check skips rows whose key is
        // not in _map.
        final ArrayList<CookBookRecipeEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final CookBookRecipeEntity _item_1;
          final String _tmpRemoteId;
          _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
          final String _tmpCookBookRemoteId;
          _tmpCookBookRemoteId = _cursor.getString(_cursorIndexOfCookBookRemoteId);
          final Long _tmpInsertionDate;
          // Nullable numeric columns come back as boxed null rather than 0: a recipe with no
          // insertion date or position keeps null in those fields.
          if (_cursor.isNull(_cursorIndexOfInsertionDate)) {
            _tmpInsertionDate = null;
          } else {
            _tmpInsertionDate = _cursor.getLong(_cursorIndexOfInsertionDate);
          }
          final Integer _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          }
          final String _tmpRecipeUrl;
          if (_cursor.isNull(_cursorIndexOfRecipeUrl)) {
            _tmpRecipeUrl = null;
          } else {
            _tmpRecipeUrl = _cursor.getString(_cursorIndexOfRecipeUrl);
          }
          final String _tmpCookBookImage;
          if (_cursor.isNull(_cursorIndexOfCookBookImage)) {
            _tmpCookBookImage = null;
          } else {
            _tmpCookBookImage = _cursor.getString(_cursorIndexOfCookBookImage);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpChef;
          if (_cursor.isNull(_cursorIndexOfChef)) {
            _tmpChef = null;
          } else {
            _tmpChef = _cursor.getString(_cursorIndexOfChef);
          }
          final String _tmpJsonParsedObject;
          if (_cursor.isNull(_cursorIndexOfJsonParsedObject)) {
            _tmpJsonParsedObject = null;
          } else {
            _tmpJsonParsedObject = _cursor.getString(_cursorIndexOfJsonParsedObject);
          }
          _item_1 = new CookBookRecipeEntity(_tmpRemoteId,_tmpCookBookRemoteId,_tmpInsertionDate,_tmpPosition,_tmpRecipeUrl,_tmpCookBookImage,_tmpTitle,_tmpChef,_tmpJsonParsedObject);
          // Recipes are appended in cursor order. The query has no ORDER BY, so that order is
          // whatever SQLite returns, not sorted by position.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Runs on every exit, including the early return when the key column is missing, so the
      // cursor is always closed.
      _cursor.close();
    }
  }
}
