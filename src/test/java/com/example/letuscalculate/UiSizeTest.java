/*
 * Drives the UI-size calculator end to end under Robolectric. Helpers open the project from
 * MainActivity, open one side's setup screen, pick options from the list screen or type into edit
 * rows, and read back either the main screen's side labels or the setup screen's rows as one
 * string. UiSizeRulesTest reuses these helpers. Each test checks that a change made in setup
 * reaches the stored data and the calculator's output after the setup screen is brought back with
 * UiDriver.comeBack.
 */
package com.example.letuscalculate;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.letuscalculate.displaySetupTY.DisplaySetupActivity_TY;
import com.example.letuscalculate.displaySetupUICC.DisplaySetupActivity_UICC;
import com.example.letuscalculate.displaySetupUICC.UICCSetupEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UiSizeTest {

    /**
     * Row ids in screen order, four choice rows then four edit rows; rows() reports them in this
     * order.
     */
    static final int[] ROWS = {R.id.uicc_choice_button_1, R.id.uicc_choice_button_2, R.id.uicc_choice_button_3,
            R.id.uicc_choice_button_4, R.id.uicc_edit_text_1, R.id.uicc_edit_text_2, R.id.uicc_edit_text_3, R.id.uicc_edit_text_4};

    /** One side of the calculator: type | parameter 1 | parameter 2 | unit. */
    static String side(Activity a, boolean left) {
        return UiDriver.text(a, left ? R.id.uicc_head_text_left : R.id.uicc_head_text_right) + "|"
                + UiDriver.text(a, left ? R.id.parameter1_text_left : R.id.parameter1_text_right) + "|"
                + UiDriver.text(a, left ? R.id.parameter2_text_left : R.id.parameter2_text_right) + "|"
                + UiDriver.text(a, left ? R.id.uicc_unit_text_left : R.id.uicc_unit_text_right);
    }

    /** The shown rows as "label=value", a dimmed value marked with "~". */
    static String rows(Activity s) {
        StringBuilder shown = new StringBuilder();
        for (int id : ROWS) {
            View row = s.findViewById(id);
            // Hidden rows are skipped, so the result lists only the rows that the chosen size type
            // shows.
            if (!row.isShown()) continue;
            // Edit rows and choice rows keep their label and value under different ids.
            boolean edit = row instanceof UICCSetupEditText;
            TextView label = row.findViewById(edit ? R.id.setup_edit_text_left_text : R.id.setup_choice_left_text);
            TextView value = row.findViewById(edit ? R.id.setup_edit_text_right_text : R.id.setup_choice_right_text);
            // A value with alpha below 1 counts as dimmed and gets a "~" prefix; the label is
            // never marked.
            shown.append(shown.length() > 0 ? "|" : "").append(label.getText()).append("=")
                    .append(value.getAlpha() < 1 ? "~" : "").append(value.getText());
        }
        return shown.toString();
    }

    /** Opens the calculator's setup screen for one side. */
    static ActivityController<DisplaySetupActivity_UICC> setup(MainActivity a, boolean left) {
        // Tapping the side's setup area starts the setup activity, and follow picks it up. The
        // intent extra names the side: 当前 for left, 目标 for right.
        UiDriver.tap(a.findViewById(left ? R.id.uicc_display_setup_left : R.id.uicc_display_setup_right));
        ActivityController<DisplaySetupActivity_UICC> setup = UiDriver.follow(a, DisplaySetupActivity_UICC.class);
        assertEquals(left ? "当前" : "目标", setup.get().getIntent().getStringExtra("now_or_need"));
        return setup;
    }

    /** Taps a row, picks option in the list that opens, and comes back to the setup screen. */
    static void pick(ActivityController<DisplaySetupActivity_UICC> setup, int row, String option) {
        DisplaySetupActivity_UICC s = setup.get();
        // The row's label doubles as the preference key of its option list.
        String label = ((TextView) s.findViewById(row).findViewById(R.id.setup_choice_left_text)).getText().toString();
        UiDriver.tap(s.findViewById(row).findViewById(R.id.setup_choice_background));
        ActivityController<DisplaySetupActivity_TY> list = UiDriver.follow(s, DisplaySetupActivity_TY.class);
        RecyclerView options = list.get().findViewById(R.id.setup_recycler_view);
        // The option's position is its index in that stored string split on " # ", which assumes
        // the list shows the options in stored order. A missing option gives -1, and the lookup
        // below then fails.
        int position = Arrays.asList(s.getSharedPreferences("now_project_data", Context.MODE_PRIVATE)
                .getString(label, "").split(" # ")).indexOf(option);
        options.scrollToPosition(position);
        // The looper runs for 100 ms so the scroll is laid out before the view holder is
        // requested, since an item that is not laid out has no holder.
        UiDriver.idle(100);
        View item = options.findViewHolderForAdapterPosition(position).itemView;
        // Confirms that the position found really holds the option before it is tapped.
        assertEquals(option, ((TextView) item.findViewById(R.id.left_text_string)).getText().toString());
        UiDriver.tap(item);
        UiDriver.comeBack(setup, list);
    }

    /** Types into an edit row as a user does: the row gets focus, a soft keyboard opens, and closes again. */
    static void type(Activity s, int row, String text) {
        EditText edit = s.findViewById(row).findViewById(R.id.setup_edit_text_right_text);
        edit.requestFocus();
        UiDriver.keyboard(s, true);
        edit.setText(text);
        // Closing the keyboard is the step that stores the edit; UiSizeRulesTest shows that
        // setText without it changes nothing stored.
        UiDriver.keyboard(s, false);
    }

    static MainActivity open(ActivityController<MainActivity> main) {
        // Opens the project named UI 尺寸转换 on the launched activity and returns that same activity.
        UiDriver.openProject(main.get(), "UI 尺寸转换");
        return main.get();
    }

    @Test
    public void seededSettingsConvertPixelsToInches() {
        MainActivity a = open(UiDriver.launch());
        // The seeded left side is 1x design pixels. The right is a custom 2x screen of 21.5 in at
        // 2880 × 1800, whose PPI is sqrt(2880² + 1800²) / 21.5 ≈ 3396.2 / 21.5 ≈ 158.
        assertEquals("设计开发尺寸|设计倍数: 1 倍||单位: 像素 / PX", side(a, true));
        assertEquals("屏幕物理尺寸|自定义: 2 倍屏|21.5 寸 2880 × 1800|单位: 英寸 / in", side(a, false));
        assertEquals("1", UiDriver.text(a, R.id.uicc_input_text));
        assertEquals("0.01265822784...", UiDriver.text(a, R.id.uicc_output_text));   // 1 × 2 / 158

        UiDriver.press(a, "C", "7", "9");
        // 79 × 2 / 158 = 1.
        assertEquals("1", UiDriver.text(a, R.id.uicc_output_text));
        UiDriver.press(a, "*", "2");
        assertEquals("79 ×", UiDriver.text(a, R.id.uicc_last_results_text));
        // The pending 79 × 2 = 158 is converted: 158 × 2 / 158 = 2.
        assertEquals("2", UiDriver.text(a, R.id.uicc_output_text));
    }

    @Test
    public void switchButtonSwapsEverySettingAndTheRate() {
        MainActivity a = open(UiDriver.launch());
        // Swapping the sides also inverts the rate.
        UiDriver.tap(a.findViewById(R.id.uicc_switch_button));
        assertEquals("屏幕物理尺寸|自定义: 2 倍屏|21.5 寸 2880 × 1800|单位: 英寸 / in", side(a, true));
        assertEquals("设计开发尺寸|设计倍数: 1 倍||单位: 像素 / PX", side(a, false));
        assertEquals("79", UiDriver.text(a, R.id.uicc_output_text));   // 1 × 158 / 2
    }

    @Test
    public void newTypeChosenFromTheListResetsItsSideAndReachesTheCalculator() {
        ActivityController<MainActivity> main = UiDriver.launch();
        MainActivity a = open(main);
        ActivityController<DisplaySetupActivity_UICC> setup = setup(a, true);
        assertEquals("尺寸类型=设计开发尺寸|尺寸单位=像素 / PX|设计倍数=1 倍 ( @1x / mhdpi )", rows(setup.get()));

        // Picking a new type resets the side to that type's defaults. The unit is dimmed, the
        // device is custom at 2x with the seeded screen size, and the PPI is dimmed because it is
        // derived.
        pick(setup, R.id.uicc_choice_button_1, "屏幕像素数");
        assertEquals("尺寸类型=屏幕像素数|尺寸单位=~像素 / PX|屏幕设备=自定义屏幕参数|屏幕倍数=2 倍 ( @2x / xhdpi )"
                + "|屏幕尺寸=21.5|屏幕分辨率宽=2880|屏幕分辨率高=1800|屏幕像素密度=~158", rows(setup.get()));

        UiDriver.comeBack(main, setup);
        assertEquals("屏幕像素数|自定义: 2 倍屏|21.5 寸 2880 × 1800|单位: 像素 / PX", side(a, true));
        assertEquals("0.00632911392...", UiDriver.text(a, R.id.uicc_output_text));   // 1 / 2 × 2 / 158
    }

    @Test
    public void newDeviceChosenFromTheListLoadsItsRecord() {
        ActivityController<MainActivity> main = UiDriver.launch();
        MainActivity a = open(main);
        ActivityController<DisplaySetupActivity_UICC> setup = setup(a, false);
        // Choosing a listed device fills every screen row from its record and dims them all, the
        // multiple included.
        pick(setup, R.id.uicc_choice_button_3, "坚果");
        assertEquals("尺寸类型=屏幕物理尺寸|尺寸单位=~英寸 / in|屏幕设备=坚果|屏幕倍数=~3 倍 ( xxhdpi )"
                + "|屏幕尺寸=~5.5|屏幕分辨率宽=~1080|屏幕分辨率高=~1920|屏幕像素密度=~401", rows(setup.get()));

        UiDriver.comeBack(main, setup);
        // The parameter labels now show the device name instead of the custom screen details.
        assertEquals("屏幕物理尺寸|屏幕设备: |坚果|单位: 英寸 / in", side(a, false));
        assertEquals("0.00748129675...", UiDriver.text(a, R.id.uicc_output_text));   // 1 × 3 / 401
    }

    @Test
    public void customScreenEditsRecomputeThePpi() {
        ActivityController<MainActivity> main = UiDriver.launch();
        MainActivity a = open(main);
        ActivityController<DisplaySetupActivity_UICC> setup = setup(a, false);
        // 5.5 in at 1080 × 1920 gives sqrt(1080² + 1920²) / 5.5 ≈ 2202.9 / 5.5 ≈ 400.5, shown
        // below as 401.
        type(setup.get(), R.id.uicc_edit_text_1, "5.5");
        type(setup.get(), R.id.uicc_edit_text_2, "1080");
        type(setup.get(), R.id.uicc_edit_text_3, "1920");
        type(setup.get(), R.id.uicc_edit_text_2, "12345.678");   // too long on both sides of the point
        // The width stays 1080 after the refused entry, and the side remains a custom 2x screen.
        assertEquals("尺寸类型=屏幕物理尺寸|尺寸单位=~英寸 / in|屏幕设备=自定义屏幕参数|屏幕倍数=2 倍 ( @2x / xhdpi )"
                + "|屏幕尺寸=5.5|屏幕分辨率宽=1080|屏幕分辨率高=1920|屏幕像素密度=~401", rows(setup.get()));

        UiDriver.comeBack(main, setup);
        assertEquals("屏幕物理尺寸|自定义: 2 倍屏|5.5 寸 1080 × 1920|单位: 英寸 / in", side(a, false));
        assertEquals("0.00498753117...", UiDriver.text(a, R.id.uicc_output_text));   // 1 × 2 / 401
    }
}
