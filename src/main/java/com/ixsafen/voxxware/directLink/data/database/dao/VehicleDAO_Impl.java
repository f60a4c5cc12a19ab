/*
 * Implements VehicleDAO on a Room database that holds Vehicle rows. Writes go through two
 * insertion adapters, one that aborts on a key conflict and one that replaces the row, and through
 * two reusable statements: one deletes every row, one updates make, model and year by mId. The
 * read path maps each cursor row back into a Vehicle. Uri fields pass through UriConverters as
 * strings in both directions, and booleans are stored as 1 or 0. insertAll runs at once on the
 * caller's thread; every other method returns an RxJava Completable or Single that does its work,
 * in its own transaction, only when subscribed.
 */
package com.ixsafen.voxxware.directLink.data.database.dao;

import android.database.Cursor;
import android.net.Uri;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixsafen.voxxware.directLink.data.database.entity.Vehicle;
import com.ixsafen.voxxware.directLink.parceler.converters.UriConverters;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class VehicleDAO_Impl implements VehicleDAO {
  /**
   * Shared by both adapters, both statements and the query; every transaction in this class begins
   * and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR ABORT, so a row whose key already exists makes the insert throw instead of
   * overwriting.
   */
  private final EntityInsertionAdapter<Vehicle> __insertionAdapterOfVehicle;

  /**
   * One converter instance serves both bind methods and the read loop, turning Uri values into
   * strings and back.
   */
  private final UriConverters __uriConverters = new UriConverters();

  /**
   * Uses INSERT OR REPLACE, so a row with an existing key is deleted and written again. Only the
   * Rx insert methods use it.
   */
  private final EntityInsertionAdapter<Vehicle> __insertionAdapterOfVehicle_1;

  /**
   * Compiled once and reused. Each use pairs acquire with release, so a released statement can
   * serve the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  /**
   * Same acquire and release pattern as the delete statement. Its arguments are rebound on every
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateVehicleFieldsObs;

  public VehicleDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicle = new EntityInsertionAdapter<Vehicle>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes bind indexes 1 to 18. nullif(?, 0) writes NULL for the key when
        // getId() is 0. For example, id 0 is stored as NULL and id 7 is stored as 7.
        return "INSERT OR ABORT INTO `Vehicle` (`mId`,`mMakeId`,`mMake`,`mModel`,`mNote`,`mYear`,`mVin`,`mMakeImageUri`,`mModelImageUri`,`mHasOemRemoteFunctionality`,`mDeviceMac`,`mDeviceName`,`mKitId`,`mHasPreviousInstallation`,`mBrand`,`mProductName`,`mBleCardFw`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vehicle value) {
        // Indexes follow the column list. Nullable fields bind NULL when absent. Primitive fields
        // such as mId, mYear, mKitId and mBrand are bound directly and never NULL.
        stmt.bindLong(1, value.getMId());
        if (value.getMMakeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getMMakeId());
        }
        if (value.getMMake() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMMake());
        }
        if (value.getMModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMModel());
        }
        if (value.getMNote() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMNote());
        }
        stmt.bindLong(6, value.getMYear());
        if (value.getMVin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMVin());
        }
        final String _tmp;
        // The Uri is turned into text first. NULL is bound only when the converter returns null.
        _tmp = __uriConverters.toString(value.getMMakeImageUri());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __uriConverters.toString(value.getMModelImageUri());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final int _tmp_2;
        // Booleans are stored as integers. The read path treats any nonzero value as true.
        _tmp_2 = value.getMHasOemRemoteFunctionality() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (value.getMDeviceMac() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMDeviceMac());
        }
        if (value.getMDeviceName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMDeviceName());
        }
        stmt.bindLong(13, value.getMKitId());
        final int _tmp_3;
        _tmp_3 = value.getMHasPreviousInstallation() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        stmt.bindLong(15, value.getMBrand());
        if (value.getMProductName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMProductName());
        }
        if (value.getMBleCardFw() == null) {
          stmt.bindNull(17);
        } else {
          // mBleCardFw is an Integer, so a missing value stays NULL and is not stored as 0.
          stmt.bindLong(17, value.getMBleCardFw());
        }
        // Bound last because it fills the nullif placeholder at the end of the VALUES list.
        stmt.bindLong(18, value.getId());
      }
    };
    this.__insertionAdapterOfVehicle_1 = new EntityInsertionAdapter<Vehicle>(__db) {
      @Override
      public String createQuery() {
        // Same columns and placeholders as the abort adapter; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `Vehicle` (`mId`,`mMakeId`,`mMake`,`mModel`,`mNote`,`mYear`,`mVin`,`mMakeImageUri`,`mModelImageUri`,`mHasOemRemoteFunctionality`,`mDeviceMac`,`mDeviceName`,`mKitId`,`mHasPreviousInstallation`,`mBrand`,`mProductName`,`mBleCardFw`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vehicle value) {
        // Binding is identical to the abort adapter. A column added or reordered must be changed
        // in both, or their indexes will drift apart.
        stmt.bindLong(1, value.getMId());
        if (value.getMMakeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getMMakeId());
        }
        if (value.getMMake() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMMake());
        }
        if (value.getMModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMModel());
        }
        if (value.getMNote() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMNote());
        }
        stmt.bindLong(6, value.getMYear());
        if (value.getMVin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMVin());
        }
        final String _tmp;
        _tmp = __uriConverters.toString(value.getMMakeImageUri());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __uriConverters.toString(value.getMModelImageUri());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.getMHasOemRemoteFunctionality() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (value.getMDeviceMac() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMDeviceMac());
        }
        if (value.getMDeviceName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMDeviceName());
        }
        stmt.bindLong(13, value.getMKitId());
        final int _tmp_3;
        _tmp_3 = value.getMHasPreviousInstallation() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        stmt.bindLong(15, value.getMBrand());
        if (value.getMProductName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMProductName());
        }
        if (value.getMBleCardFw() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getMBleCardFw());
        }
        stmt.bindLong(18, value.getId());
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every Vehicle row is removed.
        final String _query = "DELETE FROM Vehicle";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVehicleFieldsObs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes four placeholders in order: make, model, year, then the mId match in the WHERE
        // clause.
        final String _query = "UPDATE Vehicle SET mMake = ?, mModel = ?,mYear = ? WHERE mId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final Vehicle... vehicles) {
    // Fails fast when called from inside a Room suspending transaction. This method blocks the
    // caller's thread.
    __db.assertNotSuspendingTransaction();
    // All vehicles go in one transaction. If any row conflicts, the abort throws and
    // setTransactionSuccessful is skipped, so endTransaction rolls back the rows already written.
    // The table gets either every row or none.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVehicle.insert(vehicles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable insertAllObs(final Vehicle... vehicles) {
    // Nothing runs until subscription. The Completable completes when the call returns, or errors
    // with whatever the insert throws.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole array is written in one transaction, so a failure part way leaves none of it
        // stored.
        __db.beginTransaction();
        try {
          // The replace adapter overwrites existing keys, so a conflict does not stop this insert.
          __insertionAdapterOfVehicle_1.insert(vehicles);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertVehicleDataObs(final Vehicle data) {
    // Same deferred, single-transaction pattern as insertAllObs, for a single vehicle.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Replaces any existing row with the same key.
          __insertionAdapterOfVehicle_1.insert(data);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable nukeTable() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction starts. It is released in the finally
        // block after endTransaction, so it returns to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfNukeTable.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateVehicleFieldsObs(final String id, final String make, final String model,
      final String year) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All four arguments are bound before the transaction opens. Each null argument binds SQL
        // NULL, so a null id matches no row, because NULL never compares equal in SQL.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVehicleFieldsObs.acquire();
        // Indexes must match the placeholder order in the UPDATE text, with the id last because it
        // belongs to the WHERE clause.
        int _argIndex = 1;
        if (make == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, make);
        }
        _argIndex = 2;
        if (model == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, model);
        }
        _argIndex = 3;
        if (year == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // The year is bound as text, whatever type the mYear column holds.
          _stmt.bindString(_argIndex, year);
        }
        _argIndex = 4;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // As in nukeTable, release happens in the finally block after the transaction ends,
        // whether the update succeeds or throws.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateVehicleFieldsObs.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<Vehicle>> getVehicleByIdObs() {
    // Rows come back newest id first. For example, stored ids 3, 7 and 5 are returned as 7, 5, 3.
    final String _sql = "SELECT * FROM Vehicle ORDER BY id DESC";
    // Built from the SQL with zero bind arguments. It is acquired once, when the Single is
    // created, not on each subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs on each subscription. It always returns a list, possibly empty, so an
    // empty table gives an empty list and not an error.
    return RxRoom.createSingle(new Callable<List<Vehicle>>() {
      @Override
      public List<Vehicle> call() throws Exception {
        // Runs the query directly on the database with no cancellation signal. false asks
        // DBUtil.query not to copy the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up once by name before the loop. A missing column throws
          // here, before any row is read.
          final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
          final int _cursorIndexOfMMakeId = CursorUtil.getColumnIndexOrThrow(_cursor, "mMakeId");
          final int _cursorIndexOfMMake = CursorUtil.getColumnIndexOrThrow(_cursor, "mMake");
          final int _cursorIndexOfMModel = CursorUtil.getColumnIndexOrThrow(_cursor, "mModel");
          final int _cursorIndexOfMNote = CursorUtil.getColumnIndexOrThrow(_cursor, "mNote");
          final int _cursorIndexOfMYear = CursorUtil.getColumnIndexOrThrow(_cursor, "mYear");
          final int _cursorIndexOfMVin = CursorUtil.getColumnIndexOrThrow(_cursor, "mVin");
          final int _cursorIndexOfMMakeImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mMakeImageUri");
          final int _cursorIndexOfMModelImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mModelImageUri");
          final int _cursorIndexOfMHasOemRemoteFunctionality = CursorUtil.getColumnIndexOrThrow(_cursor, "mHasOemRemoteFunctionality");
          final int _cursorIndexOfMDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mDeviceMac");
          final int _cursorIndexOfMDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "mDeviceName");
          final int _cursorIndexOfMKitId = CursorUtil.getColumnIndexOrThrow(_cursor, "mKitId");
          final int _cursorIndexOfMHasPreviousInstallation = CursorUtil.getColumnIndexOrThrow(_cursor, "mHasPreviousInstallation");
          final int _cursorIndexOfMBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "mBrand");
          final int _cursorIndexOfMProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "mProductName");
          final int _cursorIndexOfMBleCardFw = CursorUtil.getColumnIndexOrThrow(_cursor, "mBleCardFw");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized to the cursor's row count, so adding rows never grows the backing array.
          final List<Vehicle> _result = new ArrayList<Vehicle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Vehicle _item;
            final int _tmpMId;
            // Primitive columns are read straight from the cursor with no null check. Nullable
            // columns are checked with isNull first.
            _tmpMId = _cursor.getInt(_cursorIndexOfMId);
            final Integer _tmpMMakeId;
            if (_cursor.isNull(_cursorIndexOfMMakeId)) {
              _tmpMMakeId = null;
            } else {
              _tmpMMakeId = _cursor.getInt(_cursorIndexOfMMakeId);
            }
            final String _tmpMMake;
            if (_cursor.isNull(_cursorIndexOfMMake)) {
              _tmpMMake = null;
            } else {
              _tmpMMake = _cursor.getString(_cursorIndexOfMMake);
            }
            final String _tmpMModel;
            if (_cursor.isNull(_cursorIndexOfMModel)) {
              _tmpMModel = null;
            } else {
              _tmpMModel = _cursor.getString(_cursorIndexOfMModel);
            }
            final String _tmpMNote;
            if (_cursor.isNull(_cursorIndexOfMNote)) {
              _tmpMNote = null;
            } else {
              _tmpMNote = _cursor.getString(_cursorIndexOfMNote);
            }
            final int _tmpMYear;
            _tmpMYear = _cursor.getInt(_cursorIndexOfMYear);
            final String _tmpMVin;
            if (_cursor.isNull(_cursorIndexOfMVin)) {
              _tmpMVin = null;
            } else {
              _tmpMVin = _cursor.getString(_cursorIndexOfMVin);
            }
            final Uri _tmpMMakeImageUri;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMMakeImageUri)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMMakeImageUri);
            }
            // A NULL column reaches the converter as null. What comes back is up to
            // UriConverters.fromString.
            _tmpMMakeImageUri = __uriConverters.fromString(_tmp);
            final Uri _tmpMModelImageUri;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMModelImageUri)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMModelImageUri);
            }
            _tmpMModelImageUri = __uriConverters.fromString(_tmp_1);
            final boolean _tmpMHasOemRemoteFunctionality;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMHasOemRemoteFunctionality);
            // Reverses the 1/0 encoding from the bind methods. For example, 1 becomes true and 0
            // becomes false.
            _tmpMHasOemRemoteFunctionality = _tmp_2 != 0;
            final String _tmpMDeviceMac;
            if (_cursor.isNull(_cursorIndexOfMDeviceMac)) {
              _tmpMDeviceMac = null;
            } else {
              _tmpMDeviceMac = _cursor.getString(_cursorIndexOfMDeviceMac);
            }
            final String _tmpMDeviceName;
            if (_cursor.isNull(_cursorIndexOfMDeviceName)) {
              _tmpMDeviceName = null;
            } else {
              _tmpMDeviceName = _cursor.getString(_cursorIndexOfMDeviceName);
            }
            final int _tmpMKitId;
            _tmpMKitId = _cursor.getInt(_cursorIndexOfMKitId);
            final boolean _tmpMHasPreviousInstallation;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMHasPreviousInstallation);
            _tmpMHasPreviousInstallation = _tmp_3 != 0;
            final int _tmpMBrand;
            _tmpMBrand = _cursor.getInt(_cursorIndexOfMBrand);
            final String _tmpMProductName;
            if (_cursor.isNull(_cursorIndexOfMProductName)) {
              _tmpMProductName = null;
            } else {
              _tmpMProductName = _cursor.getString(_cursorIndexOfMProductName);
            }
            final Integer _tmpMBleCardFw;
            if (_cursor.isNull(_cursorIndexOfMBleCardFw)) {
              _tmpMBleCardFw = null;
            } else {
              _tmpMBleCardFw = _cursor.getInt(_cursorIndexOfMBleCardFw);
            }
            // The constructor takes the 17 data columns but not id, which is set on the next line.
            _item = new Vehicle(_tmpMId,_tmpMMakeId,_tmpMMake,_tmpMModel,_tmpMNote,_tmpMYear,_tmpMVin,_tmpMMakeImageUri,_tmpMModelImageUri,_tmpMHasOemRemoteFunctionality,_tmpMDeviceMac,_tmpMDeviceName,_tmpMKitId,_tmpMHasPreviousInstallation,_tmpMBrand,_tmpMProductName,_tmpMBleCardFw);
            // Read as a long, matching the bindLong the insert adapters use for it.
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in the finally block, so the cursor is released even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to Room only when this callable is finalized, so it can serve
        // every subscription to the same Single.
        _statement.release();
      }
    });
  }

  /**
   * Reports no converter classes, even though the fields above use a UriConverters instance
   * directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
