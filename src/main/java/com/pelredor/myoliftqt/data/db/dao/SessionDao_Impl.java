/*
 * Stores and queries the app's local copy of treatment sessions in the session table. Each row
 * holds one session with its download state, progress, intensity levels and flags for predefined,
 * user-custom and disabled rows. Write methods go through CoroutinesRoom.execute, so callers
 * suspend while the statement runs in its own transaction on Room's transaction executor. Read
 * methods run on the caller's thread and return lists, counts or a single row. Fixed statements
 * are compiled once and shared through SharedSQLiteStatement, while the two list-taking methods
 * compile a fresh statement per call. Queries that return whole rows turn each one into a Session
 * through a single cursor converter.
 */
package com.pelredor.myoliftqt.data.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelredor.myoliftqt.data.db.Converters;
import com.pelredor.myoliftqt.data.db.SessionImage;
import com.pelredor.myoliftqt.data.db.tbl.Session;
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession;
import com.pelredor.myoliftqt.ui.session.ui.adapter.DownloadEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The Room implementation of SessionDao for the session table, in the form room-compiler gives:
 * write methods suspend and run in a transaction, read methods block the calling thread.
 * sessionType goes through Converters (its ordinal), DownloadEvent is stored by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDao_Impl implements SessionDao {
  // The database that every statement, cursor and transaction here runs against;
  // AppRoomDatabase_Impl.sessionDao passes itself in.
  private final RoomDatabase __db;

  // Writes one Session, or every Session of a list, as INSERT OR REPLACE, reusing one compiled
  // statement for all rows of a list.
  private final EntityInsertionAdapter<Session> __insertionAdapterOfSession;

  // The SessionType converter is created here directly, which is why getRequiredConverters reports
  // nothing for the builder to supply.
  private final Converters __converters = new Converters();

  // Rewrites every column of the row whose id equals the entity's id, leaving other rows alone.
  private final EntityDeletionOrUpdateAdapter<Session> __updateAdapterOfSession;

  // Each SharedSQLiteStatement field holds one compiled statement for its fixed SQL. acquire hands
  // that statement out and release gives it back; a caller that acquires while it is still out
  // gets a separate, newly compiled one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMyPlan;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSessions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSession;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePredefineSession;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCustomSession;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAppFreeMode;

  private final SharedSQLiteStatement __preparedStmtOfDisableSessionAppFreeMode;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionAppFreeMode;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePredefineSessionLogId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionImagePath;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionLogIdForEnable;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadAllStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadStatus;

  // Only builds the adapters and statement holders. Their SQL compiles lazily on first acquire, so
  // constructing the DAO does not touch the database.
  public SessionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSession = new EntityInsertionAdapter<Session>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next autoincrement id. A
        // Session with id 0 is therefore added as a new row, while a Session with id 7 replaces
        // the existing row 7, or is inserted as row 7 if there is none.
        return "INSERT OR REPLACE INTO `session` (`id`,`sessionLogId`,`sessionId`,`sessionName`,`nameForSearch`,`duration`,`imageUrl`,`imageLocalPath`,`isPredefineSession`,`startDate`,`status`,`applicators`,`lowIntensity`,`mediumIntensity`,`highIntensity`,`numberOfSteps`,`downloadStatus`,`sessionDesc`,`currentprogress`,`appFreeMode`,`dateTime`,`isDeleted`,`isUserCustomSession`,`sessionType`,`stretchDuration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Session entity) {
        // Each bind index follows the column list above. Several properties map to columns with
        // other names: autoFlag to isPredefineSession, applicator to applicators, downloadType to
        // downloadStatus, spentTime to currentprogress, updatedAt to dateTime and disableStatus to
        // isDeleted.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getSessionLogId());
        stmt.bindLong(3, entity.getSessionId());
        stmt.bindString(4, entity.getSessionName());
        stmt.bindString(5, entity.getNameForSearch());
        stmt.bindLong(6, entity.getDuration());
        stmt.bindString(7, entity.getImageUrl());
        stmt.bindString(8, entity.getImageLocalPath());
        // Booleans are stored as 1 or 0, and the cursor converter reads any nonzero value back as
        // true.
        final int _tmp9 = entity.getAutoFlag() ? 1 : 0;
        stmt.bindLong(9, _tmp9);
        stmt.bindString(10, entity.getStartDate());
        stmt.bindString(11, entity.getStatus());
        stmt.bindString(12, entity.getApplicator());
        stmt.bindLong(13, entity.getLowIntensity());
        stmt.bindLong(14, entity.getMediumIntensity());
        stmt.bindLong(15, entity.getHighIntensity());
        stmt.bindLong(16, entity.getNumberOfSteps());
        // A null download state is stored as SQL NULL, which the nullable downloadStatus column
        // accepts; otherwise the enum is written by its constant name.
        if (entity.getDownloadType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, __DownloadEvent_enumToString(entity.getDownloadType()));
        }
        stmt.bindString(18, entity.getSessionDesc());
        // A null spentTime stays NULL in currentprogress rather than becoming 0, so "no progress
        // recorded" and "zero progress" remain distinguishable.
        if (entity.getSpentTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, entity.getSpentTime());
        }
        stmt.bindLong(20, entity.getAppFreeMode());
        stmt.bindString(21, entity.getUpdatedAt());
        final int _tmp22 = entity.getDisableStatus() ? 1 : 0;
        stmt.bindLong(22, _tmp22);
        final int _tmp23 = entity.isUserCustomSession() ? 1 : 0;
        stmt.bindLong(23, _tmp23);
        // The enum is stored as its ordinal through Converters. This is the same number the
        // type-filtered queries bind and compare against.
        final int _tmp24 = __converters.fromSessionType(entity.getSessionType());
        stmt.bindLong(24, _tmp24);
        stmt.bindLong(25, entity.getStretchDuration());
      }
    };
    this.__updateAdapterOfSession = new EntityDeletionOrUpdateAdapter<Session>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The row is matched on the old id, which is bound again at index 26. OR ABORT stops this
        // statement on a constraint failure, and the surrounding transaction then rolls back.
        return "UPDATE OR ABORT `session` SET `id` = ?,`sessionLogId` = ?,`sessionId` = ?,`sessionName` = ?,`nameForSearch` = ?,`duration` = ?,`imageUrl` = ?,`imageLocalPath` = ?,`isPredefineSession` = ?,`startDate` = ?,`status` = ?,`applicators` = ?,`lowIntensity` = ?,`mediumIntensity` = ?,`highIntensity` = ?,`numberOfSteps` = ?,`downloadStatus` = ?,`sessionDesc` = ?,`currentprogress` = ?,`appFreeMode` = ?,`dateTime` = ?,`isDeleted` = ?,`isUserCustomSession` = ?,`sessionType` = ?,`stretchDuration` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Session entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getSessionLogId());
        stmt.bindLong(3, entity.getSessionId());
        stmt.bindString(4, entity.getSessionName());
        stmt.bindString(5, entity.getNameForSearch());
        stmt.bindLong(6, entity.getDuration());
        stmt.bindString(7, entity.getImageUrl());
        stmt.bindString(8, entity.getImageLocalPath());
        final int _tmp9 = entity.getAutoFlag() ? 1 : 0;
        stmt.bindLong(9, _tmp9);
        stmt.bindString(10, entity.getStartDate());
        stmt.bindString(11, entity.getStatus());
        stmt.bindString(12, entity.getApplicator());
        stmt.bindLong(13, entity.getLowIntensity());
        stmt.bindLong(14, entity.getMediumIntensity());
        stmt.bindLong(15, entity.getHighIntensity());
        stmt.bindLong(16, entity.getNumberOfSteps());
        if (entity.getDownloadType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, __DownloadEvent_enumToString(entity.getDownloadType()));
        }
        stmt.bindString(18, entity.getSessionDesc());
        if (entity.getSpentTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, entity.getSpentTime());
        }
        stmt.bindLong(20, entity.getAppFreeMode());
        stmt.bindString(21, entity.getUpdatedAt());
        final int _tmp22 = entity.getDisableStatus() ? 1 : 0;
        stmt.bindLong(22, _tmp22);
        final int _tmp23 = entity.isUserCustomSession() ? 1 : 0;
        stmt.bindLong(23, _tmp23);
        final int _tmp24 = __converters.fromSessionType(entity.getSessionType());
        stmt.bindLong(24, _tmp24);
        stmt.bindLong(25, entity.getStretchDuration());
        // The 26th value feeds the WHERE clause. It is the same id as index 1, so the primary key
        // itself never changes through update.
        stmt.bindLong(26, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteMyPlan = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every row of the given type, whether it is disabled or not.
        final String _query = "DELETE FROM session where sessionType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSessions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The same SQL text as deleteMyPlan's statement, held in its own field so each DAO method
        // has a separate shared statement.
        final String _query = "DELETE FROM session where sessionType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSession = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches the primary key id; the DAO parameter named sessionId is bound to it.
        final String _query = "DELETE FROM session where id = (?) and sessionId !=''";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePredefineSession = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes every predefined row of the type in one statement, not a single session. The
        // intensity argument lands in mediumIntensity, and the rows stay marked as predefined.
        // SessionName reaches the sessionName column because SQLite identifiers ignore case.
        final String _query = "UPDATE session SET SessionName = ?, duration=?, downloadStatus='Downloaded', isPredefineSession = 1, applicators = ?, mediumIntensity=? WHERE sessionType = ? AND isPredefineSession = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCustomSession = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only rows of the type that are neither predefined nor user-custom change. Low and high
        // intensity and stretchDuration are set, while mediumIntensity keeps its value.
        final String _query = "UPDATE session SET SessionName = ?, duration=?, applicators = ?, lowIntensity=?, highIntensity=?,stretchDuration = ? WHERE sessionType = ? AND isPredefineSession = 0 and isUserCustomSession = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row of every type, disabled or not. The autoincrement counter is not
        // reset, so later inserts keep getting higher ids.
        final String _query = "DELETE FROM session";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAppFreeMode = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row of every type gets the same isDeleted value. For
        // example, 1 disables all sessions and 0 enables them all again.
        final String _query = "Update session set isDeleted = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDisableSessionAppFreeMode = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "Update session set isDeleted = ? and sessionType = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSessionAppFreeMode = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets the flag on every row with this sessionId. The schema puts no unique constraint on
        // sessionId, so that can be more than one row.
        final String _query = "Update session set isDeleted = ? where sessionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSessionStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Updates progress and status on every row with this sessionId. currentprogress is the
        // first placeholder, which decides the binding order used in updateSessionStatus.
        final String _query = "UPDATE session SET currentprogress = ?,status = ? WHERE sessionId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePredefineSessionLogId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Starts a predefined session over. It stores a new sessionLogId, sets currentprogress to
        // 0 and status to 'Pending', and touches only predefined rows of the given type with that
        // sessionId.
        final String _query = "UPDATE session SET sessionLogId = ?,currentprogress = 0,status='Pending' WHERE sessionId = ? AND isPredefineSession = 1 AND sessionType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSessionId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Gives every predefined row of the type the same sessionId value, whatever sessionId each
        // had before.
        final String _query = "UPDATE session SET sessionId = ? where sessionType = ? AND isPredefineSession = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSessionImagePath = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The new path is written into imageUrl; imageLocalPath is left unchanged. getSessionsIds,
        // which reads imageUrl, then returns this path.
        final String _query = "UPDATE session SET imageUrl = ? where sessionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSessionTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // dateTime is the column behind Session.updatedAt and the sort key of
        // getIncompleteSession, so changing it moves the row within that list.
        final String _query = "UPDATE session SET dateTime = ? where sessionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSessionLogIdForEnable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Clears sessionLogId to 0 on every row of the type, whether enabled or disabled.
        final String _query = "UPDATE session SET sessionLogId = 0 where sessionType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadAllStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets one download state on every row of every type at once.
        final String _query = "UPDATE session SET downloadStatus = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets the download state only on rows with this sessionId.
        final String _query = "UPDATE session SET downloadStatus = ? where sessionId = ?";
        return _query;
      }
    };
  }

  // Suspends until the insert commits. Passing true makes CoroutinesRoom run the Callable on
  // Room's transaction executor rather than on the caller's thread.
  @Override
  public Object insert(final Session session, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back, so nothing partial remains.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSession.insert(session);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<Session> sessionList, final Continuation<? super Unit> continuation) {
    // Writes the whole list through the same path as insert, but inside a single transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every row shares one transaction. If any row fails, none of the list is kept, and a
          // list of 100 rows costs one commit instead of 100.
          __insertionAdapterOfSession.insert(sessionList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Session session, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of changed rows, and that number is dropped here. A Session
          // whose id is not in the table changes nothing and raises no error.
          __updateAdapterOfSession.handle(session);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteMyPlan(final CustomSession.SessionType sessionType, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts, and released in
        // finally after endTransaction. It therefore goes back for reuse even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMyPlan.acquire();
        int _argIndex = 1;
        // The enum is bound as its ordinal. For example, a type whose ordinal is 2 deletes the
        // rows whose sessionType column holds 2.
        final int _tmp_sessionType = __converters.fromSessionType(sessionType);
        _stmt.bindLong(_argIndex, _tmp_sessionType);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteMyPlan.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllSessions(final CustomSession.SessionType sessionType, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSessions.acquire();
        int _argIndex = 1;
        final int _tmp_sessionType = __converters.fromSessionType(sessionType);
        _stmt.bindLong(_argIndex, _tmp_sessionType);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllSessions.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSession(final long sessionId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSession.acquire();
        int _argIndex = 1;
        // The value goes to the id placeholder of the shared delete, so it selects a row by
        // primary key.
        _stmt.bindLong(_argIndex, sessionId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSession.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updatePredefineSession(final String name, final long duration, final String applicator, final long intensity, final CustomSession.SessionType sessionType, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePredefineSession.acquire();
        int _argIndex = 1;
        // A null name or applicator binds SQL NULL. The sessionName and applicators columns are
        // NOT NULL, so that binding fails the update with a constraint error and the transaction
        // rolls back.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, duration);
        _argIndex = 3;
        if (applicator == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, applicator);
        }
        _argIndex = 4;
        // The single intensity argument fills the fourth placeholder, which sets mediumIntensity.
        // Low and high intensity are not touched by this method.
        _stmt.bindLong(_argIndex, intensity);
        _argIndex = 5;
        final int _tmp_sessionType = __converters.fromSessionType(sessionType);
        _stmt.bindLong(_argIndex, _tmp_sessionType);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePredefineSession.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateCustomSession(final String name, final long duration, final String applicator, final long lowIntensity, final long highIntensity, final long stretchDuration, final CustomSession.SessionType sessionType, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCustomSession.acquire();
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, duration);
        _argIndex = 3;
        if (applicator == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, applicator);
        }
        _argIndex = 4;
        // Placeholders 4 to 6 take low intensity, high intensity and stretchDuration in that
        // order, and the type goes to placeholder 7.
        _stmt.bindLong(_argIndex, lowIntensity);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, highIntensity);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, stretchDuration);
        _argIndex = 7;
        final int _tmp_sessionType = __converters.fromSessionType(sessionType);
        _stmt.bindLong(_argIndex, _tmp_sessionType);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCustomSession.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object removeAppFreeMode(final int status, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAppFreeMode.acquire();
        int _argIndex = 1;
        // The int goes straight into isDeleted on every row. The cursor converter reads any
        // nonzero value as disabled, so 2 reads back as true just like 1.
        _stmt.bindLong(_argIndex, status);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveAppFreeMode.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object disableSessionAppFreeMode(final int status, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDisableSessionAppFreeMode.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDisableSessionAppFreeMode.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSessionAppFreeMode(final int status, final long sessionId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSessionAppFreeMode.acquire();
        int _argIndex = 1;
        // The status fills isDeleted and the id selects rows by sessionId. A sessionId with no
        // rows changes nothing.
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, sessionId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSessionAppFreeMode.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSessionStatus(final String status, final long spentTime, final long sessionId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSessionStatus.acquire();
        int _argIndex = 1;
        // spentTime is bound first because the SQL sets currentprogress before status, even though
        // status comes first in the signature. For example, the call (S, 300, 12) sets
        // currentprogress to 300 and status to S on rows with sessionId 12.
        _stmt.bindLong(_argIndex, spentTime);
        _argIndex = 2;
        // A null status binds NULL, which the NOT NULL status column rejects, so the update fails.
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, sessionId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSessionStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updatePredefineSessionLogId(final long sessionLogId, final long sessionId, final CustomSession.SessionType sessionType, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePredefineSessionLogId.acquire();
        int _argIndex = 1;
        // Binding order is sessionLogId, then sessionId, then the type's ordinal, following the
        // SQL's placeholders.
        _stmt.bindLong(_argIndex, sessionLogId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, sessionId);
        _argIndex = 3;
        final int _tmp_sessionType = __converters.fromSessionType(sessionType);
        _stmt.bindLong(_argIndex, _tmp_sessionType);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePredefineSessionLogId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSessionId(final long sessionId, final CustomSession.SessionType sessionType, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSessionId.acquire();
        int _argIndex = 1;
        // The new sessionId is bound first and the type's ordinal second.
        _stmt.bindLong(_argIndex, sessionId);
        _argIndex = 2;
        final int _tmp_sessionType = __converters.fromSessionType(sessionType);
        _stmt.bindLong(_argIndex, _tmp_sessionType);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSessionId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSessionImagePath(final String filepath, final long sessionId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSessionImagePath.acquire();
        int _argIndex = 1;
        // A null path binds NULL into the NOT NULL imageUrl column, so the update fails.
        if (filepath == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, filepath);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, sessionId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSessionImagePath.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSessionTime(final String dateTime, final long sessionId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSessionTime.acquire();
        int _argIndex = 1;
        // A null dateTime binds NULL into the NOT NULL dateTime column, so the update fails.
        if (dateTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, dateTime);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, sessionId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSessionTime.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSessionLogIdForEnable(final CustomSession.SessionType sessionType, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSessionLogIdForEnable.acquire();
        int _argIndex = 1;
        final int _tmp_sessionType = __converters.fromSessionType(sessionType);
        _stmt.bindLong(_argIndex, _tmp_sessionType);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSessionLogIdForEnable.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateDownloadAllStatus(final DownloadEvent status, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadAllStatus.acquire();
        int _argIndex = 1;
        // The state is stored by its constant name through __DownloadEvent_enumToString. That is
        // the same text the cursor converter maps back when reading.
        _stmt.bindString(_argIndex, __DownloadEvent_enumToString(status));
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDownloadAllStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateDownloadStatus(final DownloadEvent status, final long sessionId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadStatus.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, __DownloadEvent_enumToString(status));
        _argIndex = 2;
        _stmt.bindLong(_argIndex, sessionId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDownloadStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteSessions(final List<Long> sessionIds, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Builds one placeholder per id. For example, three ids give "id in (?,?,?)". An empty
        // list gives "in ()", which SQLite accepts and which matches no row.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM session where sessionId != '' and id in (");
        final int _inputSize = sessionIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled on every call rather than shared, because the number of placeholders changes
        // with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);

        int _argIndex = 1;
        // Ids are bound from index 1 in list order. A null element binds NULL, which matches no
        // id. The values are compared with the primary key id, not with the sessionId column.
        for (Long _item : sessionIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSessionStatusList(final String status, final List<Long> sessionIds, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Status takes placeholder 1 and the ids follow from 2. For example, status S with ids 5
        // and 9 binds S, 5 and 9, and sets S on every row whose sessionId is 5 or 9.
        _stringBuilder.append("UPDATE session SET status = ? WHERE sessionId IN (");
        final int _inputSize = sessionIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex = 2;
        for (Long _item : sessionIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public List<Session> getAllSessions(final boolean status) {
    // isDeleted holds the disabled flag, so true returns disabled rows and false returns enabled
    // ones, in sessionId order.
    final String _sql = "SELECT * FROM session WHERE isDeleted = ? ORDER BY sessionId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp_status = status ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_status);
    // Throws if called inside a transaction that a suspending function opened. A blocking read
    // there could stall that transaction's thread.
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place rather than copied into memory first, and no cancellation signal
    // is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the cursor's row count, and each row becomes a Session through the
      // shared converter.
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comPelredorMyoliftqtDataDbTblSession(_cursor));
      }
      return _result;
    } finally {
      // Closes the cursor and returns the RoomSQLiteQuery to Room's pool. This happens even if
      // conversion throws, and the released query must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Session> getIncompleteSession(final String status) {
    // dateTime is TEXT, so DESC sorts lexically. Newest-first order holds only if the stored
    // strings put the most significant field first at a fixed width.
    final String _sql = "SELECT * FROM session WHERE status = ? ORDER BY dateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comPelredorMyoliftqtDataDbTblSession(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getAllSessionsIds(final CustomSession.SessionType sessionType) {
    // Returns primary-key ids of enabled rows of the type, in id order. These are the values
    // deleteSessions matches against.
    final String _sql = "SELECT id FROM session where sessionType = ? AND isDeleted = 0 ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp_sessionType = __converters.fromSessionType(sessionType);
    _statement.bindLong(_argIndex, _tmp_sessionType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getMySessionsIds(final CustomSession.SessionType sessionType) {
    // Returns the sessionId values of enabled rows of the type, in id order. The same sessionId
    // can appear twice if two rows share it.
    final String _sql = "SELECT sessionId FROM session where sessionType = ? AND isDeleted = 0 ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp_sessionType = __converters.fromSessionType(sessionType);
    _statement.bindLong(_argIndex, _tmp_sessionType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getDisableMySessionsIds(final CustomSession.SessionType sessionType, final boolean disableStatus) {
    // Like getMySessionsIds, but the caller chooses which isDeleted value to list: true for
    // disabled rows, false for enabled ones.
    final String _sql = "SELECT sessionId FROM session where sessionType = ? AND isDeleted = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp_sessionType = __converters.fromSessionType(sessionType);
    _statement.bindLong(_argIndex, _tmp_sessionType);
    _argIndex = 2;
    final int _tmp_disableStatus = disableStatus ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_disableStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SessionImage> getSessionsIds(final CustomSession.SessionType sessionType, final DownloadEvent downloadEvent) {
    // A null downloadEvent binds NULL, and "downloadStatus = NULL" is never true in SQL, so that
    // call returns an empty list rather than the rows with a null state.
    final String _sql = "select imageUrl,sessionId from session where downloadStatus = ? AND imageUrl != '' AND sessionType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (downloadEvent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DownloadEvent_enumToString(downloadEvent));
    }
    _argIndex = 2;
    final int _tmp_sessionType = __converters.fromSessionType(sessionType);
    _statement.bindLong(_argIndex, _tmp_sessionType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The indexes are fixed by the SELECT order, imageUrl first and sessionId second.
      // SessionImage's constructor takes sessionId first.
      final int _cursorIndexOfImageUrl = 0;
      final int _cursorIndexOfSessionId = 1;
      final List<SessionImage> _result = new ArrayList<SessionImage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
        final String _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _result.add(new SessionImage(_tmpSessionId, _tmpImageUrl));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getLocalSessionsIds(final CustomSession.SessionType sessionType) {
    // Returns the sessionId values of enabled rows of the type, in id order.
    final String _sql = "SELECT sessionId FROM session where sessionType = ? AND isDeleted = 0 AND sessionId IS NOT NULL  ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp_sessionType = __converters.fromSessionType(sessionType);
    _statement.bindLong(_argIndex, _tmp_sessionType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Session> getSessions(final CustomSession.SessionType sessionType) {
    // nameForSearch is compared with SQLite's default binary collation, which is case-sensitive.
    // For example, "Zeta" sorts before "alpha" because upper-case letters come first.
    final String _sql = "SELECT * FROM session  WHERE sessionType = ? AND isDeleted = 0 ORDER BY nameForSearch ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp_sessionType = __converters.fromSessionType(sessionType);
    _statement.bindLong(_argIndex, _tmp_sessionType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comPelredorMyoliftqtDataDbTblSession(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Session> getMyPlanSessions(final CustomSession.SessionType sessionType) {
    // The CASE expression maps predefined rows to 0 and all others to 1, so predefined sessions
    // come first. The order within each group is not fixed by the query.
    final String _sql = "select * from session where isDeleted = 0 and sessionType = ? ORDER BY CASE WHEN isPredefineSession =1 THEN 0 ELSE 1 END ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp_sessionType = __converters.fromSessionType(sessionType);
    _statement.bindLong(_argIndex, _tmp_sessionType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comPelredorMyoliftqtDataDbTblSession(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Session> getSessions(final String search, final CustomSession.SessionType sessionType) {
    // Finds the search text anywhere in nameForSearch. SQLite's LIKE ignores case for ASCII, so
    // "lift" matches "Face Lift". A % or _ typed into the search acts as a wildcard, and a null
    // search makes the pattern NULL and returns no rows.
    final String _sql = "SELECT * FROM session  WHERE isDeleted = 0 and sessionType = ? AND ( nameForSearch LIKE '%' || ? || '%') ORDER BY nameForSearch ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp_sessionType = __converters.fromSessionType(sessionType);
    _statement.bindLong(_argIndex, _tmp_sessionType);
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comPelredorMyoliftqtDataDbTblSession(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Session> getSessionsByDate(final String todayDate, final CustomSession.SessionType sessionType) {
    final String _sql = "SELECT * FROM session  WHERE isDeleted = 0 AND sessionType = ?  AND ( nameForSearch LIKE '%' || ? || '%') ORDER BY nameForSearch ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp_sessionType = __converters.fromSessionType(sessionType);
    _statement.bindLong(_argIndex, _tmp_sessionType);
    _argIndex = 2;
    if (todayDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, todayDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comPelredorMyoliftqtDataDbTblSession(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Session getSession(final long sessionId) {
    // Returns the lowest-id row with this sessionId, or null when there is none. sessionId has no
    // unique constraint, so other matching rows are ignored.
    final String _sql = "SELECT * FROM session  WHERE sessionId=? order by id limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Session _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comPelredorMyoliftqtDataDbTblSession(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Session getCustomSessions(final CustomSession.SessionType type) {
    // Returns one non-predefined row of the type, or null when there is none. With no ORDER BY,
    // which row comes back when several match is not fixed.
    final String _sql = "SELECT * FROM session WHERE sessionType=? AND isPredefineSession =0  limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp_type = __converters.fromSessionType(type);
    _statement.bindLong(_argIndex, _tmp_type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Session _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comPelredorMyoliftqtDataDbTblSession(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getSessionsCount() {
    // count(*) always yields one row, so the 0L branch below is only a guard. The count includes
    // disabled rows of every type.
    final String _sql = "SELECT count(*) FROM session";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long isSessionExists(final long sessionId) {
    // Returns a count rather than a flag. For example, two rows sharing sessionId 5 give 2, so
    // callers should test for a value greater than 0.
    final String _sql = "SELECT count(*) FROM session WHERE sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getMySessionsCount(final CustomSession.SessionType sessionType) {
    // Counts only enabled rows of the type.
    final String _sql = "SELECT count(*) FROM session where sessionType = ? AND isDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp_sessionType = __converters.fromSessionType(sessionType);
    _statement.bindLong(_argIndex, _tmp_sessionType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getAllSessionsCount(final CustomSession.SessionType sessionType, final boolean status) {
    // Counts rows of the type that are disabled (status true) or enabled (status false).
    final String _sql = "SELECT count(*) FROM session where sessionType = ? AND isDeleted = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp_sessionType = __converters.fromSessionType(sessionType);
    _statement.bindLong(_argIndex, _tmp_sessionType);
    _argIndex = 2;
    final int _tmp_status = status ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long isMyPlanSessionExists(final long sessionId) {
    // The literal 0 bypasses the converter. It means the SessionType whose ordinal is 0, so
    // reordering that enum changes which rows this counts without any error.
    final String _sql = "SELECT count(*) FROM session WHERE sessionId =? AND sessionType = 0 AND isDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because this DAO creates its own Converters instance rather than asking
    // the builder for one.
    return Collections.emptyList();
  }

  private Session __entityCursorConverter_comPelredorMyoliftqtDataDbTblSession(@NonNull final Cursor cursor) {
    // Looks up each column by name, so SELECT * works whatever the physical column order. A query
    // that lacks one of these columns makes getColumnIndexOrThrow throw.
    final Session _entity = new Session();
    _entity.setId(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
    _entity.setSessionLogId(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "sessionLogId")));
    _entity.setSessionId(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "sessionId")));
    _entity.setSessionName(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sessionName")));
    _entity.setNameForSearch(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "nameForSearch")));
    _entity.setDuration(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "duration")));
    _entity.setImageUrl(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl")));
    _entity.setImageLocalPath(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "imageLocalPath")));
    _entity.setAutoFlag(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isPredefineSession")) != 0);
    _entity.setStartDate(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "startDate")));
    _entity.setStatus(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "status")));
    _entity.setApplicator(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "applicators")));
    _entity.setLowIntensity(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "lowIntensity")));
    _entity.setMediumIntensity(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "mediumIntensity")));
    _entity.setHighIntensity(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "highIntensity")));
    _entity.setNumberOfSteps(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "numberOfSteps")));
    // A NULL downloadStatus becomes a null downloadType, and text that matches no constant throws
    // IllegalArgumentException while the row is being read.
    _entity.setDownloadType(__DownloadEvent_stringToEnum(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "downloadStatus"))));
    _entity.setSessionDesc(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sessionDesc")));
    final int _cursorIndexOfCurrentprogress = CursorUtil.getColumnIndexOrThrow(cursor, "currentprogress");
    // A NULL currentprogress stays null in spentTime instead of reading as 0.
    _entity.setSpentTime(cursor.isNull(_cursorIndexOfCurrentprogress) ? null : cursor.getLong(_cursorIndexOfCurrentprogress));
    _entity.setAppFreeMode(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "appFreeMode")));
    _entity.setUpdatedAt(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "dateTime")));
    _entity.setDisableStatus(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted")) != 0);
    _entity.setUserCustomSession(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isUserCustomSession")) != 0);
    // Converters indexes SessionType.values() by the stored number, so a number outside the enum's
    // range throws ArrayIndexOutOfBoundsException while reading the row.
    _entity.setSessionType(__converters.toSessionType(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "sessionType"))));
    _entity.setStretchDuration(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "stretchDuration")));
    return _entity;
  }

  @NonNull
  private String __DownloadEvent_enumToString(@NonNull final DownloadEvent _value) {
    // Each constant is written under its own name. Renaming a DownloadEvent constant leaves rows
    // with the old text, which __DownloadEvent_stringToEnum then rejects.
    switch (_value) {
      case Downloaded_MY_PLAN: return "Downloaded_MY_PLAN";
      case Downloaded_ALL: return "Downloaded_ALL";
      case Downloaded_Custom: return "Downloaded_Custom";
      case InProgress: return "InProgress";
      case Download: return "Download";
      case Cancel: return "Cancel";
      case FAILED: return "FAILED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private DownloadEvent __DownloadEvent_stringToEnum(final String _value) {
    // A NULL column maps to a null state, matching the nullable downloadStatus column.
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Downloaded_MY_PLAN": return DownloadEvent.Downloaded_MY_PLAN;
      case "Downloaded_ALL": return DownloadEvent.Downloaded_ALL;
      case "Downloaded_Custom": return DownloadEvent.Downloaded_Custom;
      case "InProgress": return DownloadEvent.InProgress;
      case "Download": return DownloadEvent.Download;
      case "Cancel": return DownloadEvent.Cancel;
      case "FAILED": return DownloadEvent.FAILED;
      // Unknown text throws, so every downloadStatus value stored in the table must be one of
      // these seven names or NULL.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
