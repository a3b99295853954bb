package com.belvevan.cloudsms.activity;

import android.app.Activity;

import com.belvevan.cloudsms.model.Number;

import java.util.List;

/**
 * View side of the main screen, as MainPresenter drives it.
 */
public interface MainActivityInterface {
    Activity getActivity();

    void setSwipe(boolean b);

    /**
     * This replaces the shown numbers. Call it on the UI thread, because it changes the adapter.
     */
    void UpdateList(List<Number> list);

    void setUpDialog(String url);

    void qq_fx(String title, String url, String summary, String imageUrl);
}
