package com.talratra.guang.adcore.ad.loader.config;

/** Maps a product (page) id to the ad position id (bundled default list in assets, then the backend's). */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
