/*
 * Implements the Ds4Dao interface with Room, reading and writing rows of the ds4model table: a
 * device name, MAC address, pairing key, account id and numeric id. Writes go through the
 * insertion, update and delete adapters built once in the constructor, or through shared prepared
 * statements for the MAC-keyed delete, the name and key updates, and the full wipe. Blocking
 * methods run on the caller's thread, and each write gets its own transaction. Methods returning
 * Completable or Single wrap the same work so it runs only when subscribed. Every read maps a
 * cursor row to Ds4Model the same way: four string columns go to the constructor, with NULL kept
 * as null, and the id is set afterwards.
 */
package com.ixsafen.voxxware.data_th.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.ixsafen.voxxware.data_th.models.Ds4Model;
import io.reactivex.Completable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one RoomDatabase and a fixed set of adapters and shared statements, all built once in the
 * constructor and reused by every call. The class keeps no other state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Ds4Dao_Impl implements Ds4Dao {
  // The database that every query, statement and transaction in this class goes through. Each
  // adapter and shared statement below is bound to it as well.
  private final RoomDatabase __db;

  // Writes a whole Ds4Model row with INSERT OR ABORT. Both insertDs4Device and insertAll use it.
  private final EntityInsertionAdapter<Ds4Model> __insertionAdapterOfDs4Model;

  // Deletes the row matching the model's id and ignores every other field. The delete method uses
  // it.
  private final EntityDeletionOrUpdateAdapter<Ds4Model> __deleteAdapterOfDs4Model;

  // Rewrites every column of the row matching the model's id. The updateDs4Device method uses it.
  private final EntityDeletionOrUpdateAdapter<Ds4Model> __updateAdapterOfDs4Model;

  // The blocking delete and its Completable form each have their own holder, even though the SQL
  // is identical. Every acquire on a holder is matched by a release in the same call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSelectedDevice;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSelectedDeviceObs;

  // Holds the name update used by the blocking method; the holder on the next field serves the
  // Completable form.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDs4DeviceNameByMac;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDs4DeviceNameByMacObs;

  // Holds the pairing-key update, again split into a blocking holder and a Completable holder with
  // the same SQL.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDs4DeviceKeyByMac;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDs4DeviceKeyByMacObs;

  // Holds the statement used by nukeTable. It takes no arguments, so nothing is ever bound to it.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Only defines the SQL text and the bind rules for each adapter and statement. No SQL runs until
  // a method acquires a statement or calls an adapter.
  public Ds4Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDs4Model = new EntityInsertionAdapter<Ds4Model>(__db) {
      @Override
      public String createQuery() {
        // The four string columns bind in the listed order at positions 1 to 4. The id at position
        // 5 goes through nullif, so a model id of 0 is stored as NULL and any other value is
        // stored unchanged. On a constraint conflict OR ABORT makes the insert throw.
        return "INSERT OR ABORT INTO `ds4Model` (`deviceName`,`macAddress`,`pairingKey`,`accountId`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ds4Model value) {
        // Each nullable string is bound as SQL NULL instead of a string. A model with no device
        // name therefore stores NULL, and reads later map it back to null.
        if (value.getDeviceName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceName());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMacAddress());
        }
        if (value.getPairingKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPairingKey());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccountId());
        }
        // Bound as a long and passed through nullif in the query. For example, getId() of 0
        // becomes NULL and 7 stays 7.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__deleteAdapterOfDs4Model = new EntityDeletionOrUpdateAdapter<Ds4Model>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone. A model whose id has no row deletes nothing and raises no error.
        return "DELETE FROM `ds4Model` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ds4Model value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDs4Model = new EntityDeletionOrUpdateAdapter<Ds4Model>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes id, and the same id is bound again in WHERE, so the key never
        // changes. Every other column is overwritten, including with NULL when the model field is
        // null.
        return "UPDATE OR ABORT `ds4Model` SET `deviceName` = ?,`macAddress` = ?,`pairingKey` = ?,`accountId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ds4Model value) {
        if (value.getDeviceName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceName());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMacAddress());
        }
        if (value.getPairingKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPairingKey());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccountId());
        }
        // Positions 5 and 6 both receive getId(). With id 9 the statement runs as SET id = 9 WHERE
        // id = 9, so only row 9 is touched.
        stmt.bindLong(5, value.getId());
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteSelectedDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // An exact match on macAddress. If macId is null the comparison is = NULL, which SQL never
        // treats as true, so no row is deleted.
        final String _query = "delete  FROM ds4model where macAddress =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSelectedDeviceObs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete  FROM ds4model where macAddress =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDs4DeviceNameByMac = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This update uses LIKE, not =. SQLite's LIKE ignores case for ASCII letters, and % or _
        // in the bound value act as wildcards. A value of aa:bb therefore also matches AA:BB, and
        // one call can rename several rows.
        final String _query = "UPDATE ds4model SET deviceName =? WHERE macAddress LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDs4DeviceNameByMacObs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ds4model SET deviceName =? WHERE macAddress LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDs4DeviceKeyByMac = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Follows the same LIKE matching as the name update but changes only the pairingKey
        // column. All other columns of the matched rows stay as they were.
        final String _query = "UPDATE ds4model SET pairingKey =? WHERE macAddress LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDs4DeviceKeyByMacObs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ds4model SET pairingKey =? WHERE macAddress LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row and leaves the table itself in place.
        final String _query = "DELETE FROM ds4model";
        return _query;
      }
    };
  }

  @Override
  public void deleteSelectedDevice(final String macId) {
    // Room's check that this blocking call is not made from inside a suspending transaction. It
    // throws before any statement is acquired.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. The release in the finally block returns it even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSelectedDevice.acquire();
    int _argIndex = 1;
    if (macId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macId);
    }
    // endTransaction commits only if setTransactionSuccessful was reached. If executeUpdateDelete
    // throws, the work is rolled back and the exception reaches the caller.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSelectedDevice.release(_stmt);
    }
  }

  @Override
  public Completable deleteSelectedDeviceObs(final String macId) {
    // Nothing runs until subscription. Each subscription runs the delete again, and an exception
    // inside call reaches the subscriber as an error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired and bound inside call, so each subscription binds macId
        // afresh. This path skips the suspending-transaction check that the blocking form makes.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSelectedDeviceObs.acquire();
        int _argIndex = 1;
        if (macId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, macId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSelectedDeviceObs.release(_stmt);
        }
      }
    });
  }

  @Override
  public Ds4Model loadDs4ByMac(final String id) {
    // Reads the first row whose macAddress equals the argument exactly. A null id matches nothing
    // and yields null.
    final String _sql = "SELECT * FROM ds4model where macAddress=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the caller's thread without copying the cursor and with no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before any row is read. A missing column
      // throws rather than reading a wrong position.
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfPairingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pairingKey");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Ds4Model _result;
      // If there is no row the result is null. If several rows share the MAC, only the first is
      // mapped, and with no ORDER BY the order is whatever SQLite returns.
      if(_cursor.moveToFirst()) {
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final String _tmpPairingKey;
        if (_cursor.isNull(_cursorIndexOfPairingKey)) {
          _tmpPairingKey = null;
        } else {
          _tmpPairingKey = _cursor.getString(_cursorIndexOfPairingKey);
        }
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        // The constructor takes only the four strings, so the id has to be set on the object
        // afterwards.
        _result = new Ds4Model(_tmpDeviceName,_tmpMacAddress,_tmpPairingKey,_tmpAccountId);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed on every exit path, including when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<Ds4Model> loadDs4ByMacObs(final String id) {
    final String _sql = "SELECT * FROM ds4model where macAddress=?";
    // The argument is bound when this method is called, not when the Single is subscribed. Later
    // subscriptions reuse that same value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // createSingle runs the Callable on subscription. When no row matches, the Callable returns
    // null, and Room's Single then signals an error instead of emitting a value.
    return RxRoom.createSingle(new Callable<Ds4Model>() {
      @Override
      public Ds4Model call() throws Exception {
        // Each run opens and closes its own cursor. The bound statement is not released here, so
        // it stays ready for later subscriptions.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfPairingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pairingKey");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final Ds4Model _result;
          if(_cursor.moveToFirst()) {
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final String _tmpPairingKey;
            if (_cursor.isNull(_cursorIndexOfPairingKey)) {
              _tmpPairingKey = null;
            } else {
              _tmpPairingKey = _cursor.getString(_cursorIndexOfPairingKey);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            _result = new Ds4Model(_tmpDeviceName,_tmpMacAddress,_tmpPairingKey,_tmpAccountId);
            _result.setId(_cursor.getLong(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the Callable object is finalized. Until then every
      // subscription reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Ds4Model> loadAllDs4ByAccId(final String id) {
    // Reads every row for one account. A null id binds NULL, which matches nothing, so the result
    // is an empty list.
    final String _sql = "SELECT * FROM ds4model where accountId=?";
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
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfPairingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pairingKey");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized from the row count and is never null. An empty cursor gives an empty
      // list.
      final List<Ds4Model> _result = new ArrayList<Ds4Model>(_cursor.getCount());
      // Reads rows in cursor order. Each row becomes a new Ds4Model with its id set before it is
      // added.
      while(_cursor.moveToNext()) {
        final Ds4Model _item;
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final String _tmpPairingKey;
        if (_cursor.isNull(_cursorIndexOfPairingKey)) {
          _tmpPairingKey = null;
        } else {
          _tmpPairingKey = _cursor.getString(_cursorIndexOfPairingKey);
        }
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        _item = new Ds4Model(_tmpDeviceName,_tmpMacAddress,_tmpPairingKey,_tmpAccountId);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Ds4Model> loadAllDs4() {
    final String _sql = "SELECT * FROM ds4model";
    // The query has no placeholders, so the argument count is 0 and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfPairingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pairingKey");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Returns every stored device regardless of account. An empty table yields an empty list.
      final List<Ds4Model> _result = new ArrayList<Ds4Model>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ds4Model _item;
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final String _tmpPairingKey;
        if (_cursor.isNull(_cursorIndexOfPairingKey)) {
          _tmpPairingKey = null;
        } else {
          _tmpPairingKey = _cursor.getString(_cursorIndexOfPairingKey);
        }
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        _item = new Ds4Model(_tmpDeviceName,_tmpMacAddress,_tmpPairingKey,_tmpAccountId);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<Ds4Model>> loadAllDs4ByAccIdObs(final String id) {
    // Same query as loadAllDs4ByAccId, with the argument bound at call time for use on
    // subscription.
    final String _sql = "SELECT * FROM ds4model where accountId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The list is never null, so on no rows this Single emits an empty list instead of the error
    // the single-row Single gives.
    return RxRoom.createSingle(new Callable<List<Ds4Model>>() {
      @Override
      public List<Ds4Model> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfPairingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pairingKey");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<Ds4Model> _result = new ArrayList<Ds4Model>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Ds4Model _item;
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final String _tmpPairingKey;
            if (_cursor.isNull(_cursorIndexOfPairingKey)) {
              _tmpPairingKey = null;
            } else {
              _tmpPairingKey = _cursor.getString(_cursorIndexOfPairingKey);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            _item = new Ds4Model(_tmpDeviceName,_tmpMacAddress,_tmpPairingKey,_tmpAccountId);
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
  public Ds4Model loadDs4ByAcc(final String accId) {
    // Same account filter as the list queries, but only one model comes back.
    final String _sql = "SELECT * FROM ds4model where accountId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cursorIndexOfPairingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pairingKey");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Ds4Model _result;
      // If an account has two devices, only the row the cursor returns first is mapped and the
      // other is ignored. With no rows the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        final String _tmpPairingKey;
        if (_cursor.isNull(_cursorIndexOfPairingKey)) {
          _tmpPairingKey = null;
        } else {
          _tmpPairingKey = _cursor.getString(_cursorIndexOfPairingKey);
        }
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        _result = new Ds4Model(_tmpDeviceName,_tmpMacAddress,_tmpPairingKey,_tmpAccountId);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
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
  public Completable insertDs4Device(final Ds4Model device) {
    // The insert runs only on subscription, inside its own transaction.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // If OR ABORT fires on a conflict, insert throws, setTransactionSuccessful is skipped,
          // the transaction rolls back, and the Completable ends with an error.
          __insertionAdapterOfDs4Model.insert(device);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void updateDs4Device(final Ds4Model device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the model and runs the update by id. If no row has that id, nothing changes
      // and no error is raised.
      __updateAdapterOfDs4Model.handle(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDs4DeviceNameByMac(final String value, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDs4DeviceNameByMac.acquire();
    int _argIndex = 1;
    // The new name binds at position 1 and the MAC pattern at position 2. Swapping the arguments
    // would write the MAC into deviceName and use the name as the pattern.
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    // Moves on to the LIKE placeholder. A null id binds NULL, and LIKE NULL matches no row.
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
      __preparedStmtOfUpdateDs4DeviceNameByMac.release(_stmt);
    }
  }

  @Override
  public Completable updateDs4DeviceNameByMacObs(final String value, final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Binds inside call, so each subscription writes the value captured when this method was
        // called.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDs4DeviceNameByMacObs.acquire();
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
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDs4DeviceNameByMacObs.release(_stmt);
        }
      }
    });
  }

  @Override
  public void updateDs4DeviceKeyByMac(final String value, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDs4DeviceKeyByMac.acquire();
    int _argIndex = 1;
    // The pairing key binds at position 1 and the MAC pattern at position 2, the same order as the
    // name update.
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
      __preparedStmtOfUpdateDs4DeviceKeyByMac.release(_stmt);
    }
  }

  @Override
  public Completable updateDs4DeviceKeyByMacObs(final String value, final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // A Completable form of the key update, acquiring its own statement holder on each run.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDs4DeviceKeyByMacObs.acquire();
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
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDs4DeviceKeyByMacObs.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<Ds4Model>> getAllDs4Obs(final String accId) {
    // Returns the same rows as loadAllDs4ByAccIdObs: rows for one account, or an empty list when
    // none match.
    final String _sql = "SELECT * FROM ds4model WHERE accountId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accId);
    }
    return RxRoom.createSingle(new Callable<List<Ds4Model>>() {
      @Override
      public List<Ds4Model> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfPairingKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pairingKey");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<Ds4Model> _result = new ArrayList<Ds4Model>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Ds4Model _item;
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final String _tmpPairingKey;
            if (_cursor.isNull(_cursorIndexOfPairingKey)) {
              _tmpPairingKey = null;
            } else {
              _tmpPairingKey = _cursor.getString(_cursorIndexOfPairingKey);
            }
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            _item = new Ds4Model(_tmpDeviceName,_tmpMacAddress,_tmpPairingKey,_tmpAccountId);
            // The id is set from the long column after construction, the same as in every other
            // read.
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
  public Completable insertAll(final Ds4Model... ds4Device) {
    // The whole array is inserted in one transaction on subscription.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // If any element aborts on a conflict, the earlier inserts in this call roll back too.
          // An empty array inserts nothing and commits.
          __insertionAdapterOfDs4Model.insert(ds4Device);
          __db.setTransactionSuccessful();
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
    // Borrows the wipe statement. Since it has no placeholders, it is run straight away inside a
    // transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    int _argIndex = 1;
    __db.beginTransaction();
    try {
      // Removes every row, whoever owns it. The count of deleted rows is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public void delete(final Ds4Model ds4) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds only ds4.getId(), so a model with matching fields but a different id is not deleted.
      __deleteAdapterOfDs4Model.handle(ds4);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All columns map to strings or a long, so Room needs no type converters for this DAO and the
  // list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
