/*
 * Stores, changes and reads `session_detail` rows through Room, turning each row into a
 * `SessionDetail` or into the smaller `TutorialData`. Methods that write take a Kotlin
 * `Continuation` and run their work inside a database transaction through
 * `CoroutinesRoom.execute`, so Kotlin callers see them as suspend functions. The read methods are
 * blocking calls that run on the caller's thread. Fixed write statements are compiled once in the
 * constructor, then borrowed and returned on each call. The `action` column is kept as the enum
 * constant's name, converted by the two private helpers at the end of the class.
 */
package com.pelredor.myoliftqt.data.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelredor.myoliftqt.data.db.response.TutorialData;
import com.pelredor.myoliftqt.data.db.tbl.SegmentAction;
import com.pelredor.myoliftqt.data.db.tbl.SessionDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements `SessionDetailDao` over one `RoomDatabase`. Every field is final and set in the
 * constructor, and the statement holders are shared by all callers of this instance. Each write
 * borrows a statement and gives it back in a `finally` block, so a failed call does not keep a
 * statement checked out.
 */
@SuppressWarnings("unchecked")
public final class SessionDetailDao_Impl implements SessionDetailDao {
  /**
   * Database that owns the connection, the transactions and the compiled statements for every
   * method. Every adapter and shared statement below is built against this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Adapter for the single-row `insert`. It uses `INSERT OR IGNORE`, so a row that breaks a table
   * constraint is skipped without an exception.
   */
  private final EntityInsertionAdapter<SessionDetail> __insertionAdapterOfSessionDetail;

  /**
   * Adapter for `insertAll`. It uses `INSERT OR REPLACE`, so a row that conflicts with an existing
   * one deletes the old row and stores the new one.
   */
  private final EntityInsertionAdapter<SessionDetail> __insertionAdapterOfSessionDetail_1;

