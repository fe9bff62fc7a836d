/*
 * Drags rows of SortSetupActivity's project list with raw touch events through its
 * ItemTouchHelper. It checks both the list order and the order MainActivity's home buttons show
 * after coming back. hold presses a row long enough to pick it up and moves the finger in ten
 * steps, release lifts it, and touch sends each event at the finger position kept in the fields.
 * The list holds a blank first and last row around the 16 projects.
 */
package com.example.letuscalculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.letuscalculate.sortSetup.SortSetupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SortTest {
    /**
     * One gesture's down time and finger position: set by hold, read by touch, so release only
     * works after a hold.
     */
    private long downTime;
    private float x;
    private float y;

    /** Long-presses the row at position (ItemTouchHelper picks it up) and moves the finger by rows row heights. */
    private View hold(RecyclerView list, int position, float rows) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        downTime = SystemClock.uptimeMillis();
        x = row.getLeft() + row.getWidth() / 2f;
        y = row.getTop() + row.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN);
        // 800 ms with the finger still, so the press counts as long and the row is picked up.
        UiDriver.idle(800);
        // Ten moves of a tenth each. With rows = -1.25 and a 100 px row, the finger rises 12.5 px
        // a move, 125 px in all, past the row above.
        float step = rows * row.getHeight() / 10;
        for (int i = 0; i < 10; i++) {
            y += step;
            touch(list, MotionEvent.ACTION_MOVE);
            UiDriver.idle(50);
        }
        return row;
    }

    private void release(RecyclerView list) {
        touch(list, MotionEvent.ACTION_UP);
        UiDriver.frames(400);
        // the screen draws the list, and so ItemTouchHelper forgets the row's finished animation (which a
        // later touch at the list's top-left row would otherwise hit)
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private void touch(RecyclerView list, int action) {
        // Every event of the gesture shares downTime; only the action, time and position change.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    private static String row(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.sort_setup_item_text)).getText().toString();
    }

    private static int color(View view) {
        // The cast needs a plain colour background on the row.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static ActivityController<SortSetupActivity> openSort(ActivityController<MainActivity> main) {
        UiDriver.tap(main.get().findViewById(R.id.sort_setup_button));
        ActivityController<SortSetupActivity> sort = UiDriver.follow(main.get(), SortSetupActivity.class);
        // a row held at the list's edge makes ItemTouchHelper scroll on every frame: frames must take their time
        UiDriver.animateInTime();
        UiDriver.idle(100);
        return sort;
    }

    @Test
    public void aRowDraggedUpOneRowComesFirstOnTheHomeScreen() {
        ActivityController<MainActivity> main = UiDriver.launch();
        ActivityController<SortSetupActivity> sort = openSort(main);
        RecyclerView list = sort.get().findViewById(R.id.sort_setup_recycler_view);
        // Row 0 is the blank top row; projects start at 1.
        assertEquals("", row(list, 0));
        assertEquals("汇率换算", row(list, 1));
        assertEquals("UI 尺寸转换", row(list, 2));

        // Lifted 1.25 rows up, the third row passes over the second.
        View held = hold(list, 2, -1.25f);
        // While held the row is coloured color_5; once dropped it returns to the window
        // background.
        assertEquals(sort.get().getColor(R.color.color_5), color(held));
        release(list);
        assertEquals(sort.get().getColor(R.color.colorWindowBackground), color(held));
        assertEquals("UI 尺寸转换", row(list, 1));
        assertEquals("汇率换算", row(list, 2));

        // Back finishes the sort screen, and coming back restarts MainActivity, whose first three
        // buttons then follow the new order.
        UiDriver.tap(sort.get().findViewById(R.id.sort_setup_button_back));
        assertTrue(sort.get().isFinishing());
        UiDriver.comeBack(main, sort);
        String[] titles = HomeScreenTest.buttonTitles(main.get());
        assertEquals("UI 尺寸转换", titles[0]);
        assertEquals("汇率换算", titles[1]);
        assertEquals("财务数字大写", titles[2]);
    }

    @Test
    public void theBlankFirstAndLastRowsCanNeitherBeMovedNorTakeARow() {
        ActivityController<MainActivity> main = UiDriver.launch();
        // The stored list is kept to show that none of the drags below changes it.
        SharedPreferences names = main.get().getSharedPreferences("project_name_list", Context.MODE_PRIVATE);
        String stored = names.getString("list", "");
        RecyclerView list = openSort(main).get().findViewById(R.id.sort_setup_recycler_view);

        // Row 1 goes up into blank row 0, then row 0 goes down; neither moves.
        hold(list, 1, -1.25f);
        release(list);
        hold(list, 0, 1.25f);
        release(list);
        // Scrolling to the end binds rows 16 and 17, so findViewHolderForAdapterPosition can reach
        // them.
        list.scrollToPosition(17);
        UiDriver.idle(100);
        // Row 16 goes down into blank row 17, then row 17 goes up; again neither moves.
        hold(list, 16, 1.25f);
        release(list);
        hold(list, 17, -1.25f);
        release(list);

        // The last and first projects are still in place.
        assertEquals("角度转换", row(list, 16));
        list.scrollToPosition(0);
        UiDriver.idle(100);
        assertEquals("汇率换算", row(list, 1));
        assertEquals(stored, names.getString("list", ""));
    }
}
