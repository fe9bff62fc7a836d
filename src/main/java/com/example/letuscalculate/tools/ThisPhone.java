/*
 * Reads screen facts from the Android system: status bar and navigation bar heights, real screen
 * size, density, and whether the release is above 4.4. Bar heights come from the system dimension
 * resources. When the status bar resource is missing, and when deciding whether a navigation bar
 * exists, the real display height is compared with the usable height from getMetrics.
 */
package com.example.letuscalculate.tools;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ThisPhone {

    public static int getStatusBarHeight(Context context){
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0){
            result = context.getResources().getDimensionPixelSize(resourceId); // 系统资源中的状态栏高度
        } else {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            if (wm != null) wm.getDefaultDisplay().getMetrics(dm);
            int screenHeight = dm.heightPixels;
            Point size = new Point();
            if (wm != null) wm.getDefaultDisplay().getRealSize(size);
            // The fallback is the real height minus the usable height; without a WindowManager
            // both stay 0, so the result is 0.
            result = (size.y) - screenHeight; // 实际高度减去可用高度

        }
        return result;
    }

    public static int getScreenWidth(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        // getRealSize includes the system bars; with no WindowManager the point stays at 0, so 0
        // is returned.
        if (wm != null) wm.getDefaultDisplay().getRealSize(size);
        return size.x;
    }
    public static int getScreenHeight(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        if (wm != null) wm.getDefaultDisplay().getRealSize(size);
        return size.y;
    }
    /**
     * 获取密度(density)
     */
    public static float getDensity(Context context){
        return context.getResources().getDisplayMetrics().density;
    }

    public static boolean haveNavigationBar(Context context){ // 是否存在导航栏
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) wm.getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;

        // Any positive gap between the real and usable heights counts as a navigation bar.
        return (getScreenHeight(context) - screenHeight) > 0.1;
    }

    public static int getNavigationBarHeight(Context context){

        int navigationBarHeight = 0;
        if (haveNavigationBar(context)){
            Resources rs = context.getResources();
            int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
            navigationBarHeight = rs.getDimensionPixelSize(id);
        }
        return navigationBarHeight;
    }

    public static boolean systemVersionHigherThan_4_4(){
        String release;
        release = Build.VERSION.RELEASE;
        // Keeps one digit after the first point, so '4.4.2' becomes '4.4' and '5.1.1' becomes
        // '5.1'. A release such as '10' is parsed whole, and text that cannot be parsed counts as
        // 0, giving false.
        if (release.contains("."))
            release = release.substring(0, release.indexOf(".")+2); // 取到小数点后一位
        float version;
        try {
            version = Float.parseFloat(release);
        }catch(NumberFormatException e){
            e.printStackTrace();
            version = 0;
        }
        System.out.println(version-4.4>0?"true true true true true true true true true true ":"false false false false false false false false false ");
        return version-4.4>0;
    }
}
