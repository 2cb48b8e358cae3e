/*
 * Runs the app's screens under Robolectric against the stubbed ad and database classes, with no
 * network. Before each test, the ad unit id is written into the stub database at
 * ADS/interstitiel1_id. Each test opens a screen, clicks a view and checks which screen's intent
 * was started. It also counts ads shown as the log entries under tag Ads, which both stub ad
 * classes write. Closing an ad dismisses its dialog and runs the main looper, so the stub's
 * deferred loads finish between clicks.
 */
package com.zaltario.freediamonds;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.lang.ref.WeakReference;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    static final DatabaseReference AD_UNIT_ID =
            FirebaseDatabase.getInstance().getReference().child("ADS").child("interstitiel1_id");

    @Before
    public void writeAdUnitId() {
        // The stub calls a listener with the current value as soon as it is added, so screens
        // opened later in the test receive ad-1 at once.
        AD_UNIT_ID.setValue("ad-1");
    }

    /** Starts the activity that the manifest's launcher entry names, as Android does. */
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        // The launcher intent is resolved through the package manager, so the activity class comes
        // from the manifest and not from a name in this test.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
    }

    static Activity open(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Clicks; checks the screen started and the count of ads shown. */
    static void click(Activity activity, int id, Class<?> screen, int adsShown) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each click checks
        // only the screen it started itself.
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The count is the total of Ads log entries in the test so far, not those from this click
        // alone.
        assertEquals(adsShown, shownAds().size());
    }

    static List<ShadowLog.LogItem> shownAds() {
        return ShadowLog.getLogsForTag("Ads");
    }

    /** The user closes the ad in front. */
    static void closeAd() {
        // Dismissing runs the dialog's dismiss listener, and idling the main looper runs the tasks
        // posted to it, which is how the stub loadAd sets loaded.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void start() throws Exception {
        Activity main = launch().get();
        assertTrue(main.getApplication() instanceof App);
        assertTrue(main instanceof MainActivity);
        for (int id : new int[] {R.id.howworks, R.id.policies, R.id.startnow}) {
            assertTrue(main.findViewById(id).isShown());
        }
    }

    @Test
    public void homeOpensEachScreenWithAnAdOnHowworksAndStartnow() {
        // Trace: howworks shows the first ad (count 1), policies shows none (still 1), and
        // startnow shows a second ad (2).
        Activity main = open(MainActivity.class);
        click(main, R.id.howworks, howitworks.class, 1);
        assertEquals("Interstitial ad shown: ad-1", shownAds().get(0).msg);
        closeAd();
        click(main, R.id.policies, politicsofpolicies.class, 1);
        click(main, R.id.startnow, startnow.class, 2);
    }

    @Test
    public void newAdUnitIdBuildsANewAdAndNoAdShowsWhileItLoads() {
        Activity main = open(MainActivity.class);
        // Writing a new id calls the open screen's listener at once; the first click then shows
        // nothing (0), and after the looper runs the posted load, startnow shows the ad built for
        // ad-2.
        AD_UNIT_ID.setValue("ad-2");
        click(main, R.id.howworks, howitworks.class, 0);
        shadowOf(getMainLooper()).idle();
        click(main, R.id.startnow, startnow.class, 1);
        assertEquals("Interstitial ad shown: ad-2", shownAds().get(0).msg);
    }

    @Test
    public void pickerOpensEachModeWithAnAdOnAllButCreative() {
        // Trace: battleroyale 1, creative stays at 1, partyroyale 2, savetheworld 3; each ad is
        // closed before the next click that shows one.
        Activity picker = open(howitworks.class);
        click(picker, R.id.battleroyale, battleroyale.class, 1);
        closeAd();
        click(picker, R.id.creative, creative.class, 1);
        click(picker, R.id.partyroyale, partyroyale.class, 2);
        closeAd();
        click(picker, R.id.savetheworld, savetheworld.class, 3);
    }

    @Test
    public void eachGameModeOpensJouer() {
        for (Class<? extends Activity> mode : List.of(battleroyale.class, creative.class, partyroyale.class, savetheworld.class)) {
            // Each mode is a fresh activity with count 0 expected, so opening jouer never shows an
            // ad.
            click(open(mode), R.id.jouer, jouer.class, 0);
        }
    }

    @Test
    public void jouerReturnsToTheModes() {
        click(open(jouer.class), R.id.returnmode, howitworks.class, 0);
    }

    @Test
    public void staticScreensShowTheirLayout() {
        for (Class<? extends Activity> screen : List.of(politicsofpolicies.class, startnow.class, tips.class)) {
            // One child under the content frame means the screen set its layout.
            assertEquals(1, ((ViewGroup) open(screen).findViewById(android.R.id.content)).getChildCount());
        }
    }

    @Test
    public void aDestroyedScreenStopsListening() {
        for (Class<? extends Activity> screen : List.of(MainActivity.class, howitworks.class)) {
            // The stub keeps listeners in a static map, so a destroyed screen whose listener
            // stayed registered would still be reachable and the weak reference would not clear.
            WeakReference<?> destroyed = new WeakReference<>(Robolectric.buildActivity(screen).setup().destroy().get());
            open(tips.class);
            System.gc();
            assertNull(destroyed.get());
        }
    }
}
