/*
 * Declares an empty final class with no members in the Vungle adapter package.
 */
package com.cleversolutions.adapters.vungle;

public final class R$xml {
}
