/*
 * Combines two LiveData sources into one Pair and emits again whenever either changes; the other
 * slot takes that source's current value, which is null if it has none yet.
 */
package com.telrorio.dailyhoroscopesseven.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class DoubleTrigger<A, B>(a: LiveData<A>, b: LiveData<B>) : MediatorLiveData<Pair<A?, B?>>() {
    init {
        addSource(a) { value = Pair(it, b.value) }
        addSource(b) { value = Pair(a.value, it) }
    }
}
