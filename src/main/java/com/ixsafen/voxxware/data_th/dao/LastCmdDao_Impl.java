/*
 * Persists one row per userID in the LastCmdModel table: an account id plus three nullable status
 * strings for tail gate, door lock and tonneau. The constructor compiles every write statement
 * once, and the methods share those statements through the single database handle. Blocking
 * methods run on the caller's thread and wrap each write in its own transaction. Completable
 * inserts do nothing until subscribed. The Flow and Observable reads re-run their query whenever
 * Room reports a change to the lastCmdModel table, so observers see each committed write.
 */
package com.ixsafen.voxxware.data_th.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.ixsafen.voxxware.data_th.models.LastCmdModel;
import io.reactivex.Completable;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LastCmdDao_Impl implements LastCmdDao {
  // Database handle shared by every adapter and statement below; each write begins and ends its
  // transaction on it, and the reactive queries register their table observers with it.
  private final RoomDatabase __db;

  // Reused for both insert methods; INSERT OR ABORT means any constraint violation, such as a
  // repeated key, aborts the statement and surfaces as an exception rather than replacing the
  // existing row.
  private final EntityInsertionAdapter<LastCmdModel> __insertionAdapterOfLastCmdModel;

  // Deletes by userID alone, so every other field of the passed object is ignored when choosing
  // the row.
  private final EntityDeletionOrUpdateAdapter<LastCmdModel> __deleteAdapterOfLastCmdModel;

  // Rewrites all five columns of the row whose userID equals the object's userID.
  private final EntityDeletionOrUpdateAdapter<LastCmdModel> __updateAdapterOfLastCmdModel;

  // Shared statements keep one compiled statement for reuse; each acquire must be paired with a
  // release, which the update methods do in their finally blocks.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTailGateStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLockStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTonneauStatus;

  // Statement with no WHERE clause, used to empty the whole table.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Only wires up adapters and statement factories; no SQL is compiled or run until a method first
  // uses them.
  public LastCmdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastCmdModel = new EntityInsertionAdapter<LastCmdModel>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indices 1 to 5 used in bind below; reordering one
        // without the other writes values into the wrong columns.
        return "INSERT OR ABORT INTO `LastCmdModel` (`userID`,`accountId`,`tailGateStus`,`doorLockStatus`,`tonneauStatus`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastCmdModel value) {
        // userID is a primitive long and is always bound; each of the four strings is bound as SQL
        // NULL when absent, so a model with only a userID still inserts.
        stmt.bindLong(1, value.getUserID());
        if (value.getAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountId());
        }
        if (value.getTailGateStus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTailGateStus());
        }
        if (value.getDoorLockStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDoorLockStatus());
        }
        if (value.getTonneauStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTonneauStatus());
        }
      }
    };
    this.__deleteAdapterOfLastCmdModel = new EntityDeletionOrUpdateAdapter<LastCmdModel>(__db) {
      @Override
      public String createQuery() {
        // Only parameter 1 is bound; if no row has that userID the delete affects nothing and
        // raises no error.
        return "DELETE FROM `LastCmdModel` WHERE `userID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastCmdModel value) {
        stmt.bindLong(1, value.getUserID());
      }
    };
    this.__updateAdapterOfLastCmdModel = new EntityDeletionOrUpdateAdapter<LastCmdModel>(__db) {
      @Override
      public String createQuery() {
        // Parameter 6 repeats the userID for the WHERE clause, so the row is located by its
        // current userID and every column is overwritten, including nulls for fields the object
        // leaves empty.
        return "UPDATE OR ABORT `LastCmdModel` SET `userID` = ?,`accountId` = ?,`tailGateStus` = ?,`doorLockStatus` = ?,`tonneauStatus` = ? WHERE `userID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastCmdModel value) {
        stmt.bindLong(1, value.getUserID());
        if (value.getAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountId());
        }
        if (value.getTailGateStus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTailGateStus());
        }
        if (value.getDoorLockStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDoorLockStatus());
        }
        if (value.getTonneauStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTonneauStatus());
        }
        // Same value as parameter 1, so this update can never move a row to a different userID.
        stmt.bindLong(6, value.getUserID());
      }
    };
    this.__preparedStmtOfUpdateTailGateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches accountId with LIKE on a bound value: no wildcards are added, but SQLite's LIKE
        // ignores ASCII case and treats % and _ in the id as wildcards, so "ab_" would update rows
        // for "abc" and "ABD" alike, and several rows can change at once.
        final String _query = "UPDATE lastCmdModel SET tailGateStus =? WHERE accountId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLockStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE lastCmdModel SET doorLockStatus =? WHERE accountId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTonneauStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE lastCmdModel SET tonneauStatus =? WHERE accountId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row; run through nukeTable inside a transaction.
        final String _query = "DELETE FROM lastCmdModel";
        return _query;
      }
    };
  }

  @Override
  public List<LastCmdModel> loadLastCmds() {
    final String _sql = "SELECT * FROM lastCmdModel";
    // Pooled query object with zero arguments; it must be released, which the finally block below
    // does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Fails fast if the calling thread is inside a coroutine-based Room transaction, where this
    // blocking query is not allowed.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as is, without copying it into memory first, and null means the
    // query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once per query; a missing column throws here before
      // any row is read.
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfTailGateStus = CursorUtil.getColumnIndexOrThrow(_cursor, "tailGateStus");
      final int _cursorIndexOfDoorLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockStatus");
      final int _cursorIndexOfTonneauStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tonneauStatus");
      // Pre-sizes the list to the row count so it does not grow while filling.
      final List<LastCmdModel> _result = new ArrayList<LastCmdModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LastCmdModel _item;
        final long _tmpUserID;
        _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
        final String _tmpAccountId;
        // A SQL NULL is mapped to a Java null explicitly so nullable model fields keep their
        // absence; the same pattern repeats for each text column.
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final String _tmpTailGateStus;
        if (_cursor.isNull(_cursorIndexOfTailGateStus)) {
          _tmpTailGateStus = null;
        } else {
          _tmpTailGateStus = _cursor.getString(_cursorIndexOfTailGateStus);
        }
        final String _tmpDoorLockStatus;
        if (_cursor.isNull(_cursorIndexOfDoorLockStatus)) {
          _tmpDoorLockStatus = null;
        } else {
          _tmpDoorLockStatus = _cursor.getString(_cursorIndexOfDoorLockStatus);
        }
        final String _tmpTonneauStatus;
        if (_cursor.isNull(_cursorIndexOfTonneauStatus)) {
          _tmpTonneauStatus = null;
        } else {
          _tmpTonneauStatus = _cursor.getString(_cursorIndexOfTonneauStatus);
        }
        _item = new LastCmdModel(_tmpUserID,_tmpAccountId,_tmpTailGateStus,_tmpDoorLockStatus,_tmpTonneauStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both run even if mapping a row throws,
      // so neither leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LastCmdModel loadCmdById(final String id) {
    final String _sql = "SELECT * FROM lastCmdModel where accountId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfTailGateStus = CursorUtil.getColumnIndexOrThrow(_cursor, "tailGateStus");
      final int _cursorIndexOfDoorLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockStatus");
      final int _cursorIndexOfTonneauStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tonneauStatus");
      final LastCmdModel _result;
      // moveToFirst reads only the first row; any further rows with the same accountId are
      // ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpUserID;
        _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final String _tmpTailGateStus;
        if (_cursor.isNull(_cursorIndexOfTailGateStus)) {
          _tmpTailGateStus = null;
        } else {
          _tmpTailGateStus = _cursor.getString(_cursorIndexOfTailGateStus);
        }
        final String _tmpDoorLockStatus;
        if (_cursor.isNull(_cursorIndexOfDoorLockStatus)) {
          _tmpDoorLockStatus = null;
        } else {
          _tmpDoorLockStatus = _cursor.getString(_cursorIndexOfDoorLockStatus);
        }
        final String _tmpTonneauStatus;
        if (_cursor.isNull(_cursorIndexOfTonneauStatus)) {
          _tmpTonneauStatus = null;
        } else {
          _tmpTonneauStatus = _cursor.getString(_cursorIndexOfTonneauStatus);
        }
        _result = new LastCmdModel(_tmpUserID,_tmpAccountId,_tmpTailGateStus,_tmpDoorLockStatus,_tmpTonneauStatus);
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
  public Completable insertCmd(final LastCmdModel cmd) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Begin, mark successful, end: if insert throws, setTransactionSuccessful is skipped and
        // endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLastCmdModel.insert(cmd);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void updateCmd(final LastCmdModel cmd) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLastCmdModel.handle(cmd);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<LastCmdModel>> getAllCmds() {
    final String _sql = "SELECT * FROM lastCmdModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // Re-runs the callable on each invalidation of the lastCmdModel table; false means the query
    // is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"lastCmdModel"}, new Callable<List<LastCmdModel>>() {
      @Override
      public List<LastCmdModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfTailGateStus = CursorUtil.getColumnIndexOrThrow(_cursor, "tailGateStus");
          final int _cursorIndexOfDoorLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockStatus");
          final int _cursorIndexOfTonneauStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tonneauStatus");
          final List<LastCmdModel> _result = new ArrayList<LastCmdModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LastCmdModel _item;
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpTailGateStus;
            if (_cursor.isNull(_cursorIndexOfTailGateStus)) {
              _tmpTailGateStus = null;
            } else {
              _tmpTailGateStus = _cursor.getString(_cursorIndexOfTailGateStus);
            }
            final String _tmpDoorLockStatus;
            if (_cursor.isNull(_cursorIndexOfDoorLockStatus)) {
              _tmpDoorLockStatus = null;
            } else {
              _tmpDoorLockStatus = _cursor.getString(_cursorIndexOfDoorLockStatus);
            }
            final String _tmpTonneauStatus;
            if (_cursor.isNull(_cursorIndexOfTonneauStatus)) {
              _tmpTonneauStatus = null;
            } else {
              _tmpTonneauStatus = _cursor.getString(_cursorIndexOfTonneauStatus);
            }
            _item = new LastCmdModel(_tmpUserID,_tmpAccountId,_tmpTailGateStus,_tmpDoorLockStatus,_tmpTonneauStatus);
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

  @Override
  public Flow<List<LastCmdModel>> getData(final String user) {
    final String _sql = "SELECT * FROM lastCmdModel WHERE accountId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    // The bound argument stays fixed for the life of the Flow; a different accountId needs a new
    // call.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"lastCmdModel"}, new Callable<List<LastCmdModel>>() {
      @Override
      public List<LastCmdModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfTailGateStus = CursorUtil.getColumnIndexOrThrow(_cursor, "tailGateStus");
          final int _cursorIndexOfDoorLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockStatus");
          final int _cursorIndexOfTonneauStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tonneauStatus");
          final List<LastCmdModel> _result = new ArrayList<LastCmdModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LastCmdModel _item;
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpTailGateStus;
            if (_cursor.isNull(_cursorIndexOfTailGateStus)) {
              _tmpTailGateStus = null;
            } else {
              _tmpTailGateStus = _cursor.getString(_cursorIndexOfTailGateStus);
            }
            final String _tmpDoorLockStatus;
            if (_cursor.isNull(_cursorIndexOfDoorLockStatus)) {
              _tmpDoorLockStatus = null;
            } else {
              _tmpDoorLockStatus = _cursor.getString(_cursorIndexOfDoorLockStatus);
            }
            final String _tmpTonneauStatus;
            if (_cursor.isNull(_cursorIndexOfTonneauStatus)) {
              _tmpTonneauStatus = null;
            } else {
              _tmpTonneauStatus = _cursor.getString(_cursorIndexOfTonneauStatus);
            }
            _item = new LastCmdModel(_tmpUserID,_tmpAccountId,_tmpTailGateStus,_tmpDoorLockStatus,_tmpTonneauStatus);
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

  @Override
  public Completable insertCmdObs(final LastCmdModel cmd) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLastCmdModel.insert(cmd);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Observable<List<LastCmdModel>> getDataObs(final String user) {
    final String _sql = "SELECT * FROM lastCmdModel WHERE accountId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    return RxRoom.createObservable(__db, false, new String[]{"lastCmdModel"}, new Callable<List<LastCmdModel>>() {
      @Override
      public List<LastCmdModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfTailGateStus = CursorUtil.getColumnIndexOrThrow(_cursor, "tailGateStus");
          final int _cursorIndexOfDoorLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockStatus");
          final int _cursorIndexOfTonneauStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tonneauStatus");
          final List<LastCmdModel> _result = new ArrayList<LastCmdModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LastCmdModel _item;
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpTailGateStus;
            if (_cursor.isNull(_cursorIndexOfTailGateStus)) {
              _tmpTailGateStus = null;
            } else {
              _tmpTailGateStus = _cursor.getString(_cursorIndexOfTailGateStus);
            }
            final String _tmpDoorLockStatus;
            if (_cursor.isNull(_cursorIndexOfDoorLockStatus)) {
              _tmpDoorLockStatus = null;
            } else {
              _tmpDoorLockStatus = _cursor.getString(_cursorIndexOfDoorLockStatus);
            }
            final String _tmpTonneauStatus;
            if (_cursor.isNull(_cursorIndexOfTonneauStatus)) {
              _tmpTonneauStatus = null;
            } else {
              _tmpTonneauStatus = _cursor.getString(_cursorIndexOfTonneauStatus);
            }
            _item = new LastCmdModel(_tmpUserID,_tmpAccountId,_tmpTailGateStus,_tmpDoorLockStatus,_tmpTonneauStatus);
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

  @Override
  public void updateTailGateStatus(final String value, final String id) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts; because the statement is shared, it must
    // be released in finally, after endTransaction, so it can be reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTailGateStatus.acquire();
    int _argIndex = 1;
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    // The index is reset explicitly to 2 because the SQL puts the new value first and the account
    // id second.
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The returned row count is discarded, so zero matching rows is silently treated as success.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTailGateStatus.release(_stmt);
    }
  }

  @Override
  public void updateLockStatus(final String value, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLockStatus.acquire();
    int _argIndex = 1;
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLockStatus.release(_stmt);
    }
  }

  @Override
  public void updateTonneauStatus(final String value, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTonneauStatus.acquire();
    int _argIndex = 1;
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTonneauStatus.release(_stmt);
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    int _argIndex = 1;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public void delete(final LastCmdModel cmd) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deleteAdapterOfLastCmdModel.handle(cmd);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because every column here is a long or a string and needs no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
