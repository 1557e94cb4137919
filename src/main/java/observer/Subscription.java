package observer;

/** The link between a publisher and its subscriber. */
public interface Subscription {
}
