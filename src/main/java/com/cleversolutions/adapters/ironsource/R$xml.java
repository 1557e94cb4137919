/*
 * Declares an empty final class with no fields, methods or nested types.
 */
package com.cleversolutions.adapters.ironsource;

public final class R$xml {
}
