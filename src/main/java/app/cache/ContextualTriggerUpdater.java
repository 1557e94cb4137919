/*
 * Collects the distinct non-empty event names of every trigger in every campaign of a snapshot,
 * logs them, and hands the set to the setter held by the sink.
 */
package app.cache;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import functions.Action;
import util.JsonExceptions;

/**
 * Collects the analytics event names used by campaign triggers and passes them on.
 */
public final class ContextualTriggerUpdater implements Action{
    public final TriggerSink updater;

    @Override
    public final void accept(Object o) {
        responses.Snapshot snapshot = (responses.Snapshot) o;
        Objects.requireNonNull(updater);
        // A set keeps each name once, so two campaigns triggered by the same event add one entry.
        HashSet hashSet = new HashSet();
        /*遍历所有的活动,遍历活动当中的trigger,向set中添加trigger的event
         但在添加之前进行了检验*/
        for (campaigns.Campaign campaign : snapshot.campaigns()) {
            Iterator it=campaign.triggers().iterator();
            while(it.hasNext()){
                triggers.Trigger trigger= (triggers.Trigger) it.next();
                // isEmpty is true for null as well as for an empty name, so triggers without an
                // event name are skipped.
                if (!TextUtils.isEmpty(trigger.event().name())) {
                    String name = trigger.event().name();
                    hashSet.add(name);
                }
            }
        }
        // The warning needs 51 or more distinct names; exactly 50 logs nothing.
        if (hashSet.size() > 50) {
            JsonExceptions.warn("Too many contextual triggers defined - limiting to 50");
        }
        StringBuilder sb=new StringBuilder();
        sb.append("Updating contextual triggers for the following analytics events: ");
        sb.append(hashSet);
        JsonExceptions.info(sb.toString());

        updater.setter.update(hashSet);
    }

    public ContextualTriggerUpdater(TriggerSink updater) {
        this.updater = updater;
    }
}
