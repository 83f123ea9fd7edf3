/*
 * Tracks connectivity changes through one lazily created, process-wide receiver. register and
 * unRegister attach that instance to a context for CONNECTIVITY_ACTION broadcasts, and setListener
 * stores the NetworkState callback. Each broadcast is reduced to Wi-Fi, mobile or none, and the
 * listener hears only changes of type that fall in a different second from the stored report
 * times. isRegister guards unRegister against unregistering when nothing is registered.
 */
package com.cytaza.globalspeed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class NetworkReceiver2 extends BroadcastReceiver {

    private static String TAG = "NetworkReceiver";

    /**
     * Second-resolution yyyyMMddHHmmss stamps of the last Wi-Fi, mobile and no-network report;
     * WIFI_TIME and ETHERNET_TIME default to 0 like NONE_TIME.
     */
    private static long WIFI_TIME, ETHERNET_TIME, NONE_TIME = 0;

    /**
     * Starts at -3, which is none of the three states, so the first broadcast is always passed on
     * for its current state.
     */
    private static int LAST_TYPE = -3;

    private static final int NETWORK_NONE = -1;

    private static final int NETWORK_WIFI = 0;

    private static final int NETWORK_MOBILE = 1;

    private static boolean isRegister = false;

    private List<NetworkState> mStates = new ArrayList<>();
    private NetworkState onNetworkState;

    /**
     * The nested holder creates the instance lazily on first access, and class initialization
     * guarantees it is created once.
     */
    private static class InstanceHolder {
        private static final NetworkReceiver2 INSTANCE = new NetworkReceiver2();
    }

    public static void register(Context context) {

        IntentFilter startSpFilter = new IntentFilter();
        startSpFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(InstanceHolder.INSTANCE, startSpFilter);
        // One boolean flag covers all callers, so a single unRegister clears it whatever number of
        // register calls came before.
        isRegister = true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.e("receiver  " + intent.getAction());
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            long netTime = getTime();
            // A broadcast in the same second as any stored report time is dropped, so bursts of
            // broadcasts in that second reach the listener at most once.
            if (netTime == WIFI_TIME || netTime == ETHERNET_TIME || netTime == NONE_TIME) {
                return;
            }
            // The listener runs only when the state differs from LAST_TYPE: none to Wi-Fi calls
            // onConnected, and Wi-Fi to none calls onDisConnected.
            int state = getNetWorkState(context);
            if (state == NETWORK_WIFI && LAST_TYPE != NETWORK_WIFI) {
                WIFI_TIME = netTime;
                LAST_TYPE = state;
                Timber.e("wifi：" + netTime);
                onNetworkState.onConnected();
            } else if (state == NETWORK_MOBILE && LAST_TYPE != NETWORK_MOBILE) {
                ETHERNET_TIME = netTime;
                LAST_TYPE = state;
                Timber.e("数据网络：" + netTime);
                onNetworkState.onConnected();

            } else if (state == NETWORK_NONE && LAST_TYPE != NETWORK_NONE) {
                NONE_TIME = netTime;
                LAST_TYPE = state;
                Timber.e("无网络：" + netTime);
                onNetworkState.onDisConnected();
            }


        }
    }

    public static void setListener(NetworkState netStateCallBack) {
        if (netStateCallBack == null) {
            return;
        }
        // Only one listener is kept, and a later call overwrites it; passing null leaves the
        // current one in place.
        InstanceHolder.INSTANCE.onNetworkState = netStateCallBack;
    }

    public static void unRegister(Context context) {
        if (isRegister) {
            context.unregisterReceiver(InstanceHolder.INSTANCE);
            isRegister = false;
        }
    }


    /**
     * Builds a 14-digit long from the local date and time down to the second, used only to compare
     * whether two events share a second.
     */
    public long getTime() {
        // 获取当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = sdf.format(new Date());
        return Long.parseLong(date);
    }

    /**
     * 获取当前网络状态
     */
    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // Only a connected Wi-Fi or mobile network counts. Any other type, a network that is not
        // connected, or no active network yields NETWORK_NONE.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {// wifi网络
                return NETWORK_WIFI;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {// 数据流量
                return NETWORK_MOBILE;
            }
        }
        return NETWORK_NONE;
    }

    public interface NetworkState {

        void onConnected();

        void onDisConnected();
    }
}
