/*
 * Empty class with no members.
 */
package com.cleversolutions.adapters.pangle;

public final class R$xml {
}
