/*
 * Opens MainActivity's more drawer before each test. It checks the three ways the drawer closes,
 * how its two copy rows fill the system clipboard and fade in a prompt, and the developers screen
 * its next row starts. drawerShown reads the drawer's state from two views and fails if they
 * disagree.
 */
package com.example.letuscalculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.letuscalculate.moreDrawer.AboutDevelopersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreDrawerTest {
    private MainActivity activity;
    private ClipboardManager clipboard;

    @Before
    public void openTheDrawer() {
        activity = UiDriver.launch().get();
        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        UiDriver.tap(activity.findViewById(R.id.more_button));
    }

    private boolean drawerShown() {
        View dim = activity.findViewById(R.id.more_bg_button);
        float shift = activity.findViewById(R.id.more_view).getTranslationX();
        // The dimmed background must be visible exactly when the drawer is shifted right; a
        // translationX above 0 is what counts as shown.
        assertEquals(dim.getVisibility() == View.VISIBLE, shift > 0);
        return shift > 0;
    }

    private String clip() {
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void theDrawerClosesByItsButtonTheDimmedBackgroundAndTheBackKey() {
        assertTrue(drawerShown());
        // The background is dimmed to 0.6 alpha while the drawer is open.
        assertEquals(0.6f, activity.findViewById(R.id.more_bg_button).getAlpha(), 0.01f);
        UiDriver.tap(activity.findViewById(R.id.more_view_close_button));
        assertFalse(drawerShown());

        UiDriver.tap(activity.findViewById(R.id.more_button));
        UiDriver.tap(activity.findViewById(R.id.more_bg_button));
        assertFalse(drawerShown());

        UiDriver.tap(activity.findViewById(R.id.more_button));
        // The first back press only closes the drawer, over 400 ms of its animation; the second
        // finishes the activity.
        activity.onBackPressed();
        UiDriver.idle(400);
        assertFalse(drawerShown());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theQqAndMailRowsCopyTheNumberAndTheAddressOncePerPrompt() {
        View qq = activity.findViewById(R.id.more_list_item_copy_1);
        View mail = activity.findViewById(R.id.more_list_item_copy_2);
        TextView prompt = qq.findViewById(R.id.more_copy_prompt_text);
        // Frame-by-frame animation, so the prompt's alpha can be read after 400 ms.
        UiDriver.animateInTime();

        UiDriver.tap(qq.findViewById(R.id.more_list_item_copy_button));
        assertEquals("123456789", clip());
        assertEquals("已复制", prompt.getText().toString());
        UiDriver.frames(400);
        assertEquals(1f, prompt.getAlpha(), 0.01f);
        // A second tap while the prompt is still showing copies nothing, so the clipboard keeps
        // the text put here.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "other"));
        UiDriver.tap(qq.findViewById(R.id.more_list_item_copy_button));
        assertEquals("other", clip());
        // 1600 ms later the prompt has faded; the second row's tap then copies its own text and
        // fades in its own prompt.
        UiDriver.frames(1600);
        assertEquals(0f, prompt.getAlpha(), 0.01f);

        UiDriver.tap(mail.findViewById(R.id.more_list_item_copy_button));
        assertEquals("developer@mail.example", clip());
        UiDriver.frames(400);
        assertEquals(1f, ((TextView) mail.findViewById(R.id.more_copy_prompt_text)).getAlpha(), 0.01f);
    }

    @Test
    public void theNextRowOpensTheDevelopersWhoseRowsShowAndCopyTheirText() {
        UiDriver.tap(activity.findViewById(R.id.more_list_item_next_button));
        // follow builds the activity the next row started, as the system would.
        AboutDevelopersActivity about = UiDriver.follow(activity, AboutDevelopersActivity.class).get();
        int[] items = {R.id.more_about_dev_item_1, R.id.more_about_dev_item_2, R.id.more_about_dev_item_3};
        // Each of the three rows shows its icon, matched by the resource it was created from, and
        // its text compared exactly, including a trailing space on the third.
        int[] icons = {R.mipmap.more_twitter, R.mipmap.more_dribbble, R.mipmap.more_weibo};
        String[] texts = {"twitter.com/SampleDev", "dribbble.com/SampleDev", "weibo.com/SampleDev "};
        for (int i = 0; i < 3; i++) {
            View item = about.findViewById(items[i]);
            ImageView icon = item.findViewById(R.id.more_about_dev_image);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals(texts[i], ((TextView) item.findViewById(R.id.more_about_dev_text)).getText().toString());
        }
        View second = about.findViewById(R.id.more_about_dev_item_2);
        UiDriver.animateInTime();
        // Copying from the second row puts that row's text on the clipboard and fades in that
        // row's prompt.
        UiDriver.tap(second.findViewById(R.id.more_about_dev_copy_button));
        assertEquals("dribbble.com/SampleDev", clip());
        UiDriver.frames(400);
        assertEquals(1f, ((TextView) second.findViewById(R.id.more_about_dev_copy_prompt_text)).getAlpha(), 0.01f);

        // The back button finishes the developers screen.
        UiDriver.tap(about.findViewById(R.id.about_developer_button_back));
        assertTrue(about.isFinishing());
    }
}
