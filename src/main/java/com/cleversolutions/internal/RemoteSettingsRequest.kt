/*
 * A runnable whose run asks the manager to apply its settings, passing null, so that step can be
 * queued on an executor like any other task.
 */
package com.cleversolutions.internal

import android.content.Context
import com.cleversolutions.internal.impl.ManagerImpl

/**
 * The remote settings request. The SDK's settings server is not part of this build, so the
 * request answers with the settings the manager already holds (bundled res/raw/cas_settings*.json
 * or demo data) and applies them.
 */
class RemoteSettingsRequest(
    private val context: Context,
    private val manager: ManagerImpl,
    private val enabledTypes: Int,
    private val frameworkName: String?,
    private val frameworkVersion: String?
) : Runnable {
    override fun run() {
        manager.applySettings(null)
    }
}