  /**
   * Reused statement that empties the whole table; it takes no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reused statement that deletes the rows of one session; `sessionId` is bound at placeholder 1
   * on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySessionId;

  /**
   * Reused statement that sets the waveform and segment duration on every row of a session.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCustomSessionWaveform;

  /**
   * Reused statement that sets the duration and action on the rows of a session that have one
   * exact waveform.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSessionWaveformDuration;

  /**
   * Reused statement that sets the file path on every row with a given tutorial id, whatever
   * session those rows belong to.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateImagePath;

  /**
   * Builds the two insert adapters and five shared statements up front. Their SQL is only prepared
   * when a statement is first acquired, so a schema mismatch shows up on first use, not here.
   */
  public SessionDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds all twelve columns of a `SessionDetail` in the same order as the column list in
    // `createQuery`. Any change to that list must be matched in the bind indexes below.
    this.__insertionAdapterOfSessionDetail = new EntityInsertionAdapter<SessionDetail>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL. For example, an entity with id 0 is written
        // with a NULL id, so the database can assign a key when `id` is an integer primary key,
        // while a non-zero id such as 12 is written as given.
        return "INSERT OR IGNORE INTO `session_detail` (`id`,`sessionId`,`tutorialName`,`tutorialFile`,`protocol`,`waveForm`,`waveformSegmentDuration`,`tutorialFilePath`,`stepNumber`,`tutorialId`,`tutorialFileName`,`action`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are numbered from 1 and follow the column list. Nullable text fields bind SQL
      // NULL instead of a string, and primitive fields are always bound as longs.
      @Override
      public void bind(SupportSQLiteStatement stmt, SessionDetail value) {
        // The id is bound as a long even though the readers below fetch it with `getInt`. Ids
        // above the int range would come back truncated on read.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSessionId());
        // Text columns are checked for null because binding a null string is not allowed; SQL NULL
        // is bound in its place.
        if (value.getTutorialName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTutorialName());
        }
        if (value.getTutorialFile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTutorialFile());
        }
        if (value.getProtocol() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProtocol());
        }
        if (value.getWaveForm() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWaveForm());
        }
        // Duration, step number and tutorial id are primitives and are never null, so they bind
        // straight away without a check.
        stmt.bindLong(7, value.getWaveformSegmentDuration());
        if (value.getTutorialFilePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTutorialFilePath());
        }
        stmt.bindLong(9, value.getStepNumber());
        stmt.bindLong(10, value.getTutorialId());
        if (value.getTutorialFileName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTutorialFileName());
        }
        // The enum is stored as its constant name, for example `NEXT_AUTO`. A constant the helper
        // does not know throws `IllegalArgumentException` here, and that makes the insert fail.
        if (value.getAction() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, __SegmentAction_enumToString(value.getAction()));
        }
      }
    };
    // Same column list and binding as the first adapter. Only the conflict clause differs, so any
    // edit to the columns has to be made in both places.
    this.__insertionAdapterOfSessionDetail_1 = new EntityInsertionAdapter<SessionDetail>(__db) {
      @Override
      public String createQuery() {
        // With `OR REPLACE`, a row whose key matches an existing row takes its place. An id of 0
        // still becomes NULL through `nullif`, so such rows are always new inserts, never
        // replacements.
        return "INSERT OR REPLACE INTO `session_detail` (`id`,`sessionId`,`tutorialName`,`tutorialFile`,`protocol`,`waveForm`,`waveformSegmentDuration`,`tutorialFilePath`,`stepNumber`,`tutorialId`,`tutorialFileName`,`action`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind order mirrors the first adapter exactly: index 1 is id, 12 is action.
      @Override
      public void bind(SupportSQLiteStatement stmt, SessionDetail value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSessionId());
        if (value.getTutorialName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTutorialName());
        }
        if (value.getTutorialFile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTutorialFile());
        }
        if (value.getProtocol() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProtocol());
        }
        if (value.getWaveForm() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWaveForm());
        }
        stmt.bindLong(7, value.getWaveformSegmentDuration());
        if (value.getTutorialFilePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTutorialFilePath());
        }
        stmt.bindLong(9, value.getStepNumber());
        stmt.bindLong(10, value.getTutorialId());
        if (value.getTutorialFileName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTutorialFileName());
        }
        if (value.getAction() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, __SegmentAction_enumToString(value.getAction()));
        }
      }
    };
    // Deletes every row with no WHERE clause. Other tables are left alone.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM session_detail";
        return _query;
      }
    };
    // The `sessionId` placeholder is bound per call in `deleteBySessionId`; a session with no rows
    // makes the delete a no-op.
    this.__preparedStmtOfDeleteBySessionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM session_detail where sessionId=?";
        return _query;
      }
    };
    // Placeholder order is waveform, duration, sessionId, and `updateCustomSessionWaveform` binds
    // in that order. Every row of the session gets the same waveform and duration.
    this.__preparedStmtOfUpdateCustomSessionWaveform = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update session_detail set waveForm=(?), waveformSegmentDuration=(?)  where sessionId=(?)";
        return _query;
      }
    };
    // Placeholder order is duration, action, sessionId, waveform. This differs from the order of
    // the Java parameters, so the method binds by SQL position, not by argument order.
    this.__preparedStmtOfUpdateSessionWaveformDuration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // `waveForm=(?)` uses SQL equality, so rows whose waveform is NULL are never matched, and
        // binding a null waveform updates nothing.
        final String _query = "update session_detail set waveformSegmentDuration=(?), `action` = (?)  where sessionId=(?) and waveForm=(?)";
        return _query;
      }
    };
    // Keyed on `tutorialId` alone, so one call changes that tutorial's path in every session that
    // holds it.
    this.__preparedStmtOfUpdateImagePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The leading space in the SQL does not affect how the statement runs.
        final String _query = " update session_detail set tutorialFilePath=(?) where tutorialId = (?)";
        return _query;
      }
    };
  }

  /**
   * Inserts one row through the `OR IGNORE` adapter. The suspend result is `Unit`; there is no way
   * to tell whether the row was ignored.
   */
  @Override
  public Object insert(final SessionDetail sessionDetail,
      final Continuation<? super Unit> continuation) {
    // `CoroutinesRoom.execute` with `true` runs the callable off the calling thread as part of a
    // transaction and resumes `continuation` when it finishes. The `Object` return follows the
    // Kotlin convention for suspend functions seen from Java.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the insert all-or-nothing: if `insert` throws,
        // `setTransactionSuccessful` is skipped and `endTransaction` rolls the change back.
        __db.beginTransaction();
        try {
          // Uses the `OR IGNORE` adapter, so a duplicate key leaves the existing row as it was.
          __insertionAdapterOfSessionDetail.insert(sessionDetail);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always ends the transaction, committing only if it was marked successful, so a failure
          // never leaves it open on the connection.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Inserts the whole list in one transaction with replace-on-conflict. If any element fails to
   * bind, for example through an unknown action, none of the list is kept.
   */
  @Override
  public Object insertAll(final List<SessionDetail> sessionList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and runs the statement once per element. An empty list writes
          // nothing and still commits.
          __insertionAdapterOfSessionDetail_1.insert(sessionList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes all rows in one transaction and returns `Unit` whatever the row count was.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in `finally`, so it
        // goes back to the shared holder even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after `endTransaction`, so the statement stays checked out until the
          // transaction is fully closed.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes the rows for one session; the order is acquire, bind, run inside a transaction, then
   * release.
   */
  @Override
  public Object deleteBySessionId(final long sessionId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySessionId.acquire();
        // The argument is bound before the transaction begins, because binding needs only the
        // statement and not an open transaction.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sessionId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteBySessionId.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Writes one waveform and duration onto every row of `sessionId`. A null waveform stores SQL
   * NULL in that column.
   */
  @Override
  public Object updateCustomSessionWaveform(final String waveform, final long duration,
      final long sessionId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCustomSessionWaveform.acquire();
        // The index values 1, 2 and 3 match the SQL placeholders waveform, duration and sessionId
        // in that order.
        int _argIndex = 1;
        if (waveform == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, waveform);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, duration);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, sessionId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCustomSessionWaveform.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Sets duration and action on rows that match both the session and the waveform. Rows of the
   * same session with another waveform are not touched.
   */
  @Override
  public Object updateSessionWaveformDuration(final String waveform, final long duration,
      final SegmentAction segmentAction, final long sessionId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSessionWaveformDuration.acquire();
        // Binding follows the SQL: duration at 1, action at 2, sessionId at 3, waveform at 4. The
        // waveform argument comes first in the method but is bound last.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, duration);
        _argIndex = 2;
        // A null action clears the column to SQL NULL; the readers later turn that back into a
        // null `SegmentAction`.
        if (segmentAction == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, __SegmentAction_enumToString(segmentAction));
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, sessionId);
        _argIndex = 4;
        // A null waveform binds NULL, and `waveForm = NULL` is never true in SQL, so the update
        // then changes no rows.
        if (waveform == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, waveform);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSessionWaveformDuration.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Sets `tutorialFilePath` on every row whose `tutorialId` equals `tId`. If no rows have that id,
   * nothing changes and no error is raised.
   */
  @Override
  public Object updateImagePath(final String filepath, final int tId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImagePath.acquire();
        int _argIndex = 1;
        if (filepath == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, filepath);
        }
        _argIndex = 2;
        // `tId` is an int widened to long for binding, which matches how tutorial ids are written
        // by the adapters.
        _stmt.bindLong(_argIndex, tId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateImagePath.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Reads every row into a new list in whatever order SQLite returns them, since the query has no
   * ORDER BY. An empty table gives an empty list, never null.
   */
  @Override
  public List<SessionDetail> getSessions() {
    final String _sql = "SELECT * FROM session_detail";
    // Takes a pooled query object with 0 bind arguments. It must be released in `finally` so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if a suspending transaction is active and this blocking read is not part of
    // it, which guards against a deadlock between the two paths.
    __db.assertNotSuspendingTransaction();
    // `false` asks for the live cursor without copying its rows into memory; the null argument
    // means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // `IllegalArgumentException` at once and does not produce partly filled objects.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfTutorialName = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialName");
      final int _cursorIndexOfTutorialFile = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialFile");
      final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
      final int _cursorIndexOfWaveForm = CursorUtil.getColumnIndexOrThrow(_cursor, "waveForm");
      final int _cursorIndexOfWaveformSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "waveformSegmentDuration");
      final int _cursorIndexOfTutorialFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialFilePath");
      final int _cursorIndexOfStepNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stepNumber");
      final int _cursorIndexOfTutorialId = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialId");
      final int _cursorIndexOfTutorialFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialFileName");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      // The list is sized from the row count, so a table with 10 rows allocates room for exactly
      // 10 entries.
      final List<SessionDetail> _result = new ArrayList<SessionDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionDetail _item;
        _item = new SessionDetail();
        final int _tmpId;
        // Numeric columns are read with no null check, so a NULL there is read as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpSessionId;
        _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
        _item.setSessionId(_tmpSessionId);
        final String _tmpTutorialName;
        // Text columns are read as null when the cell is SQL NULL, so empty strings and NULLs stay
        // distinct on the Java side.
        if (_cursor.isNull(_cursorIndexOfTutorialName)) {
          _tmpTutorialName = null;
        } else {
          _tmpTutorialName = _cursor.getString(_cursorIndexOfTutorialName);
        }
        _item.setTutorialName(_tmpTutorialName);
        final String _tmpTutorialFile;
        if (_cursor.isNull(_cursorIndexOfTutorialFile)) {
          _tmpTutorialFile = null;
        } else {
          _tmpTutorialFile = _cursor.getString(_cursorIndexOfTutorialFile);
        }
        _item.setTutorialFile(_tmpTutorialFile);
        final String _tmpProtocol;
        if (_cursor.isNull(_cursorIndexOfProtocol)) {
          _tmpProtocol = null;
        } else {
          _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol);
        }
        _item.setProtocol(_tmpProtocol);
        final String _tmpWaveForm;
        if (_cursor.isNull(_cursorIndexOfWaveForm)) {
          _tmpWaveForm = null;
        } else {
          _tmpWaveForm = _cursor.getString(_cursorIndexOfWaveForm);
        }
        _item.setWaveForm(_tmpWaveForm);
        final long _tmpWaveformSegmentDuration;
        // Duration is read as a long, matching how it was bound on insert and update.
        _tmpWaveformSegmentDuration = _cursor.getLong(_cursorIndexOfWaveformSegmentDuration);
        _item.setWaveformSegmentDuration(_tmpWaveformSegmentDuration);
        final String _tmpTutorialFilePath;
        if (_cursor.isNull(_cursorIndexOfTutorialFilePath)) {
          _tmpTutorialFilePath = null;
        } else {
          _tmpTutorialFilePath = _cursor.getString(_cursorIndexOfTutorialFilePath);
        }
        _item.setTutorialFilePath(_tmpTutorialFilePath);
        final int _tmpStepNumber;
        _tmpStepNumber = _cursor.getInt(_cursorIndexOfStepNumber);
        _item.setStepNumber(_tmpStepNumber);
        final int _tmpTutorialId;
        _tmpTutorialId = _cursor.getInt(_cursorIndexOfTutorialId);
        _item.setTutorialId(_tmpTutorialId);
        final String _tmpTutorialFileName;
        if (_cursor.isNull(_cursorIndexOfTutorialFileName)) {
          _tmpTutorialFileName = null;
        } else {
          _tmpTutorialFileName = _cursor.getString(_cursorIndexOfTutorialFileName);
        }
        _item.setTutorialFileName(_tmpTutorialFileName);
        final SegmentAction _tmpAction;
        // Action is read without an `isNull` check: a NULL cell yields a null string, which the
        // helper maps to a null enum. Any text other than the two known names throws, and the
        // whole call then fails.
        _tmpAction = __SegmentAction_stringToEnum(_cursor.getString(_cursorIndexOfAction));
        _item.setAction(_tmpAction);
        _result.add(_item);
      }
      // The finished list is returned only after every row is mapped; the `finally` block still
      // runs afterwards.
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool on both success and failure;
      // leaving these out would leak cursors across calls.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row for `sessionId`, or null when the session has no rows. With several
   * rows, which one comes first is up to SQLite because the query has no ORDER BY.
   */
  @Override
  public SessionDetail getSessionDetail(final long sessionId) {
    final String _sql = "SELECT * FROM session_detail where sessionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfTutorialName = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialName");
      final int _cursorIndexOfTutorialFile = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialFile");
      final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
      final int _cursorIndexOfWaveForm = CursorUtil.getColumnIndexOrThrow(_cursor, "waveForm");
      final int _cursorIndexOfWaveformSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "waveformSegmentDuration");
      final int _cursorIndexOfTutorialFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialFilePath");
      final int _cursorIndexOfStepNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stepNumber");
      final int _cursorIndexOfTutorialId = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialId");
      final int _cursorIndexOfTutorialFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialFileName");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final SessionDetail _result;
      // `moveToFirst` is false on an empty result, which leads to the null return below; any rows
      // after the first are ignored.
      if (_cursor.moveToFirst()) {
        _result = new SessionDetail();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpSessionId;
        _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
        _result.setSessionId(_tmpSessionId);
        final String _tmpTutorialName;
        if (_cursor.isNull(_cursorIndexOfTutorialName)) {
          _tmpTutorialName = null;
        } else {
          _tmpTutorialName = _cursor.getString(_cursorIndexOfTutorialName);
        }
        _result.setTutorialName(_tmpTutorialName);
        final String _tmpTutorialFile;
        if (_cursor.isNull(_cursorIndexOfTutorialFile)) {
          _tmpTutorialFile = null;
        } else {
          _tmpTutorialFile = _cursor.getString(_cursorIndexOfTutorialFile);
        }
        _result.setTutorialFile(_tmpTutorialFile);
        final String _tmpProtocol;
        if (_cursor.isNull(_cursorIndexOfProtocol)) {
          _tmpProtocol = null;
        } else {
          _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol);
        }
        _result.setProtocol(_tmpProtocol);
        final String _tmpWaveForm;
        if (_cursor.isNull(_cursorIndexOfWaveForm)) {
          _tmpWaveForm = null;
        } else {
          _tmpWaveForm = _cursor.getString(_cursorIndexOfWaveForm);
        }
        _result.setWaveForm(_tmpWaveForm);
        final long _tmpWaveformSegmentDuration;
        _tmpWaveformSegmentDuration = _cursor.getLong(_cursorIndexOfWaveformSegmentDuration);
        _result.setWaveformSegmentDuration(_tmpWaveformSegmentDuration);
        final String _tmpTutorialFilePath;
        if (_cursor.isNull(_cursorIndexOfTutorialFilePath)) {
          _tmpTutorialFilePath = null;
        } else {
          _tmpTutorialFilePath = _cursor.getString(_cursorIndexOfTutorialFilePath);
        }
        _result.setTutorialFilePath(_tmpTutorialFilePath);
        final int _tmpStepNumber;
        _tmpStepNumber = _cursor.getInt(_cursorIndexOfStepNumber);
        _result.setStepNumber(_tmpStepNumber);
        final int _tmpTutorialId;
        _tmpTutorialId = _cursor.getInt(_cursorIndexOfTutorialId);
        _result.setTutorialId(_tmpTutorialId);
        final String _tmpTutorialFileName;
        if (_cursor.isNull(_cursorIndexOfTutorialFileName)) {
          _tmpTutorialFileName = null;
        } else {
          _tmpTutorialFileName = _cursor.getString(_cursorIndexOfTutorialFileName);
        }
        _result.setTutorialFileName(_tmpTutorialFileName);
        final SegmentAction _tmpAction;
        _tmpAction = __SegmentAction_stringToEnum(_cursor.getString(_cursorIndexOfAction));
        _result.setAction(_tmpAction);
      } else {
        // A missing session gives null rather than an exception, so callers must check the result
        // for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like the single-argument overload, but also requires an exact waveform match. Only the first
   * matching row is returned, or null if none match.
   */
  @Override
  public SessionDetail getSessionDetail(final long sessionId, final String waveform) {
    final String _sql = "SELECT * FROM session_detail where sessionId=? and waveForm=(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    _argIndex = 2;
    // A null waveform binds NULL, and `waveForm = NULL` never matches, so this call then always
    // returns null.
    if (waveform == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, waveform);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfTutorialName = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialName");
      final int _cursorIndexOfTutorialFile = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialFile");
      final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
      final int _cursorIndexOfWaveForm = CursorUtil.getColumnIndexOrThrow(_cursor, "waveForm");
      final int _cursorIndexOfWaveformSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "waveformSegmentDuration");
      final int _cursorIndexOfTutorialFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialFilePath");
      final int _cursorIndexOfStepNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stepNumber");
      final int _cursorIndexOfTutorialId = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialId");
      final int _cursorIndexOfTutorialFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialFileName");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final SessionDetail _result;
      if (_cursor.moveToFirst()) {
        _result = new SessionDetail();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpSessionId;
        _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
        _result.setSessionId(_tmpSessionId);
        final String _tmpTutorialName;
        if (_cursor.isNull(_cursorIndexOfTutorialName)) {
          _tmpTutorialName = null;
        } else {
          _tmpTutorialName = _cursor.getString(_cursorIndexOfTutorialName);
        }
        _result.setTutorialName(_tmpTutorialName);
        final String _tmpTutorialFile;
        if (_cursor.isNull(_cursorIndexOfTutorialFile)) {
          _tmpTutorialFile = null;
        } else {
          _tmpTutorialFile = _cursor.getString(_cursorIndexOfTutorialFile);
        }
        _result.setTutorialFile(_tmpTutorialFile);
        final String _tmpProtocol;
        if (_cursor.isNull(_cursorIndexOfProtocol)) {
          _tmpProtocol = null;
        } else {
          _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol);
        }
        _result.setProtocol(_tmpProtocol);
        final String _tmpWaveForm;
        if (_cursor.isNull(_cursorIndexOfWaveForm)) {
          _tmpWaveForm = null;
        } else {
          _tmpWaveForm = _cursor.getString(_cursorIndexOfWaveForm);
        }
        _result.setWaveForm(_tmpWaveForm);
        final long _tmpWaveformSegmentDuration;
        _tmpWaveformSegmentDuration = _cursor.getLong(_cursorIndexOfWaveformSegmentDuration);
        _result.setWaveformSegmentDuration(_tmpWaveformSegmentDuration);
        final String _tmpTutorialFilePath;
        if (_cursor.isNull(_cursorIndexOfTutorialFilePath)) {
          _tmpTutorialFilePath = null;
        } else {
          _tmpTutorialFilePath = _cursor.getString(_cursorIndexOfTutorialFilePath);
        }
        _result.setTutorialFilePath(_tmpTutorialFilePath);
        final int _tmpStepNumber;
        _tmpStepNumber = _cursor.getInt(_cursorIndexOfStepNumber);
        _result.setStepNumber(_tmpStepNumber);
        final int _tmpTutorialId;
        _tmpTutorialId = _cursor.getInt(_cursorIndexOfTutorialId);
        _result.setTutorialId(_tmpTutorialId);
        final String _tmpTutorialFileName;
        if (_cursor.isNull(_cursorIndexOfTutorialFileName)) {
          _tmpTutorialFileName = null;
        } else {
          _tmpTutorialFileName = _cursor.getString(_cursorIndexOfTutorialFileName);
        }
        _result.setTutorialFileName(_tmpTutorialFileName);
        final SegmentAction _tmpAction;
        _tmpAction = __SegmentAction_stringToEnum(_cursor.getString(_cursorIndexOfAction));
        _result.setAction(_tmpAction);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps the first row with this tutorial id into `TutorialData`. Only six columns are read: id,
   * protocol, waveform, duration, step number and action are left unset.
   */
  @Override
  public TutorialData getTutorialDetail(final int tutorialId) {
    final String _sql = "SELECT * FROM session_detail where tutorialId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tutorialId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are still located by name, because the query selects `*`, so only the indexes for
      // the fields `TutorialData` receives are looked up.
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfTutorialName = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialName");
      final int _cursorIndexOfTutorialFile = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialFile");
      final int _cursorIndexOfTutorialFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialFilePath");
      final int _cursorIndexOfTutorialId = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialId");
      final int _cursorIndexOfTutorialFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialFileName");
      final TutorialData _result;
      // Several sessions can share a tutorial id; the first row SQLite returns wins, and no rows
      // gives null.
      if (_cursor.moveToFirst()) {
        _result = new TutorialData();
        final long _tmpSessionId;
        _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
        _result.setSessionId(_tmpSessionId);
        final String _tmpTutorialName;
        if (_cursor.isNull(_cursorIndexOfTutorialName)) {
          _tmpTutorialName = null;
        } else {
          _tmpTutorialName = _cursor.getString(_cursorIndexOfTutorialName);
        }
        _result.setTutorialName(_tmpTutorialName);
        final String _tmpTutorialFile;
        if (_cursor.isNull(_cursorIndexOfTutorialFile)) {
          _tmpTutorialFile = null;
        } else {
          _tmpTutorialFile = _cursor.getString(_cursorIndexOfTutorialFile);
        }
        _result.setTutorialFile(_tmpTutorialFile);
        final String _tmpTutorialFilePath;
        if (_cursor.isNull(_cursorIndexOfTutorialFilePath)) {
          _tmpTutorialFilePath = null;
        } else {
          _tmpTutorialFilePath = _cursor.getString(_cursorIndexOfTutorialFilePath);
        }
        _result.setTutorialFilePath(_tmpTutorialFilePath);
        final int _tmpTutorialId;
        _tmpTutorialId = _cursor.getInt(_cursorIndexOfTutorialId);
        _result.setTutorialId(_tmpTutorialId);
        final String _tmpTutorialFileName;
        if (_cursor.isNull(_cursorIndexOfTutorialFileName)) {
          _tmpTutorialFileName = null;
        } else {
          _tmpTutorialFileName = _cursor.getString(_cursorIndexOfTutorialFileName);
        }
        _result.setTutorialFileName(_tmpTutorialFileName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows of a session whose waveform differs from the given one, in the order SQLite
   * returns them.
   */
  @Override
  public List<SessionDetail> getAppFreeModeSessionSteps(final long sessionId,
      final String waveform) {
    // `<>` follows SQL NULL rules: rows whose waveform is NULL are never returned, and a null
    // argument makes every comparison unknown, so the result is then empty. For example, with
    // waveforms A, B and NULL and an argument of A, only the B row comes back.
    final String _sql = "SELECT * FROM session_detail where sessionId=? and waveForm <> (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    _argIndex = 2;
    // Null is bound as SQL NULL, not as an empty string, which leads to the empty result described
    // for the query.
    if (waveform == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, waveform);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfTutorialName = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialName");
      final int _cursorIndexOfTutorialFile = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialFile");
      final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
      final int _cursorIndexOfWaveForm = CursorUtil.getColumnIndexOrThrow(_cursor, "waveForm");
      final int _cursorIndexOfWaveformSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "waveformSegmentDuration");
      final int _cursorIndexOfTutorialFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialFilePath");
      final int _cursorIndexOfStepNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stepNumber");
      final int _cursorIndexOfTutorialId = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialId");
      final int _cursorIndexOfTutorialFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialFileName");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final List<SessionDetail> _result = new ArrayList<SessionDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionDetail _item;
        _item = new SessionDetail();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpSessionId;
        _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
        _item.setSessionId(_tmpSessionId);
        final String _tmpTutorialName;
        if (_cursor.isNull(_cursorIndexOfTutorialName)) {
          _tmpTutorialName = null;
        } else {
          _tmpTutorialName = _cursor.getString(_cursorIndexOfTutorialName);
        }
        _item.setTutorialName(_tmpTutorialName);
        final String _tmpTutorialFile;
        if (_cursor.isNull(_cursorIndexOfTutorialFile)) {
          _tmpTutorialFile = null;
        } else {
          _tmpTutorialFile = _cursor.getString(_cursorIndexOfTutorialFile);
        }
        _item.setTutorialFile(_tmpTutorialFile);
        final String _tmpProtocol;
        if (_cursor.isNull(_cursorIndexOfProtocol)) {
          _tmpProtocol = null;
        } else {
          _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol);
        }
        _item.setProtocol(_tmpProtocol);
        final String _tmpWaveForm;
        if (_cursor.isNull(_cursorIndexOfWaveForm)) {
          _tmpWaveForm = null;
        } else {
          _tmpWaveForm = _cursor.getString(_cursorIndexOfWaveForm);
        }
        _item.setWaveForm(_tmpWaveForm);
        final long _tmpWaveformSegmentDuration;
        _tmpWaveformSegmentDuration = _cursor.getLong(_cursorIndexOfWaveformSegmentDuration);
        _item.setWaveformSegmentDuration(_tmpWaveformSegmentDuration);
        final String _tmpTutorialFilePath;
        if (_cursor.isNull(_cursorIndexOfTutorialFilePath)) {
          _tmpTutorialFilePath = null;
        } else {
          _tmpTutorialFilePath = _cursor.getString(_cursorIndexOfTutorialFilePath);
        }
        _item.setTutorialFilePath(_tmpTutorialFilePath);
        final int _tmpStepNumber;
        _tmpStepNumber = _cursor.getInt(_cursorIndexOfStepNumber);
        _item.setStepNumber(_tmpStepNumber);
        final int _tmpTutorialId;
        _tmpTutorialId = _cursor.getInt(_cursorIndexOfTutorialId);
        _item.setTutorialId(_tmpTutorialId);
        final String _tmpTutorialFileName;
        if (_cursor.isNull(_cursorIndexOfTutorialFileName)) {
          _tmpTutorialFileName = null;
        } else {
          _tmpTutorialFileName = _cursor.getString(_cursorIndexOfTutorialFileName);
        }
        _item.setTutorialFileName(_tmpTutorialFileName);
        final SegmentAction _tmpAction;
        _tmpAction = __SegmentAction_stringToEnum(_cursor.getString(_cursorIndexOfAction));
        _item.setAction(_tmpAction);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows of one session, or an empty list if it has none. Row mapping is the same as
   * in `getSessions`.
   */
  @Override
  public List<SessionDetail> getSessionSteps(final long sessionId) {
    // There is no ORDER BY, so step order is not guaranteed; `getSessionStepsDESC` is the method
    // that fixes an order.
    final String _sql = "SELECT * FROM session_detail where sessionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfTutorialName = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialName");
      final int _cursorIndexOfTutorialFile = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialFile");
      final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
      final int _cursorIndexOfWaveForm = CursorUtil.getColumnIndexOrThrow(_cursor, "waveForm");
      final int _cursorIndexOfWaveformSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "waveformSegmentDuration");
      final int _cursorIndexOfTutorialFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialFilePath");
      final int _cursorIndexOfStepNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stepNumber");
      final int _cursorIndexOfTutorialId = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialId");
      final int _cursorIndexOfTutorialFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialFileName");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final List<SessionDetail> _result = new ArrayList<SessionDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionDetail _item;
        _item = new SessionDetail();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpSessionId;
        _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
        _item.setSessionId(_tmpSessionId);
        final String _tmpTutorialName;
        if (_cursor.isNull(_cursorIndexOfTutorialName)) {
          _tmpTutorialName = null;
        } else {
          _tmpTutorialName = _cursor.getString(_cursorIndexOfTutorialName);
        }
        _item.setTutorialName(_tmpTutorialName);
        final String _tmpTutorialFile;
        if (_cursor.isNull(_cursorIndexOfTutorialFile)) {
          _tmpTutorialFile = null;
        } else {
          _tmpTutorialFile = _cursor.getString(_cursorIndexOfTutorialFile);
        }
        _item.setTutorialFile(_tmpTutorialFile);
        final String _tmpProtocol;
        if (_cursor.isNull(_cursorIndexOfProtocol)) {
          _tmpProtocol = null;
        } else {
          _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol);
        }
        _item.setProtocol(_tmpProtocol);
        final String _tmpWaveForm;
        if (_cursor.isNull(_cursorIndexOfWaveForm)) {
          _tmpWaveForm = null;
        } else {
          _tmpWaveForm = _cursor.getString(_cursorIndexOfWaveForm);
        }
        _item.setWaveForm(_tmpWaveForm);
        final long _tmpWaveformSegmentDuration;
        _tmpWaveformSegmentDuration = _cursor.getLong(_cursorIndexOfWaveformSegmentDuration);
        _item.setWaveformSegmentDuration(_tmpWaveformSegmentDuration);
        final String _tmpTutorialFilePath;
        if (_cursor.isNull(_cursorIndexOfTutorialFilePath)) {
          _tmpTutorialFilePath = null;
        } else {
          _tmpTutorialFilePath = _cursor.getString(_cursorIndexOfTutorialFilePath);
        }
        _item.setTutorialFilePath(_tmpTutorialFilePath);
        final int _tmpStepNumber;
        _tmpStepNumber = _cursor.getInt(_cursorIndexOfStepNumber);
        _item.setStepNumber(_tmpStepNumber);
        final int _tmpTutorialId;
        _tmpTutorialId = _cursor.getInt(_cursorIndexOfTutorialId);
        _item.setTutorialId(_tmpTutorialId);
        final String _tmpTutorialFileName;
        if (_cursor.isNull(_cursorIndexOfTutorialFileName)) {
          _tmpTutorialFileName = null;
        } else {
          _tmpTutorialFileName = _cursor.getString(_cursorIndexOfTutorialFileName);
        }
        _item.setTutorialFileName(_tmpTutorialFileName);
        final SegmentAction _tmpAction;
        _tmpAction = __SegmentAction_stringToEnum(_cursor.getString(_cursorIndexOfAction));
        _item.setAction(_tmpAction);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same rows as `getSessionSteps`, ordered by id with the newest first.
   */
  @Override
  public List<SessionDetail> getSessionStepsDESC(final long sessionId) {
    // Sorting is on `id`, not `stepNumber`. For example, ids 4, 9 and 12 come back as 12, 9, 4
    // whatever their step numbers are.
    final String _sql = "SELECT * FROM session_detail where sessionId=? order by id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfTutorialName = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialName");
      final int _cursorIndexOfTutorialFile = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialFile");
      final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
      final int _cursorIndexOfWaveForm = CursorUtil.getColumnIndexOrThrow(_cursor, "waveForm");
      final int _cursorIndexOfWaveformSegmentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "waveformSegmentDuration");
      final int _cursorIndexOfTutorialFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialFilePath");
      final int _cursorIndexOfStepNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stepNumber");
      final int _cursorIndexOfTutorialId = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialId");
      final int _cursorIndexOfTutorialFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "tutorialFileName");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final List<SessionDetail> _result = new ArrayList<SessionDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionDetail _item;
        _item = new SessionDetail();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpSessionId;
        _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
        _item.setSessionId(_tmpSessionId);
        final String _tmpTutorialName;
        if (_cursor.isNull(_cursorIndexOfTutorialName)) {
          _tmpTutorialName = null;
        } else {
          _tmpTutorialName = _cursor.getString(_cursorIndexOfTutorialName);
        }
        _item.setTutorialName(_tmpTutorialName);
        final String _tmpTutorialFile;
        if (_cursor.isNull(_cursorIndexOfTutorialFile)) {
          _tmpTutorialFile = null;
        } else {
          _tmpTutorialFile = _cursor.getString(_cursorIndexOfTutorialFile);
        }
        _item.setTutorialFile(_tmpTutorialFile);
        final String _tmpProtocol;
        if (_cursor.isNull(_cursorIndexOfProtocol)) {
          _tmpProtocol = null;
        } else {
          _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol);
        }
        _item.setProtocol(_tmpProtocol);
        final String _tmpWaveForm;
        if (_cursor.isNull(_cursorIndexOfWaveForm)) {
          _tmpWaveForm = null;
        } else {
          _tmpWaveForm = _cursor.getString(_cursorIndexOfWaveForm);
        }
        _item.setWaveForm(_tmpWaveForm);
        final long _tmpWaveformSegmentDuration;
        _tmpWaveformSegmentDuration = _cursor.getLong(_cursorIndexOfWaveformSegmentDuration);
        _item.setWaveformSegmentDuration(_tmpWaveformSegmentDuration);
        final String _tmpTutorialFilePath;
        if (_cursor.isNull(_cursorIndexOfTutorialFilePath)) {
          _tmpTutorialFilePath = null;
        } else {
          _tmpTutorialFilePath = _cursor.getString(_cursorIndexOfTutorialFilePath);
        }
        _item.setTutorialFilePath(_tmpTutorialFilePath);
        final int _tmpStepNumber;
        _tmpStepNumber = _cursor.getInt(_cursorIndexOfStepNumber);
        _item.setStepNumber(_tmpStepNumber);
        final int _tmpTutorialId;
        _tmpTutorialId = _cursor.getInt(_cursorIndexOfTutorialId);
        _item.setTutorialId(_tmpTutorialId);
        final String _tmpTutorialFileName;
        if (_cursor.isNull(_cursorIndexOfTutorialFileName)) {
          _tmpTutorialFileName = null;
        } else {
          _tmpTutorialFileName = _cursor.getString(_cursorIndexOfTutorialFileName);
        }
        _item.setTutorialFileName(_tmpTutorialFileName);
        final SegmentAction _tmpAction;
        _tmpAction = __SegmentAction_stringToEnum(_cursor.getString(_cursorIndexOfAction));
        _item.setAction(_tmpAction);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows in the table. `count(id)` skips rows whose id is NULL.
   */
  @Override
  public long getSessionsDetailCount() {
    final String _sql = "SELECT count(id) FROM session_detail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate query always yields one row, so the 0 fallback covers a result that cannot
      // normally happen. Column 0 holds the count.
      if(_cursor.moveToFirst()) {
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

  /**
   * Lists tutorial rows that have a file and file name but an empty path, across all sessions.
   * Rows whose file contains `you` are excluded.
   */
  @Override
  public List<TutorialData> getSessionsGifs() {
    // `tutorialFilePath=''` matches only empty strings, not NULL, and `<> ''` also leaves out NULL
    // files and names. SQLite's LIKE ignores ASCII case, so `You` and `YOU` are excluded as well.
    final String _sql = "SELECT tutorialId,sessionId,tutorialName,tutorialFile,tutorialFilePath,tutorialFileName FROM session_detail where tutorialFilePath='' and tutorialFile <> '' and tutorialFileName <> '' and  tutorialFile not like '%you%'  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TutorialData> _result = new ArrayList<TutorialData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TutorialData _item;
        _item = new TutorialData();
        final int _tmpTutorialId;
        // Columns are read by position, following the SELECT list: 0 tutorialId, 1 sessionId, 2
        // name, 3 file, 4 path, 5 file name. Changing that list means changing these indexes too.
        _tmpTutorialId = _cursor.getInt(0);
        _item.setTutorialId(_tmpTutorialId);
        final long _tmpSessionId;
        _tmpSessionId = _cursor.getLong(1);
        _item.setSessionId(_tmpSessionId);
        final String _tmpTutorialName;
        if (_cursor.isNull(2)) {
          _tmpTutorialName = null;
        } else {
          _tmpTutorialName = _cursor.getString(2);
        }
        _item.setTutorialName(_tmpTutorialName);
        final String _tmpTutorialFile;
        if (_cursor.isNull(3)) {
          _tmpTutorialFile = null;
        } else {
          _tmpTutorialFile = _cursor.getString(3);
        }
        _item.setTutorialFile(_tmpTutorialFile);
        final String _tmpTutorialFilePath;
        if (_cursor.isNull(4)) {
          _tmpTutorialFilePath = null;
        } else {
          _tmpTutorialFilePath = _cursor.getString(4);
        }
        _item.setTutorialFilePath(_tmpTutorialFilePath);
        final String _tmpTutorialFileName;
        if (_cursor.isNull(5)) {
          _tmpTutorialFileName = null;
        } else {
          _tmpTutorialFileName = _cursor.getString(5);
        }
        _item.setTutorialFileName(_tmpTutorialFileName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter and positional mapping as the overload without arguments, limited to one session.
   * The session id is bound to the only placeholder, which is the last condition.
   */
  @Override
  public List<TutorialData> getSessionsGifs(final long sessionId) {
    // A row that has been given a path through `updateImagePath` no longer satisfies
    // `tutorialFilePath=''`, so it drops out of this list.
    final String _sql = "SELECT tutorialId,sessionId,tutorialName,tutorialFile,tutorialFilePath,tutorialFileName FROM session_detail where tutorialFilePath='' and tutorialFile <> '' and tutorialFileName <> '' and tutorialFile not like '%you%'  and sessionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TutorialData> _result = new ArrayList<TutorialData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TutorialData _item;
        _item = new TutorialData();
        final int _tmpTutorialId;
        _tmpTutorialId = _cursor.getInt(0);
        _item.setTutorialId(_tmpTutorialId);
        final long _tmpSessionId;
        _tmpSessionId = _cursor.getLong(1);
        _item.setSessionId(_tmpSessionId);
        final String _tmpTutorialName;
        if (_cursor.isNull(2)) {
          _tmpTutorialName = null;
        } else {
          _tmpTutorialName = _cursor.getString(2);
        }
        _item.setTutorialName(_tmpTutorialName);
        final String _tmpTutorialFile;
        if (_cursor.isNull(3)) {
          _tmpTutorialFile = null;
        } else {
          _tmpTutorialFile = _cursor.getString(3);
        }
        _item.setTutorialFile(_tmpTutorialFile);
        final String _tmpTutorialFilePath;
        if (_cursor.isNull(4)) {
          _tmpTutorialFilePath = null;
        } else {
          _tmpTutorialFilePath = _cursor.getString(4);
        }
        _item.setTutorialFilePath(_tmpTutorialFilePath);
        final String _tmpTutorialFileName;
        if (_cursor.isNull(5)) {
          _tmpTutorialFileName = null;
        } else {
          _tmpTutorialFileName = _cursor.getString(5);
        }
        _item.setTutorialFileName(_tmpTutorialFileName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes the rows of every session id in the list in one statement and one transaction. The SQL
   * is built per call because the number of placeholders depends on the list size.
   */
  @Override
  public Object deleteBySessionIds(final List<Long> sessionId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Builds the IN list text. For example, ids [3, 7] produce `DELETE FROM session_detail
        // where sessionId in (?,?)`.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM session_detail where sessionId in (");
        final int _inputSize = sessionId.size();
        // Appends exactly `_inputSize` placeholders separated by commas, which keeps the count
        // equal to the values bound in the loop below.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled fresh each time rather than cached in a shared holder, since
        // its text changes with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds each id at the next index, starting from 1. A null element binds NULL, and NULL
        // never matches in an IN test, so it deletes nothing.
        for (Long _item : sessionId) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // Runs the delete inside a transaction after binding, so all listed sessions are removed
        // together or not at all.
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

  /**
   * Returns an empty list because this DAO declares no type converter classes; the enum column is
   * handled by the private helpers below.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Turns a `SegmentAction` into the text stored in the `action` column; null maps to null.
   */
  private String __SegmentAction_enumToString(final SegmentAction _value) {
    if (_value == null) {
      return null;
    } else {
      // Only `NEXT_MANUAL` and `NEXT_AUTO` have a stored form. Any other constant reaches the
      // default branch.
      switch (_value) {
        case NEXT_MANUAL: return "NEXT_MANUAL";
        case NEXT_AUTO: return "NEXT_AUTO";
        // The exception propagates to the write that called this helper, and the enclosing
        // transaction is then rolled back.
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Turns stored text back into a `SegmentAction`; a null cell gives null. The match is exact and
   * case-sensitive, so `next_auto` does not match.
   */
  private SegmentAction __SegmentAction_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "NEXT_MANUAL": return SegmentAction.NEXT_MANUAL;
        case "NEXT_AUTO": return SegmentAction.NEXT_AUTO;
        // Unknown text throws, and the exception leaves the read method that called this helper;
        // that method's `finally` still closes its cursor.
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
