/*
 * Lists the messages received by the number passed in the "number" extra, which also becomes the
 * screen title. SmsPresenter is built with this view and fetches through InitList(number) on
 * creation and on every pull. It reports back through setSwipe and UpList. The adapter wraps
 * presenter.getSmsList() once and UpList refills it in place, showing the sender above the text.
 */
package com.belvevan.cloudsms.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvevan.cloudsms.R;
import com.belvevan.cloudsms.model.Sms;
import com.belvevan.cloudsms.presenter.SmsPresenter;

import java.util.List;

/**
 * The messages that one number, given in the intent's "number" extra, has received.
 */
public class SmsActivity extends Activity implements SmsActivityInterface {
    SmsPresenter presenter;
    SwipeRefreshLayout swipe;
    ArrayAdapter<Sms> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms);
        // Final so the refresh listener can reuse it; the tests show the request carries it as the
        // hm parameter.
        final String number = getIntent().getStringExtra("number");
        setTitle(number);
        presenter = new SmsPresenter(this);

        // text1 gets the sender and text2 the message body, replacing the toString text that the
        // base getView sets.
        adapter = new ArrayAdapter<Sms>(this, android.R.layout.simple_list_item_2, android.R.id.text1, presenter.getSmsList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                Sms sms = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(sms.getHm());
                ((TextView) view.findViewById(android.R.id.text2)).setText(sms.getXx());
                return view;
            }
        };
        ((ListView) findViewById(R.id.sms_list)).setAdapter(adapter);

        swipe = findViewById(R.id.sms_swipe);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.InitList(number);
            }
        });
        // Initial fetch; each pull repeats exactly this call.
        presenter.InitList(number);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setSwipe(boolean b) {
        swipe.setRefreshing(b);
    }

    @Override
    public void UpList(List<Sms> list) {
        // Both calls notify the ListView, so a pull that returns new messages redraws the list
        // instead of leaving stale rows.
        adapter.clear();
        adapter.addAll(list);
    }
}
