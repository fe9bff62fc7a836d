/*
 * Provides an on-screen numeric keyboard with two alternative key sets: a sixteen-key pad with
 * arithmetic operators, and a twelve-key pad with only digits, point and C. At most one pad is
 * shown at a time. The constructor inflates the layout, hides both pads, wires every key through
 * initButtons and sizes the bottom spacers to the navigation bar height, so nothing is visible
 * until chooseKeyboard picks a pad. Each key's touch listener swaps the key between its normal and
 * pressed look through two switch methods keyed on the key text. On release it passes that text to
 * the hosting Context, which must implement Callback.
 */
package com.example.letuscalculate;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.letuscalculate.tools.ThisPhone;

public class KeyboardView extends LinearLayout {

    /**
     * The two key-set containers. chooseKeyboard toggles their visibility so that exactly one is
     * VISIBLE after a valid choice.
     */
    LinearLayout layout_16key;
    LinearLayout layout_12key;
    /**
     * Spacers under each pad, whose height the constructor sets from the navigation bar height.
     */
    ImageView bottom_16;
    ImageView bottom_12;

    // 定义接口
    public interface Callback{
        /**
         * Receives the text of the released key, such as "7", "+" or "C".
         */
        public abstract  void keyboardDoit(String key);
    }
    /**
     * Obtained by casting the Context in the constructor, so the hosting Context must implement
     * Callback or construction throws ClassCastException.
     */
    Callback callback;

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.keyboard_view, this);
        callback = (Callback) context;
        layout_16key = findViewById(R.id.keyboard_1);
        layout_12key = findViewById(R.id.keyboard_2);
        // Both pads start hidden, and one appears only after chooseKeyboard is called.
        layout_16key.setVisibility(GONE);
        layout_12key.setVisibility(GONE);
        // Must run after inflation, because it looks up every key by id within this view.
        initButtons();
        // 底部的高度
        bottom_16 = findViewById(R.id.keyboard_bottom_16);
        bottom_12 = findViewById(R.id.keyboard_bottom_12);
        int navigationBarHeight = ThisPhone.getNavigationBarHeight(context);
        // The params objects are edited in place without a new setLayoutParams call. Because this
        // runs inside the constructor, before the first layout pass, the new heights are used at
        // that first layout.
        LayoutParams lp_16 = (LayoutParams) bottom_16.getLayoutParams();
        LayoutParams lp_12 = (LayoutParams) bottom_12.getLayoutParams();
        // A reported height of 0 or 1 counts as no navigation bar and collapses both spacers to
        // zero. A reported 126 gives both spacers a height of 126.
        if (navigationBarHeight > 1) {
            lp_16.height = navigationBarHeight;
            lp_12.height = navigationBarHeight;
        } else {
            lp_16.height = 0;
            lp_12.height = 0;
        }
    }


    /**
     * Keys of the sixteen-key pad: ten digits, C, four operators and the point.
     */
    Button button_0, button_1, button_2, button_3, button_4;
    Button button_5, button_6, button_7, button_8, button_9;
    Button button_c, button_add, button_divide, button_minus, button_multiply;
    Button button_point;

    /**
     * Keys of the twelve-key pad: ten digits, C and the point, with no operators.
     */
    Button button2_0, button2_1, button2_2, button2_3, button2_4;
    Button button2_5, button2_6, button2_7, button2_8, button2_9;
    Button button2_c;
    Button button2_point;


    private void initButtons() {
        // 获取所有按钮
        button_0 = findViewById(R.id.button_0);
        button_1 = findViewById(R.id.button_1);
        button_2 = findViewById(R.id.button_2);
        button_3 = findViewById(R.id.button_3);
        button_4 = findViewById(R.id.button_4);
        button_5 = findViewById(R.id.button_5);
        button_6 = findViewById(R.id.button_6);
        button_7 = findViewById(R.id.button_7);
        button_8 = findViewById(R.id.button_8);
        button_9 = findViewById(R.id.button_9);
        button_c = findViewById(R.id.button_c);
        button_add = findViewById(R.id.button_add);
        button_divide = findViewById(R.id.button_divide);
        button_minus = findViewById(R.id.button_minus);
        button_multiply = findViewById(R.id.button_multiply);
        button_point = findViewById(R.id.button_point);
        // 12 键盘
        button2_0 = findViewById(R.id.button2_0);
        button2_1 = findViewById(R.id.button2_1);
        button2_2 = findViewById(R.id.button2_2);
        button2_3 = findViewById(R.id.button2_3);
        button2_4 = findViewById(R.id.button2_4);
        button2_5 = findViewById(R.id.button2_5);
        button2_6 = findViewById(R.id.button2_6);
        button2_7 = findViewById(R.id.button2_7);
        button2_8 = findViewById(R.id.button2_8);
        button2_9 = findViewById(R.id.button2_9);
        button2_c = findViewById(R.id.button2_c);
        button2_point = findViewById(R.id.button2_point);

        // 为对应的button加上背景图片
        setButtonBgImage(button_add, (String) button_add.getText());
        setButtonBgImage(button_divide, (String) button_divide.getText());
        setButtonBgImage(button_minus, (String) button_minus.getText());
        setButtonBgImage(button_multiply, (String) button_multiply.getText());

        setButtonBgImage(button_point, (String) button_point.getText());
        setButtonBgImage(button2_point, (String) button2_point.getText());

        // 设置字体
        Typeface mtype = Typeface.createFromAsset(getContext().getAssets(),"avenir_zz_heavy.ttf");
        button_0.setTypeface(mtype);
        button_1.setTypeface(mtype);
        button_2.setTypeface(mtype);
        button_3.setTypeface(mtype);
        button_4.setTypeface(mtype);
        button_5.setTypeface(mtype);
        button_6.setTypeface(mtype);
        button_7.setTypeface(mtype);
        button_8.setTypeface(mtype);
        button_9.setTypeface(mtype);
        button_c.setTypeface(mtype);
        button2_0.setTypeface(mtype);
        button2_1.setTypeface(mtype);
        button2_2.setTypeface(mtype);
        button2_3.setTypeface(mtype);
        button2_4.setTypeface(mtype);
        button2_5.setTypeface(mtype);
        button2_6.setTypeface(mtype);
        button2_7.setTypeface(mtype);
        button2_8.setTypeface(mtype);
        button2_9.setTypeface(mtype);
        button2_c.setTypeface(mtype);

        // 设置 监听器
        button_0.setOnTouchListener(new myButtonOnTouchListener());
        button_1.setOnTouchListener(new myButtonOnTouchListener());
        button_2.setOnTouchListener(new myButtonOnTouchListener());
        button_3.setOnTouchListener(new myButtonOnTouchListener());
        button_4.setOnTouchListener(new myButtonOnTouchListener());
        button_5.setOnTouchListener(new myButtonOnTouchListener());
        button_6.setOnTouchListener(new myButtonOnTouchListener());
        button_7.setOnTouchListener(new myButtonOnTouchListener());
        button_8.setOnTouchListener(new myButtonOnTouchListener());
        button_9.setOnTouchListener(new myButtonOnTouchListener());
        button_c.setOnTouchListener(new myButtonOnTouchListener());
        button_add.setOnTouchListener(new myButtonOnTouchListener());
        button_divide.setOnTouchListener(new myButtonOnTouchListener());
        button_minus.setOnTouchListener(new myButtonOnTouchListener());
        button_multiply.setOnTouchListener(new myButtonOnTouchListener());
        button_point.setOnTouchListener(new myButtonOnTouchListener());
        // 12 键盘
        button2_0.setOnTouchListener(new myButtonOnTouchListener());
        button2_1.setOnTouchListener(new myButtonOnTouchListener());
        button2_2.setOnTouchListener(new myButtonOnTouchListener());
        button2_3.setOnTouchListener(new myButtonOnTouchListener());
        button2_4.setOnTouchListener(new myButtonOnTouchListener());
        button2_5.setOnTouchListener(new myButtonOnTouchListener());
        button2_6.setOnTouchListener(new myButtonOnTouchListener());
        button2_7.setOnTouchListener(new myButtonOnTouchListener());
        button2_8.setOnTouchListener(new myButtonOnTouchListener());
        button2_9.setOnTouchListener(new myButtonOnTouchListener());
        button2_c.setOnTouchListener(new myButtonOnTouchListener());
        button2_point.setOnTouchListener(new myButtonOnTouchListener());

    }

    class myButtonOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Button mButton = (Button) v;
            // CANCEL and UP both restore the normal look, but only UP reports the key, so a touch
            // taken over by a parent produces no input.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                setButtonBgImage(mButton, (String) mButton.getText());
            }
            // For the pressed look, operators and point switch to their pressed images, and every
            // other key, C included, switches to color_4.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setButtonOnTuchBgImage(mButton,(String) mButton.getText());
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setButtonBgImage(mButton, (String) mButton.getText());
                // The callback receives the exact key text. Releasing the key whose layout text is
                // "*" sends "*", and releasing a digit key sends that digit.
                callback.keyboardDoit((String) mButton.getText());
            }
            // Returning false lets the Button's own onTouchEvent run as well. Because a Button is
            // clickable by default, it consumes DOWN, and that is what keeps MOVE, UP and CANCEL
            // reaching this listener.
            return false;
        }
    }


    /**
     * Sets the normal look from the key text: the four operators and point use images, C uses
     * color_5, and any other text, in practice a digit, uses color_6. Setting a color replaces any
     * image background the key had.
     */
    private void setButtonBgImage(Button mButton, String text) {
        switch (text) {
            case "+":
                mButton.setBackgroundResource(R.mipmap.keyboard_add_normal);
                break;
            case "-":
                mButton.setBackgroundResource(R.mipmap.keyboard_minus_normal);
                break;
            case "*":
                mButton.setBackgroundResource(R.mipmap.keyboard_multiply_normal);
                break;
            case "/":
                mButton.setBackgroundResource(R.mipmap.keyboard_divide_normal);
                break;
            case ".":
                mButton.setBackgroundResource(R.mipmap.keyboard_point_normal);
                break;
            case "C":
                mButton.setBackgroundColor(getResources().getColor(R.color.color_5));
                break;
            default:
                mButton.setBackgroundColor(getResources().getColor(R.color.color_6));
        }
    }


    /**
     * Pressed counterpart of setButtonBgImage. Unlike that method it has no case for C, so C falls
     * to color_4 like the digits.
     */
    private void setButtonOnTuchBgImage(Button mButton, String text) {
        switch (text) {
            case "+":
                mButton.setBackgroundResource(R.mipmap.keyboard_add_pressed);
                break;
            case "-":
                mButton.setBackgroundResource(R.mipmap.keyboard_minus_pressed);
                break;
            case "*":
                mButton.setBackgroundResource(R.mipmap.keyboard_multiply_pressed);
                break;
            case "/":
                mButton.setBackgroundResource(R.mipmap.keyboard_divide_pressed);
                break;
            case ".":
                mButton.setBackgroundResource(R.mipmap.keyboard_point_pressed);
                break;
            default:
                mButton.setBackgroundColor(getResources().getColor(R.color.color_4));
        }
    }



    /**
     * Selects a pad by exact string, either "16key" or "12key". Any other value leaves both
     * visibilities unchanged, so straight after construction nothing would be shown, and a null
     * argument throws at equals.
     */
    public void chooseKeyboard(String keyboard){
        if(keyboard.equals("16key")){
            layout_16key.setVisibility(VISIBLE);
            layout_12key.setVisibility(GONE);
        }else if(keyboard.equals("12key")){
            layout_16key.setVisibility(GONE);
            layout_12key.setVisibility(VISIBLE);
        }
    }

}
