package com.ixsafen.voxxware.truckHeroInstaller.dl_api.utils

object DTUrlProvider {
    /** Base address of the REST API; the system property "directlink.rest.url" points it elsewhere. */
    val DIRECTECHS_API: String = System.getProperty("directlink.rest.url", "https://api.techportal.example/")
}
