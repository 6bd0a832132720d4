/*
 * A plain record with public fields. The long constructor sets every field in parameter order, and
 * the empty one leaves strings null, positionKey, ecpm and requestTime 0, and isShowed false.
 */
package com.talratra.guang.pack.bean;

/** The best bid seen for one ad position, kept for the next request's bid report. */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceType;
    public String sourceId;
    public int positionKey;
    public double ecpm;
    public String creative;
    /**
     * Nothing here ties isShowed to the other fields; only whoever builds or updates the record
     * sets it.
     */
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String sourceType, String sourceId, int positionKey,
                         double ecpm, String creative, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.positionKey = positionKey;
        this.ecpm = ecpm;
        this.creative = creative;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
