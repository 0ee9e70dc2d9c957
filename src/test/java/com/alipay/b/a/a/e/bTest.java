/*
 * Runs a() of b against a temporary folder of four log files: three older ones and one named for
 * today. The test then checks which files remain and what the callback was handed. Each file's
 * content names the file, so a payload shows which one was sent.
 */
package com.alipay.b.a.a.e;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class bTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Built from the default time zone when the test object is created, in the same name pattern
     * as the older files.
     */
    private final String today = new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".log";

    private File logs() throws Exception {
        File dir = folder.newFolder("logs");
        for (String name : new String[]{"20200101.log", "20200102.log", "20200103.log", today}) {
            Files.write(new File(dir, name).toPath(), ("log of " + name).getBytes(StandardCharsets.UTF_8));
        }
        return dir;
    }

    private String[] runPass(File dir, boolean accept, List<String> payloads) throws Exception {
        CountDownLatch sent = new CountDownLatch(1);
        new b(dir.getAbsolutePath(), payload -> {
            payloads.add(payload);
            sent.countDown();
            return accept;
        }).a();
        // The await result is ignored. If the callback never runs, the pass goes on after 5 s and
        // the assertions fail instead.
        sent.await(5, TimeUnit.SECONDS);
        // countDown runs before the callback returns accept, so work that follows that return can
        // still be running; the pause gives it time before the folder is listed.
        Thread.sleep(200);
        String[] left = dir.list();
        // File.list promises no order, so sorting makes the array comparable.
        Arrays.sort(left);
        return left;
    }

    @Test
    public void keepsTodaysLogAndHandsOnTheNewestOlderOne() throws Exception {
        File dir = logs();
        List<String> payloads = new ArrayList<>();
        assertArrayEquals(new String[]{today}, runPass(dir, true, payloads));
        JSONObject payload = new JSONObject(payloads.get(0));
        assertEquals("id", payload.getString("type"));
        assertEquals("log of 20200103.log", payload.getString("error"));
    }

    @Test
    public void keepsTheNewestOlderLogWhenTheCallbackRefusesIt() throws Exception {
        File dir = logs();
        assertArrayEquals(new String[]{"20200103.log", today}, runPass(dir, false, new ArrayList<>()));
    }
}
