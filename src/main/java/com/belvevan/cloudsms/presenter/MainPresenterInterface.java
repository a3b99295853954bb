/*
 * Presenter contract for the main screen. MainModel calls GetVip, Toast, SetUpDialog and
 * ViewSetList from its worker thread, so those calls arrive off the UI thread.
 */
package com.belvevan.cloudsms.presenter;

import com.belvevan.cloudsms.model.Number;

import java.util.List;

public interface MainPresenterInterface {
    void UpList();

    void Toast(String text);

    boolean GetVip();

    List<Number> InitList();
    void SetVipDate(Long vipDate);

    void SetUpDialog(String url);
    void ShowDialogMore();

    void ViewSetList(List<Number> list);
}
