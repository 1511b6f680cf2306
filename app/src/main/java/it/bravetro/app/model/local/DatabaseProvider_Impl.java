/*
 * Implements DatabaseProvider as a Room database over two tables, cookbook and cookbook_recipe,
 * where each recipe row belongs to a cookbook through a cascading foreign key. createOpenHelper
 * gives RoomOpenHelper a delegate that creates, drops and checks this schema at version 8 and
 * turns foreign keys on whenever a connection opens. Each SQL statement is sent either directly to
 * the SupportSQLiteDatabase or through SQLiteInstrumentation, depending on the database object's
 * runtime class. createInvalidationTracker lets observers hear about writes to both tables,
 * clearAllTables empties them in one transaction, and cookBookDao lazily builds one shared
 * CookBookDao_Impl bound to this database.
 */
package it.bravetro.app.model.local;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import it.bravetro.app.model.local.dao.CookBookDao;
import it.bravetro.app.model.local.dao.CookBookDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseProvider_Impl extends DatabaseProvider {
  // Cached DAO, built on first use by cookBookDao; volatile so the unlocked null check there sees
  // an instance fully built by another thread.
  private volatile CookBookDao _cookBookDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's 8 is the schema version; RoomOpenHelper also receives the identity hash that
    // createAllTables stores plus a legacy hash, and compares them with what the opened file holds
    // to decide whether to create, migrate or reject it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Platform databases are routed through the New Relic instrumentation
        final boolean _isPlatformDb = (Object) _db instanceof SQLiteDatabase;
        if (!_isPlatformDb) {
          // IF NOT EXISTS keeps this harmless when the table is already there; remote_id is the
          // sole primary key, so two cookbooks cannot share one id.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `cookbook` (`remote_id` TEXT NOT NULL, `name` TEXT, `last_modification_date` INTEGER NOT NULL, `is_digital` INTEGER NOT NULL, PRIMARY KEY(`remote_id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `cookbook` (`remote_id` TEXT NOT NULL, `name` TEXT, `last_modification_date` INTEGER NOT NULL, `is_digital` INTEGER NOT NULL, PRIMARY KEY(`remote_id`))");
        }
        if (!_isPlatformDb) {
          // Recipe rows are keyed by the pair (remote_id, cookbook_remote_id), so one recipe id
          // can sit in several cookbooks; deleting a cookbook removes its recipes through ON
          // DELETE CASCADE, which only works because onOpen enables foreign keys.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `cookbook_recipe` (`remote_id` TEXT NOT NULL, `cookbook_remote_id` TEXT NOT NULL, `insertion_date` INTEGER, `position` INTEGER, `recipe_url` TEXT, `cook_book_image` TEXT, `title` TEXT, `chef` TEXT, `json_parsed_obj` TEXT, PRIMARY KEY(`remote_id`, `cookbook_remote_id`), FOREIGN KEY(`cookbook_remote_id`) REFERENCES `cookbook`(`remote_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `cookbook_recipe` (`remote_id` TEXT NOT NULL, `cookbook_remote_id` TEXT NOT NULL, `insertion_date` INTEGER, `position` INTEGER, `recipe_url` TEXT, `cook_book_image` TEXT, `title` TEXT, `chef` TEXT, `json_parsed_obj` TEXT, PRIMARY KEY(`remote_id`, `cookbook_remote_id`), FOREIGN KEY(`cookbook_remote_id`) REFERENCES `cookbook`(`remote_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
        if (!_isPlatformDb) {
          // Indexes the foreign key column so per-cookbook lookups and cascades avoid scanning all
          // of cookbook_recipe; onValidateSchema expects exactly this index name and column.
          _db.execSQL("CREATE INDEX IF NOT EXISTS `cookbook_remote_id` ON `cookbook_recipe` (`cookbook_remote_id`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `cookbook_remote_id` ON `cookbook_recipe` (`cookbook_remote_id`)");
        }
        if (!_isPlatformDb) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!_isPlatformDb) {
          // The stored hash must equal the first hash passed to RoomOpenHelper; INSERT OR REPLACE
          // keeps one row at that fixed id instead of adding duplicates.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '163ce7a11eba58fd7158770d98cce982')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '163ce7a11eba58fd7158770d98cce982')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        final boolean _isPlatformDb = (Object) _db instanceof SQLiteDatabase;
        if (!_isPlatformDb) {
          // Runs when Room falls back to a destructive migration; createAllTables then rebuilds
          // the schema.
          _db.execSQL("DROP TABLE IF EXISTS `cookbook`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `cookbook`");
        }
        if (!_isPlatformDb) {
          _db.execSQL("DROP TABLE IF EXISTS `cookbook_recipe`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `cookbook_recipe`");
        }
        // mCallbacks is checked for null because no callbacks may have been registered; each one
        // is told about the destructive migration after the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so it is already set when internalInitInvalidationTracker and the callbacks
        // below run.
        mDatabase = _db;
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // SQLite leaves foreign key enforcement off per connection, so it must be switched on at
          // every open; without it the cascade from cookbook to cookbook_recipe would not happen.
          _db.execSQL("PRAGMA foreign_keys = ON");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA foreign_keys = ON");
        }
        // Prepares the tracker on this connection so later writes to cookbook or cookbook_recipe
        // reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops FTS sync triggers before migrations change tables; onPostMigrate adds nothing
        // afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with TableInfo.read from the
        // file; the first mismatch returns false with both shapes in the message, and the result
        // is valid only when both tables match.
        final HashMap<String, TableInfo.Column> _columnsCookbook = new HashMap<String, TableInfo.Column>(4);
        // The fourth argument is the column's position in the primary key, 0 for none; here
        // remote_id alone holds position 1.
        _columnsCookbook.put("remote_id", new TableInfo.Column("remote_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbook.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbook.put("last_modification_date", new TableInfo.Column("last_modification_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbook.put("is_digital", new TableInfo.Column("is_digital", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCookbook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCookbook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCookbook = new TableInfo("cookbook", _columnsCookbook, _foreignKeysCookbook, _indicesCookbook);
        final TableInfo _existingCookbook = TableInfo.read(_db, "cookbook");
        // TableInfo equality covers columns, foreign keys and indices, so a changed type,
        // nullability, key or index in the file fails here.
        if (!_infoCookbook.equals(_existingCookbook)) {
          return new RoomOpenHelper.ValidationResult(false, "cookbook(it.bravetro.app.model.local.data.cookbook.CookBookEntity).\n"
                  + " Expected:\n" + _infoCookbook + "\n"
                  + " Found:\n" + _existingCookbook);
        }
        final HashMap<String, TableInfo.Column> _columnsCookbookRecipe = new HashMap<String, TableInfo.Column>(9);
        // remote_id and cookbook_remote_id carry key positions 1 and 2, matching PRIMARY
        // KEY(remote_id, cookbook_remote_id) in createAllTables.
        _columnsCookbookRecipe.put("remote_id", new TableInfo.Column("remote_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbookRecipe.put("cookbook_remote_id", new TableInfo.Column("cookbook_remote_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbookRecipe.put("insertion_date", new TableInfo.Column("insertion_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbookRecipe.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbookRecipe.put("recipe_url", new TableInfo.Column("recipe_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbookRecipe.put("cook_book_image", new TableInfo.Column("cook_book_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbookRecipe.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbookRecipe.put("chef", new TableInfo.Column("chef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookbookRecipe.put("json_parsed_obj", new TableInfo.Column("json_parsed_obj", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCookbookRecipe = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, ON DELETE, ON UPDATE, then local and referenced
        // columns, mirroring the FOREIGN KEY clause in createAllTables.
        _foreignKeysCookbookRecipe.add(new TableInfo.ForeignKey("cookbook", "CASCADE", "NO ACTION",Arrays.asList("cookbook_remote_id"),Arrays.asList("remote_id")));
        final HashSet<TableInfo.Index> _indicesCookbookRecipe = new HashSet<TableInfo.Index>(1);
        // Non-unique ascending index; its name and column must match the CREATE INDEX statement or
        // validation fails.
        _indicesCookbookRecipe.add(new TableInfo.Index("cookbook_remote_id", false, Arrays.asList("cookbook_remote_id"), Arrays.asList("ASC")));
        final TableInfo _infoCookbookRecipe = new TableInfo("cookbook_recipe", _columnsCookbookRecipe, _foreignKeysCookbookRecipe, _indicesCookbookRecipe);
        final TableInfo _existingCookbookRecipe = TableInfo.read(_db, "cookbook_recipe");
        if (!_infoCookbookRecipe.equals(_existingCookbookRecipe)) {
          return new RoomOpenHelper.ValidationResult(false, "cookbook_recipe(it.bravetro.app.model.local.data.cookbook.CookBookRecipeEntity).\n"
                  + " Expected:\n" + _infoCookbookRecipe + "\n"
                  + " Found:\n" + _existingCookbookRecipe);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "163ce7a11eba58fd7158770d98cce982", "c99f2cdae53f75a432a5cb1cc0db575c");
    // The helper comes from whatever factory the configuration holds, using the configured file
    // name and the callback above, so the delegate's methods run when that helper opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty since the schema has no FTS shadow tables or views; the tracker watches
    // only the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cookbook","cookbook_recipe");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless the builder allowed main-thread queries, since
    // deleting and vacuuming can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
        // Deferring foreign key checks until commit lets cookbook be emptied before
        // cookbook_recipe without a constraint failure in between.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA defer_foreign_keys = TRUE");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `cookbook`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `cookbook`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `cookbook_recipe`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `cookbook_recipe`");
      }
      // Without this, endTransaction rolls back, so a failure in either delete leaves both tables
      // as they were.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends so the deletions are committed before a full WAL
      // checkpoint copies them into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped while an outer transaction is still open, because SQLite refuses to
      // vacuum inside a transaction.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converter classes its implementation needs, so Room can check and supply
    // them.
    _typeConvertersMap.put(CookBookDao.class, CookBookDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so this set and the list from getAutoMigrations are
    // both empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public CookBookDao cookBookDao() {
    // Double-checked locking: the fast path returns the cached DAO without a lock, and the
    // synchronized recheck makes two racing threads build just one instance.
    if (_cookBookDao != null) {
      return _cookBookDao;
    } else {
      synchronized(this) {
        if(_cookBookDao == null) {
          _cookBookDao = new CookBookDao_Impl(this);
        }
        return _cookBookDao;
      }
    }
  }
}
