package com.applovin.exoplayer2.m

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.cleversolutions.adapters.inmobi.InMobiBiddingUnit
import com.cleversolutions.basement.AppExecutors
import com.cleversolutions.internal.services.CoreState
import com.ironsource.adapters.pangle.PangleAdapter
import com.my.target.g1_2
import com.my.target.w1_2
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.t_2

/**
 * Runnable, выполняющий одно из действий, выбранное индексом case.
 * @param target основной объект метода для вызова.
 * @param argument аргумент для передачи в вызов.
 * @param caseIndex индекс case для переключения.
 */
class SwitchRunnable(
    val target: Any,
    val argument: Any,
    val caseIndex: Int
) : Runnable {
    /**
     * Each case casts target and argument to the types that case expects. A pair that does not
     * match the caseIndex fails here with ClassCastException, not when the object is built.
     */
    override fun run() {
        // Any caseIndex outside 0..10, negative values included, runs the final else branch.
        when (caseIndex) {
            0 -> n_2.a_2.f(target as n_2.a_2, argument as String)
            // Предзагрузка ставки агентом InMobi, ошибка передаётся через обработчик
            1 -> {
                val unit = target as InMobiBiddingUnit
                val context = argument as Context
                // Any Throwable from preload, including a failed cast of unit.agent, is posted with
                // the unit instead of escaping run().
                try {
                    (unit.agent as InMobiBiddingUnit.BiddingAgent).preload(context, unit)
                } catch (e: Throwable) {
                    AppExecutors.workerHandler.post(androidx.window.layout.a_2(unit, e, 4))
                }
            }
            // Загрузка изображения по Uri в ImageView
            2 -> CoreState.picasso!!.load(target as Uri).into(argument as ImageView)
            3 -> (target as com.google.android.exoplayer2.audio.a_2.a_3).b.i(argument as e1.e_2)
            4 -> {
                val source = target as com.google.android.exoplayer2.drm.b_2.a_2
                (argument as com.google.android.exoplayer2.drm.b_2).w(source.a, source.b)
            }
            5 -> {
                val holder = target as l4.o_2
                val provider = argument as z5.b_2
                // The null check on holder.b and the add run under the holder's lock. Other code
                // that locks the same holder sees them as one step.
                synchronized(holder) {
                    if (holder.b == null) holder.a.add(provider) else holder.b.add(provider.get())
                }
            }
            6 -> PangleAdapter.b(target as PAGInterstitialAd, argument as Activity)
            7 -> PangleAdapter.h(target as PangleAdapter, argument as String)
            // Выполнение скрипта в WebView тестового набора
            8 -> (target as com.ironsource.mediationsdk.testSuite.e.b_2).c.loadUrl("javascript:" + (argument as String))
            9 -> g1_2.a(target as g1_2, argument as Context)
            10 -> w1_2.a(target as w1_2, argument as Context)
            else -> t_2.b(target as t_2, argument as NativeAd)
        }
    }
}
