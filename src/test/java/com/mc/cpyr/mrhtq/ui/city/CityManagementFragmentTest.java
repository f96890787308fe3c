/*
 * Drives the city screen, opened in ContainerActivity under the "/weather/city/fragment" path,
 * through CityManager's shared state. open() writes the saved list to MMKV under "city:list" and
 * restores it, switches the current city, builds the activity and idles. rows() then reads the
 * RecyclerView's children as text, with "*" after the current city. click(), addCity() and await()
 * act on those rows and run the main looper, so each assertion sees the list rebound after the
 * action; tests that resolve a name or a location start StandInServers first.
 */
package com.mc.cpyr.mrhtq.ui.city;

import static location.amap.LocationRepositoryTest.device;
import static location.amap.LocationRepositoryTest.fix;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.mrhtq.ContainerActivity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import app.cache.lookup.CityManager;
import common.util.json.JsonUtils;
import modules.weather.feature.city.R;
import modules.weather.feature.data.city.model.City;
import standin.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class CityManagementFragmentTest {
    private final City beijing = city("110000", "北京");
    private final City shanghai = city("310000", "上海");

    @Test
    public void listShowsHeaderSavedCitiesWithCurrentMarkedAndAddRow() {
        Activity screen = open(shanghai, beijing, shanghai);
        // Row 0 is the location header, showing its placeholder while no location city is set,
        // then the saved cities with the current one starred, then the add row.
        assertEquals(Arrays.asList("点击定位", "北京", "上海*", "+ 添加城市"), rows(screen));

        CityManager.INSTANCE.setLocationCity(city("440300", "深圳"));
        // Setting the location city changes the header text without reopening the screen.
        assertEquals("深圳", rows(screen).get(0));
    }

    @Test
    public void pickingASavedCityOrTheLocatedHeaderMakesItCurrentAndCloses() {
        Activity screen = open(null, beijing, shanghai);
        // Row 2 is 上海, because row 0 is the header and row 1 is 北京.
        click(screen, 2);
        assertEquals("上海", current().getName());
        assertTrue(screen.isFinishing());

        CityManager.INSTANCE.setLocationCity(city("440300", "深圳"));
        screen = open(null, beijing);
        // Row 0 now holds the location city, so picking the header makes that city current.
        click(screen, 0);
        assertEquals("深圳", current().getName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void editModeRemovesAllButTheCurrentCityAndClearsTheLocationCity() {
        Activity screen = open(beijing, beijing, shanghai);
        CityManager.INSTANCE.setLocationCity(city("440300", "深圳"));
        // A long click on a saved row enters edit mode, which swaps the done and setting buttons
        // and drops the add row.
        list(screen).getChildAt(1).performLongClick();
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.doneBtn).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.settingBtn).getVisibility());
        assertEquals(Arrays.asList("深圳", "北京*", "上海"), rows(screen));

        // Row 1 is the current city and stays, row 2 is removed, and clicking the header clears
        // the location city so it falls back to its placeholder.
        click(screen, 1);
        click(screen, 2);
        click(screen, 0);
        assertEquals(Arrays.asList("点击定位", "北京*"), rows(screen));

        screen.findViewById(R.id.doneBtn).performClick();
        // Leaving edit mode brings the add row back.
        assertEquals(Arrays.asList("点击定位", "北京*", "+ 添加城市"), rows(screen));
        // The setting button enters edit mode again, so the done button shows once more.
        screen.findViewById(R.id.settingBtn).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.doneBtn).getVisibility());
    }

    @Test
    public void addRowResolvesANameAddsItMakesItCurrentAndCloses() throws Exception {
        StandInServers.start();
        Activity screen = open(null, beijing);
        addCity(screen, "杭州");
        await(screen::isFinishing);
        // The typed name is replaced by the name the server resolves, so the stored city is 杭州市
        // rather than the input 杭州.
        assertEquals("杭州市", current().getName());

        Activity again = open(null);
        // A name the server cannot resolve shows a toast and leaves the screen open with the list
        // unchanged.
        addCity(again, "火星");
        await(() -> ShadowToast.getLatestToast() != null);
        // subList skips the header row; 杭州市 is still saved and current from the first add, because
        // open(null) keeps the stored list.
        assertEquals(Arrays.asList("北京", "杭州市*", "+ 添加城市"), rows(again).subList(1, 4));
        assertFalse(again.isFinishing());
    }

    @Test
    public void openingLocatesOnceAndShowsTheCityOrTheFailureToast() throws Exception {
        StandInServers.start();
        ShadowLocationManager manager = device();
        Activity screen = open(null);
        // GPS requests are counted after the screen opened; clicking the header must not add
        // another, so the screen locates only once.
        int listeners = manager.getLocationRequests(LocationManager.GPS_PROVIDER).size();
        click(screen, 0);
        assertEquals(listeners, manager.getLocationRequests(LocationManager.GPS_PROVIDER).size());
        manager.simulateLocation(fix(LocationManager.GPS_PROVIDER, 104.04, 30.64));
        // The fix at these coordinates resolves on the server to 成都市, which then replaces the
        // header text.
        await(() -> rows(screen).get(0).equals("成都市"));

        open(null);
        // A fix at 0, 0 does not resolve, so the failure toast is shown instead of a city.
        manager.simulateLocation(fix(LocationManager.GPS_PROVIDER, 0, 0));
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("获取位置信息失败，请检查网络/GPS。", ShadowToast.getTextOfLatestToast());
    }

    static void addCity(Activity screen, String name) {
        // The add row is the last row, so its index is the row count minus one.
        click(screen, rows(screen).size() - 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Runs the main looper until the condition holds, while the stand-in servers answer. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 seconds; sleeping before idling gives server replies
        // time to arrive before the callbacks they post run.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static City city(String id, String name) {
        City city = new City();
        city.setId(id);
        city.setName(name);
        return city;
    }

    static City current() {
        // Reads the city out of the DataResult held in CityManager's live data.
        return CityManager.INSTANCE.getCurrentCityLiveData().getValue().getData();
    }

    /** Stores the saved cities (when given) and the current one, then opens the screen in the container. */
    static Activity open(City current, City... saved) {
        // The stored list is rewritten and restored only when saved cities are given; with none,
        // the list left by an earlier call is kept, which the reopen with open(null) relies on.
        if (saved.length > 0) {
            MMKV.defaultMMKV().encode("city:list", JsonUtils.toJson(Arrays.asList(saved)));
            CityManager.INSTANCE.restore();
        }
        if (current != null) {
            // A null current city leaves CityManager's current city as it was.
            CityManager.INSTANCE.switchCity(current);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.EXTRA_FRAGMENT_PATH, "/weather/city/fragment");
        // setup() takes the activity through create, start and resume; the idle runs what the
        // fragment posted during them.
        Activity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    /** The rows' text as shown, "*" marking the current city. */
    static List<String> rows(Activity screen) {
        idle();
        RecyclerView list = list(screen);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows that are themselves TextViews are read directly; other rows are read through
            // their city_name child.
            TextView name = row instanceof TextView ? (TextView) row : row.findViewById(R.id.city_name);
            View mark = row.findViewById(R.id.city_selected);
            // The star depends on the mark being visible, so a row without a city_selected view
            // never gets one.
            rows.add(name.getText() + (mark != null && mark.getVisibility() == View.VISIBLE ? "*" : ""));
        }
        return rows;
    }

    static void click(Activity screen, int row) {
        // Idling before the click binds pending changes to the row views; idling after runs what
        // the click posted.
        idle();
        list(screen).getChildAt(row).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
