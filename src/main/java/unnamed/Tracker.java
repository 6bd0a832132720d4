package unnamed;

import org.json.JSONObject;

/**
 * The event queue of a reporter: events go into the local stat database through a {@link StatMessageHandler},
 * which hands each batch back to the reporter's {@link JsonCallback} for upload.
 */
public final class Tracker implements StatusCallback2 {
    private final StatMessageHandler handler;
    private volatile int state = STATE_LOW;

    public Tracker(JsonCallback uploader) {
        handler = new StatMessageHandler(uploader, this);
        handler.start();
    }

    public void track(String event, JSONObject payload) {
        handler.addStat(event, payload);
    }

    /** Uploads what is queued now. */
    public void flush() {
        handler.checkUpload();
    }

    /** The backend's answer to an upload: the events it lists are queued again. */
    public void onResponse(JSONObject response) {
        handler.enqueueJson(response);
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
