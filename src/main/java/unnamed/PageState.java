package unnamed;

/** State of one placement of a request manager: its record, flags and counters. */
public class PageState {
    private SessionRecord handle = new SessionRecord();
    private boolean dirty;
    private boolean locked;
    private boolean ready;
    private int capacity;
    private int hits;
    private int pageCount;
    private long cacheBytes;
    private long lastAccessTime;
    private String filePath;

    public SessionRecord getHandle() { return handle; }
    public void setHandle(SessionRecord handle) { this.handle = handle; }
    public boolean getDirty() { return dirty; }
    public void setDirty(boolean dirty) { this.dirty = dirty; }
    public boolean getLocked() { return locked; }
    public void setLocked(boolean locked) { this.locked = locked; }
    public boolean getReady() { return ready; }
    public void setReady(boolean ready) { this.ready = ready; }
    public int getCapacity() { return capacity; }
    public void setCapacity(int capacity) { this.capacity = capacity; }
    public int getHits() { return hits; }
    public void setHits(int hits) { this.hits = hits; }
    public int getPageCount() { return pageCount; }
    public void setPageCount(int pageCount) { this.pageCount = pageCount; }
    /** Time the placement's ad went into the cache. */
    public long getCacheBytes() { return cacheBytes; }
    public void setCacheBytes(long cacheBytes) { this.cacheBytes = cacheBytes; lastAccessTime = cacheBytes; }
    public long getLastAccessTime() { return lastAccessTime; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
}
