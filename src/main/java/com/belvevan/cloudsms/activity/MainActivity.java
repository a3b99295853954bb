/*
 * Shows the shared numbers in a pull-to-refresh list and hands every network step to
 * MainPresenter. The presenter answers through the MainActivityInterface methods below: setSwipe
 * for the spinner, UpdateList for new rows, setUpDialog when an update is required and qq_fx for
 * sharing. The adapter is built once over the list that presenter.InitList returns, and each
 * UpdateList swaps its contents in place. A tap starts SmsActivity with the number in the "number"
 * extra, a long press copies it, and the "more" button asks the presenter for its sheet.
 */
package com.belvevan.cloudsms.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvevan.cloudsms.R;
import com.belvevan.cloudsms.model.Number;
import com.belvevan.cloudsms.presenter.MainPresenter;

import java.util.List;

/**
 * The launcher: the list of shared numbers, refreshed by a pull, with the "more" sheet.
 */
public class MainActivity extends Activity implements MainActivityInterface {
    /**
     * Created with the activity; onCreate points its activity field back at this screen before the
     * presenter is first used.
     */
    MainPresenter presenter = new MainPresenter();
    SwipeRefreshLayout swipe;
    ArrayAdapter<Number> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Set before InitList and UpList are called below, so the presenter's callbacks reach this
        // screen.
        presenter.activity = this;

        ListView list = findViewById(R.id.main_list);
        // The adapter wraps the model's list, which UpdateList refills on the UI thread.
        adapter = new ArrayAdapter<Number>(this, android.R.layout.simple_list_item_2, android.R.id.text1, presenter.InitList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base class inflates or recycles simple_list_item_2 and fills text1 from
                // toString. Both lines are then overwritten: text1 with the number, and text2 with
                // the membership label and the intro joined by two spaces.
                View view = super.getView(position, convertView, parent);
                Number number = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(number.getNumber());
                ((TextView) view.findViewById(android.R.id.text2)).setText(number.getVip() + "  " + number.getIntro());
                return view;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, SmsActivity.class);
                // The key must match the one SmsActivity reads in its onCreate.
                intent.putExtra("number", adapter.getItem(position).getNumber());
                startActivity(intent);
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                String number = adapter.getItem(position).getNumber();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("number", number));
                Toast.makeText(MainActivity.this, "已复制号码：" + number, Toast.LENGTH_SHORT).show();
                // Returning true consumes the long press, so the ListView does not also deliver a
                // tap that would open the message screen.
                return true;
            }
        });

        swipe = findViewById(R.id.main_swipe);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.UpList();
            }
        });
        findViewById(R.id.main_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.ShowDialogMore();
            }
        });
        // First load on creation; the spinner stays on through setSwipe until the presenter has an
        // answer.
        presenter.UpList();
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
    public void UpdateList(List<Number> list) {
        // ArrayAdapter notifies on change by default, so clear and addAll each tell the ListView.
        // A refill that bypassed the adapter would leave the laid-out rows stale.
        adapter.clear();
        adapter.addAll(list);
    }

    @Override
    public void setUpDialog(final String url) {
        // Has only a positive button; pressing it opens the given url with ACTION_VIEW and leaves
        // the download to whichever app handles it.
        new AlertDialog.Builder(this)
                .setTitle("发现新版本")
                .setMessage("当前版本过低，请更新软件后使用。")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .show();
    }

    @Override
    public void qq_fx(String title, String url, String summary, String imageUrl) {
        // Shares plain text directly with one fixed package rather than through a chooser. The
        // subject is the title and the body is the summary, a space and the url, so the url ends
        // the text.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage("com.tencent.mobileqq");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, summary + " " + url);
        startActivity(intent);
    }
}
