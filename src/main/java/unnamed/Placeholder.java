package unnamed;

/** The event type AppSubscriberIndex registers a subscriber method for. */
public final class Placeholder {
}
