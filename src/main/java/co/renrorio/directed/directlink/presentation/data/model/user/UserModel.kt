/*
 * Holds one user's account data as mutable properties, each copied from its constructor parameter
 * when the object is built, with no validation or derived values.
 */
package co.renrorio.directed.directlink.presentation.data.model.user

class UserModel (
    username: String,
    password: String,
    fullName: String,
    authenticationStatus: Int,
    accountType: String,
    hasKey2GoAccess: Boolean,
    hasDirectWireAccess: Boolean,
    isSharedAccount: Boolean,
    mSettings: String,
    accountId: String)
{
    var userName = username
    var pass = password
    var name = fullName
    /**
     * Stored as a raw Int, and no range is checked here.
     */
    var authentication = authenticationStatus
    var accType = accountType
    var key2GoAccess = hasKey2GoAccess
    var dWAccess = hasDirectWireAccess
    var shared = isSharedAccount
    var settings = mSettings
    var accId = accountId
}
