/*
 * Runs the 汇率换算 screen of MainActivity against a rate server started before each test and stopped
 * after it, its address published under the rate.service property. The rate arrives from another
 * thread, so every read of the converted value goes through output(), which waits out the dots
 * shown meanwhile. openList taps a setup button and builds the currency list activity that tap
 * started, and row finds a row in that list by name.
 */
package com.example.letuscalculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.letuscalculate.displaySetupHuilv.DisplaySetupActivity_Huilv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** 汇率换算 against the rate stand-in (CNY 1, USD 7.2, EUR 7.8 yuan; rates to 4 decimals). */
@RunWith(RobolectricTestRunner.class)
public class CurrencyTest {
    private RateServiceStandIn rates;
    private ActivityController<MainActivity> main;

    @Before
    public void startRates() throws Exception {
        rates = RateServiceStandIn.start(0);
        System.setProperty("rate.service", rates.address());
        main = UiDriver.launch();
    }

    @After
    public void stopRates() {
        rates.stop();
        // Cleared so that later tests start without the address.
        System.clearProperty("rate.service");
    }

    /** The display shows dots while the rate request runs on its thread: idle until it shows something else. */
    private String output() throws InterruptedException {
        // Up to 100 rounds, each sleeping 50 ms of real time for the request thread and then
        // running 100 ms of main-looper work so the result reaches the view.
        for (int i = 0; i < 100; i++) {
            String text = UiDriver.text(main.get(), R.id.huilv_output_text);
            // The empty text and one to three dots are the waiting states; anything else, error
            // texts included, is returned.
            if (!Arrays.asList("", ".", ". .", ". . .").contains(text)) return text;
            Thread.sleep(50);
            UiDriver.idle(100);
        }
        throw new AssertionError("the rate never came");
    }

    private ActivityController<DisplaySetupActivity_Huilv> openList(int setupButton) {
        UiDriver.tap(main.get().findViewById(setupButton));
        return UiDriver.follow(main.get(), DisplaySetupActivity_Huilv.class);
    }

    private static View row(RecyclerView list, String name) {
        // Only rows attached as children are searched, so a name outside the shown part gives
        // null. A row matches on its left text or its section title, which lets "常用" find a
        // header.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView left = row.findViewById(R.id.huilv_setup_left_text_string);
            TextView title = row.findViewById(R.id.huilv_setup_little_title);
            if (name.equals(left.getText().toString()) || name.equals(title.getText().toString())) return row;
        }
        return null;
    }

    @Test
    public void convertsAtTheServedRate() throws Exception {
        UiDriver.openProject(main.get(), "汇率换算");
        assertEquals("CNY", UiDriver.text(main.get(), R.id.huilv_head_text_left));
        assertEquals("美元", UiDriver.text(main.get(), R.id.huilv_unit_text_right));
        // 1 CNY at 7.2 yuan per dollar is 0.13889, shown as the four-decimal rate 0.1389.
        assertEquals("0.1389", output());
        UiDriver.press(main.get(), "C", "2", "5");
        assertEquals("25", UiDriver.text(main.get(), R.id.huilv_input_text));
        // 25 × 0.1389 = 3.4725, so the amount is multiplied by the four-decimal rate; 25 ÷ 7.2
        // would give 3.4722.
        assertEquals("3.4725", output());
    }

    @Test
    public void swapFetchesTheRateOfTheNewPair() throws Exception {
        UiDriver.openProject(main.get(), "汇率换算");
        output();
        UiDriver.tap(main.get().findViewById(R.id.huilv_switch_button));
        assertEquals("USD", UiDriver.text(main.get(), R.id.huilv_head_text_left));
        assertEquals("人民币", UiDriver.text(main.get(), R.id.huilv_unit_text_right));
        // After the swap the pair is USD to CNY, quoted as 7.2.
        assertEquals("7.2", output());
    }

    @Test
    public void aCurrencyChosenFromTheListIsShownAndConverted() throws Exception {
        UiDriver.openProject(main.get(), "汇率换算");
        output();
        ActivityController<DisplaySetupActivity_Huilv> setup = openList(R.id.huilv_display_setup_right);
        RecyclerView list = setup.get().findViewById(R.id.huilv_setup_recycler_view);
        assertEquals(View.VISIBLE, row(list, "常用").findViewById(R.id.huilv_setup_little_title).getVisibility());
        // The currency already shown on the right is listed, but disabled.
        assertFalse("the current currency is marked and not offered", row(list, "美元").isEnabled());
        UiDriver.tap(row(list, "欧元"));
        // comeBack restarts MainActivity, which then shows the chosen currency.
        UiDriver.comeBack(main, setup);
        assertEquals("EUR", UiDriver.text(main.get(), R.id.huilv_head_text_right));
        assertEquals("欧元", UiDriver.text(main.get(), R.id.huilv_unit_text_right));
        // 1 ÷ 7.8 = 0.12821, shown as 0.1282.
        assertEquals("0.1282", output());
    }

    @Test
    public void searchNarrowsTheListAndCancelRestoresIt() throws Exception {
        UiDriver.openProject(main.get(), "汇率换算");
        DisplaySetupActivity_Huilv setup = openList(R.id.huilv_display_setup_left).get();
        RecyclerView list = setup.findViewById(R.id.huilv_setup_recycler_view);
        int all = list.getAdapter().getItemCount();
        EditText search = setup.findViewById(R.id.setup_search_bar_edit_text);
        UiDriver.tap(search);
        // The keyboard is opened by halving the display height before the query is typed.
        UiDriver.keyboard(setup, true);
        search.setText("btn");
        // 400 ms of looper time for the list to refresh after the text changes.
        UiDriver.idle(400);
        assertEquals("header, 不丹努扎姆, bottom", 3, list.getAdapter().getItemCount());
        assertEquals("BTN", ((TextView) row(list, "不丹努扎姆").findViewById(R.id.huilv_setup_right_text_string)).getText().toString());
        // A query by name: 丹麦克朗 stays and 欧元 is filtered out.
        search.setText("克朗");
        UiDriver.idle(400);
        assertNotNull(row(list, "丹麦克朗"));
        assertNull(row(list, "欧元"));
        // The search bar button cancels the search; after the keyboard closes, the full count and
        // the 常用 title are back.
        UiDriver.tap(setup.findViewById(R.id.setup_search_bar_button));
        UiDriver.keyboard(setup, false);
        assertEquals(all, list.getAdapter().getItemCount());
        assertNotNull(row(list, "常用"));
    }

    @Test
    public void anUnknownPairAndAServiceThatIsDownAreShown() throws Exception {
        // Seeds the stored current currency before opening, so the screen starts on a pair the
        // server has no rate for.
        main.get().getSharedPreferences("now_project_data", Context.MODE_PRIVATE).edit()
                .putString("汇率换算-当前", "不丹努扎姆").commit();
        UiDriver.openProject(main.get(), "汇率换算");
        assertEquals("BTN", UiDriver.text(main.get(), R.id.huilv_head_text_left));
        // The unknown pair shows 数据异常, and a key typed afterwards keeps it.
        assertEquals("数据异常", output());
        UiDriver.press(main.get(), "5");
        assertEquals("数据异常", output());
        // With the server stopped, the swap's new request fails and the display shows 网络异常.
        rates.stop();
        UiDriver.tap(main.get().findViewById(R.id.huilv_switch_button));
        assertEquals("网络异常", output());
    }
}
