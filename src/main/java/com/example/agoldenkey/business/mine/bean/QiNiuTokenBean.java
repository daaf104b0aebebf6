/*
 * Holds a domain string and an uptoken string with plain getters and setters; neither value is
 * checked, copied or defaulted.
 */
package com.example.agoldenkey.business.mine.bean;

public class QiNiuTokenBean {

    public String domain;
    public String uptoken;

    public String getDomain() {
        return domain;
    }

    public String getUptoken() {
        return uptoken;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setUptoken(String uptoken) {
        this.uptoken = uptoken;
    }
}
