package unnamed;

/** Timing and price figures of one loader's load, bid and cache stay, for the load reports. */
public class AdStatistics {
    private long bidStartTime;
    private long bidTime;
    private long biddingTime;
    private long finishTime;
    private double bidPrice = -1;
    private String cacheSnapshot;

    public void setBidStartTime(long t) { bidStartTime = t; }
    public void setBidTime(long t) { bidTime = t; }
    public void setBiddingTime(long t) { biddingTime = t; }
    public void setFinishTime(long t) { finishTime = t; }
    public void setBidPrice(double p) { bidPrice = p; }
    public void setCacheSnapshot(String s) { cacheSnapshot = s; }
    public double getBidPrice() { return bidPrice; }

}
