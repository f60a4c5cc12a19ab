/*
 * One server error, as a numeric internal code and a message, also parsed from error bodies.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.models

data class DTErrorModel(val internalCode: Int, val message: String)
