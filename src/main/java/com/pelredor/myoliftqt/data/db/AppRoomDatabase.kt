/*
 * Defines the app's Room database over the Session and SessionDetail tables and hands out their
 * two DAOs. getDatabase builds one shared instance on first call under a lock and registers the
 * migration that brings version 1 files to version 2 by adding stretchDuration.
 */
package com.pelredor.myoliftqt.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pelredor.myoliftqt.data.db.dao.SessionDao
import com.pelredor.myoliftqt.data.db.dao.SessionDetailDao
import com.pelredor.myoliftqt.data.db.tbl.Session
import com.pelredor.myoliftqt.data.db.tbl.SessionDetail

/**
 * Raising version needs a matching Migration in getDatabase; with no migration path and no
 * destructive fallback, Room fails when opening an older file.
 */
@Database(entities = [Session::class, SessionDetail::class], version = 2, exportSchema = false)
@TypeConverters(Converters::class)
abstract class AppRoomDatabase : RoomDatabase() {

    abstract fun sessionDao(): SessionDao
    abstract fun sessionDetailDao(): SessionDetailDao

    companion object {

        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite needs a default for an added NOT NULL column; existing rows get 0.
                database.execSQL("ALTER TABLE session ADD COLUMN stretchDuration INTEGER NOT NULL DEFAULT 0")
            }
        }

        // Singleton instance of the database.
        @Volatile
        private var INSTANCE: AppRoomDatabase? = null

        fun getDatabase(context: Context): AppRoomDatabase {
            // if the INSTANCE is not null, then return it,
            // if it is, then create the database
            return INSTANCE ?: synchronized(this) {
                // Checked again inside the lock so a thread that waited does not build a second
                // instance.
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppRoomDatabase::class.java,
                    "pelredor_qt_database"
                )
                    .addMigrations(MIGRATION_1_2) // Apply the migration here
                    .build()

                INSTANCE = instance
                instance
            }
        }
    }
}
