/*
 * Builds one home-screen project button: it inflates the button, gives it a title and a background
 * chosen by that title, and swaps between normal and pressed backgrounds as it is touched. The
 * hosting Context also acts as the listener. The constructor casts it to
 * HomeProjectButtonCallback, and on finger release the touch listener passes the button's text to
 * it. setButton must be called with a non-empty title before the button reacts, because that call
 * installs the touch listener. Both background methods switch on the same sixteen literal titles,
 * so a new title needs a matching case in each switch.
 */
package com.example.letuscalculate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class HomeProjectButtonLayout extends LinearLayout {
    Button button;
    HomeProjectButtonCallback buttonCallback;

    /**
     * Inflates the layout into this view itself and then looks up the button by id, so the layout
     * resource must contain project_button.
     */
    public HomeProjectButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.home_project_button_layout, this);
        button = findViewById(R.id.project_button);
        // Any Context that hosts this layout must implement HomeProjectButtonCallback, otherwise
        // this cast throws ClassCastException during construction.
        buttonCallback = (HomeProjectButtonCallback) context;
    }

    /**
     * An empty title leaves the button inert, with no text, no background change and no listener,
     * and a null title throws at equals. Calling it again does not stack listeners, because
     * setOnTouchListener replaces the previous one.
     */
    public void setButton(String title) {
        if (!title.equals("")) {
            button.setText(title);
            setButtonBgImage(button, title);
            button.setOnTouchListener(new myButtonOnTouchListener());
        }
    }

    /**
     * 为button设定按钮常态时的背景图片
     */
    private void setButtonBgImage(Button button, String text) {
        // Titles outside the sixteen listed ones fall to button_image_00, so an unknown title
        // still gets a background but has no pressed variant.
        switch (text) {
            case "汇率换算":
                button.setBackgroundResource(R.mipmap.button_image_01_normal);
                break;
            case "UI 尺寸转换":
                button.setBackgroundResource(R.mipmap.button_image_02_normal);
                break;
            case "财务数字大写":
                button.setBackgroundResource(R.mipmap.button_image_03_normal);
                break;
            case "重量转换":
                button.setBackgroundResource(R.mipmap.button_image_04_normal);
                break;
            case "时间转换":
                button.setBackgroundResource(R.mipmap.button_image_05_normal);
                break;
            case "长度转换":
                button.setBackgroundResource(R.mipmap.button_image_06_normal);
                break;
            case "面积转换":
                button.setBackgroundResource(R.mipmap.button_image_07_normal);
                break;
            case "体积转换":
                button.setBackgroundResource(R.mipmap.button_image_08_normal);
                break;
            case "速度转换":
                button.setBackgroundResource(R.mipmap.button_image_09_normal);
                break;
            case "力转换":
                button.setBackgroundResource(R.mipmap.button_image_10_normal);
                break;
            case "压力转换":
                button.setBackgroundResource(R.mipmap.button_image_11_normal);
                break;
            case "温度转换":
                button.setBackgroundResource(R.mipmap.button_image_12_normal);
                break;
            case "功率转换":
                button.setBackgroundResource(R.mipmap.button_image_13_normal);
                break;
            case "存储数据转换":
                button.setBackgroundResource(R.mipmap.button_image_14_normal);
                break;
            case "密度转换":
                button.setBackgroundResource(R.mipmap.button_image_15_normal);
                break;
            case "角度转换":
                button.setBackgroundResource(R.mipmap.button_image_16_normal);
                break;
            default:
                button.setBackgroundResource(R.mipmap.button_image_00);
                break;
        }
    }

    /**
     * 为button设定按钮按下时的背景图片
     */
    private void setButtonOnTouchBgImage(Button button, String text) {
        // The default case changes nothing, so a button with an unknown title keeps its
        // button_image_00 background while pressed.
        switch (text) {
            case "汇率换算":
                button.setBackgroundResource(R.mipmap.button_image_01_on);
                break;
            case "UI 尺寸转换":
                button.setBackgroundResource(R.mipmap.button_image_02_on);
                break;
            case "财务数字大写":
                button.setBackgroundResource(R.mipmap.button_image_03_on);
                break;
            case "重量转换":
                button.setBackgroundResource(R.mipmap.button_image_04_on);
                break;
            case "时间转换":
                button.setBackgroundResource(R.mipmap.button_image_05_on);
                break;
            case "长度转换":
                button.setBackgroundResource(R.mipmap.button_image_06_on);
                break;
            case "面积转换":
                button.setBackgroundResource(R.mipmap.button_image_07_on);
                break;
            case "体积转换":
                button.setBackgroundResource(R.mipmap.button_image_08_on);
                break;
            case "速度转换":
                button.setBackgroundResource(R.mipmap.button_image_09_on);
                break;
            case "力转换":
                button.setBackgroundResource(R.mipmap.button_image_10_on);
                break;
            case "压力转换":
                button.setBackgroundResource(R.mipmap.button_image_11_on);
                break;
            case "温度转换":
                button.setBackgroundResource(R.mipmap.button_image_12_on);
                break;
            case "功率转换":
                button.setBackgroundResource(R.mipmap.button_image_13_on);
                break;
            case "存储数据转换":
                button.setBackgroundResource(R.mipmap.button_image_14_on);
                break;
            case "密度转换":
                button.setBackgroundResource(R.mipmap.button_image_15_on);
                break;
            case "角度转换":
                button.setBackgroundResource(R.mipmap.button_image_16_on);
                break;
            default:
                break;
        }
    }

    /**
     * One instance per button. It keeps no state and reads the title back from the button's text
     * on every event.
     */
    class myButtonOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Button mButton = (Button) v;
            // An empty title returns false, so the touch is left unhandled and no callback fires.
            if (mButton.getText().toString().equals("")) {
                return false;
            }
            // Cancel, for example when a scrolling parent takes the gesture, restores the normal
            // image without notifying the callback, so only a real release counts as a tap.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                setButtonBgImage(mButton, mButton.getText().toString());
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setButtonOnTouchBgImage(mButton, mButton.getText().toString());
            }
            // The normal background is restored before the title is reported, so the button looks
            // released even if the callback opens another screen.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setButtonBgImage(mButton, mButton.getText().toString());
                buttonCallback.projectButtonCallback(mButton.getText().toString());
            }
            // Returning true consumes the whole gesture, so MOVE, UP and CANCEL keep arriving here
            // and the Button's own click handling does not run.
            return true;
        }
    }
}
