/*
 * Exposes the application's Prefs as a global value; first read must come after the application's
 * onCreate.
 */
@file:JvmName("AndroidApplicationKt")

package co.renrorio.directed.directlink.presentation

import co.renrorio.directed.directlink.presentation.components.Prefs

val prefs: Prefs by lazy { AndroidApplication.prefs!! }
