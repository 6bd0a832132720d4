package com.syvetor.basis.componentprovider;

/** Hears how the reward report after a rewarded video ended (RewardReporter). */
public interface RewardComponent {
    /** no reward value arrived in time */
    void onRewardTimeout();

    /** the report ended: done when it ran, redeem when the backend took the value */
    void onRewardFinished(boolean done, boolean redeem);
}
