/*
 * Response body that keeps only its numeric result code.
 */
package com.example.agoldenkey.business.mine.bean;

public class ApplyCashOutBean {

    public int code;

    public int getCode() {
        return code;
    }
}
