/*
 * Stores ThVehicle rows in a Room database and reads them back, mapping all eighteen entity
 * properties to columns of the ThVehicle table by position. Writes go through one of two insertion
 * adapters built in the constructor. The aborting adapter is used only by the blocking insertAll,
 * and the replacing one is used by both Completable inserts. nukeTable reuses a shared DELETE
 * statement. The Rx methods do nothing until subscribed, and each then runs its work inside its
 * own transaction. Uri columns pass through one UriConverters instance in both directions.
 */
package com.ixsafen.voxxware.truckHeroInstaller.data.dao;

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

import com.ixsafen.voxxware.directLink.parceler.converters.UriConverters;
import com.ixsafen.voxxware.truckHeroInstaller.data.entity.ThVehicle;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ThVehicleDAO_Impl implements ThVehicleDAO {
  private final RoomDatabase __db;

  /**
   * Adapter whose INSERT OR ABORT makes a row with a clashing key fail the statement; used only by
   * insertAll.
   */
  private final EntityInsertionAdapter<ThVehicle> __insertionAdapterOfThVehicle;

  /**
   * Binds the same way as the first adapter but uses INSERT OR REPLACE, so a row with a clashing
   * key replaces the stored one; used by insertAllObs and insertVehicleDataObs. Any change to
   * column order must be made in both adapters and in the read path alike.
   */
  private final EntityInsertionAdapter<ThVehicle> __insertionAdapterOfThVehicle_1;

  /**
   * Reusable DELETE statement, acquired and released around each nukeTable run.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  /**
   * Shared by both bind methods and the read path, so the Uri text written through toString is the
   * text fromString later parses.
   */
  private final UriConverters __uriConverters = new UriConverters();

  public ThVehicleDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThVehicle = new EntityInsertionAdapter<ThVehicle>(__db) {
      @Override
      public String createQuery() {
        // The last placeholder is wrapped in nullif, so an id of 0 is written as NULL while any
        // other id, say 7, is written as 7; the eighteen column names line up by position with
        // bind indexes 1 to 18.
        return "INSERT OR ABORT INTO `ThVehicle` (`mId`,`mMakeId`,`mMake`,`mModel`,`mNote`,`mYear`,`mVin`,`mMakeImageUri`,`mModelImageUri`,`mHasOemRemoteFunctionality`,`mDeviceMac`,`mDeviceName`,`mKitId`,`mHasPreviousInstallation`,`mBrand`,`mProductName`,`mBleCardFw`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThVehicle value) {
        stmt.bindLong(1, value.getMId());
        // Boxed and reference properties get an explicit NULL bind, while primitives such as mId,
        // mYear, mKitId and mBrand are bound directly because they cannot be null.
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
        // The Uri is turned into text first, and a null result from the converter is stored as
        // NULL.
        final String _tmp = __uriConverters.toString(value.getMMakeImageUri());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1 = __uriConverters.toString(value.getMModelImageUri());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        // Booleans are stored as 1 or 0, and the read path treats any non-zero value as true.
        final int _tmp_2 = value.getMHasOemRemoteFunctionality() ? 1 : 0;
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
        final int _tmp_3 = value.getMHasPreviousInstallation() ? 1 : 0;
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
        // Bound last so that it feeds the nullif placeholder at the end of the VALUES list.
        stmt.bindLong(18, value.getId());
      }
    };
    this.__insertionAdapterOfThVehicle_1 = new EntityInsertionAdapter<ThVehicle>(__db) {
      @Override
      public String createQuery() {
        // Same column list, binding and id handling as the aborting adapter; only the conflict
        // clause differs.
        return "INSERT OR REPLACE INTO `ThVehicle` (`mId`,`mMakeId`,`mMake`,`mModel`,`mNote`,`mYear`,`mVin`,`mMakeImageUri`,`mModelImageUri`,`mHasOemRemoteFunctionality`,`mDeviceMac`,`mDeviceName`,`mKitId`,`mHasPreviousInstallation`,`mBrand`,`mProductName`,`mBleCardFw`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThVehicle value) {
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
        final String _tmp = __uriConverters.toString(value.getMMakeImageUri());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1 = __uriConverters.toString(value.getMModelImageUri());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final int _tmp_2 = value.getMHasOemRemoteFunctionality() ? 1 : 0;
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
        final int _tmp_3 = value.getMHasPreviousInstallation() ? 1 : 0;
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
        final String _query = "DELETE FROM ThVehicle";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final ThVehicle... vehicles) {
    // Throws when called from within a suspending transaction, before any write starts.
    __db.assertNotSuspendingTransaction();
    // All vehicles go in under one transaction. If one insert aborts on a key clash, the exception
    // skips setTransactionSuccessful, and endTransaction then rolls back every row written in this
    // call before the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfThVehicle.insert(vehicles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable insertAllObs(final ThVehicle... vehicles) {
    // Deferred: nothing is written until the Completable is subscribed, and the work runs on
    // whichever scheduler the caller subscribes on. A failure inside the transaction rolls back
    // the whole batch and reaches the subscriber as onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the replacing adapter, so saving a vehicle again with an existing key overwrites
          // the row instead of failing.
          __insertionAdapterOfThVehicle_1.insert(vehicles);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertVehicleDataObs(final ThVehicle data) {
    // Single-row form of insertAllObs, with the same replace behaviour, deferred execution and
    // transaction handling.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfThVehicle_1.insert(data);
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
        // The statement is acquired before the transaction and released only after it ends, in the
        // finally block, so it returns to the shared pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        __db.beginTransaction();
        try {
          // Removes every row; deleting from an already empty table is not an error.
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
  public Single<List<ThVehicle>> getVehicleByIdObs() {
    final String _sql = "SELECT * FROM ThVehicle ORDER BY id DESC";
    // The query object is taken when this method is called, not at subscription, and is released
    // only by finalize below, so each call holds one until its callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ThVehicle>>() {
      @Override
      public List<ThVehicle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once per query, and a missing column throws before any row
          // is read.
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
          final List<ThVehicle> _result = new ArrayList<ThVehicle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ThVehicle _item;
            final int _tmpMId;
            // Columns backing primitive entity fields are read without a null check; only boxed,
            // String and Uri fields get the isNull branch.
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
            // A NULL column becomes a null string before conversion, so fromString decides what a
            // missing Uri maps to.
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
            // Any non-zero stored value, for example 2, reads back as true.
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
            // id is not a constructor argument; it is applied afterwards through setId and read as
            // a long.
            _item = new ThVehicle(_tmpMId,_tmpMMakeId,_tmpMMake,_tmpMModel,_tmpMNote,_tmpMYear,_tmpMVin,_tmpMMakeImageUri,_tmpMModelImageUri,_tmpMHasOemRemoteFunctionality,_tmpMDeviceMac,_tmpMDeviceName,_tmpMKitId,_tmpMHasPreviousInstallation,_tmpMBrand,_tmpMProductName,_tmpMBleCardFw);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even when mapping a row throws, so a bad row does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to Room's pool once the callable is garbage-collected, which
        // ties the release to this Single and not to a subscription.
        _statement.release();
      }
    });
  }

  /**
   * Reports no external type converters; the Uri converter this class needs is created in the
   * field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
