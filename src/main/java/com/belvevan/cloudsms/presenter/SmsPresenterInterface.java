/*
 * Presenter contract for the message screen. SmsModel calls Toast and ViewSetList from its worker
 * thread, so both must work when called off the UI thread.
 */
package com.belvevan.cloudsms.presenter;

import com.belvevan.cloudsms.model.Sms;

import java.util.List;

public interface SmsPresenterInterface {
    void InitList(String number);
    void Toast(String text);
    List<Sms> getSmsList();

    void ViewSetList(List<Sms> list);
}
