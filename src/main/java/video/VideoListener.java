/*
 * Declares two callbacks for a listener to implement. EventDispatcher only stores a listener in a
 * public final field and has no methods of its own.
 */
package video;

/** Hears a video renderer's events. */
public interface VideoListener {
    void onVideoSizeChanged(VideoSize videoSize);

    void onVideoCodecError(Exception error);

    /** Hands a renderer's events to its listener. */
    final class EventDispatcher {
        public final VideoListener listener;

        public EventDispatcher(VideoListener listener) {
            this.listener = listener;
        }
    }
}
