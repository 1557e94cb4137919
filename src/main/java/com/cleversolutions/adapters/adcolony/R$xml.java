/*
 * Resource class with no fields and only a public no-argument constructor.
 */
package com.cleversolutions.adapters.adcolony;

public final class R$xml
{

    public R$xml()
    {
    }
}
