/*
 * Holds one entry of the main list: a number, a label, an intro text and an image address. All are
 * set once in the constructor and only read afterwards.
 */
package com.belvevan.cloudsms.model;

public class Number {
    private String number;
    private String vip;
    private String intro;
    private String img;
    public Number(String number,String vip,String intro,String img){
        this.number = number;
        this.vip = vip;
        this.intro = intro;
        this.img = img;
    }
    public String getNumber(){
        return number;
    }
    public String getVip() {
        return vip;
    }

    public String getIntro() {
        return intro;
    }

    public String getImg() {
        return img;
    }
}
