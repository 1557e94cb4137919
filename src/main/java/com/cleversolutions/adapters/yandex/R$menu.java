/*
 * Declares an empty final class; it has no fields or methods.
 */
package com.cleversolutions.adapters.yandex;

public final class R$menu {
}
