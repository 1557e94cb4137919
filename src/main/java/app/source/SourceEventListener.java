/*
 * One callback reports each load event with its window index and period id; EventDispatcher keeps
 * those two in mutable public fields.
 */
package app.source;

/** Receives a media source's load events. */
public interface SourceEventListener {
    void onLoadEvent(int windowIndex, Object mediaPeriodId, MediaLoadData data);

    /** The window and period that the events it dispatches belong to. */
    class EventDispatcher {
        public int windowIndex;
        public Object mediaPeriodId;
    }
}
