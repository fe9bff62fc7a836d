/*
 * Exercises the 财务数字大写 screen, which writes a number as an amount in Chinese capitals. Keys on the
 * twelve-key pad, copy and paste through the system clipboard, and their fading prompts are driven
 * through a launched MainActivity. The capital-writing rules and digit limits are checked straight
 * on Calculate.inputMoney with two bare TextViews. inputMoney returns the number and words it
 * writes, and typed feeds that pair into each next call.
 */
package com.example.letuscalculate;

import static org.junit.Assert.assertEquals;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.example.letuscalculate.tools.Calculate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    private MainActivity activity;
    private ClipboardManager clipboard;

    @Before
    public void openMoneyScreen() {
        activity = UiDriver.launch().get();
        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        UiDriver.openProject(activity, "财务数字大写");
    }

    private String number() {
        return UiDriver.text(activity, R.id.cwdx_input_text);
    }

    private String words() {
        return UiDriver.text(activity, R.id.cwdx_output_text);
    }

    private void paste(String clip) {
        // A null clip stands for an empty clipboard, the 剪切板为空 case.
        if (clip == null) {
            clipboard.clearPrimaryClip();
        } else {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", clip));
        }
        UiDriver.tap(activity.findViewById(R.id.cwdx_button_paste_numbers));
    }

    /** Keys, one a character, from a cleared screen through Calculate.inputMoney; returns {number, words}. */
    private static String[] typed(String keys) {
        Context context = RuntimeEnvironment.getApplication();
        TextView number = new TextView(context);
        TextView words = new TextView(context);
        // A C with an empty state gives a cleared screen to type on.
        String[] state = Calculate.inputMoney("C", number, words, "", "");
        for (char key : keys.toCharArray()) {
            state = Calculate.inputMoney(String.valueOf(key), number, words, state[0], state[1]);
        }
        // The returned state and the views must agree after the last key.
        assertEquals(state[0], number.getText().toString());
        assertEquals(state[1], words.getText().toString());
        return state;
    }

    private static String wordsOf(String keys) {
        return typed(keys)[1];
    }

    @Test
    public void keysOnTheTwelveKeyPadGiveTheAmountInCapitals() {
        assertEquals("0", number());
        assertEquals("零 元整", words());
        UiDriver.press(activity, "1", "0", "0", "5");
        assertEquals("1005", number());
        // 1005 reads 壹仟零伍: the zeros between thousands and units become one 零.
        assertEquals("壹仟零伍 元整", words());
        UiDriver.press(activity, "C", "3", ".", "0", "5");
        assertEquals("3.05", number());
        // With decimals, 元, 角 and 分 are spaced apart, and a zero 角 is still written; trim drops
        // the trailing padding.
        assertEquals("叁 元 零 角 伍 分", words().trim());
    }

    @Test
    public void copyPutsTheWordsOnTheClipboardAndAPastedNumberTakesTheNextKey() {
        TextView copied = activity.findViewById(R.id.cwdx_prompt_text_right);
        UiDriver.press(activity, "1", "0", "0", "5");
        // Lets the prompt's fade run frame by frame so its alpha can be read midway.
        UiDriver.animateInTime();
        UiDriver.tap(activity.findViewById(R.id.cwdx_button_copy_numbers));
        assertEquals("壹仟零伍 元整", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", copied.getText().toString());
        UiDriver.frames(300);
        // 300 ms after the copy the 已复制 prompt is fully shown; 1500 ms later it has faded out.
        assertEquals(1f, copied.getAlpha(), 0.01f);
        UiDriver.frames(1500);
        assertEquals(0f, copied.getAlpha(), 0.01f);

        // The comma is dropped and the pasted value replaces the number; the next key, 6, then
        // appends to it.
        paste("1,234.5");
        UiDriver.frames(400);
        assertEquals("1234.5", number());
        assertEquals("壹仟贰佰叁拾肆 元 伍 角", words().trim());
        UiDriver.press(activity, "6");
        assertEquals("1234.56", number());
        assertEquals("壹仟贰佰叁拾肆 元 伍 角 陆 分", words().trim());
    }

    @Test
    public void pasteCutsDecimalsAndRejectsEmptyForeignOrTooLongClipsWithAPrompt() {
        TextView prompt = activity.findViewById(R.id.cwdx_prompt_text_left);
        paste("12.345");
        // Decimals past the second are cut off.
        assertEquals("12.34", number());
        // Sixteen integer digits are too many, whether or not decimals follow.
        String[][] cases = {
                {null, "剪切板为空"},
                {"12a", "剪切板中有无法识别字符"},
                {"1.2.3", "剪切板中有无法识别字符"},
                {"1234567890123456", "粘贴板数字太大\n整数部分超过了 15 位"},
                {"1234567890123456.7", "粘贴板数字太大\n整数部分超过了 15 位"},
        };
        // Each rejected clip shows its prompt at full alpha and leaves 12.34 and its words
        // unchanged; 2700 ms later the prompt has faded.
        for (String[] c : cases) {
            paste(c[0]);
            assertEquals(c[1], prompt.getText().toString());
            assertEquals(1f, prompt.getAlpha(), 0.01f);
            assertEquals("12.34", number());
            assertEquals("壹拾贰 元 叁 角 肆 分", words().trim());
            UiDriver.idle(2700);
            assertEquals(0f, prompt.getAlpha(), 0.01f);
        }
        // A clip holding a URI rather than text is also reported as unrecognised characters.
        clipboard.setPrimaryClip(ClipData.newRawUri("image", Uri.parse("content://media/external/images/media/1")));
        UiDriver.tap(activity.findViewById(R.id.cwdx_button_paste_numbers));
        assertEquals("剪切板中有无法识别字符", prompt.getText().toString());
        assertEquals("12.34", number());
    }

    @Test
    public void capitalsDropRepeatedZerosAndMarkEachFourDigitGroup() {
        assertEquals("零 元整", wordsOf("0"));
        // A trailing run of zeros is dropped, as in 壹拾 and 壹仟; an inner run becomes one 零, as in
        // 壹仟零壹拾.
        assertEquals("壹拾 元整", wordsOf("10"));
        assertEquals("壹仟 元整", wordsOf("1000"));
        assertEquals("壹仟零壹拾 元整", wordsOf("1010"));
        // Four-digit groups are marked 万, 亿 and 兆 and padded with spaces; an all-zero group is
        // left out, so 100000000 has no 万.
        assertEquals("壹拾万   元整", wordsOf("100000"));
        assertEquals("壹亿   元整", wordsOf("100000000"));
        // In 100010000 the zero thousands of the 万 group give 零壹万.
        assertEquals("壹亿  零壹万   元整", wordsOf("100010000"));
        assertEquals("壹兆   元整", wordsOf("1000000000000"));
        // 15 digits: three 兆 digits, then three full groups.
        assertEquals("壹佰贰拾叁兆  肆仟伍佰陆拾柒亿  捌仟玖佰零壹万  贰仟叁佰肆拾伍 元整",
                wordsOf("123456789012345"));
    }

    @Test
    public void decimalsGiveJiaoAndFenAndZeroDecimalsAWholeAmount() {
        // Untrimmed, the decimal words end in a space.
        assertEquals("零 元 伍 角 ", wordsOf("0.5"));
        assertEquals("叁 元 零 角 伍 分 ", wordsOf("3.05"));
        // Zero decimals give the whole-amount form 元整, the same as having no point.
        assertEquals("叁 元整", wordsOf("3.0"));
        assertEquals("叁 元整", wordsOf("3.00"));
        // the point alone keeps the words; a second point is ignored
        assertEquals("叁 元整", wordsOf("3."));
        // The second point is dropped, so 5 follows the first.
        assertEquals("3.5", typed("3..5")[0]);
    }

    @Test
    public void keysStopAtFifteenIntegerDigitsAndTwoDecimals() {
        assertEquals("123456789012345", typed("1234567890123456")[0]);
        // After 15 integer digits the 6 is dropped, the point is still taken, and only two
        // decimals, 67, are kept.
        assertEquals("123456789012345.67", typed("1234567890123456.678")[0]);
        assertEquals("5", typed("005")[0]);
    }
}
