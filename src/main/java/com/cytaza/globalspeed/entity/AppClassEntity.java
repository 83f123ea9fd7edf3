/*
 * Holds a category's numeric id and its name, with getters and no setters.
 */
package com.cytaza.globalspeed.entity;

public class AppClassEntity {
    private int id;
    private String categoryName;

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
