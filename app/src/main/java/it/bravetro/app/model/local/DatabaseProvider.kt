/*
 * Defines the Room database at schema version 8 with the cookbook table, built under a fixed file
 * name, and exposes the cookbook DAO. Migrations chain versions 5 to 8. Each migration sends its
 * SQL through SQLiteInstrumentation when the handle is a framework SQLiteDatabase, and otherwise
 * through execSQL on the support interface.
 */
package it.bravetro.app.model.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation
import it.bravetro.app.model.local.dao.CookBookDao
import it.bravetro.app.model.local.data.cookbook.CookBookEntity

@androidx.room.Database(entities = [
    CookBookEntity::class
], version = 8, exportSchema = true)
abstract class DatabaseProvider : RoomDatabase(){
    companion object {
        fun buildDatabase(context: Context):DatabaseProvider{
            // Room applies the migrations in sequence, so a version 5 file goes through 5→6, 6→7
            // and 7→8. No destructive fallback is set, so an older version with no path makes Room
            // throw when it opens the database.
            return Room.databaseBuilder(context.applicationContext,
                    DatabaseProvider::class.java, "Bravetro-App.db")
                    .addMigrations(MIGRATION_5_6)
                    .addMigrations(MIGRATION_6_7)
                    .addMigrations(MIGRATION_7_8)
                    .build()
        }

        private val MIGRATION_5_6 = object : Migration(5, 6){
            override fun migrate(database: SupportSQLiteDatabase) {
                // The cast through Any is needed because SupportSQLiteDatabase and the final class
                // SQLiteDatabase are unrelated types, so Kotlin would reject a direct check.
                if ((database as Any) is SQLiteDatabase)
                    SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE product ADD COLUMN dirty INTEGER NOT NULL DEFAULT 0")
                else
                    database.execSQL("ALTER TABLE product ADD COLUMN dirty INTEGER NOT NULL DEFAULT 0")
            }
        }
        private val MIGRATION_6_7 = object : Migration(6, 7){
            override fun migrate(database: SupportSQLiteDatabase) {
                if ((database as Any) is SQLiteDatabase)
                    SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "ALTER TABLE cookbook ADD COLUMN is_digital INTEGER NOT NULL DEFAULT 0")
                else
                    database.execSQL("ALTER TABLE cookbook ADD COLUMN is_digital INTEGER NOT NULL DEFAULT 0")
            }
        }
        private val MIGRATION_7_8 = object : Migration(7, 8){
            override fun migrate(database: SupportSQLiteDatabase) {
                if ((database as Any) is SQLiteDatabase)
                    // Product and shopping_list are both dropped at version 8, so their rows are
                    // discarded.
                    SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "DROP TABLE product")
                else
                    database.execSQL("DROP TABLE product")
                if ((database as Any) is SQLiteDatabase)
                    SQLiteInstrumentation.execSQL((database as Any) as SQLiteDatabase, "DROP TABLE shopping_list")
                else
                    database.execSQL("DROP TABLE shopping_list")
            }
        }
    }

    abstract fun cookBookDao(): CookBookDao
}
