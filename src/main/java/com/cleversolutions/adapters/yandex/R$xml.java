/*
 * Declares another empty final class, again with no fields or methods.
 */
package com.cleversolutions.adapters.yandex;

public final class R$xml {
}
