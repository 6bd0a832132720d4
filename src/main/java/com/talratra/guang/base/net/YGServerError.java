package com.talratra.guang.base.net;

import com.syvetor.basis.net.CommonServerError;

/** The backend answered, but with an error code instead of data: a {@link CommonServerError} under the name its callers use. */
public class YGServerError extends CommonServerError {
}
