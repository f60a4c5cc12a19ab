/*
 * Backs the installer's local database, which holds two tables, ThUser and ThVehicle.
 * createOpenHelper wraps a RoomOpenHelper whose delegate creates, drops and validates those tables
 * and forwards lifecycle events to any registered callbacks. The invalidation tracker watches the
 * same two tables so observers hear about writes to them. clearAllTables empties both in one
 * transaction, then checkpoints and vacuums the file. Each DAO accessor creates its DAO lazily,
 * once per database object, and every caller gets that same instance.
 */
package com.ixsafen.voxxware.truckHeroInstaller.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixsafen.voxxware.truckHeroInstaller.data.dao.ThUserDAO;
import com.ixsafen.voxxware.truckHeroInstaller.data.dao.ThUserDAO_Impl;
import com.ixsafen.voxxware.truckHeroInstaller.data.dao.ThVehicleDAO;
import com.ixsafen.voxxware.truckHeroInstaller.data.dao.ThVehicleDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class TruckHeroInstallerDatabase_Impl extends TruckHeroInstallerDatabase {
  /**
   * Volatile so the unlocked null check in thUserDao sees a fully built instance that another
   * thread assigned inside the synchronized block.
   */
  private volatile ThUserDAO _thUserDAO;

  /**
   * Volatile for the same reason, serving thVehicleDao's unlocked first check.
   */
  private volatile ThVehicleDAO _thVehicleDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 9. Changing a table means changing this version, the CREATE statements, the
    // validation maps and both identity hashes together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      // Runs when the database file is new. IF NOT EXISTS makes a repeat run harmless, and the
      // last two statements store the identity hash that Room reads back on later opens to spot a
      // schema mismatch.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every NOT NULL here must match a notNull of true in onValidateSchema; for example,
        // username is NOT NULL here and true there. A mismatch fails validation on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ThUser` (`username` TEXT NOT NULL, `password` TEXT NOT NULL, `fullName` TEXT NOT NULL, `authenticationStatus` INTEGER NOT NULL, `accountType` TEXT NOT NULL, `hasKey2GoAccess` INTEGER NOT NULL, `hasDirectWireAccess` INTEGER NOT NULL, `isSharedAccount` INTEGER NOT NULL, `mSettings` TEXT NOT NULL, `accountId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The six columns without NOT NULL (mMakeId, mVin, mMakeImageUri, mModelImageUri,
        // mProductName, mBleCardFw) are exactly the six that onValidateSchema marks notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ThVehicle` (`mId` INTEGER NOT NULL, `mMakeId` INTEGER, `mMake` TEXT NOT NULL, `mModel` TEXT NOT NULL, `mNote` TEXT NOT NULL, `mYear` INTEGER NOT NULL, `mVin` TEXT, `mMakeImageUri` TEXT, `mModelImageUri` TEXT, `mHasOemRemoteFunctionality` INTEGER NOT NULL, `mDeviceMac` TEXT NOT NULL, `mDeviceName` TEXT NOT NULL, `mKitId` INTEGER NOT NULL, `mHasPreviousInstallation` INTEGER NOT NULL, `mBrand` INTEGER NOT NULL, `mProductName` TEXT, `mBleCardFw` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so re-running overwrites the
        // hash instead of adding another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ca15f5c0109ad5182e490564bd13960')");
      }

      // Used for destructive migration. It drops only the two entity tables, then tells each
      // callback through onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ThUser`");
        _db.execSQL("DROP TABLE IF EXISTS `ThVehicle`");
        // mCallbacks may be null when none were registered, so each callback loop checks for null
        // first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection before the tracker is set up, because the tracker works on it.
        // Callbacks run last, so they see a fully set-up database.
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
        // Removes Room's full-text-search sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo for each table and compares it with the live one from
      // TableInfo.read. The first mismatch returns false with both dumps, and later tables are not
      // checked.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 11 matches the eleven ThUser columns.
        final HashMap<String, TableInfo.Column> _columnsThUser = new HashMap<String, TableInfo.Column>(11);
        // Column arguments are name, type affinity, notNull, primary-key position (0 means not in
        // the key), default value (none) and where the definition came from.
        _columnsThUser.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThUser.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThUser.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThUser.put("authenticationStatus", new TableInfo.Column("authenticationStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThUser.put("accountType", new TableInfo.Column("accountType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThUser.put("hasKey2GoAccess", new TableInfo.Column("hasKey2GoAccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThUser.put("hasDirectWireAccess", new TableInfo.Column("hasDirectWireAccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThUser.put("isSharedAccount", new TableInfo.Column("isSharedAccount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThUser.put("mSettings", new TableInfo.Column("mSettings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThUser.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 makes id the only key column, matching PRIMARY KEY AUTOINCREMENT in the
        // CREATE statement.
        _columnsThUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean no foreign keys or indices. Adding one to the entity means adding it
        // here and in the CREATE statement too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysThUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThUser = new TableInfo("ThUser", _columnsThUser, _foreignKeysThUser, _indicesThUser);
        final TableInfo _existingThUser = TableInfo.read(_db, "ThUser");
        // TableInfo equality compares the table name, the columns, the foreign keys and the
        // indices.
        if (!_infoThUser.equals(_existingThUser)) {
          return new RoomOpenHelper.ValidationResult(false, "ThUser(com.ixsafen.voxxware.truckHeroInstaller.data.entity.ThUser).\n"
                  + " Expected:\n" + _infoThUser + "\n"
                  + " Found:\n" + _existingThUser);
        }
        // Capacity 18 matches the eighteen ThVehicle columns.
        final HashMap<String, TableInfo.Column> _columnsThVehicle = new HashMap<String, TableInfo.Column>(18);
        // mId is an ordinary NOT NULL integer column, separate from the id primary key.
        _columnsThVehicle.put("mId", new TableInfo.Column("mId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThVehicle.put("mMakeId", new TableInfo.Column("mMakeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThVehicle.put("mMake", new TableInfo.Column("mMake", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThVehicle.put("mModel", new TableInfo.Column("mModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThVehicle.put("mNote", new TableInfo.Column("mNote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThVehicle.put("mYear", new TableInfo.Column("mYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThVehicle.put("mVin", new TableInfo.Column("mVin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThVehicle.put("mMakeImageUri", new TableInfo.Column("mMakeImageUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThVehicle.put("mModelImageUri", new TableInfo.Column("mModelImageUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThVehicle.put("mHasOemRemoteFunctionality", new TableInfo.Column("mHasOemRemoteFunctionality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThVehicle.put("mDeviceMac", new TableInfo.Column("mDeviceMac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThVehicle.put("mDeviceName", new TableInfo.Column("mDeviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThVehicle.put("mKitId", new TableInfo.Column("mKitId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThVehicle.put("mHasPreviousInstallation", new TableInfo.Column("mHasPreviousInstallation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThVehicle.put("mBrand", new TableInfo.Column("mBrand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThVehicle.put("mProductName", new TableInfo.Column("mProductName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThVehicle.put("mBleCardFw", new TableInfo.Column("mBleCardFw", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThVehicle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThVehicle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThVehicle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThVehicle = new TableInfo("ThVehicle", _columnsThVehicle, _foreignKeysThVehicle, _indicesThVehicle);
        final TableInfo _existingThVehicle = TableInfo.read(_db, "ThVehicle");
        if (!_infoThVehicle.equals(_existingThVehicle)) {
          return new RoomOpenHelper.ValidationResult(false, "ThVehicle(com.ixsafen.voxxware.truckHeroInstaller.data.entity.ThVehicle).\n"
                  + " Expected:\n" + _infoThVehicle + "\n"
                  + " Found:\n" + _existingThVehicle);
        }
        // Reached only when both tables match, so the open goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing is restored after migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "9ca15f5c0109ad5182e490564bd13960", "a1b53841b8c3d8c974a143e19ce882df");
    // Ties the callback to the database name from the configuration. The factory in that
    // configuration picks the concrete SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps mean no shadow tables and no views, so only the two named base tables are
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ThUser","ThVehicle");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the deletes and the VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ThUser`");
      _db.execSQL("DELETE FROM `ThVehicle`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction so that a full WAL checkpoint writes the logged pages into the
      // main file. The cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, such as when the caller already holds one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation declares it needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ThUserDAO.class, ThUserDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThVehicleDAO.class, ThVehicleDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because the database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations, so Room applies none from this database.
    return Arrays.asList();
  }

  @Override
  public ThUserDAO thUserDao() {
    // Fast path: once the DAO exists, it is returned without taking the lock.
    if (_thUserDAO != null) {
      return _thUserDAO;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the DAO between
        // the first check and taking the monitor.
        if(_thUserDAO == null) {
          _thUserDAO = new ThUserDAO_Impl(this);
        }
        return _thUserDAO;
      }
    }
  }

  @Override
  public ThVehicleDAO thVehicleDao() {
    // Same lock-free fast path as thUserDao, for the vehicle DAO.
    if (_thVehicleDAO != null) {
      return _thVehicleDAO;
    } else {
      synchronized(this) {
        // Second check under the lock, so concurrent first calls build only one ThVehicleDAO_Impl.
        if(_thVehicleDAO == null) {
          _thVehicleDAO = new ThVehicleDAO_Impl(this);
        }
        return _thVehicleDAO;
      }
    }
  }
}
