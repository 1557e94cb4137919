package app.source;

/** What a media load event carries. */
public class MediaLoadData {
}
