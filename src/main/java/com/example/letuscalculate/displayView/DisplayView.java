/*
 * Shows one calculator panel at a time inside display_main and routes keys and refreshes to it.
 * chooseDisplayProject stores the panel name, builds the matching child and keeps it in a typed
 * field. input and refreshData then switch on that same stored name to reach the child. close
 * tells the hosting Context through Callback and clears the panel 150 ms later. The Context must
 * implement Callback, and chooseDisplayProject must run before input or refreshData.
 */
package com.example.letuscalculate.displayView;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.example.letuscalculate.R;
import com.example.letuscalculate.tools.ThisPhone;

public class DisplayView extends LinearLayout {
    Callback callback;
    public DisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.display_view,this);

        // The cast needs the inflating Context to implement Callback; any other Context makes
        // construction throw ClassCastException.
        callback = (Callback)context;
        ImageButton btn_close = findViewById(R.id.display_close_button);
        btn_close.setOnClickListener(new closeButtonOnClickListener());
        display_main = findViewById(R.id.display_main);

        //状态栏高度
        int statusBarsHeight = ThisPhone.getStatusBarHeight(getContext());
        //设置display_main的顶部内边距，为状态栏的高度，这样，display_main就不会陷入状态栏里，状态栏里也不会有内容
        display_main.setPadding(0,statusBarsHeight,0,0);
    }


    /**
     * Only the field matching projectNameStr is used; the others keep earlier panels after
     * removeAllViews has taken them off screen.
     */
    DisplayView_UICC displayView_uicc;
    DisplayView_CWDX displayView_cwdx;
    DisplayView_HuiLv displayView_huiLv;
    DisplayView_TY displayView_ty;
    LinearLayout display_main;
    /**
     * "-1" matches no case, so before the first chooseDisplayProject both input and refreshData
     * take the default branch, where displayView_ty is still null.
     */
    String projectNameStr = "-1";
    /**
     * Each call first removes the old children, with the removal that a close() still has pending,
     * and adds a new child. A name not in the three cases goes to DisplayView_TY, which is given the
     * name itself.
     */
    public void chooseDisplayProject(Context context, String projectNameStr){
        this.projectNameStr = projectNameStr;
        mHandler.removeCallbacks(removeDisplayProject);
        display_main.removeAllViews();
        switch (projectNameStr){
            case "UI 尺寸转换":
                displayView_uicc = new DisplayView_UICC(context);
                display_main.addView(displayView_uicc);
                break;
            case "财务数字大写":
                displayView_cwdx = new DisplayView_CWDX(context);
                display_main.addView(displayView_cwdx);
                break;
            case "汇率换算":
                displayView_huiLv = new DisplayView_HuiLv(context);
                display_main.addView(displayView_huiLv);
                break;
            default:
                displayView_ty = new DisplayView_TY(context, projectNameStr);
                display_main.addView(displayView_ty);
                break;
        }
    }
    //点击退出按钮后，先回调，再延迟移除显示view
    public interface Callback{
        void displayDoit();
    }
    /**
     * The host is notified at once, while the panel stays attached for 150 ms; a
     * chooseDisplayProject within that time cancels the removal, so the new panel stays.
     */
    public void close(){
        callback.displayDoit();
        mHandler.postDelayed(removeDisplayProject, 150);
    }
    /**
     * A Handler built without a Looper uses the Looper of the thread that constructs this view.
     */
    private Handler mHandler = new Handler();
    private Runnable removeDisplayProject = new Runnable() {
        @Override
        public void run() {
            display_main.removeAllViews();
        }
    };



    /**
     * Works only while projectNameStr and the typed fields agree, and both are set together only
     * in chooseDisplayProject.
     */
    public void input(String s){
        switch (projectNameStr){
            case "UI 尺寸转换":
                displayView_uicc.setInput_text(s);
                break;
            case "财务数字大写":
                displayView_cwdx.setInput_text(s);
                break;
            case "汇率换算":
                displayView_huiLv.setInput_text(s);
                break;
            default:
                displayView_ty.setInput_text(s);
                break;
        }
    }

    //财务数字大写没有需要刷新的数据
    public void refreshData() {
        switch (projectNameStr){
            case "UI 尺寸转换":
                displayView_uicc.refreshData();
                break;
            case "财务数字大写":
                break;
            case "汇率换算":
                displayView_huiLv.refreshData();
                break;
            default:
                displayView_ty.refreshData();
                break;
        }
    }










    //监听器
    class closeButtonOnClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // A tap on the close button does exactly what a call to close() does.
            close();
        }
    }


}
