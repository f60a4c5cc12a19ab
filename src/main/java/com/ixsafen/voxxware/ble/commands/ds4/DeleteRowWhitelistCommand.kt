/*
 * Declares an empty class with no constructor, members or base type.
 */
package com.ixsafen.voxxware.ble.commands.ds4

class DeleteRowWhitelistCommand
