/*
 * Declares an empty final class with no members in the Tapjoy adapter package.
 */
package com.cleversolutions.adapters.tapjoy;

public final class R$xml {
}
