package com.ixvador.qijianghelp.bean;

/** One of the user's bank cards. */
public class MineBankBean {
    private String cardNumber;
    private String bankName;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getBankName() {
        return bankName;
    }
}
