/*
 * Checks the UI-size calculator's conversion rules in two ways. The static helpers write both
 * sides' settings straight into the now_project_data preferences and then build the display view
 * from them. The UI tests drive the setup screen through the UiSizeTest and UiDriver helpers. Each
 * case asserts on shown text: either the two first-parameter labels with the output for an input
 * of 1, or the setup rows and the stored preference strings.
 */
package com.example.letuscalculate;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.example.letuscalculate.displaySetupUICC.DisplaySetupActivity_UICC;
import com.example.letuscalculate.displayView.DisplayView_UICC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UiSizeRulesTest {

    /**
     * The pixel unit exactly as it is stored and listed in the setup screen; the tests compare it
     * with shown row text.
     */
    static final String PX = "像素 / PX";

    /** Stores one side's type, unit, design multiple, screen multiple and PPI as the setup screen would. */
    static void put(SharedPreferences.Editor e, String side, String... v) {
        // Each key is the field name, a hyphen and the side, so the same five fields are written
        // once under 当前 and once under 目标. v must hold at least five values, in this order.
        e.putString("尺寸类型-" + side, v[0]).putString("尺寸单位-" + side, v[1]).putString("设计倍数-" + side, v[2])
                .putString("屏幕倍数-" + side, v[3]).putString("屏幕像素密度-" + side, v[4]);
    }

    /** Builds the calculator display from the stored sides (left device unset); returns both first parameters and the output for 1. */
    static String convert(String[] left, String[] right) {
        Context app = RuntimeEnvironment.getApplication();
        // This is called before the writes below, so the side values set here are the last ones
        // written to the file before the view reads it.
        MyData.initData(app);
        SharedPreferences.Editor e = app.getSharedPreferences("now_project_data", Context.MODE_PRIVATE).edit();
        put(e, "当前", left);
        put(e, "目标", right);
        // commit writes synchronously, so the values are in place before the view below is
        // constructed; its texts are read right after construction.
        e.commit();
        DisplayView_UICC view = new DisplayView_UICC(app);
        return ((TextView) view.findViewById(R.id.parameter1_text_left)).getText() + "|"
                + ((TextView) view.findViewById(R.id.parameter1_text_right)).getText() + "|"
                + ((TextView) view.findViewById(R.id.uicc_output_text)).getText();
    }

    @Test
    public void rateFollowsEachSizeTypeOnEachSide() {
        String[] design2 = {"设计开发尺寸", PX, "2 倍 ( @2x / xhdpi )", "", ""};
        String[] design3 = {"设计开发尺寸", PX, "3 倍 ( @3x / xxhdpi )", "", ""};
        // Design multiples 2 and 3 give a rate of 3 / 2 = 1.5 for an input of 1.
        assertEquals("设计倍数: 2 倍|设计倍数: 3 倍|1.5", convert(design2, design3));

        String[] dp = {"设计开发尺寸", "DP ( Android )", "", "", ""};
        String[] sp = {"设计开发尺寸", "SP ( Android )", "", "", ""};
        // DP and SP carry no multiple, so each side shows a note instead of one and the rate is 1.
        assertEquals("DP 只适用于|SP 只适用于|1", convert(dp, sp));

        String[] inches401at3 = {"屏幕物理尺寸", "英寸 / in", "", "3 倍 ( xxhdpi )", "401"};
        // The left side is a physical-size side at 3x with PPI 401, and the right is a pixel-count
        // side at 2x. The left device is unset, so its label ends after the colon.
        String[] pixels2 = {"屏幕像素数", PX, "", "2 倍 ( @2x / xhdpi )", "158"};
        assertEquals("屏幕设备: |自定义: 2 倍屏|267.33333333333...", convert(inches401at3, pixels2));   // 401 / 3 × 2

        String[] pixels3 = {"屏幕像素数", PX, "", "3 倍 ( xxhdpi )", "401"};
        String[] inches158at2 = {"屏幕物理尺寸", "英寸 / in", "", "2 倍 ( @2x / xhdpi )", "158"};
        assertEquals("屏幕设备: |自定义: 2 倍屏|0.00421940928...", convert(pixels3, inches158at2));   // 1 / 3 × 2 / 158

        String[] zeroPpi = {"屏幕物理尺寸", "英寸 / in", "", "2 倍 ( @2x / xhdpi )", "0"};
        String[] design1 = {"设计开发尺寸", PX, "1 倍 ( @1x / mhdpi )", "", ""};
        // A PPI of 0 gives an output of 0 whichever side it is on, as the next assert shows with
        // the sides swapped.
        assertEquals("屏幕设备: |设计倍数: 1 倍|0", convert(zeroPpi, design1));
        assertEquals("设计倍数: 1 倍|自定义: 2 倍屏|0", convert(design1, zeroPpi));
    }

    @Test
    public void aChangedRowResetsOnlyWhatDependsOnIt() {
        ActivityController<MainActivity> main = UiDriver.launch();
        MainActivity a = UiSizeTest.open(main);
        ActivityController<DisplaySetupActivity_UICC> left = UiSizeTest.setup(a, true);
        // Choosing DP dims the multiple row and shows it as "-". Choosing PX and then 3x below
        // brings the row back to full strength.
        UiSizeTest.pick(left, R.id.uicc_choice_button_2, "DP ( Android )");
        assertEquals("尺寸类型=设计开发尺寸|尺寸单位=DP ( Android )|设计倍数=~-", UiSizeTest.rows(left.get()));
        UiSizeTest.pick(left, R.id.uicc_choice_button_2, PX);
        UiSizeTest.pick(left, R.id.uicc_choice_button_3, "3 倍 ( @3x / xxhdpi )");
        assertEquals("尺寸类型=设计开发尺寸|尺寸单位=像素 / PX|设计倍数=3 倍 ( @3x / xxhdpi )", UiSizeTest.rows(left.get()));
        UiDriver.comeBack(main, left);

        ActivityController<DisplaySetupActivity_UICC> right = UiSizeTest.setup(a, false);
        UiSizeTest.pick(right, R.id.uicc_choice_button_1, "设计开发尺寸");
        // Switching the right side to the design type sets PX and 1x and stores an empty device.
        // The left side keeps its 3x, as the main screen shows after return.
        assertEquals("尺寸类型=设计开发尺寸|尺寸单位=像素 / PX|设计倍数=1 倍 ( @1x / mhdpi )", UiSizeTest.rows(right.get()));
        assertEquals("", a.getSharedPreferences("now_project_data", Context.MODE_PRIVATE).getString("屏幕设备-目标", null));
        UiDriver.comeBack(main, right);
        assertEquals("设计开发尺寸|设计倍数: 3 倍||单位: 像素 / PX", UiSizeTest.side(a, true));
        assertEquals("设计开发尺寸|设计倍数: 1 倍||单位: 像素 / PX", UiSizeTest.side(a, false));
        // From 3x design pixels to 1x: 1 × 1 / 3.
        assertEquals("0.33333333333...", UiDriver.text(a, R.id.uicc_output_text));
    }

    @Test
    public void ppiIsZeroForAnEmptySizeAndOnlyKeyboardEditsCount() {
        ActivityController<MainActivity> main = UiDriver.launch();
        DisplaySetupActivity_UICC s = UiSizeTest.setup(UiSizeTest.open(main), false).get();
        SharedPreferences data = s.getSharedPreferences("now_project_data", Context.MODE_PRIVATE);
        EditText size = s.findViewById(R.id.uicc_edit_text_1).findViewById(R.id.setup_edit_text_right_text);
        size.setText("10");   // no keyboard open: neither computed nor stored
        // Both stored values keep their seeded numbers, 21.5 and 158.
        assertEquals("21.5", data.getString("屏幕尺寸-目标", null));
        assertEquals("158", data.getString("屏幕像素密度-目标", null));

        // An empty size is stored as 0, and the PPI computed from it is 0 too.
        UiSizeTest.type(s, R.id.uicc_edit_text_1, "");
        assertEquals("0", data.getString("屏幕尺寸-目标", null));
        assertEquals("0", data.getString("屏幕像素密度-目标", null));
        assertEquals("0", size.getText().toString());   // the closing keyboard fills the empty row

        UiSizeTest.type(s, R.id.uicc_edit_text_2, "12345");   // a fifth integer digit is refused
        // The width keeps its seeded 2880.
        assertEquals("2880", data.getString("屏幕分辨率宽-目标", null));
    }
}
