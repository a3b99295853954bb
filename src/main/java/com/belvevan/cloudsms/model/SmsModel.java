/*
 * Fetches the messages for one number on a background thread and reports through the presenter.
 * UpDateList starts the request. A states of 2 turns each data entry into an Sms and passes the
 * new list to ViewSetList, while 0 and 1 only show a toast. getSmsList returns the list object
 * kept here, which this class never writes.
 */
package com.belvevan.cloudsms.model;

import com.belvevan.cloudsms.api.server_url;
import com.belvevan.cloudsms.presenter.SmsPresenter;
import com.belvevan.cloudsms.presenter.SmsPresenterInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmsModel implements SmsModelInterface{
    List<Sms> Sms_List = new ArrayList<Sms>();
    SmsPresenterInterface presenter;
    String url = new server_url().API_URL;
    /**
     * Takes the concrete presenter, though only the interface methods are used.
     */
    public SmsModel(SmsPresenter presenter){
        this.presenter = presenter;
    }
    private void upSms(String num){
        // num is appended as given with no encoding, so it must already be valid in a query
        // string. A null num becomes the text null.
        String url = this.url + "&hm="+ num;
        new Thread(new Runnable() {
            public void run() {
                try {
                    OkHttpClient mHttpClient = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(url)
                            .build();
                    Response response =  mHttpClient.newCall(request).execute();
                    String json = response.body().string();
                    JSONObject object = new JSONObject(json);
                    int states = object.getInt("states");
                    // Any other states value calls neither Toast nor ViewSetList, so the
                    // presenter's swipe indicator stays on.
                    if (states==0){
                        presenter.Toast("软件版本过低或服务器拒绝连接！官网：http://sms.example/");
                    }else if (states==1){
                        // Unlike the main screen, an update request here shows only a toast, not a
                        // dialog.
                        presenter.Toast("请更新软件版本，下载地址："+new server_url().WEB_URL);
                    }else if ( states == 2){
                        // A new list is filled here; the view copies it into the list returned by
                        // getSmsList on the UI thread, so that list never changes under a reader.
                        List<Sms> list = new ArrayList<Sms>();
                        JSONArray array = object.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject entry = array.getJSONObject(i);
                            // Each entry needs both hm and xx keys. One bad entry throws
                            // JSONException, and the whole list is discarded.
                            String sj =entry.getString("hm");
                            String nr =entry.getString("xx");
                            // The first argument is the entry's full JSON text. For example,
                            // {"hm":"a","xx":"b"} gives that text plus a and b.
                            list.add(new Sms(entry.toString(),sj,nr));
                        }
                        presenter.ViewSetList(list);
                    }
                } catch (IOException | JSONException e) {
                    presenter.Toast("服务器连接失败，请稍后重试！");
                }
            }
        }).start();
    }

    @Override
    public List<Sms> getSmsList() {
        return Sms_List;
    }

    @Override
    public void UpDateList(String num) {
        upSms(num);
    }
}
