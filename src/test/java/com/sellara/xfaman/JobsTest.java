/*
 * Robolectric tests that drive the app the way the Unity game does, through the UnityCalls
 * helpers, and judge it by Robolectric's shadows and by logged lines. Each test opens the launcher
 * and calls a MainActivity method by name. It then opens whatever activity that call started, so
 * the stub ad workers play their ads to the end during setup. The stubs log what the game would
 * receive under the UnityPlayer tag and what metrics sees under YandexMetrica.
 */
package com.sellara.xfaman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Message texts logged under the tag in the current test, in the order they were logged.
     */
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void appStartRunsGameApplicationAndTheLauncher() throws Exception {
        Activity main = UnityCalls.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        assertSame(main, MainActivity.getInstance());
        assertTrue(logged("YandexMetrica").contains("YOUR_YANDEX_METRICA_API_KEY: resumed MainActivity"));
    }

    @Test
    public void buyOpensTheRewardVideoForKnownIdsOnly() throws Exception {
        Activity main = UnityCalls.start();
        UnityCalls.call("Buy", "vip99");
        // vip99 is still stored as the product id but starts no activity, while jinbi03 starts the
        // reward video.
        assertEquals("vip99", MainActivity.shangpinID);
        assertNull(UnityCalls.openStarted(main));
        UnityCalls.call("Buy", "jinbi03");
        assertTrue(UnityCalls.openStarted(main) instanceof RewardVideoDemoActivity);
    }

    @Test
    public void watchedRewardVideoSendsTheRewardAndFinishes() throws Exception {
        Activity main = UnityCalls.start();
        UnityCalls.call("Buy", "jinbi01");
        // The reward activity is already finishing because the stub worker loads, shows and
        // dismisses the ad while the activity is being set up.
        assertTrue(UnityCalls.openStarted(main).isFinishing());
        UnityCalls.call("Buy", "libao04");
        UnityCalls.openStarted(main);
        // One message pair per purchase, in purchase order: the reward message first, then
        // tili.Goumaishibai().
        assertEquals(List.of("tili.Buysuccess2(5000)", "tili.Goumaishibai()", "tili.Buysuccess(libao04)",
                "tili.Goumaishibai()"), logged("UnityPlayer"));
    }

    @Test
    @Config(application = Application.class)
    public void adActivitiesFinishWithoutSdkInit() {
        assertTrue(Robolectric.setupActivity(RewardVideoDemoActivity.class).isFinishing());
        assertTrue(Robolectric.setupActivity(HorizonInterstitialActivity.class).isFinishing());
    }

    @Test
    public void exitGameAsksFirst() throws Exception {
        Activity main = UnityCalls.start();
        UnityCalls.call("ExitGame", null);
        // answer presses whichever positive or negative button carries this text; only the second
        // answer finishes the game and kills the process.
        UnityCalls.answer("否");
        assertFalse(main.isFinishing());
        UnityCalls.call("ExitGame", null);
        UnityCalls.answer("是");
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void initPlayCpShowsTheInterstitialUntilDismissed() throws Exception {
        Activity main = UnityCalls.start();
        UnityCalls.call("initPlayCP", null);
        Activity ad = UnityCalls.openStarted(main);
        assertTrue(ad instanceof HorizonInterstitialActivity);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void startRewardVideoActivityOpensTheRewardVideo() throws Exception {
        Activity main = UnityCalls.start();
        MainActivity.shangpinID = null;
        UnityCalls.call("startRewardVideoActivity", null);
        Activity ad = UnityCalls.openStarted(main);
        assertTrue(ad instanceof RewardVideoDemoActivity && ad.isFinishing());
    }
}
