/*
 * Holds one cart row as a name, a boolean isck and three ints money, num and item_money, set
 * together by the only constructor and then changed through setters or public fields; nothing here
 * computes any int from the others.
 */
package com.example.agoldenkey.business.shop.bean;

public class ShopCartBean {
    public String name;
    public boolean isck;
    public int money;
    public int num;
    public int item_money;

    /**
     * As the only constructor, it leaves no no-argument way to build the row.
     */
    public ShopCartBean(String name, boolean isck, int money, int num, int item_money) {
        this.name = name;
        this.isck = isck;
        this.money = money;
        this.num = num;
        this.item_money = item_money;
    }

    public int getItem_money() {
        return item_money;
    }

    public int getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public boolean isIsck() {
        return isck;
    }

    public void setIsck(boolean isck) {
        this.isck = isck;
    }

    public void setItem_money(int item_money) {
        this.item_money = item_money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
