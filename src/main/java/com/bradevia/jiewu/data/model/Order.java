/*
 * Coin order record with id, title, time, price, coin amount and status. Status is the only field
 * that can change after creation, through setStatus.
 */
package com.bradevia.jiewu.data.model;

public class Order {
    String orderId, title, time;
    double price;
    int coin, status;

    public String getOrderId() { return orderId; }
    public String getTitle() { return title; }
    public String getTime() { return time; }
    public double getPrice() { return price; }
    public int getCoin() { return coin; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
