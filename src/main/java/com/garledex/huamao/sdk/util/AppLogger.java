/*
 * Subclass of BaseLogger that adds no members of its own.
 */
package com.garledex.huamao.sdk.util;

import com.belvara.android.logger.BaseLogger;

public class AppLogger extends BaseLogger {
}
