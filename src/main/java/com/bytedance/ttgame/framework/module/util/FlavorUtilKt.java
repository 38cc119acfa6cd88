/*
 * Checks BuildConfig.FLAVOR against one fixed name per method, exactly and case-sensitively; any
 * other flavor makes both methods false.
 */
package com.bytedance.ttgame.framework.module.util;

import com.bytedance.ttgame.core.BuildConfig;

public class FlavorUtilKt {

    public static boolean isI18nFlavor() {
        return "i18n".equals(BuildConfig.FLAVOR);
    }

    public static boolean isCnFlavor() {
        return "cn".equals(BuildConfig.FLAVOR);
    }
}
