package com.belvevan.cloudsms.model;

/**
 * One received message: the raw entry JSON, its sender and its text.
 */
public class Sms {
    private String json;
    private String hm;
    private String xx;
    /**
     * SmsActivity shows hm as the row's first line and xx as its second.
     */
    public Sms(String json,String hm,String xx){
        this.json = json;
        this.hm = hm;
        this.xx = xx;
    }
    public String getHm() {
        return hm;
    }

    public String getXx() {
        return xx;
    }
}
