/*
 * Shared string keys whose values equal their own names, grouped as start and stop pairs for
 * speed, Tencent and main-screen speed actions. They are followed by navigation, recharge, login,
 * logout and share events, plus a page size of 10.
 */
package com.cytaza.globalspeed;

public class Constant {
    public static final String SPEED_START = "SPEED_START";
    public static final String SPEED_STOP = "SPEED_STOP";

    public static final String TENCENT_START = "TENCENT_START";
    public static final String TENCENT_STOP = "TENCENT_STOP";

    public static final String MAIN_SPEED_START = "MAIN_SPEED_START";
    public static final String MAIN_SPEED_STOP = "MAIN_SPEED_STOP";


    public static final String JUMP_TO_HOME = "JUMP_TO_HOME";

    public static final String HOME_TO_RECHARGE = "HOME_TO_RECHARGE";
    public static final String HOME_TO_MINE = "HOME_TO_MINE";
    public static final String RECHARGE_SUCCESS = "RECHARGE_SUCCESS";

    public static final String LOGIN_SUCCESS = "LOGIN_SUCCESS";
    public static final String LOGOUT_SUCCESS = "LOGOUT_SUCCESS";

    public static final String SHARE_SUCCESS = "SHARE_SUCCESS";

    public static final int PAGESIZE = 10;//分页数量


}
