/*
 * A single Robolectric test used as a start command. It logs in through TestSupport.login with the
 * start.user and start.pwd system properties, falling back to a seeded account. It then prints the
 * resulting activity's title and every entry of its module list.
 */
package com.galdador.ehealth;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the server stand-in, runs LoginActivity under Robolectric,
 * logs in (zhangsan01, or -Dstart.user and -Dstart.pwd) and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Activity main = TestSupport.login(System.getProperty("start.user", "zhangsan01"), System.getProperty("start.pwd", "Zhang1234"));
        ListView modules = main.findViewById(R.id.lvModules);
        StringBuilder out = new StringBuilder("\n" + main.getTitle() + " 首页:");
        for (int i = 0; i < modules.getCount(); i++) {
            out.append("\n  ").append(modules.getItemAtPosition(i));
        }
        System.out.println(out);
    }
}
