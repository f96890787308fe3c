/*
 * Drives the red-pack screen under Robolectric: before each test, ContainerActivity is launched
 * with a route path, the main looper is drained, and the RedPackFragment in the content container
 * and its binding are kept in fields. Tests push RedPackState values through the view model and
 * read the binding's text, background colours and toolbar alpha, scroll the page, and click the
 * rule button to check the logged event and the rule dialog.
 */
package com.mc.cpyr.mrhtq.ui.redpack.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.event.core.EventLogger;
import com.mc.cpyr.mrhtq.ContainerActivity;
import com.sdk.proxy.api.EventSink;
import com.weather.app.common.dialog.RedPackRuleDialog;
import com.weather.app.data.model.RedPackState;
import com.weather.app.redpack.R;
import com.weather.app.redpack.databinding.FragmentRedpackBinding;
import com.weather.app.redpack.ui.main.dialog.RedPackRuleContent;
import com.weather.app.redpack.viewmodel.RedPackViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RedPackFragmentTest {
    private ContainerActivity activity;
    private RedPackFragment fragment;
    private FragmentRedpackBinding binding;

    @Before
    public void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.EXTRA_FRAGMENT_PATH, "/weather/redPack/fragment");
        // setup() takes the activity through create, start, resume and visible; idle() then runs
        // any fragment commit still queued, so the lookup below finds the hosted fragment.
        activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        idle();
        fragment = (RedPackFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        binding = fragment.getBinding();
    }

    @Test
    public void opensAtTheTopShowingTheActivityViewModelsState() {
        assertEquals(0, binding.scrollView.getScrollY());
        // assertSame requires the fragment's view model to be the activity-scoped instance, not
        // one scoped to the fragment.
        assertSame(new ViewModelProvider(activity).get(RedPackViewModel.class), fragment.getViewModel());
        // setValue on the main thread notifies active observers at once, so the text is checked
        // without idle().
        fragment.getViewModel().getState().setValue(RedPackState.COOLDOWN);
        assertEquals(activity.getString(R.string.redpack_main_cooldown), binding.mainView.getText().toString());
        assertEquals(activity.getString(R.string.redpack_task_cooldown), binding.taskView.getText().toString());

        FragmentManager manager = activity.getSupportFragmentManager();
        // Replacing the fragment and keeping it on the back stack destroys its view but keeps the
        // fragment, and its state observers must be gone by then.
        manager.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        idle();
        assertFalse(fragment.getViewModel().getState().hasObservers());
        // Popping gives the fragment a new view and binding, so the last check reads getBinding()
        // again instead of the field holding the old one.
        manager.popBackStack();
        idle();
        fragment.getViewModel().getState().setValue(RedPackState.NORMAL);
        assertEquals(activity.getString(R.string.redpack_main_normal), fragment.getBinding().mainView.getText().toString());
    }

    @Test
    public void stateColoursTheBackgroundsAndHidesTheToolbarBackground() {
        binding.vToolbarBg.setAlpha(1f);
        fragment.getViewModel().getState().setValue(RedPackState.COOLDOWN);
        assertEquals(Color.parseColor("#5a8498"), colour(binding.vTopBg));
        assertEquals(Color.parseColor("#5a8498"), colour(binding.vToolbarBg));
        assertEquals(0f, binding.vToolbarBg.getAlpha(), 0f);
        fragment.getViewModel().getState().setValue(null);
        assertEquals(Color.parseColor("#0ea3f4"), colour(binding.vTopBg));
        assertEquals(Color.parseColor("#0ea3f4"), colour(binding.vToolbarBg));
    }

    @Test
    public void scrollingFadesTheToolbarBackgroundInOverAFifthOfTheScreen() {
        binding.taskView.setMinHeight(100000);
        idle();
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Scrolling a tenth of the screen height must give alpha 0.5; on a 2000-pixel screen that
        // is 200 pixels, and the 0.01 tolerance covers the integer division.
        binding.scrollView.scrollTo(0, height / 10);
        assertEquals(0.5f, binding.vToolbarBg.getAlpha(), 0.01f);
    }

    @Test
    public void ruleButtonReportsAndShowsTheRulesThenClosingCallsBack() {
        List<String> events = new ArrayList<>();
        // Only the logEvent overload without parameters records into the list, so the single
        // expected event must come through it.
        EventLogger.instance.setSink(new EventSink() {
            @Override
            public void logEvent(String event, Map<String, String> map) {
            }

            @Override
            public void logEvent(String event) {
                events.add(event);
            }
        });
        binding.ruleButton.performClick();
        idle();
        assertEquals(1, events.size());
        FragmentManager manager = activity.getSupportFragmentManager();
        // The dialog is found by the tag CornucopiaRuleDialog; if the fragment used another tag,
        // shown is null and the next line throws.
        RedPackRuleDialog shown = (RedPackRuleDialog) manager.findFragmentByTag("CornucopiaRuleDialog");
        assertEquals(activity.getString(R.string.redpack_rule_text), text(shown.getView(), R.id.redpack_rule_text));
        shown.getView().findViewById(R.id.redpack_rule_close).performClick();
        idle();
        assertNull(manager.findFragmentByTag("CornucopiaRuleDialog"));

        List<Integer> results = new ArrayList<>();
        // The second part shows a dialog directly to check that closing it calls the passed
        // callback exactly once.
        RedPackRuleDialog dialog = new RedPackRuleDialog(fragment);
        dialog.show(new RedPackRuleContent(), manager, "rules", code -> {
            results.add(code);
            return Unit.INSTANCE;
        });
        idle();
        dialog.getView().findViewById(R.id.redpack_rule_close).performClick();
        idle();
        assertEquals(1, results.size());
    }

    private static int colour(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Runs the tasks queued on the main looper so far, so posted fragment transactions, dialog
     * shows and dismissals have happened before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
