/*
 * Age and gender are plain mutable fields, both 0 until set.
 */
package com.cleversolutions.ads

/** The user's targeting data (CAS.targeting, the same object as CAS.userData): age in years, gender 1 male, 2 female. */
open class TargetingSettings {
    @JvmField
    var age = 0
    @JvmField
    var gender = 0
}
