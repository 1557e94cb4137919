package com.cleversolutions.internal.impl

typealias SettingsImpl = DefaultSettings
