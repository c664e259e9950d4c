package com.ixvador.qijianghelp.bean;

/** Counts of new fans, likes and comments not read yet. */
public class PromptBean {
    private String fans;
    private String give_num;
    private String comment_num;

    public String getFans() {
        return fans;
    }

    public String getGive_num() {
        return give_num;
    }

    public String getComment_num() {
        return comment_num;
    }
}
