/*
 * Robolectric tests that drive both screens against a MockWebServer. Before each test the API
 * address is pointed at the server, and each activity's onCreate sends one request. The enqueued
 * JSON answer picks the path: states 2 lists data, 1 carries an update url, 0 is a refusal, and
 * text that is not JSON counts as a failed connection. The presenters post their results to the
 * main looper, so the tests idle it in waitFor until the spinner stops or a toast appears.
 * Recorded requests are then read, in the order they were sent, with takeRequest.
 */
package com.belvevan.cloudsms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvevan.cloudsms.R;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CloudSmsTest {
    /**
     * A states-2 answer whose data holds two numbers, the shape the number list expects.
     */
    static final String TWO_NUMBERS = "{\"states\":2,\"data\":[\"17000000001\",\"17000000002\"]}";
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    static final long DAY = 24 * 3600 * 1000L;

    /**
     * As a rule, the server starts before each test and shuts down after it, so queued answers
     * never carry over between tests.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void pointApiAtServer() {
        // server_url reads this property each time it is constructed, so it must be set before any
        // activity starts. Keeping "?ver=1" in the path lets the appended "&" parameters form the
        // same query as against the real API.
        System.setProperty("cloudsms.api", server.url("/api/?ver=1").toString());
    }

    /** Idles the main looper, where the presenters post, until the condition holds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of an idle and a 10 ms sleep, about five seconds, before the final
        // assertion fails the test.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives the HTTP thread time to finish and post its result for the next
            // idle.
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static String row(ListView list, int position, int textId) {
        // Asks the adapter for a fresh row with no view to recycle, so the row shows the adapter's
        // data whether or not the ListView has laid it out.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(textId)).getText().toString();
    }

    /** The first row as the list has laid it out, which stays stale unless the adapter was notified. */
    static String shownFirst(ListView list) {
        // Runs pending layout first; getChildAt(0) is the view the ListView itself built.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString();
    }

    static void pull(SwipeRefreshLayout swipe) {
        // SwipeRefreshLayout keeps its listener in a private field. Calling onRefresh directly
        // does not turn the spinner on, so the assertion checks that the presenter did.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        assertTrue(swipe.isRefreshing());
    }

    /**
     * Pulls, with the answer delayed past the first idle, and once it waits on the UI thread's queue
     * checks that the list's rows have not changed under the ListView yet: it throws on layout when
     * they change unannounced.
     */
    void pullUntilShown(SwipeRefreshLayout swipe, ListView list, String answer) throws InterruptedException {
        // The 200 ms header delay makes the answer arrive after the idle that follows the pull.
        server.enqueue(new MockResponse().setBody(answer).setHeadersDelay(200, TimeUnit.MILLISECONDS));
        pull(swipe);
        shadowOf(Looper.getMainLooper()).idle();
        // Waits while the looper has nothing queued, that is until the presenter posts its result,
        // without running that result.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        // Had the rows already changed off the UI thread, the ListView's count would differ from
        // the adapter's here.
        assertEquals(list.getCount(), list.getAdapter().getCount());
        waitFor(() -> !swipe.isRefreshing());
    }

    MainActivity main(String answer) {
        // Enqueued before setup, since onCreate sends the first request while setup runs create,
        // start and resume.
        server.enqueue(new MockResponse().setBody(answer));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    MainActivity listed() throws InterruptedException {
        MainActivity activity = main(TWO_NUMBERS);
        waitFor(() -> !activity.swipe.isRefreshing());
        return activity;
    }

    static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    AlertDialog moreSheet(MainActivity activity, int button) {
        activity.findViewById(R.id.main_more).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(button).performClick();
        assertFalse(sheet.isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    Intent started(MainActivity activity) {
        // Each call removes the intent it returns, so consecutive calls see successive starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpens(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void numberListShowsRowsWithoutMembership() throws Exception {
        MainActivity activity = listed();
        ListView list = activity.findViewById(R.id.main_list);
        assertEquals(2, list.getCount());
        assertEquals("17000000002", row(list, 1, android.R.id.text1));
        assertEquals("免费  长按复制号码", row(list, 1, android.R.id.text2));
        // Without membership, the list request ends in vip=false.
        assertTrue(server.takeRequest().getPath().endsWith("?ver=1&vip=false"));
    }

    @Test
    public void numberListRejectedOrUnreadableToasts() throws Exception {
        // Each main call builds a new activity that consumes the next answer: a states-0 refusal
        // names the site, and a non-JSON answer reports a connection failure.
        main("{\"states\":0}");
        waitForToast("软件版本过低或服务器拒绝连接！官网：http://sms.example/");
        main("not json");
        waitForToast("服务器连接失败，请稍后重试！");
    }

    @Test
    public void numberListUpdateDialogOpensDownload() throws Exception {
        MainActivity activity = main("{\"states\":1,\"url\":\"http://dl.example/cloudsms.apk\"}");
        // Both conditions are awaited, so the dialog exists and the load has finished before the
        // click.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !activity.swipe.isRefreshing());
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertOpens("http://dl.example/cloudsms.apk", started(activity));
    }

    @Test
    public void tapOpensMessagesOfThatNumber() throws Exception {
        MainActivity activity = listed();
        ListView list = activity.findViewById(R.id.main_list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent intent = started(activity);
        assertEquals(SmsActivity.class.getName(), intent.getComponent().getClassName());

        // The message screen's answer: one entry with a sender and a text.
        server.enqueue(new MockResponse().setBody("{\"states\":2,\"data\":[{\"hm\":\"10086\",\"xx\":\"验证码 1234\"}]}"));
        SmsActivity sms = Robolectric.buildActivity(SmsActivity.class, intent).setup().get();
        waitFor(() -> !sms.swipe.isRefreshing());
        assertEquals("17000000001", sms.getTitle().toString());
        ListView messages = sms.findViewById(R.id.sms_list);
        assertEquals(1, messages.getCount());
        assertEquals("10086", row(messages, 0, android.R.id.text1));
        assertEquals("验证码 1234", row(messages, 0, android.R.id.text2));
        // The first recorded request is the number list's, from listed(); the second is the
        // message screen's, tagged with the tapped number.
        server.takeRequest();
        assertTrue(server.takeRequest().getPath().endsWith("?ver=1&hm=17000000001"));

        // The new answer puts 10010 first, so the laid-out first row proves the list was redrawn.
        pullUntilShown(sms.swipe, messages, "{\"states\":2,\"data\":[{\"hm\":\"10010\",\"xx\":\"新消息\"},{\"hm\":\"10086\",\"xx\":\"验证码 1234\"}]}");
        assertEquals("10010", shownFirst(messages));
        assertTrue(server.takeRequest().getPath().endsWith("&hm=17000000001"));
    }

    @Test
    public void messagesUpdateStateToasts() throws Exception {
        // On the message screen a states-1 answer shows a toast, not a dialog, and the toast names
        // the site address rather than the answer's url.
        server.enqueue(new MockResponse().setBody("{\"states\":1,\"url\":\"http://dl.example/\"}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmsActivity.class).putExtra("number", "17000000001");
        Robolectric.buildActivity(SmsActivity.class, intent).setup();
        waitForToast("请更新软件版本，下载地址：http://sms.example/");
    }

    @Test
    public void longPressCopiesNumber() throws Exception {
        MainActivity activity = listed();
        ListView list = activity.findViewById(R.id.main_list);
        // Calls the listener directly with no view and position 1, then checks that the press is
        // consumed.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("17000000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制号码：17000000002", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutContactsServiceOrVisitsSite() throws Exception {
        MainActivity activity = listed();
        AlertDialog about = moreSheet(activity, R.id.main_more_about);
        assertEquals("关于我们", shadowOf(about).getTitle().toString());
        click(about, DialogInterface.BUTTON_POSITIVE);
        assertTrue(started(activity).getDataString().startsWith("mqqwpa://im/chat"));
        // checkActivities(true) makes startActivity throw when nothing resolves the intent, so the
        // second positive press shows the not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(about, DialogInterface.BUTTON_POSITIVE);
        assertEquals("未安装手Q或安装的版本不支持", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        click(about, DialogInterface.BUTTON_NEGATIVE);
        // The negative button opens the site itself.
        assertOpens("http://sms.example/", started(activity));
    }

    @Test
    public void friendLinkOpensPage() throws Exception {
        MainActivity activity = listed();
        moreSheet(activity, R.id.main_more_py);
        assertOpens("http://sms.example/py/", started(activity));
    }

    @Test
    public void getMoreNumbersInvitesOrOpensMembership() throws Exception {
        MainActivity activity = listed();
        AlertDialog getVip = moreSheet(activity, R.id.main_more_getvip);
        click(getVip, DialogInterface.BUTTON_POSITIVE);
        // With the fixed package not installed, the positive button offers a chooser wrapped
        // around an ACTION_SEND intent.
        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Once that package is installed, the same button shares straight to it.
        shadowOf(activity.getPackageManager()).installPackage(qq);
        click(getVip, DialogInterface.BUTTON_POSITIVE);
        Intent share = started(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tencent.mobileqq", share.getPackage());
        assertEquals("免费领取手机小号", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://sms.example/"));

        click(getVip, DialogInterface.BUTTON_NEGATIVE);
        Intent intent = started(activity);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // WebActivity sets the WebView as its content view, so the WebView is child 0 of
        // android.R.id.content.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ViewGroup content = web.findViewById(android.R.id.content);
        assertEquals("http://sms.example/", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());

        // Once membership starts now, the negative button thanks the member instead of opening the
        // page.
        activity.presenter.SetVipDate(System.currentTimeMillis());
        click(getVip, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("尊敬的客户你好，你已经开通会员，感谢您的支持！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void policyAndAgreementThankOnAgreeing() throws Exception {
        MainActivity activity = listed();
        // Both sheet entries open a titled dialog whose positive button shows the same thanks
        // toast.
        for (int button : new int[] {R.id.main_more_policy, R.id.main_more_agreement}) {
            AlertDialog dialog = moreSheet(activity, button);
            assertEquals(button == R.id.main_more_policy ? "隐私政策" : "用户协议", shadowOf(dialog).getTitle().toString());
            click(dialog, DialogInterface.BUTTON_POSITIVE);
            assertEquals("感谢您的与理解支持！", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void membershipLastsThirtyDaysAndPullAsksForMemberNumbers() throws Exception {
        MainActivity activity = listed();
        assertFalse(activity.presenter.GetVip());
        // Only the two sides are checked here: a start 31 days ago has expired and a start now is
        // valid; the exact edge is not exercised.
        activity.presenter.SetVipDate(System.currentTimeMillis() - 31 * DAY);
        assertFalse(activity.presenter.GetVip());
        activity.presenter.SetVipDate(System.currentTimeMillis());
        assertTrue(activity.presenter.GetVip());

        // A member's pull gets three numbers, with the first new one shown at the top.
        pullUntilShown(activity.swipe, activity.findViewById(R.id.main_list), "{\"states\":2,\"data\":[\"17100000003\",\"17100000004\",\"17000000001\"]}");
        assertEquals("17100000003", shownFirst(activity.findViewById(R.id.main_list)));
        // Skips the initial load's request; the pull's request carries vip=true.
        server.takeRequest();
        assertTrue(server.takeRequest().getPath().endsWith("&vip=true"));
    }
}
