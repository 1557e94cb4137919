/*
 * Pairs an ad manager, exposed through a PropertyDelegate, with an optional callback and a mutable
 * timestamp and cancelled flag.
 */
package com.cleversolutions.internal.services

import com.cleversolutions.ads.AdCallback
import com.cleversolutions.internal.PropertyDelegate
import com.cleversolutions.internal.impl.ManagerImpl

class AdManagerHolder(
    manager: ManagerImpl,
    val callback: AdCallback?
) {
    private val managerRef = PropertyDelegate(manager)
    val manager by managerRef

    var timestamp = 0L
    var cancelled = false
}
