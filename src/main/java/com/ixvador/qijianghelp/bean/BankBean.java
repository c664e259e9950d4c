package com.ixvador.qijianghelp.bean;

/** A bank that a card can be bound to. */
public class BankBean {
    private String id;
    private String bank_name;
    private String logo;

    public String getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getLogo() {
        return logo;
    }
}
