/*
 * Tests the general unit calculator (length, temperature and mass) through MainActivity and its
 * list setup screen. display() joins the left unit and input, the pending expression, and the
 * right unit and output into one line. row() finds a unit in the setup list. With these, each test
 * can press keys or tap rows and compare a single string. Units are read from and written to the
 * now_project_data preferences, under keys made of the project name, a hyphen, and 当前 or 目标.
 */
package com.example.letuscalculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.letuscalculate.displaySetupTY.DisplaySetupActivity_TY;
import com.example.letuscalculate.tools.ThisPhone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UnitConverterTest {

    /**
     * The format is "left-unit input | pending | right-unit output". The pending text is trimmed,
     * so an empty one leaves two spaces between the bars.
     */
    private static String display(MainActivity a) {
        return UiDriver.text(a, R.id.unit_text_left) + " " + UiDriver.text(a, R.id.input_text) + " | "
                + UiDriver.text(a, R.id.last_results_text).trim() + " | "
                + UiDriver.text(a, R.id.unit_text_right) + " " + UiDriver.text(a, R.id.output_text);
    }

    /**
     * Only children currently attached to the RecyclerView are searched, so the unit must be on
     * screen; an absent unit fails the test with an AssertionError.
     */
    private static View row(DisplaySetupActivity_TY setup, String unit) {
        ViewGroup list = setup.findViewById(R.id.setup_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (unit.equals(((TextView) row.findViewById(R.id.left_text_string)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + unit);
    }

    @Test
    public void typedNumberAndPendingExpressionAreConverted() {
        MainActivity a = UiDriver.launch().get();
        UiDriver.openProject(a, "长度转换");
        assertEquals("当前长度单位", UiDriver.text(a, R.id.head_text_left));
        // The default length pair is m to dm, and 1 m = 10 dm.
        assertEquals("米 (m) 1 |  | 分米 (dm) 10", display(a));
        UiDriver.press(a, "C", "2", ".", "5");
        assertEquals("米 (m) 2.5 |  | 分米 (dm) 25", display(a));
        UiDriver.press(a, "C", "3", "+", "4");
        // With 3 + 4 entered, the input shows 4 and the pending text shows 3 +. The output
        // converts the sum: 7 m = 70 dm.
        assertEquals("米 (m) 4 | 3 + | 分米 (dm) 70", display(a));
    }

    @Test
    public void temperatureConvertsByOffsets() {
        MainActivity a = UiDriver.launch().get();
        UiDriver.openProject(a, "温度转换");
        UiDriver.press(a, "C", "1", "0", "0");
        // 100 °C × 9 / 5 + 32 = 212 °F; −40 is where both scales meet.
        assertEquals("摄氏度 (°C) 100 |  | 华氏度 (°F) 212", display(a));
        UiDriver.press(a, "C", "-", "4", "0");
        assertEquals("摄氏度 (°C) -40 |  | 华氏度 (°F) -40", display(a));
    }

    @Test
    public void imperialMassUnitsConvertToGramsAtTheirDefinedSize() {
        MainActivity a = UiDriver.launch().get();
        SharedPreferences data = a.getSharedPreferences("now_project_data", Context.MODE_PRIVATE);
        String[][] grams = {{"长吨 (lt)", "1016046.9088"}, {"短吨 (st)", "907184.74"}, {"英担 (yingdan)", "50802.34544"},
                {"美担 (meidan)", "45359.237"}, {"英石 (st)", "6350.29318"}, {"格令 (gr)", "0.06479891"}};
        for (String[] unit : grams) {
            // Both units are written before the project opens, so each pass opens with this unit
            // on the left and grams on the right.
            data.edit().putString("重量转换-当前", unit[0]).putString("重量转换-目标", "克 (g)").commit();
            UiDriver.openProject(a, "重量转换");
            // Each expected value is the unit's size in grams, for example 1 short ton = 2000 lb ×
            // 453.59237 g = 907184.74 g.
            assertEquals(unit[0] + " 1 |  | 克 (g) " + unit[1], display(a));
            // Closing the calculator lets the next pass open it again and read the newly stored
            // units.
            UiDriver.tap(a.findViewById(R.id.display_close_button));
        }
    }

    @Test
    @Config(qualifiers = "420dpi")
    public void panelsLeave32dpAtAFractionalDensity() {
        MainActivity a = UiDriver.launch().get();
        UiDriver.openProject(a, "长度转换");
        int half = ThisPhone.getScreenWidth(a) / 2;
        assertEquals(half - 84, a.findViewById(R.id.content_left_layout).getLayoutParams().width);   // 32 × 2.625
    }

    @Test
    public void switchButtonSwapsTheStoredUnitsAndRecomputes() {
        MainActivity a = UiDriver.launch().get();
        UiDriver.openProject(a, "长度转换");
        UiDriver.press(a, "5");
        UiDriver.tap(a.findViewById(R.id.switch_button));
        UiDriver.idle(200);
        // The typed 5 does not survive the swap: the input is 1 again, and 1 dm = 0.1 m.
        assertEquals("分米 (dm) 1 |  | 米 (m) 0.1", display(a));
        SharedPreferences data = a.getSharedPreferences("now_project_data", Context.MODE_PRIVATE);
        // The swap is also written back to the stored units.
        assertEquals("分米 (dm)", data.getString("长度转换-当前", ""));
        assertEquals("米 (m)", data.getString("长度转换-目标", ""));
    }

    @Test
    public void unitChosenInTheListIsShownOnReturnAndBackChangesNothing() {
        ActivityController<MainActivity> main = UiDriver.launch();
        MainActivity a = main.get();
        UiDriver.openProject(a, "长度转换");

        UiDriver.tap(a.findViewById(R.id.display_setup_right));
        ActivityController<DisplaySetupActivity_TY> setup = UiDriver.follow(a, DisplaySetupActivity_TY.class);
        // The back button finishes the list screen without a choice, so the display keeps m to dm.
        UiDriver.tap(setup.get().findViewById(R.id.button_back));
        assertTrue(setup.get().isFinishing());
        UiDriver.comeBack(main, setup);
        assertEquals("米 (m) 1 |  | 分米 (dm) 10", display(a));

        UiDriver.tap(a.findViewById(R.id.display_setup_left));
        setup = UiDriver.follow(a, DisplaySetupActivity_TY.class);
        DisplaySetupActivity_TY s = setup.get();
        assertEquals("长度单位更换", UiDriver.text(s, R.id.display_setup_ty_title_text));
        // The list's first child is a header whose unit text is hidden.
        View header = ((ViewGroup) s.findViewById(R.id.setup_recycler_view)).getChildAt(0);
        assertEquals(View.GONE, header.findViewById(R.id.left_text_string).getVisibility());
        // Only the current unit carries the selected mark.
        assertEquals(View.VISIBLE, row(s, "米 (m)").findViewById(R.id.icon_display_setup_selected).getVisibility());
        assertEquals(View.GONE, row(s, "千米 (km)").findViewById(R.id.icon_display_setup_selected).getVisibility());
        // Tapping a unit finishes the list at once. On return the left unit is km, and 1 km =
        // 10000 dm.
        UiDriver.tap(row(s, "千米 (km)"));
        assertTrue(s.isFinishing());
        UiDriver.comeBack(main, setup);
        assertEquals("千米 (km) 1 |  | 分米 (dm) 10000", display(a));
    }

    @Test
    public void closeButtonAndBackKeyCloseTheCalculatorThenBackFinishes() {
        MainActivity a = UiDriver.launch().get();
        ViewGroup displayMain = a.findViewById(R.id.display_main);
        UiDriver.openProject(a, "长度转换");
        assertEquals(View.VISIBLE, a.findViewById(R.id.visibilityBg).getVisibility());
        // Closing hides the background and removes the calculator view from display_main.
        UiDriver.tap(a.findViewById(R.id.display_close_button));
        assertEquals(View.GONE, a.findViewById(R.id.visibilityBg).getVisibility());
        assertEquals(0, displayMain.getChildCount());

        UiDriver.openProject(a, "温度转换");
        assertEquals("摄氏度 (°C)", UiDriver.text(a, R.id.unit_text_left));
        // With the calculator open, back closes it the way the close button does instead of
        // finishing the activity.
        a.onBackPressed();
        UiDriver.idle(400);
        assertFalse(a.isFinishing());
        assertEquals(View.GONE, a.findViewById(R.id.visibilityBg).getVisibility());
        assertEquals(0, displayMain.getChildCount());

        // A second back, with nothing open, finishes the activity.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
