/*
 * Wraps a single category id string, set once at construction and returned unchanged.
 */
package com.gartavo.qiudai.module.event;

public class CategoryTabEvent {
    private String categoryId;

    public CategoryTabEvent(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
