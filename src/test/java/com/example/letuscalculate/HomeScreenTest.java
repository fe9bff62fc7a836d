/*
 * Checks the 18 home-screen project buttons of MainActivity: their titles and the version key
 * written to now_project_data on first launch, and that a later launch takes its order from the
 * list stored in project_name_list.
 */
package com.example.letuscalculate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Buttons are looked up by resource name home_project_button_1 to _18, each wrapping a
     * project_button view; SortTest reuses this to read the home order.
     */
    static String[] buttonTitles(MainActivity activity) {
        String[] titles = new String[18];
        for (int i = 0; i < 18; i++) {
            int id = activity.getResources().getIdentifier("home_project_button_" + (i + 1), "id", activity.getPackageName());
            titles[i] = ((Button) activity.findViewById(id).findViewById(R.id.project_button)).getText().toString();
        }
        return titles;
    }

    @Test
    public void firstLaunchSeedsTheProjectsAndASecondKeepsTheStoredOrder() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 16 projects; the last two buttons stay blank.
        assertArrayEquals(new String[]{"汇率换算", "UI 尺寸转换", "财务数字大写", "重量转换", "时间转换", "长度转换",
                "面积转换", "体积转换", "速度转换", "力转换", "压力转换", "温度转换", "功率转换", "存储数据转换",
                "密度转换", "角度转换", "", ""}, buttonTitles(activity));
        assertEquals("0.016", activity.getSharedPreferences("now_project_data", Context.MODE_PRIVATE).getString("版本号", ""));

        Context context = RuntimeEnvironment.getApplication();
        // Two names joined by " # " are written before a second launch; only the first two titles
        // are checked.
        context.getSharedPreferences("project_name_list", Context.MODE_PRIVATE).edit()
                .putString("list", "角度转换 # 汇率换算").commit();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("角度转换", buttonTitles(again)[0]);
        assertEquals("汇率换算", buttonTitles(again)[1]);
    }
}
