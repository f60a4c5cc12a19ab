/*
 * Empty reply type: no fields of the response body are mapped.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.responce.deleteAccount

class DTDeleteUserAccountResponse {
}
