package unnamed;

/** What the main business service reports of the current session (the answer module keeps none). */
public class SessionInfo {
}
