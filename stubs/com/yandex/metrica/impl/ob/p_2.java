// Stand-in for AppMetrica's billing-monitor configuration, which the billing connection listener is given.
package com.yandex.metrica.impl.ob;

public final class p_2 {
}
