/*
 * Holds a review count and an endorse count as strings, plus an endorse flag, with getters and no
 * setters.
 */
package com.cytaza.globalspeed.entity;

public class CommentCountEntity {
    private String reviewCount;
    private String endorseCount;
    private boolean endorse;

    public String getReviewCount() {
        return reviewCount;
    }

    public String getEndorseCount() {
        return endorseCount;
    }

    public boolean isEndorse() {
        return endorse;
    }
}
