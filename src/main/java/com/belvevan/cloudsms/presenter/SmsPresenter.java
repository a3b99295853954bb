/*
 * Connects the message screen to SmsModel. InitList shows the swipe indicator and starts a
 * refresh. Later the model's worker thread calls ViewSetList or Toast, and each of these hops to
 * the UI thread to update the screen and hide the indicator. getSmsList hands the view the model's
 * own list object.
 */
package com.belvevan.cloudsms.presenter;

import android.widget.Toast;

import com.belvevan.cloudsms.activity.SmsActivity;
import com.belvevan.cloudsms.activity.SmsActivityInterface;
import com.belvevan.cloudsms.model.Sms;
import com.belvevan.cloudsms.model.SmsModel;
import com.belvevan.cloudsms.model.SmsModelInterface;

import java.util.List;

public class SmsPresenter implements SmsPresenterInterface{
    SmsActivityInterface activity;
    SmsModelInterface model;
    public SmsPresenter(SmsActivity activity){
        this.activity = activity;
        // Model and presenter hold references to each other, and each presenter creates its own
        // model here.
        model = new SmsModel(this);
    }

    @Override
    public void InitList(String number) {
        // The swipe indicator is turned on here and turned off in ViewSetList, or in Toast when a
        // refresh fails or is rejected.
        activity.setSwipe(true);
        model.UpDateList(number);
    }

    @Override
    public void Toast(String text) {
        // The extra thread only calls runOnUiThread, which always posts when called from a non-UI
        // thread. So the toast and the indicator change run on the UI thread whichever thread
        // called Toast.
        new Thread(){
            @Override
            public void run() {
                activity.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity.getActivity(),text,Toast.LENGTH_SHORT).show();
                        activity.setSwipe(false);
                    }
                });
            }
        }.start();
    }

    @Override
    public List<Sms> getSmsList() {
        // Returns the same list object on every call, so the view and the model share it.
        return model.getSmsList();
    }

    @Override
    public void ViewSetList(List<Sms> list) {
        new Thread(){
            @Override
            public void run() {
                activity.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.UpList(list);
                        activity.setSwipe(false);
                    }
                });
            }
        }.start();
    }
}
