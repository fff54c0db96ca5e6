/*
 * Gson-mapped wrapper for one JSON array under "argument". It is kept as an untyped list, so Gson
 * reads any numbers in it as Double.
 */
package com.bytedance.privacy.toolkit.strategy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExtraInfo {

    @SerializedName("argument")
    private List<?> argument;

    public List<?> getArgument() { return argument; }

    public void setArgument(List<?> argument) { this.argument = argument; }

    @Override
    public String toString() {
        return "ExtraInfo{" +
                "argument=" + argument +
                '}';
    }
}
