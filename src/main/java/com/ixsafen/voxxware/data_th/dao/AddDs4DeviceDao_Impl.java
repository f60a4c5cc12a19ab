/*
 * Room data access for the AddDs4DeviceRequestModel table. Each write runs in a transaction begun
 * and ended in the same method, and blocking writes first check that they are not inside a
 * suspending transaction. Reads map each cursor row the same way: five columns build the model,
 * then id is set on it. Adapters and shared statements are made once in the constructor, and each
 * shared-statement acquire is released in a finally block. Flow results re-query when the table
 * changes, while the Single and the Completable do their work only when subscribed.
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
import com.ixsafen.voxxware.data_th.models.AddDs4DeviceRequestModel;
import io.reactivex.Completable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddDs4DeviceDao_Impl implements AddDs4DeviceDao {
  // Every adapter and shared statement below is bound to this database, and the writes use its
  // transaction calls.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for one entity; insertDs4Device uses it for a single row and
  // insertAll uses it for several rows at once.
  private final EntityInsertionAdapter<AddDs4DeviceRequestModel> __insertionAdapterOfAddDs4DeviceRequestModel;

  private final EntityDeletionOrUpdateAdapter<AddDs4DeviceRequestModel> __deleteAdapterOfAddDs4DeviceRequestModel;

  private final EntityDeletionOrUpdateAdapter<AddDs4DeviceRequestModel> __updateAdapterOfAddDs4DeviceRequestModel;

  // Compiled once and handed out by acquire; release returns it for reuse, so each acquire below
  // is paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDs4DeviceNameById;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Creates every adapter and shared statement up front; they live as long as this DAO.
  public AddDs4DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddDs4DeviceRequestModel = new EntityInsertionAdapter<AddDs4DeviceRequestModel>(__db) {
      @Override
      public String createQuery() {
        // nullif sends NULL instead of an id of 0. OR ABORT makes a constraint conflict fail the
        // statement with an exception.
        return "INSERT OR ABORT INTO `AddDs4DeviceRequestModel` (`Username`,`DeviceId`,`Timestamp`,`HandsetId`,`DeviceName`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddDs4DeviceRequestModel value) {
        // Parameter numbers follow the column list, from 1 Username to 6 id, and null strings are
        // bound as SQL NULL.
        if (value.getUsername() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUsername());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        // Timestamp is a primitive long, so it is always bound and has no null branch.
        stmt.bindLong(3, value.getTimestamp());
        if (value.getHandsetId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHandsetId());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceName());
        }
        // An id of 0 reaches the table as NULL through nullif; any other id is inserted as given,
        // so id 7 is stored as 7.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__deleteAdapterOfAddDs4DeviceRequestModel = new EntityDeletionOrUpdateAdapter<AddDs4DeviceRequestModel>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; the model's other fields play no part, and if no row matches,
        // nothing is deleted.
        return "DELETE FROM `AddDs4DeviceRequestModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddDs4DeviceRequestModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAddDs4DeviceRequestModel = new EntityDeletionOrUpdateAdapter<AddDs4DeviceRequestModel>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id matches, including id itself.
        return "UPDATE OR ABORT `AddDs4DeviceRequestModel` SET `Username` = ?,`DeviceId` = ?,`Timestamp` = ?,`HandsetId` = ?,`DeviceName` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddDs4DeviceRequestModel value) {
        if (value.getUsername() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUsername());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        stmt.bindLong(3, value.getTimestamp());
        if (value.getHandsetId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHandsetId());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceName());
        }
        // Parameter 6 writes id into the SET list and parameter 7 selects the row, both from the
        // same getter, so an update keeps the row's id.
        stmt.bindLong(6, value.getId());
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfUpdateDs4DeviceNameById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE treats the second argument as a pattern on the DeviceId column, not on id: % and _
        // act as wildcards, and ASCII letters match regardless of case by default.
        final String _query = "UPDATE AddDs4DeviceRequestModel SET DeviceName =? WHERE deviceId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM AddDs4DeviceRequestModel";
        return _query;
      }
    };
  }

  @Override
  public void insertDs4Device(final AddDs4DeviceRequestModel device) {
    // Room's check that this blocking call is not made from inside a suspending transaction's
    // context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back; the exception still reaches the caller.
    try {
      __insertionAdapterOfAddDs4DeviceRequestModel.insert(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<AddDs4DeviceRequestModel>> getAllDs4DevicesByUserId() {
    // Reads every row with no filter; no user id takes part in the query.
    final String _sql = "SELECT * FROM AddDs4DeviceRequestModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // The query runs again each time Room reports a change to the AddDs4DeviceRequestModel table,
    // and each run emits a new list. The false argument means the read is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"AddDs4DeviceRequestModel"}, new Callable<List<AddDs4DeviceRequestModel>>() {
      @Override
      public List<AddDs4DeviceRequestModel> call() throws Exception {
        // The cursor is not copied into memory first, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the SELECT * column order does
          // not matter; a missing column throws.
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "Username");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "Timestamp");
          final int _cursorIndexOfHandsetId = CursorUtil.getColumnIndexOrThrow(_cursor, "HandsetId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceName");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized from the row count; an empty table gives an empty list, never null.
          final List<AddDs4DeviceRequestModel> _result = new ArrayList<AddDs4DeviceRequestModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AddDs4DeviceRequestModel _item;
            final String _tmpUsername;
            // Text columns are null-checked because the model takes nullable strings.
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final long _tmpTimestamp;
            // Timestamp is read without a null check because the model stores it as a primitive
            // long.
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpHandsetId;
            if (_cursor.isNull(_cursorIndexOfHandsetId)) {
              _tmpHandsetId = null;
            } else {
              _tmpHandsetId = _cursor.getString(_cursorIndexOfHandsetId);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            // The constructor takes five values and id is not one of them, so id is set afterwards
            // from its own column.
            _item = new AddDs4DeviceRequestModel(_tmpUsername,_tmpDeviceId,_tmpTimestamp,_tmpHandsetId,_tmpDeviceName);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when this callable is finalized, because the Flow may run the same
        // statement many times.
        _statement.release();
      }
    });
  }

  @Override
  public AddDs4DeviceRequestModel loadDs4DeviceByUserId(final String id) {
    // Filters on the Username column, not on id.
    final String _sql = "SELECT * FROM AddDs4DeviceRequestModel where Username=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and Username=NULL is never true in SQL, so the method then
    // returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "Username");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceId");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "Timestamp");
      final int _cursorIndexOfHandsetId = CursorUtil.getColumnIndexOrThrow(_cursor, "HandsetId");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final AddDs4DeviceRequestModel _result;
      // Only the first row is used. If several rows share a Username, which one comes first is not
      // fixed, because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpHandsetId;
        if (_cursor.isNull(_cursorIndexOfHandsetId)) {
          _tmpHandsetId = null;
        } else {
          _tmpHandsetId = _cursor.getString(_cursorIndexOfHandsetId);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _result = new AddDs4DeviceRequestModel(_tmpUsername,_tmpDeviceId,_tmpTimestamp,_tmpHandsetId,_tmpDeviceName);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        // No matching row gives null, which callers must handle.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here rather than in finalize, because this query runs only once.
      _statement.release();
    }
  }

  @Override
  public Single<List<AddDs4DeviceRequestModel>> getAppKeysObs(final String user) {
    // Compares DeviceId with the four-letter text 'null'. A SQL NULL DeviceId is also left out,
    // since NULL != 'null' yields NULL rather than true.
    final String _sql = "SELECT * FROM AddDs4DeviceRequestModel where deviceId!= 'null' and Username=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null user binds NULL, which matches no Username, so the Single emits an empty list.
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    // Nothing is read until subscription, and each subscription runs the query again with the same
    // bound argument. The list is never null, so no match gives an empty list.
    return RxRoom.createSingle(new Callable<List<AddDs4DeviceRequestModel>>() {
      @Override
      public List<AddDs4DeviceRequestModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "Username");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "Timestamp");
          final int _cursorIndexOfHandsetId = CursorUtil.getColumnIndexOrThrow(_cursor, "HandsetId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceName");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<AddDs4DeviceRequestModel> _result = new ArrayList<AddDs4DeviceRequestModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AddDs4DeviceRequestModel _item;
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpHandsetId;
            if (_cursor.isNull(_cursorIndexOfHandsetId)) {
              _tmpHandsetId = null;
            } else {
              _tmpHandsetId = _cursor.getString(_cursorIndexOfHandsetId);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item = new AddDs4DeviceRequestModel(_tmpUsername,_tmpDeviceId,_tmpTimestamp,_tmpHandsetId,_tmpDeviceName);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Kept until finalization so that repeated subscriptions can reuse the bound statement.
        _statement.release();
      }
    });
  }

  // If no row has the model's id, nothing changes and no error is raised; a constraint conflict
  // aborts and the transaction rolls back.
  @Override
  public void updateDs4Device(final AddDs4DeviceRequestModel device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the affected row count, which is not used here.
      __updateAdapterOfAddDs4DeviceRequestModel.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDs4DeviceNameById(final String value, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDs4DeviceNameById.acquire();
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
    // Binding happens before the transaction begins; the release in finally returns the statement
    // even if the update throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDs4DeviceNameById.release(_stmt);
    }
  }

  @Override
  public Flow<List<AddDs4DeviceRequestModel>> getDs4DeviceDataByUserId(final String accountId) {
    // Filters on the id column, not on Username, using the string argument; the list holds every
    // row whose id equals it.
    final String _sql = "SELECT * FROM AddDs4DeviceRequestModel where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    // Like getAllDs4DevicesByUserId, this re-runs whenever the table changes, here with accountId
    // still bound.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"AddDs4DeviceRequestModel"}, new Callable<List<AddDs4DeviceRequestModel>>() {
      @Override
      public List<AddDs4DeviceRequestModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "Username");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "Timestamp");
          final int _cursorIndexOfHandsetId = CursorUtil.getColumnIndexOrThrow(_cursor, "HandsetId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceName");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<AddDs4DeviceRequestModel> _result = new ArrayList<AddDs4DeviceRequestModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AddDs4DeviceRequestModel _item;
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpHandsetId;
            if (_cursor.isNull(_cursorIndexOfHandsetId)) {
              _tmpHandsetId = null;
            } else {
              _tmpHandsetId = _cursor.getString(_cursorIndexOfHandsetId);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item = new AddDs4DeviceRequestModel(_tmpUsername,_tmpDeviceId,_tmpTimestamp,_tmpHandsetId,_tmpDeviceName);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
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
  public Completable insertAll(final AddDs4DeviceRequestModel... ds4Device) {
    // Deferred: nothing is inserted until subscription, and every subscription inserts the rows
    // again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All rows share one transaction, so if any insert aborts, none are kept and the
        // Completable signals the error; an empty array commits an empty transaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAddDs4DeviceRequestModel.insert(ds4Device);
          __db.setTransactionSuccessful();
          // Callable<Void> must return a value; null lets the Completable complete.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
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
  public void delete(final AddDs4DeviceRequestModel ds4) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deleteAdapterOfAddDs4DeviceRequestModel.handle(ds4);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No TypeConverters are needed, since every column maps to a String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
