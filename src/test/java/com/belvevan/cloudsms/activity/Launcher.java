/*
 * Runs the app under Robolectric against whatever API the cloudsms.api property names, with no
 * assertions beyond the waits. It starts the number list, prints each row, taps the first one and
 * prints the messages of that number. Without the property, server_url falls back to the site's
 * own api path.
 */
package com.belvevan.cloudsms.activity;

import static com.belvevan.cloudsms.activity.CloudSmsTest.row;
import static com.belvevan.cloudsms.activity.CloudSmsTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.belvevan.cloudsms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would, against the API that -Dcloudsms.api names (see README), and
 * prints what its two screens show. Its name keeps it out of the README's test command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView numbers = main.findViewById(R.id.main_list);
        // Also waits for at least one row, because the tap below needs one; an empty answer fails
        // after about five seconds.
        waitFor(() -> !main.swipe.isRefreshing() && numbers.getCount() > 0);
        System.out.println("== " + main.getTitle());
        for (int i = 0; i < numbers.getCount(); i++) {
            System.out.println(row(numbers, i, android.R.id.text1) + "  |  " + row(numbers, i, android.R.id.text2));
        }

        // The listener reads only the position, so no row view is needed; the started intent
        // carries that number.
        numbers.performItemClick(null, 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        SmsActivity sms = Robolectric.buildActivity(SmsActivity.class, intent).setup().get();
        ListView messages = sms.findViewById(R.id.sms_list);
        waitFor(() -> !sms.swipe.isRefreshing());
        System.out.println("== " + sms.getTitle());
        for (int i = 0; i < messages.getCount(); i++) {
            System.out.println(row(messages, i, android.R.id.text1) + ": " + row(messages, i, android.R.id.text2));
        }
    }
}
