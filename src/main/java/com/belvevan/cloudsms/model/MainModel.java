/*
 * Fetches the number list for the main screen on a background thread and reports back through the
 * presenter. getNumberList starts one request per call, and the reply's states field picks one of
 * three outcomes: a toast, an update dialog, or a new list passed to ViewSetList. InitNumberList
 * returns the list object kept here, which this class never writes.
 */
package com.belvevan.cloudsms.model;

import com.belvevan.cloudsms.api.server_url;
import com.belvevan.cloudsms.presenter.MainPresenterInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainModel implements MainModelInterface {
    private MainPresenterInterface presenter;
    String url = new server_url().API_URL;
    private List<Number> Number_list = new ArrayList<Number>();
    public MainModel(MainPresenterInterface presenter){
        this.presenter = presenter;
    }
    private void upNumber(){
        // The presenter's VIP flag is appended as the text true or false. This local shadows the
        // field and is captured by the thread below.
        String url = this.url + "&vip=" + presenter.GetVip();
        // Each call creates a new thread and a new client, so two overlapping calls can finish in
        // either order and both reach the presenter.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient mHttpClient = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(url)
                            .build();
                    Response response =  mHttpClient.newCall(request).execute();
                    String json = response.body().string();
                    JSONObject object = new JSONObject(json);
                    // 0: rejected, 1: update required, 2: number list in "data"
                    int states = object.getInt("states");
                    // Any states value other than 0, 1 or 2 falls through without calling the
                    // presenter at all.
                    if (states==0){
                        presenter.Toast("软件版本过低或服务器拒绝连接！官网："+new server_url().WEB_URL);
                    }else if (states==1){
                        presenter.SetUpDialog(object.getString("url"));
                    }else if ( states == 2){
                        // A new list is filled here; the view copies it into the list returned by
                        // InitNumberList on the UI thread, so that list never changes under a reader.
                        List<Number> list = new ArrayList<Number>();
                        JSONArray array = object.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            // Each array element is read as a string and becomes the number. The
                            // other three fields get the same fixed values for every entry.
                            list.add(new Number(array.getString(i),"免费","长按复制号码","http://img.example/"));
                        }
                        presenter.ViewSetList(list);
                    }
                } catch (IOException | JSONException e) {
                    // Network failures and malformed or incomplete JSON both end here, and no list
                    // is delivered.
                    presenter.Toast("服务器连接失败，请稍后重试！");
                }
            }
        }).start();
    }
    @Override
    public void getNumberList() {
        upNumber();
    }

    @Override
    public List<Number> InitNumberList() {
        return Number_list;
    }
}
