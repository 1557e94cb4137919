/*
 * Declares an empty final class with no members in the Unity adapter package.
 */
package com.cleversolutions.adapters.unity;

public final class R$xml {
}
