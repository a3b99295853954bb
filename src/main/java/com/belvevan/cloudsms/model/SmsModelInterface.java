/*
 * The message presenter uses this contract to get the shown list and to refresh it for one number.
 */
package com.belvevan.cloudsms.model;

import java.util.List;

public interface SmsModelInterface {
    List<Sms> getSmsList();
    void UpDateList(String num);
}
