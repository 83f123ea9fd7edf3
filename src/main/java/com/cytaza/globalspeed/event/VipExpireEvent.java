/*
 * Immutable event carrying a status flag and a ban flag, the latter boxed and possibly null.
 */
package com.cytaza.globalspeed.event;

public class VipExpireEvent {
    public final boolean status;

    public final Boolean isBanStatus;
    public VipExpireEvent(boolean status,Boolean isBanStatus) {
        this.status = status;
        this.isBanStatus = isBanStatus;
    }
}
