package com.syvetor.basis.componentprovider;

/** Hears that the reward switch changes (RewardReporter; the new state follows as the sticky SwitchState). */
public interface StateComponent {
    void onStateChanged();
}
