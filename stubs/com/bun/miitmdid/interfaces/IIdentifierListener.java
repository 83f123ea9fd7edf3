/*
 * Stand-in for the MSA OAID SDK (not served by any registry). The device does not support OAID:
 * InitSdk answers that code, on which the caller hands an unsupported supplier to its onSupport.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
