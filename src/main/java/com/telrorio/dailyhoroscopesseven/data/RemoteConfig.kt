/*
 * Holds two script name constants, "new" and "old", as compile-time strings.
 */
package com.telrorio.dailyhoroscopesseven.data

object RemoteConfig {
    const val SCRIPT_ONE = "new"
    const val SCRIPT_TWO = "old"
}
