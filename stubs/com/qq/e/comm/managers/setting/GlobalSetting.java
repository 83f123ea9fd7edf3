/*
 * Stand-in for the GDT ad SDK's global settings (not served by any registry). No ad is ever
 * served; the setting is only kept.
 */
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static boolean collectAppInstallStatus = true;

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        collectAppInstallStatus = enable;
    }
}
