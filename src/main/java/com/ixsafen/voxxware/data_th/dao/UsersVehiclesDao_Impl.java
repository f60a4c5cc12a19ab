/*
 * Stores and reads vehicle records in the UsersVehiclesModel table of a Room database, turning
 * each DAO call into a bound SQL statement. Writes go through three entity adapters (insert,
 * delete and update, the last two keyed on userID) and four shared statements that match rows by
 * deviceMac alone or by deviceMac plus accountId. Every write runs in its own transaction, which
 * is rolled back unless it is marked successful before it ends. Reads copy each column of a cursor
 * row into a new UsersVehiclesModel and turn the stored integer gearShiftOption back into a
 * boolean. Blocking methods run at once on the caller's thread, while Completable, Single and Flow
 * methods run their SQL only when subscribed or collected.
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
import com.ixsafen.voxxware.data_th.models.UsersVehiclesModel;
import io.reactivex.Completable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * All adapters and shared statements are built once in the constructor against the same database,
 * so each compiled statement is reused across calls instead of being prepared again every time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UsersVehiclesDao_Impl implements UsersVehiclesDao {
  // Database that every query, adapter and transaction in this class runs against; the adapters
  // and shared statements are bound to it when they are built.
  private final RoomDatabase __db;

  // Inserts a full row from a model, with columns bound in the order the INSERT lists them.
  private final EntityInsertionAdapter<UsersVehiclesModel> __insertionAdapterOfUsersVehiclesModel;

  // Deletes the row whose userID equals the model's userID; no other field of the model is used.
  private final EntityDeletionOrUpdateAdapter<UsersVehiclesModel> __deleteAdapterOfUsersVehiclesModel;

  // Overwrites every column of the row whose userID equals the model's userID.
  private final EntityDeletionOrUpdateAdapter<UsersVehiclesModel> __updateAdapterOfUsersVehiclesModel;

  // Shared statements are compiled once and lent out by acquire; each use must hand its statement
  // back with release in a finally block so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCCMmac;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDs4Name;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGearShift;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDeviceObs;

  public UsersVehiclesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUsersVehiclesModel = new EntityInsertionAdapter<UsersVehiclesModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception, so a caller's
        // open transaction is ended without being marked successful and is rolled back.
        return "INSERT OR ABORT INTO `UsersVehiclesModel` (`userID`,`accountId`,`deviceName`,`deviceMac`,`deviceCCMName`,`deviceCCMMac`,`deviceSecKey`,`gearShiftOption`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UsersVehiclesModel value) {
        // Placeholders 1 to 8 follow the column list above; each nullable string is checked first
        // so that a null field is stored as SQL NULL through bindNull rather than passed to
        // bindString.
        stmt.bindLong(1, value.getUserID());
        if (value.getAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountId());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceName());
        }
        if (value.getDeviceMac() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceMac());
        }
        if (value.getDeviceCCMName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceCCMName());
        }
        if (value.getDeviceCCMMac() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceCCMMac());
        }
        if (value.getDeviceSecKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceSecKey());
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true is bound as 1 and
        // false as 0.
        final int _tmp = value.getGearShiftOption() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    this.__deleteAdapterOfUsersVehiclesModel = new EntityDeletionOrUpdateAdapter<UsersVehiclesModel>(__db) {
      @Override
      public String createQuery() {
        // Only the key column is matched, so a model with a stale deviceName or accountId still
        // deletes the row that has its userID.
        return "DELETE FROM `UsersVehiclesModel` WHERE `userID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UsersVehiclesModel value) {
        stmt.bindLong(1, value.getUserID());
      }
    };
    this.__updateAdapterOfUsersVehiclesModel = new EntityDeletionOrUpdateAdapter<UsersVehiclesModel>(__db) {
      @Override
      public String createQuery() {
        // userID appears in both SET and WHERE and is bound from the same getter, so an update
        // rewrites the other seven columns but never moves a row to a new userID.
        return "UPDATE OR ABORT `UsersVehiclesModel` SET `userID` = ?,`accountId` = ?,`deviceName` = ?,`deviceMac` = ?,`deviceCCMName` = ?,`deviceCCMMac` = ?,`deviceSecKey` = ?,`gearShiftOption` = ? WHERE `userID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UsersVehiclesModel value) {
        // Binding mirrors the insert adapter for placeholders 1 to 8, including the null checks
        // and the 1/0 boolean.
        stmt.bindLong(1, value.getUserID());
        if (value.getAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountId());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceName());
        }
        if (value.getDeviceMac() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceMac());
        }
        if (value.getDeviceCCMName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceCCMName());
        }
        if (value.getDeviceCCMMac() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceCCMMac());
        }
        if (value.getDeviceSecKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceSecKey());
        }
        final int _tmp = value.getGearShiftOption() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // Placeholder 9 is the WHERE key; if no row has this userID the update changes nothing and
        // raises no error.
        stmt.bindLong(9, value.getUserID());
      }
    };
    this.__preparedStmtOfUpdateCCMmac = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE treats % and _ in the bound mac as wildcards, and in SQLite it ignores ASCII case
        // by default, so one call may update several rows.
        final String _query = "UPDATE UsersVehiclesModel SET deviceCCMMac =? WHERE deviceMac LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDs4Name = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same LIKE match as the statement above, but it writes deviceCCMName.
        final String _query = "UPDATE UsersVehiclesModel SET deviceCCMName =? WHERE deviceMac LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGearShift = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same LIKE match on deviceMac; the new flag is bound as an integer by updateGearShift.
        final String _query = "UPDATE UsersVehiclesModel SET gearShiftOption =? WHERE deviceMac LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeviceObs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses exact equality on both columns; a NULL bound for either value matches no row,
        // because = NULL is never true in SQL.
        final String _query = "DELETE FROM UsersVehiclesModel WHERE deviceMac =? and accountId=?";
        return _query;
      }
    };
  }

  // Blocking single-row insert; a constraint conflict from OR ABORT propagates as an exception
  // after the transaction rolls back.
  @Override
  public void insertUserVehicleObs(final UsersVehiclesModel vehicle) {
    // Throws if this blocking call is made while a coroutine-based (suspending) transaction is
    // active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUsersVehiclesModel.insert(vehicle);
      // Reached only when the insert does not throw; without it, endTransaction in the finally
      // block discards the insert.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Nothing runs until the returned Completable is subscribed; it completes after the update
  // commits and signals an error with any exception thrown on the way.
  @Override
  public Completable updateCCMmac(final String value, final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCCMmac.acquire();
        // Placeholder 1 takes the new deviceCCMMac value and placeholder 2 the LIKE pattern; a
        // null id binds NULL, and LIKE NULL is never true, so no rows change.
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
          // The count of changed rows is dropped, so matching no row still completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // The statement goes back to the pool only after the transaction has ended, whether it
          // committed or rolled back.
          __preparedStmtOfUpdateCCMmac.release(_stmt);
        }
      }
    });
  }

  // Same flow as updateCCMmac, but it writes deviceCCMName for rows whose deviceMac matches the
  // pattern.
  @Override
  public Completable updateDs4Name(final String value, final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDs4Name.acquire();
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
          __preparedStmtOfUpdateDs4Name.release(_stmt);
        }
      }
    });
  }

  // Blocking version of the shared-statement update; it runs on the caller's thread, and any
  // exception leaves the transaction rolled back.
  @Override
  public void updateGearShift(final boolean value, final String mac) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGearShift.acquire();
    int _argIndex = 1;
    // Boolean mapped to an integer for storage, for example true becomes 1 and false becomes 0.
    final int _tmp = value ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null mac binds NULL, so the LIKE matches nothing and no row is updated.
    if (mac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mac);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGearShift.release(_stmt);
    }
  }

  // Returns the stored flag of the first row whose deviceMac matches the LIKE pattern.
  @Override
  public boolean getGearShift(final String mac) {
    final String _sql = "SELECT gearShiftOption FROM UsersVehiclesModel where deviceMac LIKE ?";
    // The second argument is the number of placeholders; the pooled query must be released in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // If no row matches, the result is false, so a missing device and a device with the option
      // off look the same to the caller.
      if(_cursor.moveToFirst()) {
        final int _tmp_r;
        // Column 0 is the only column the SELECT returns; any nonzero value reads as true, so 1
        // gives true and 0 gives false.
        _tmp_r = _cursor.getInt(0);
        _result = _tmp_r != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, on both the return
      // path and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Deferred delete that runs when subscribed; rows are removed only where both deviceMac and
  // accountId equal the given values exactly.
  @Override
  public Completable deleteDeviceObs(final String macAddress, final String accId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceObs.acquire();
        // Placeholder 1 is the MAC and placeholder 2 the account id, matching the order of the
        // WHERE clause.
        int _argIndex = 1;
        if (macAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, macAddress);
        }
        _argIndex = 2;
        if (accId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, accId);
        }
        __db.beginTransaction();
        try {
          // How many rows were deleted is not reported; deleting zero rows still completes.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDeviceObs.release(_stmt);
        }
      }
    });
  }

  // Blocking update through the entity adapter, so the row is found by the model's userID and all
  // other columns are overwritten.
  @Override
  public void updateVehicle(final UsersVehiclesModel vehicle) {
    // Same guard and commit-or-rollback pattern as insertUserVehicleObs.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUsersVehiclesModel.handle(vehicle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking read of every row in the table, in whatever order SQLite returns them; an empty table
  // gives an empty list, never null.
  @Override
  public List<UsersVehiclesModel> loadVehicles() {
    final String _sql = "SELECT * FROM UsersVehiclesModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    // The query runs with no result copying and no cancellation signal; the cursor must be closed
    // in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // IllegalArgumentException instead of reading the wrong data.
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMac");
      final int _cursorIndexOfDeviceCCMName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCCMName");
      final int _cursorIndexOfDeviceCCMMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCCMMac");
      final int _cursorIndexOfDeviceSecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSecKey");
      final int _cursorIndexOfGearShiftOption = CursorUtil.getColumnIndexOrThrow(_cursor, "gearShiftOption");
      // The list is sized from the cursor's row count, so no resizing happens while rows are
      // added.
      final List<UsersVehiclesModel> _result = new ArrayList<UsersVehiclesModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UsersVehiclesModel _item;
        final long _tmpUserID;
        // userID is read with getLong without a null check, since the adapters always bind it as a
        // long.
        _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
        final String _tmpAccountId;
        // Each string column is checked with isNull so that SQL NULL becomes a Java null in the
        // model.
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        final String _tmpDeviceCCMName;
        if (_cursor.isNull(_cursorIndexOfDeviceCCMName)) {
          _tmpDeviceCCMName = null;
        } else {
          _tmpDeviceCCMName = _cursor.getString(_cursorIndexOfDeviceCCMName);
        }
        final String _tmpDeviceCCMMac;
        if (_cursor.isNull(_cursorIndexOfDeviceCCMMac)) {
          _tmpDeviceCCMMac = null;
        } else {
          _tmpDeviceCCMMac = _cursor.getString(_cursorIndexOfDeviceCCMMac);
        }
        final String _tmpDeviceSecKey;
        if (_cursor.isNull(_cursorIndexOfDeviceSecKey)) {
          _tmpDeviceSecKey = null;
        } else {
          _tmpDeviceSecKey = _cursor.getString(_cursorIndexOfDeviceSecKey);
        }
        final boolean _tmpGearShiftOption;
        final int _tmp;
        // Any nonzero stored integer reads as true, which matches the 1/0 written by the adapters
        // and updateGearShift.
        _tmp = _cursor.getInt(_cursorIndexOfGearShiftOption);
        _tmpGearShiftOption = _tmp != 0;
        // Constructor arguments follow the same column order the insert adapter uses.
        _item = new UsersVehiclesModel(_tmpUserID,_tmpAccountId,_tmpDeviceName,_tmpDeviceMac,_tmpDeviceCCMName,_tmpDeviceCCMMac,_tmpDeviceSecKey,_tmpGearShiftOption);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds and binds the query right away, but the SELECT runs only when the returned Single is
  // subscribed, on the thread that subscribes.
  @Override
  public Single<List<UsersVehiclesModel>> getAllVehiclesObs(final String id) {
    // Selects every row whose accountId equals the given id; a null id binds NULL and yields an
    // empty list.
    final String _sql = "SELECT * FROM UsersVehiclesModel where accountId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<List<UsersVehiclesModel>>() {
      @Override
      public List<UsersVehiclesModel> call() throws Exception {
        // The same bound statement is reused on every subscription, so the query runs again each
        // time the Single is subscribed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMac");
          final int _cursorIndexOfDeviceCCMName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCCMName");
          final int _cursorIndexOfDeviceCCMMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCCMMac");
          final int _cursorIndexOfDeviceSecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSecKey");
          final int _cursorIndexOfGearShiftOption = CursorUtil.getColumnIndexOrThrow(_cursor, "gearShiftOption");
          // Row mapping here is the same as in loadVehicles; an account with no vehicles gives an
          // empty list.
          final List<UsersVehiclesModel> _result = new ArrayList<UsersVehiclesModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UsersVehiclesModel _item;
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpDeviceMac;
            if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
              _tmpDeviceMac = null;
            } else {
              _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
            }
            final String _tmpDeviceCCMName;
            if (_cursor.isNull(_cursorIndexOfDeviceCCMName)) {
              _tmpDeviceCCMName = null;
            } else {
              _tmpDeviceCCMName = _cursor.getString(_cursorIndexOfDeviceCCMName);
            }
            final String _tmpDeviceCCMMac;
            if (_cursor.isNull(_cursorIndexOfDeviceCCMMac)) {
              _tmpDeviceCCMMac = null;
            } else {
              _tmpDeviceCCMMac = _cursor.getString(_cursorIndexOfDeviceCCMMac);
            }
            final String _tmpDeviceSecKey;
            if (_cursor.isNull(_cursorIndexOfDeviceSecKey)) {
              _tmpDeviceSecKey = null;
            } else {
              _tmpDeviceSecKey = _cursor.getString(_cursorIndexOfDeviceSecKey);
            }
            final boolean _tmpGearShiftOption;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfGearShiftOption);
            _tmpGearShiftOption = _tmp != 0;
            _item = new UsersVehiclesModel(_tmpUserID,_tmpAccountId,_tmpDeviceName,_tmpDeviceMac,_tmpDeviceCCMName,_tmpDeviceCCMMac,_tmpDeviceSecKey,_tmpGearShiftOption);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must outlive the call because a later
          // subscription reuses it.
          _cursor.close();
        }
      }

      // Returns the pooled statement when the callable is garbage-collected, since no single call
      // knows when the last subscription has ended.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup filtered by accountId (not userID) that returns the first matching row, or
  // null when none matches.
  @Override
  public UsersVehiclesModel loadVehicleById(final String id) {
    // The same account can have several rows, and without ORDER BY which of them comes first is up
    // to SQLite.
    final String _sql = "SELECT * FROM UsersVehiclesModel where accountId=?";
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
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMac");
      final int _cursorIndexOfDeviceCCMName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCCMName");
      final int _cursorIndexOfDeviceCCMMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCCMMac");
      final int _cursorIndexOfDeviceSecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSecKey");
      final int _cursorIndexOfGearShiftOption = CursorUtil.getColumnIndexOrThrow(_cursor, "gearShiftOption");
      final UsersVehiclesModel _result;
      // moveToFirst is false for an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        final long _tmpUserID;
        _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        final String _tmpDeviceCCMName;
        if (_cursor.isNull(_cursorIndexOfDeviceCCMName)) {
          _tmpDeviceCCMName = null;
        } else {
          _tmpDeviceCCMName = _cursor.getString(_cursorIndexOfDeviceCCMName);
        }
        final String _tmpDeviceCCMMac;
        if (_cursor.isNull(_cursorIndexOfDeviceCCMMac)) {
          _tmpDeviceCCMMac = null;
        } else {
          _tmpDeviceCCMMac = _cursor.getString(_cursorIndexOfDeviceCCMMac);
        }
        final String _tmpDeviceSecKey;
        if (_cursor.isNull(_cursorIndexOfDeviceSecKey)) {
          _tmpDeviceSecKey = null;
        } else {
          _tmpDeviceSecKey = _cursor.getString(_cursorIndexOfDeviceSecKey);
        }
        final boolean _tmpGearShiftOption;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGearShiftOption);
        _tmpGearShiftOption = _tmp != 0;
        _result = new UsersVehiclesModel(_tmpUserID,_tmpAccountId,_tmpDeviceName,_tmpDeviceMac,_tmpDeviceCCMName,_tmpDeviceCCMMac,_tmpDeviceSecKey,_tmpGearShiftOption);
      } else {
        // Callers must handle null, as the method does not throw when nothing is found.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow that runs the query when collected and again after the UsersVehiclesModel table
  // is changed through this database, emitting a fresh list each time.
  @Override
  public Flow<List<UsersVehiclesModel>> getData(final String user) {
    final String _sql = "SELECT * FROM UsersVehiclesModel where accountId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The account id is bound once here, so every emission of this Flow uses the same filter.
      _statement.bindString(_argIndex, user);
    }
    // false runs each query outside a transaction, and the table-name array is what Room watches
    // to decide when to query again.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"UsersVehiclesModel"}, new Callable<List<UsersVehiclesModel>>() {
      @Override
      public List<UsersVehiclesModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMac");
          final int _cursorIndexOfDeviceCCMName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCCMName");
          final int _cursorIndexOfDeviceCCMMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCCMMac");
          final int _cursorIndexOfDeviceSecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSecKey");
          final int _cursorIndexOfGearShiftOption = CursorUtil.getColumnIndexOrThrow(_cursor, "gearShiftOption");
          // Each emission builds a new list, so earlier emitted lists are not changed by later
          // ones.
          final List<UsersVehiclesModel> _result = new ArrayList<UsersVehiclesModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UsersVehiclesModel _item;
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpDeviceMac;
            if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
              _tmpDeviceMac = null;
            } else {
              _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
            }
            final String _tmpDeviceCCMName;
            if (_cursor.isNull(_cursorIndexOfDeviceCCMName)) {
              _tmpDeviceCCMName = null;
            } else {
              _tmpDeviceCCMName = _cursor.getString(_cursorIndexOfDeviceCCMName);
            }
            final String _tmpDeviceCCMMac;
            if (_cursor.isNull(_cursorIndexOfDeviceCCMMac)) {
              _tmpDeviceCCMMac = null;
            } else {
              _tmpDeviceCCMMac = _cursor.getString(_cursorIndexOfDeviceCCMMac);
            }
            final String _tmpDeviceSecKey;
            if (_cursor.isNull(_cursorIndexOfDeviceSecKey)) {
              _tmpDeviceSecKey = null;
            } else {
              _tmpDeviceSecKey = _cursor.getString(_cursorIndexOfDeviceSecKey);
            }
            final boolean _tmpGearShiftOption;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfGearShiftOption);
            _tmpGearShiftOption = _tmp != 0;
            _item = new UsersVehiclesModel(_tmpUserID,_tmpAccountId,_tmpDeviceName,_tmpDeviceMac,_tmpDeviceCCMName,_tmpDeviceCCMMac,_tmpDeviceSecKey,_tmpGearShiftOption);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement stays open for later emissions, so only the cursor is closed after each
          // run.
          _cursor.close();
        }
      }

      // The pooled statement is given back only when the callable is garbage-collected, after the
      // Flow can no longer query again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Unfiltered Flow over the whole table; it re-emits whenever any row in UsersVehiclesModel
  // changes, whatever its account.
  @Override
  public Flow<List<UsersVehiclesModel>> getAllVehicles() {
    final String _sql = "SELECT * FROM UsersVehiclesModel";
    // No placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return CoroutinesRoom.createFlow(__db, false, new String[]{"UsersVehiclesModel"}, new Callable<List<UsersVehiclesModel>>() {
      @Override
      public List<UsersVehiclesModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMac");
          final int _cursorIndexOfDeviceCCMName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCCMName");
          final int _cursorIndexOfDeviceCCMMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCCMMac");
          final int _cursorIndexOfDeviceSecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSecKey");
          final int _cursorIndexOfGearShiftOption = CursorUtil.getColumnIndexOrThrow(_cursor, "gearShiftOption");
          final List<UsersVehiclesModel> _result = new ArrayList<UsersVehiclesModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UsersVehiclesModel _item;
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpDeviceMac;
            if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
              _tmpDeviceMac = null;
            } else {
              _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
            }
            final String _tmpDeviceCCMName;
            if (_cursor.isNull(_cursorIndexOfDeviceCCMName)) {
              _tmpDeviceCCMName = null;
            } else {
              _tmpDeviceCCMName = _cursor.getString(_cursorIndexOfDeviceCCMName);
            }
            final String _tmpDeviceCCMMac;
            if (_cursor.isNull(_cursorIndexOfDeviceCCMMac)) {
              _tmpDeviceCCMMac = null;
            } else {
              _tmpDeviceCCMMac = _cursor.getString(_cursorIndexOfDeviceCCMMac);
            }
            final String _tmpDeviceSecKey;
            if (_cursor.isNull(_cursorIndexOfDeviceSecKey)) {
              _tmpDeviceSecKey = null;
            } else {
              _tmpDeviceSecKey = _cursor.getString(_cursorIndexOfDeviceSecKey);
            }
            final boolean _tmpGearShiftOption;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfGearShiftOption);
            _tmpGearShiftOption = _tmp != 0;
            _item = new UsersVehiclesModel(_tmpUserID,_tmpAccountId,_tmpDeviceName,_tmpDeviceMac,_tmpDeviceCCMName,_tmpDeviceCCMMac,_tmpDeviceSecKey,_tmpGearShiftOption);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as getData, since the statement must remain usable for re-queries
      // while the Flow is alive.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Inserts all given vehicles in one transaction when subscribed; one constraint conflict aborts
  // and rolls back the whole batch, and an empty array commits without inserting anything.
  @Override
  public Completable insertAll(final UsersVehiclesModel... vehicles) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter runs its INSERT once per element, in array order, inside the open
          // transaction.
          __insertionAdapterOfUsersVehiclesModel.insert(vehicles);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking delete by the model's userID; if no row has that userID, nothing is removed and no
  // error is raised.
  @Override
  public void delete(final UsersVehiclesModel vehicle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deleteAdapterOfUsersVehiclesModel.handle(vehicle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed, because the only non-string, non-numeric field (the boolean) is
  // converted inline to and from an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
