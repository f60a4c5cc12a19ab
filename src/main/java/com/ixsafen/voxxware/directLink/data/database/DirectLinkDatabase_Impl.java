/*
 * Implements the app's Room database with the User and Vehicle tables. createOpenHelper builds the
 * callback that creates, drops and validates both tables, and it records the opened connection in
 * mDatabase. That connection backs the InvalidationTracker, clearAllTables and the DAOs. The DAOs
 * are built lazily, one per type, and are cached in volatile fields. Callbacks registered through
 * the base class's mCallbacks run after this class's own work on create, open and destructive
 * migration.
 */
package com.ixsafen.voxxware.directLink.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixsafen.voxxware.directLink.data.database.dao.UserDAO;
import com.ixsafen.voxxware.directLink.data.database.dao.UserDAO_Impl;
import com.ixsafen.voxxware.directLink.data.database.dao.VehicleDAO;
import com.ixsafen.voxxware.directLink.data.database.dao.VehicleDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class DirectLinkDatabase_Impl extends DirectLinkDatabase {
  /**
   * Null until the first userDao call. It is volatile so that the unlocked read in userDao sees a
   * fully built instance published by another thread.
   */
  private volatile UserDAO _userDAO;

  private volatile VehicleDAO _vehicleDAO;

  /**
   * Wraps a RoomOpenHelper delegate in an open helper made by the configured factory. The first
   * hash string passed after the delegate must equal the one createAllTables stores, or opening an
   * existing file is rejected.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. Changing a table means changing this version, the CREATE statements, the
    // validation maps and both identity hashes together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes creation idempotent. Boolean fields are stored as INTEGER, and id is
        // the only auto-incremented key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`username` TEXT NOT NULL, `password` TEXT NOT NULL, `fullName` TEXT NOT NULL, `authenticationStatus` INTEGER NOT NULL, `accountType` TEXT NOT NULL, `hasKey2GoAccess` INTEGER NOT NULL, `hasDirectWireAccess` INTEGER NOT NULL, `isSharedAccount` INTEGER NOT NULL, `mSettings` TEXT NOT NULL, `accountId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Vehicle` (`mId` INTEGER NOT NULL, `mMakeId` INTEGER, `mMake` TEXT NOT NULL, `mModel` TEXT NOT NULL, `mNote` TEXT NOT NULL, `mYear` INTEGER NOT NULL, `mVin` TEXT, `mMakeImageUri` TEXT, `mModelImageUri` TEXT, `mHasOemRemoteFunctionality` INTEGER NOT NULL, `mDeviceMac` TEXT NOT NULL, `mDeviceName` TEXT NOT NULL, `mKitId` INTEGER NOT NULL, `mHasPreviousInstallation` INTEGER NOT NULL, `mBrand` INTEGER NOT NULL, `mProductName` TEXT, `mBleCardFw` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This keeps a single row, replaced on every create, holding the schema identity hash that
        // RoomOpenHelper checks on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ff65280387c587bfbd88ecb4fdee4ea6')");
      }

      // Runs on destructive migration. Both tables are dropped first, and each registered callback
      // is then told in list order, so callbacks see the emptied schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Vehicle`");
        // mCallbacks is null when no callback was added to the builder, so every notification loop
        // guards against null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // This runs only when the file is first created, after createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be assigned before the tracker is initialised, because the tracker and
        // the DAOs work through this connection. User callbacks run last, so they see a ready
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // This runs before any migration step, so triggers attached to the old schema don't fire
        // during it.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 11 matches the User column count. Each entry must mirror the CREATE TABLE
        // above in type, notNull and primary-key position, which is 1 only for id.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(11);
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("authenticationStatus", new TableInfo.Column("authenticationStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("accountType", new TableInfo.Column("accountType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("hasKey2GoAccess", new TableInfo.Column("hasKey2GoAccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("hasDirectWireAccess", new TableInfo.Column("hasDirectWireAccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isSharedAccount", new TableInfo.Column("isSharedAccount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("mSettings", new TableInfo.Column("mSettings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the live table's columns, foreign keys and indices from the file. A missing table
        // reads back empty and so never equals the expected info.
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        // Validation stops at the first mismatching table, so a Vehicle mismatch is reported
        // only when User matches.
        if (!_infoUser.equals(_existingUser)) {
          // An invalid result makes RoomOpenHelper refuse to open. The message names the entity
          // class and dumps both schemas so the differing column can be found.
          return new RoomOpenHelper.ValidationResult(false, "User(com.ixsafen.voxxware.directLink.data.database.entity.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Capacity 18 matches the Vehicle column count. The nullable columns are mMakeId, mVin,
        // both image URIs, mProductName and mBleCardFw.
        final HashMap<String, TableInfo.Column> _columnsVehicle = new HashMap<String, TableInfo.Column>(18);
        _columnsVehicle.put("mId", new TableInfo.Column("mId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("mMakeId", new TableInfo.Column("mMakeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("mMake", new TableInfo.Column("mMake", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("mModel", new TableInfo.Column("mModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("mNote", new TableInfo.Column("mNote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("mYear", new TableInfo.Column("mYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("mVin", new TableInfo.Column("mVin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("mMakeImageUri", new TableInfo.Column("mMakeImageUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("mModelImageUri", new TableInfo.Column("mModelImageUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("mHasOemRemoteFunctionality", new TableInfo.Column("mHasOemRemoteFunctionality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("mDeviceMac", new TableInfo.Column("mDeviceMac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("mDeviceName", new TableInfo.Column("mDeviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("mKitId", new TableInfo.Column("mKitId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("mHasPreviousInstallation", new TableInfo.Column("mHasPreviousInstallation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("mBrand", new TableInfo.Column("mBrand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("mProductName", new TableInfo.Column("mProductName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("mBleCardFw", new TableInfo.Column("mBleCardFw", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicle = new TableInfo("Vehicle", _columnsVehicle, _foreignKeysVehicle, _indicesVehicle);
        final TableInfo _existingVehicle = TableInfo.read(_db, "Vehicle");
        // This check is reached only when User already matched.
        if (!_infoVehicle.equals(_existingVehicle)) {
          return new RoomOpenHelper.ValidationResult(false, "Vehicle(com.ixsafen.voxxware.directLink.data.database.entity.Vehicle).\n"
                  + " Expected:\n" + _infoVehicle + "\n"
                  + " Found:\n" + _existingVehicle);
        }
        // Both tables matched their expected columns exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty because there is nothing to run after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "ff65280387c587bfbd88ecb4fdee4ea6", "6e5df565d19967a034e492374f3c8e19");
    // The database file name comes from the configuration; a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables and no views, both maps are empty. The tracker then watches
    // exactly the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","Vehicle");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Vehicle`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file,
      // and the query result is closed at once because only its side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is an error inside a transaction. It is skipped when an outer transaction is still
      // open, for example when this call is nested in one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO interface, each list names the converter classes that DAO's implementation
    // needs. The base class checks these lists against the converters supplied to the builder.
    _typeConvertersMap.put(UserDAO.class, UserDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleDAO.class, VehicleDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared; schema changes need manual migrations or a destructive
    // fallback.
    return Arrays.asList();
  }

  @Override
  public UserDAO userDao() {
    // Double-checked locking: the unlocked read serves every call after the first. For example, if
    // two threads both see null, the check inside the lock lets only the first create a
    // UserDAO_Impl, and the second returns that same instance.
    if (_userDAO != null) {
      return _userDAO;
    } else {
      synchronized(this) {
        if(_userDAO == null) {
          _userDAO = new UserDAO_Impl(this);
        }
        return _userDAO;
      }
    }
  }

  @Override
  public VehicleDAO vehicleDao() {
    // This follows the same lazy pattern as userDao, so each database instance holds at most one
    // VehicleDAO_Impl.
    if (_vehicleDAO != null) {
      return _vehicleDAO;
    } else {
      synchronized(this) {
        if(_vehicleDAO == null) {
          _vehicleDAO = new VehicleDAO_Impl(this);
        }
        return _vehicleDAO;
      }
    }
  }
}
