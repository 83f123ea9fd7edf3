/*
 * Holds one int count with a getter and a setter; it reads 0 until set.
 */
package com.cytaza.globalspeed.entity;

public class EndorseCountEntity {
    private int endorseCount;

    public int getEndorseCount() {
        return endorseCount;
    }

    public void setEndorseCount(int endorseCount) {
        this.endorseCount = endorseCount;
    }
}
