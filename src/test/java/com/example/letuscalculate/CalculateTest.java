/*
 * Drives Calculate.input one key at a time and checks what it writes to three bare TextViews: the
 * typed number, the work line with the pending operator, and the converted result. Each call
 * returns a four-string state that the next call takes back in. Within one test, each type call
 * therefore continues from the screen the previous one left, and C is the way to start over. The
 * rate is either a numeric factor such as 1 or 1E+1, or, for temperatures, a "category # from #
 * to" string.
 */
package com.example.letuscalculate;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.example.letuscalculate.tools.Calculate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The converter keypad rules, through Calculate.input as DisplayView_TY calls it. */
@RunWith(RobolectricTestRunner.class)
public class CalculateTest {
    private TextView input;
    private TextView output;
    private TextView work;
    /**
     * Holds the last Calculate.input result; state[0] is the number being typed. It is seeded as a
     * cleared screen.
     */
    private String[] state;

    @Before
    public void screens() {
        Context context = RuntimeEnvironment.getApplication();
        input = new TextView(context);
        output = new TextView(context);
        work = new TextView(context);
        state = new String[]{"0", "0", " ", " "};
    }

    /** Presses each character of keys as a key; returns "main | work line | converted". */
    private String type(String rate, String keys) {
        for (char key : keys.toCharArray()) {
            // Each key hands the previous state's four strings back in; the call updates the views
            // itself, which is why type reads them afterwards.
            state = Calculate.input(String.valueOf(key), input, output, work, state[0], state[1], state[2], state[3], rate);
        }
        // Trimming lets an empty work line compare as an empty segment, as in "0 |  | 0".
        return input.getText() + " | " + work.getText().toString().trim() + " | " + output.getText();
    }

    @Test
    public void operatorsChainOnTheRunningResultAndAreIgnoredOnZero() {
        // 3 then + moves 3 to the work line and zeroes the main number, and the * on that zero is
        // dropped, leaving "3 +".
        assertEquals("0 | 3 + | 3", type("1", "3+*"));
        // Continuing: 4 makes 3 + 4 = 7, * chains on 7, and 2 gives 7 × 2 = 14.
        assertEquals("2 | 7 × | 14", type("1", "4*2"));
        // / on main 2 chains 14 ÷, 4 gives 3.5, - chains on 3.5, and 1 gives 2.5.
        assertEquals("1 | 3.5 - | 2.5", type("1", "/4-1"));
        assertEquals("0 | 2.5 ÷ | 2.5", type("1", "/"));
        assertEquals("0 |  | 0", type("1", "C"));
    }

    @Test
    public void minusOnZeroStartsANegativeNumber() {
        // On a zero main number, - becomes a sign giving -0, and the + and * that follow are
        // ignored.
        assertEquals("-0 |  | 0", type("1", "-+*"));
        assertEquals("-5 |  | -50", type("1E+1", "5"));
        // + moves -5 to the work line; - on the fresh zero is again a sign, so the output is -5 +
        // -2 = -7 at rate 1.
        assertEquals("-2 | -5 + | -7", type("1", "+-2"));
    }

    @Test
    public void zeroRules() {
        assertEquals("5 |  | 5", type("1", "005"));
        // A 0 typed right after the operator leaves the output at 5 rather than 5 × 0.
        assertEquals("0 | 5 × | 5", type("1", "C5*0"));
        assertEquals("-0. |  | 0", type("1E+1", "C-0.."));
        // A point on the zero after ÷ gives "0." with the output held at 5; the next test line's 5
        // then makes 5 ÷ 0.5 = 10.
        assertEquals("0. | 5 ÷ | 5", type("1", "C5/."));
        assertEquals("0.5 | 5 ÷ | 10", type("1", "5"));
    }

    @Test
    public void longNumbersShowInENotationOrCutWithDots() {
        // The work line shows 123456789 as 1.234567 E+8, while the output keeps all nine digits.
        assertEquals("0 | 1.234567 E+8 + | 123456789", type("1", "123456789+"));
        // The output cuts 1 ÷ 3 to eleven 3s and dots; once the value moves to the work line, it
        // is cut to seven.
        assertEquals("3 | 1 ÷ | 0.33333333333...", type("1", "C1/3"));
        assertEquals("0 | 0.3333333... + | 0.33333333333...", type("1", "+"));
        assertEquals("1.5 |  | 1500000000", type("1E+9", "C1.5"));
        assertEquals("1111111111111 |  | 1.11111111111... E+40", type("1E+28", "C1111111111111"));
    }

    @Test
    public void typedNumbersStopAt21CharactersWithoutTheSign() {
        // The sign is not counted, so 21 ones are kept and the point, a 22nd character, is dropped
        // too.
        type("1", "-11111111111111111111111.");
        assertEquals("-111111111111111111111", state[0]);
        // "0." plus 19 decimals makes 21 characters; the last three digits are dropped.
        type("1", "C0.1234567890123456789012");
        assertEquals("0.1234567890123456789", state[0]);
    }

    @Test
    public void temperaturesConvertThroughCelsius() {
        // 212 °F is 100 °C, which is 373.15 K; likewise 671.67 °R is 80 °Re and 1 K is 1.8 °R. [2]
        // picks the converted part.
        assertEquals("373.15", type("温度转换 # 华氏度 (°F) # 开氏度 (°K)", "212").split(" \\| ")[2]);
        assertEquals("80", type("温度转换 # 兰氏度 (°R) # 列氏度 (°Re)", "C671.67").split(" \\| ")[2]);
        assertEquals("100", type("温度转换 # 列氏度 (°Re) # 摄氏度 (°C)", "C80").split(" \\| ")[2]);
        assertEquals("1.8", type("温度转换 # 开氏度 (°K) # 兰氏度 (°R)", "C1").split(" \\| ")[2]);
        assertEquals("5", type("温度转换 # 摄氏度 (°C) # 摄氏度 (°C)", "C5").split(" \\| ")[2]);
    }
}
