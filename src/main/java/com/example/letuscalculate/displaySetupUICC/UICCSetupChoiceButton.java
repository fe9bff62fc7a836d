/*
 * A settings row that shows a label and a value over a full-width background button and reports
 * taps to the hosting Activity. A touch listener tints the background while it is pressed, and on
 * release passes the label and value to Callback.onTouch_ACTION_UP. setButtonClickable dims and
 * disables the row so those taps stop.
 */
package com.example.letuscalculate.displaySetupUICC;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.letuscalculate.R;

public class UICCSetupChoiceButton extends LinearLayout {

    private Callback callback;
    private TextView leftText, rightText;
    private ImageView iconImageView;
    private ImageButton bgImageButton;
    private boolean isClickable = true;//默认可以点击

    public UICCSetupChoiceButton(final Context context, AttributeSet attrs) {
        super(context, attrs);

        //导入布局
        LayoutInflater.from(context).inflate(R.layout.button_uicc_setup_choice, this);
        // The host Context must implement Callback, or this cast throws ClassCastException when
        // the layout is inflated.
        callback = (Callback) context;
        leftText = findViewById(R.id.setup_choice_left_text);
        rightText = findViewById(R.id.setup_choice_right_text);
        iconImageView = findViewById(R.id.setup_choice_icon);
        bgImageButton = findViewById(R.id.setup_choice_background);

        bgImageButton.setOnTouchListener(new myButtonOnTouchListener());

    }


    /*个性化设置公共变量函数*/
    public void setLeftText(String leftTextStr) {
        leftText.setText(leftTextStr);

    }

    public String getLeftText() {
        return leftText.getText().toString();

    }

    public void setRightText(String rightTextStr) {
        rightText.setText(rightTextStr);
    }

    public String getRightText() {
        return rightText.getText().toString();
    }

    /**
     * The enabled state is what actually blocks taps, because Android skips a disabled view's
     * OnTouchListener; isClickable is only a readable copy.
     */
    public void setButtonClickable(boolean clickable) {

        if (clickable) {

            this.isClickable = true;
            bgImageButton.setEnabled(true);
            iconImageView.setAlpha(1.0f);
            rightText.setAlpha(1.0f);
        }
        if (!clickable) {
            this.isClickable = false;
            bgImageButton.setEnabled(false);
            iconImageView.setAlpha(0.3f);
            rightText.setAlpha(0.3f);
        }

    }

    public boolean getIsClickable() {//返回isClickable值
        return isClickable;
    }


    class myButtonOnTouchListener implements OnTouchListener {//重新监听来实现按钮 被点击状态
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            ImageButton button = (ImageButton) v;
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {//cancel
                bgImageButton.setBackgroundResource(R.color.colorWindowBackground);
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {//press
                bgImageButton.setBackgroundResource(R.color.color_5);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {//release
                bgImageButton.setBackgroundResource(R.color.colorWindowBackground);

                // Fires on any release, even after the finger slid off the row, since the release
                // point is not checked against the button bounds.
                callback.onTouch_ACTION_UP(getLeftText(), getRightText());

            }
            // Returning false leaves the event to the ImageButton's own touch handling.
            return false;
        }
    }


    /**
     * Implemented by the hosting Activity, which gets the row's left text first and its right text
     * second.
     */
    public interface Callback {//如果要传递，请先定义模板
        void onTouch_ACTION_UP(String project_nameStr, String next);
    }

}
