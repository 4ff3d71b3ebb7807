/*
 * Read-only task entry: coin reward, title, description and whether it is done.
 */
package com.bradevia.jiewu.data.model;

public class TaskModel {
    int coin;
    String title, desc;
    boolean done;

    public int getCoin() { return coin; }
    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public boolean isDone() { return done; }
}
