/*
 * Declares an empty class with no members.
 */
package com.cleversolutions.adapters.mytarget;

public final class R$xml {
}
