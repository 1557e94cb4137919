// Stand-in for Google Play Billing's purchase (the stand-in never makes one: nothing is paid).
package com.android.billingclient.api;

/**
 * Empty; Play Billing's Purchase holds the purchase JSON and signature.
 */
public final class Purchase {
}
