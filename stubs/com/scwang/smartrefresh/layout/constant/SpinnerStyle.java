// Stands in for SmartRefreshLayout's SpinnerStyle: how a header or footer moves with the content (only named in signatures here).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
