/*
 * Wraps a single mutable Name string, set by the constructor and replaceable through setName.
 */
package com.soldevan.uboardandroid.bean;

public class RandomModel {
    private String Name;

    public RandomModel(String Name2) {
        this.Name = Name2;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String name) {
        this.Name = name;
    }
}
