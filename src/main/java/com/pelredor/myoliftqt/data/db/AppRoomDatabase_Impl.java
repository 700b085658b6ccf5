/*
 * Room opens the SQLite file through the helper built in createOpenHelper. Its delegate creates
 * both tables on a fresh install, checks their columns against the entity layout after any
 * migration, and wires up the invalidation tracker each time a connection opens. The two DAOs are
 * built lazily, one per database instance, and both run their statements and transactions through
 * this object. clearAllTables empties both tables in one transaction and then compacts the file.
 * The identity hash written into room_master_table is compared on every open to confirm that the
 * stored schema still matches this code.
 */
package com.pelredor.myoliftqt.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelredor.myoliftqt.data.db.dao.SessionDao;
import com.pelredor.myoliftqt.data.db.dao.SessionDao_Impl;
import com.pelredor.myoliftqt.data.db.dao.SessionDetailDao;
import com.pelredor.myoliftqt.data.db.dao.SessionDetailDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of AppRoomDatabase (schema version 2): creates the session and
 * session_detail tables from their entities, checks them after a migration and hands out the DAOs.
 * Room.databaseBuilder finds this class by its name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  // Cached DAO, built on the first call to sessionDao. It is volatile so that a thread seeing it
  // non-null also sees the fully built object, which the unlocked first check in sessionDao relies
  // on.
  private volatile SessionDao _sessionDao;

  // Same lazy, volatile cache for sessionDetailDao.
  private volatile SessionDetailDao _sessionDetailDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 2 is passed to RoomOpenHelper. Room compares it with the version stored in the file
    // to decide whether to create the tables, migrate, or open the file as it is.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column order, types and NOT NULL flags here must agree with SessionDao_Impl's insert
        // bindings and with the TableInfo list in onValidateSchema. downloadStatus and
        // currentprogress are the only nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionLogId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `sessionName` TEXT NOT NULL, `nameForSearch` TEXT NOT NULL, `duration` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `imageLocalPath` TEXT NOT NULL, `isPredefineSession` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `status` TEXT NOT NULL, `applicators` TEXT NOT NULL, `lowIntensity` INTEGER NOT NULL, `mediumIntensity` INTEGER NOT NULL, `highIntensity` INTEGER NOT NULL, `numberOfSteps` INTEGER NOT NULL, `downloadStatus` TEXT, `sessionDesc` TEXT NOT NULL, `currentprogress` INTEGER, `appFreeMode` INTEGER NOT NULL, `dateTime` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `isUserCustomSession` INTEGER NOT NULL, `sessionType` INTEGER NOT NULL, `stretchDuration` INTEGER NOT NULL)");
        // session_detail has no foreign key to session; its sessionId is a plain integer column.
        // Removing a session row therefore does not remove its detail rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `session_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `tutorialName` TEXT NOT NULL, `tutorialFile` TEXT NOT NULL, `protocol` TEXT NOT NULL, `waveForm` TEXT NOT NULL, `waveformSegmentDuration` INTEGER NOT NULL, `tutorialFilePath` TEXT NOT NULL, `stepNumber` INTEGER NOT NULL, `tutorialId` INTEGER NOT NULL, `tutorialFileName` TEXT NOT NULL, `action` TEXT NOT NULL)");
        // Room keeps the schema's identity hash in row 42 of room_master_table. On each open it
        // compares the stored hash with the one given to RoomOpenHelper below and refuses to open
        // on a mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '126712592a29f88ba6b4131a911cba7f')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used when Room falls back to destructive migration. Both tables are dropped and the
        // callbacks are notified; createAllTables then rebuilds the tables empty.
        db.execSQL("DROP TABLE IF EXISTS `session`");
        db.execSQL("DROP TABLE IF EXISTS `session_detail`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs once, right after createAllTables on a new file, so registered callbacks can seed
        // data before first use.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker is initialised, and the tracker is set up before
        // user callbacks run. Queries made from a callback's onOpen therefore already have change
        // tracking on this connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes the sync triggers Room keeps for FTS tables before a migration runs. This schema
        // creates no FTS tables, so there are none to remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Describes the session table the way the entity expects it. TableInfo.Column takes the
        // name, the type affinity, the not-null flag and the primary-key position: 1 for id, 0 for
        // every other column.
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(25);
        _columnsSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("sessionLogId", new TableInfo.Column("sessionLogId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("sessionName", new TableInfo.Column("sessionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("nameForSearch", new TableInfo.Column("nameForSearch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("imageLocalPath", new TableInfo.Column("imageLocalPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("isPredefineSession", new TableInfo.Column("isPredefineSession", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("applicators", new TableInfo.Column("applicators", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("lowIntensity", new TableInfo.Column("lowIntensity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("mediumIntensity", new TableInfo.Column("mediumIntensity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("highIntensity", new TableInfo.Column("highIntensity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("numberOfSteps", new TableInfo.Column("numberOfSteps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The false flags here and on currentprogress mirror the two nullable columns in the
        // CREATE statement. Any other difference in nullability, type or key position fails the
        // check.
        _columnsSession.put("downloadStatus", new TableInfo.Column("downloadStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("sessionDesc", new TableInfo.Column("sessionDesc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("currentprogress", new TableInfo.Column("currentprogress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("appFreeMode", new TableInfo.Column("appFreeMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("isUserCustomSession", new TableInfo.Column("isUserCustomSession", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("sessionType", new TableInfo.Column("sessionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("stretchDuration", new TableInfo.Column("stretchDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSession = new TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession);
        final TableInfo _existingSession = TableInfo.read(db, "session");
        // A mismatch means a migration left the table in a different shape. The returned message,
        // holding both layouts, becomes the error Room raises instead of opening the database.
        if (!_infoSession.equals(_existingSession)) {
          return new RoomOpenHelper.ValidationResult(false, "session(com.pelredor.myoliftqt.data.db.tbl.Session).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        // The same check for session_detail and its 12 columns, all of which are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSessionDetail = new HashMap<String, TableInfo.Column>(12);
        _columnsSessionDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDetail.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDetail.put("tutorialName", new TableInfo.Column("tutorialName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDetail.put("tutorialFile", new TableInfo.Column("tutorialFile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDetail.put("protocol", new TableInfo.Column("protocol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDetail.put("waveForm", new TableInfo.Column("waveForm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDetail.put("waveformSegmentDuration", new TableInfo.Column("waveformSegmentDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDetail.put("tutorialFilePath", new TableInfo.Column("tutorialFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDetail.put("stepNumber", new TableInfo.Column("stepNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDetail.put("tutorialId", new TableInfo.Column("tutorialId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDetail.put("tutorialFileName", new TableInfo.Column("tutorialFileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionDetail.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionDetail = new TableInfo("session_detail", _columnsSessionDetail, _foreignKeysSessionDetail, _indicesSessionDetail);
        final TableInfo _existingSessionDetail = TableInfo.read(db, "session_detail");
        if (!_infoSessionDetail.equals(_existingSessionDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "session_detail(com.pelredor.myoliftqt.data.db.tbl.SessionDetail).\n"
                  + " Expected:\n" + _infoSessionDetail + "\n"
                  + " Found:\n" + _existingSessionDetail);
        }
        // Reached only when both tables match their entity layout exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "126712592a29f88ba6b4131a911cba7f", "6662148eef3120fc4f1756c46566b43c");
    // The configured factory opens the file named by config.name with the callback above. A null
    // name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty. The two table names
    // that follow are the tables whose writes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "session","session_detail");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes and the VACUUM below run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Both deletes commit together; if the second one fails, the first is rolled back as well.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `session`");
      _db.execSQL("DELETE FROM `session_detail`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction has ended, to fold the write-ahead log into the
      // main file so that VACUUM can reclaim the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped while an outer transaction is still
      // open on this connection, for example when this method is called from inside
      // runInTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes it expects the builder to supply. SessionDao_Impl's
    // list is empty.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SessionDao.class, SessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionDetailDao.class, SessionDetailDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared. Any move to schema version 2 from
    // an older file has to come from migrations given to the builder, or from destructive
    // fallback.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SessionDao sessionDao() {
    // Double-checked locking. The unlocked read serves every call after the first. The
    // synchronized block ensures that two threads racing on the first call still build only one
    // SessionDao_Impl.
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  @Override
  public SessionDetailDao sessionDetailDao() {
    // Same lazy single-instance pattern as sessionDao, applied to the detail DAO.
    if (_sessionDetailDao != null) {
      return _sessionDetailDao;
    } else {
      synchronized(this) {
        if(_sessionDetailDao == null) {
          _sessionDetailDao = new SessionDetailDao_Impl(this);
        }
        return _sessionDetailDao;
      }
    }
  }
}
