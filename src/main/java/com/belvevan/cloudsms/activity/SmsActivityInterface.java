package com.belvevan.cloudsms.activity;

import android.app.Activity;

import com.belvevan.cloudsms.model.Sms;

import java.util.List;

/**
 * View side of the message screen, as SmsPresenter drives it.
 */
public interface SmsActivityInterface {
    Activity getActivity();

    void setSwipe(boolean b);

    /**
     * This replaces the shown messages. Call it on the UI thread.
     */
    void UpList(List<Sms> list);
}
