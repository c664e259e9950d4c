package com.ixvador.qijianghelp.bean;

/** The upload reply: code 200 on success, and data is the stored file's address. */
public class FileUpload {
    public int code;
    public String data;
}
