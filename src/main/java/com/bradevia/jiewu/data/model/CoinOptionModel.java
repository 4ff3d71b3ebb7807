/*
 * Read-only coin option: id, coin amount, price, title and description; WalletManager sends its
 * id.
 */
package com.bradevia.jiewu.data.model;

public class CoinOptionModel {
    int id, coin;
    double price;
    String title, desc;

    public int getId() { return id; }
    public int getCoin() { return coin; }
    public double getPrice() { return price; }
    public String getTitle() { return title; }
    public String getDesc() { return desc; }
}
