package com.ixvador.qijianghelp.bean;

/** The upload reply: data is the stored file's address. */
public class FileUpload {
    public String data;
}
