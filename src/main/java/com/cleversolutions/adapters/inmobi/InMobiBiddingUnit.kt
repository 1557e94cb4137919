package com.cleversolutions.adapters.inmobi

import android.content.Context
import androidx.annotation.MainThread
import com.applovin.exoplayer2.m.SwitchRunnable
import com.cleversolutions.ads.bidding.e_2
import com.cleversolutions.ads.mediation.g
import com.cleversolutions.ads.mediation.i_2
import com.cleversolutions.internal.bidding.a_2
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus

class InMobiBiddingUnit(
    kind: Int,
    target: i_2,
    val placementId: Long
) : e_2(kind, target) {

    // Имя сети для вывода в логах и при ошибках
    var agentName: String = "InMobi"

    override fun C(): String = agentName

    /**
     * Throws NullPointerException if o is not set.
     */
    override fun D(): g = o!!

    // Создание агента для типа рекламы и запуск его предзагрузки
    override fun z(request: a_2) {
        // k == 1 selects the banner agent; every other value selects interstitial.
        val agent: g = if (k == 1) InMobiBannerAgent(placementId, this)
        else InMobiInterstitialAgent(placementId, this)
        // t() must be non-null here, or the !! throws.
        E(agent, t()!!)
        val context = request.e
        // The preload runs as case 1 of SwitchRunnable. Errors it throws are posted back with this
        // unit.
        com.cleversolutions.basement.c_2.c(SwitchRunnable(this, context, 1))
    }

    // Событие ошибки при получении ставки
    fun onBidFailed(source: g, status: InMobiAdRequestStatus?) {
        // Callbacks from any agent other than the current o are dropped, including late ones from
        // a replaced agent.
        if (o != source) return
        com.cleversolutions.basement.c_2.b.post(BidResultRunnable(this, null, status, 0))
    }

    // Событие получения ответа от платформы на запрос ставки
    fun onBidSuccess(source: g, metaInfo: AdMetaInfo?) {
        if (o != source) return
        // Success is wrapped in a NO_ERROR status, so both outcomes go through BidResultRunnable.
        val status = InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_ERROR)
        com.cleversolutions.basement.c_2.b.post(BidResultRunnable(this, metaInfo, status, 0))
    }

    fun interface BiddingAgent {
        // Предзагрузка рекламы через платформу InMobi
        @MainThread
        fun preload2(context: Context, biddingUnit: InMobiBiddingUnit)
    }
}
