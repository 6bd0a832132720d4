package com.talratra.guang.debugtools.model;

/** What a debug item shows and changes; each kind of item has its own setting. */
public interface IDebugModelItemSetting {
}
