/*
 * Holds four mutable consent flags, each false until assigned.
 */
package com.cleversolutions.internal.consent

class ConsentState {
    @JvmField var consentRequired = false
    @JvmField var consentGiven = false
    @JvmField var checked = false
    @JvmField var autoPresented = false
}
