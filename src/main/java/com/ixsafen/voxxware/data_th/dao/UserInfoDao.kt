/*
 * Room DAO for the userInfoModel table. Reads come as blocking calls, Singles or a Flow, keyed by
 * userId or by email. Updates rewrite selected columns of the rows whose userId matches a LIKE
 * pattern. The Obs and Observable variants run the same SQL deferred to subscription.
 */
package com.ixsafen.voxxware.data_th.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.ixsafen.voxxware.data_th.models.UsersModel

import io.reactivex.Completable
import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

@Dao
interface UserInfoDao {
    /**
     * Binds an Int id, while the update methods below match userId as a String pattern.
     */
    @Query("SELECT * FROM userInfoModel where userId=:id")
    fun loadUserById(id: Int): UsersModel?

    @Query("SELECT * FROM userInfoModel where email=:user")
    fun observableGetData(user: String): Single<List<UsersModel>>

    /**
     * Returns null when no row has this email, and the first row read when several do.
     */
    @Query("SELECT * FROM userInfoModel where email=:user")
    fun loadUserByEmail(user: String): UsersModel?

    @Insert
    fun insertUser(user: UsersModel)


    @Query("SELECT * FROM userInfoModel WHERE email = :user")
    fun getData(user: String): Flow<List<UsersModel>>

    @Query("SELECT * FROM userInfoModel")
    fun loadUser(): List<UsersModel>

    @Insert
    fun insertAll(vararg users: UsersModel):Completable

    /**
     * A null user binds SQL NULL, and LIKE NULL is never true, so the Single then emits an empty
     * list.
     */
    @Query("SELECT * FROM userInfoModel WHERE userId LIKE :user")
    fun getDataObs(user: String?): Single<List<UsersModel>>

    /**
     * Room stores the Boolean as the integer 1 or 0.
     */
    @Query("UPDATE userInfoModel SET hasVehicle =:value WHERE userId LIKE :id")
    fun updateUserHasVehicle(value: Boolean, id: String)

    @Query("UPDATE userInfoModel SET forgot_pass_status =:value WHERE userId LIKE :id")
    fun updatePass(value: String, id: String)

    @Query("UPDATE userInfoModel SET forgot_pass_status =:value WHERE userId LIKE :id")
    fun updatePassObs(value: String, id: String): Completable

    @Query("UPDATE userInfoModel SET securityQuestion =:q , securityAnswer =:ans  WHERE userId LIKE :id")
    fun updateSecQ(q:String,ans:String,id: String)

    @Query("UPDATE userInfoModel SET securityQuestion =:q , securityAnswer =:ans  WHERE userId LIKE :id")
    fun updateSecQObs(q:String,ans:String,id: String): Completable

    /**
     * Overwrites all six columns in one statement, so a caller must pass current values for the
     * fields it means to keep.
     */
    @Query("UPDATE userInfoModel SET email =:email, password =:pass, salt =:salt, initials =:initials, isMobLogin =:isMobLogin, fp =:fp WHERE userId LIKE :id")
    fun updateUserTable(email:String,pass:String,salt:String,initials:String,isMobLogin:Boolean,fp:Boolean, id:String)

    @Query("UPDATE userInfoModel SET forgot_pass_status =:value WHERE userId LIKE :id")
    fun ObservableUpdatePass(value: String, id: String): Completable

    @Delete
    fun delete(user: UsersModel)

    /**
     * Uses = rather than LIKE, so the match is exact and case-sensitive.
     */
    @Query("SELECT * FROM userInfoModel WHERE userId = :accountId")
    fun getAllUserInfoObs(accountId: String): Single<List<UsersModel>>


    /**
     * Room finds the row to change by the entity's primary key and writes every column from the
     * object.
     */
    @Update
    fun updatePerson(user: UsersModel)

}
