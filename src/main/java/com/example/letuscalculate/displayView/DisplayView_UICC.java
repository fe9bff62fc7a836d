/*
 * Converts a value between two size settings, a "current" one on the left and a "target" one on
 * the right, and shows both sides. The settings are read from the "now_project_data"
 * SharedPreferences. The constructor inflates the layout, binds the views, then runs getNowData →
 * getRate → displayText, and only then builds the animations. That order matters because getRate
 * and displayText read the string fields getNowData fills, and displayText ends by feeding keys
 * through setInput_text, which uses rate. Key presses from outside also go through setInput_text.
 * Touch handling on three buttons either opens DisplaySetupActivity_UICC for one side, or animates
 * and swaps the two sides in preferences before refreshing.
 */
package com.example.letuscalculate.displayView;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.letuscalculate.R;
import com.example.letuscalculate.displaySetupUICC.DisplaySetupActivity_UICC;
import com.example.letuscalculate.tools.Calculate;
import com.example.letuscalculate.tools.FontSizeFitContainerWidth;
import com.example.letuscalculate.tools.ThisPhone;

import java.math.BigDecimal;

/**
 * Only a Context constructor is declared, so instances are created in code, and everything is set
 * up inside that constructor.
 */
public class DisplayView_UICC extends RelativeLayout {

    //显示器需要的 View
    private RelativeLayout content_all_layout;  //内容布局总
    private RelativeLayout content_left_layout;  //左边数值显示 总布局
    private TextView head_text_left;             //左边项目描述
    private TextView parameter1_text_left;              //左边参数1文本
    private TextView parameter2_text_left;              //左边参数2文本
    private ImageButton display_setup_left;       //左边显示器设置按钮
    private TextView input_text;             //左边输入值显示
    private TextView unit_text_left;              //左边输入值单位显示
    private TextView previous_text;               //上次结果显示

    private RelativeLayout content_right_layout;  //右边数值显示 总布局
    private TextView head_text_right;             //右边项目描述
    private TextView parameter1_text_right;              //右边参数1文本
    private TextView parameter2_text_right;              //右边参数2文本
    private ImageButton display_setup_right;       //右边显示器设置按钮
    private TextView output_text;     //右边输出值显示
    private TextView unit_text_right;              //右边输出值单位显示

    private ImageButton switch_button;            //交换两边数值按钮

    /**
     * Both stay -1 until initLayout sets them; initAnimation and setInput_text read screenWidth,
     * so they must run after initLayout.
     */
    private int screenWidth = -1;               //手机界面宽度 PX
    private int screenHeight = -1;              //手机界面高度 PX

    /**
     * Passed to initData, which never reads its parameter, so this value has no effect on what is
     * shown.
     */
    String project_nameStr = "UI 尺寸转换";

    //备份数据取自 SharedPreferences
    String left_sizeType;
    String left_sizeUnit;
    String left_designTimes;
    String left_phone;
    String left_screenWidth;
    String left_screenHeight;
    String left_inch;
    String left_screenTimes;
    String left_ppi;

    /**
     * Right-side fields mirror the left ones, but they come from keys ending in "-目标" instead of
     * "-当前".
     */
    String right_sizeType;
    String right_sizeUnit;
    String right_designTimes;
    String right_phone;
    String right_screenWidth;
    String right_screenHeight;
    String right_inch;
    String right_screenTimes;
    String right_ppi;


    /* 动画 */
    private Handler mHandler = new Handler();

    /**
     * Built once in initAnimation and restarted on every switch press, so each press replays the
     * same 300 ms slide and fade.
     */
    private AnimatorSet animatorSet_left_1;
    private AnimatorSet animatorSet_right_1;

    /* 核心运算变量 */

    String inputTextStr = "0";
    /**
     * These three strings and fuhao are the running calculator state; each call to setInput_text
     * passes them to Calculate.input and replaces them with the returned array. rate is the
     * multiplier string produced by getRate.
     */
    String outputTextStr = "0";
    String previousTextStr = " ";
    String fuhao = " ";
    String rate = "1";

    public DisplayView_UICC(Context context) {
        super(context);
        // Inflating into this view makes the layout's children reachable through findViewById, so
        // it must come before initLayout.
        LayoutInflater.from(context).inflate(R.layout.display_view_uicc, this);
        initLayout(context);
        // Runs after initLayout because displayText writes into the bound TextViews and
        // setInput_text uses screenWidth.
        initData(project_nameStr);   //初始化显示器当前数据
        // Must follow initLayout: the animators target content_left_layout and
        // content_right_layout and use screenWidth for their travel distance.
        initAnimation();
    }

    private void initLayout(Context context) {
        screenWidth = ThisPhone.getScreenWidth(context);
        screenHeight = ThisPhone.getScreenHeight(context);
        content_all_layout = findViewById(R.id.uicc_content_all_layout);
        content_left_layout = findViewById(R.id.uicc_content_left_layout);
        head_text_left = findViewById(R.id.uicc_head_text_left);
        parameter1_text_left = findViewById(R.id.parameter1_text_left);
        parameter2_text_left = findViewById(R.id.parameter2_text_left);
        display_setup_left = findViewById(R.id.uicc_display_setup_left);
        input_text = findViewById(R.id.uicc_input_text);
        unit_text_left = findViewById(R.id.uicc_unit_text_left);
        previous_text = findViewById(R.id.uicc_last_results_text);
        content_right_layout = findViewById(R.id.uicc_content_right_layout);
        head_text_right = findViewById(R.id.uicc_head_text_right);
        parameter1_text_right = findViewById(R.id.parameter1_text_right);
        parameter2_text_right = findViewById(R.id.parameter2_text_right);
        display_setup_right = findViewById(R.id.uicc_display_setup_right);
        output_text = findViewById(R.id.uicc_output_text);
        unit_text_right = findViewById(R.id.uicc_unit_text_right);
        switch_button = findViewById(R.id.uicc_switch_button);

        // The font is loaded from assets on each construction and applied only to the input and
        // output numbers, not to the labels.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "avenir_zz_heavy.ttf");
        input_text.setTypeface(typeface);
        output_text.setTypeface(typeface);

        // Adds 20 dp padding above and below when the screen is at least 800 dp tall; with density
        // 3 that means 2400 px or more, giving 60 px of padding.
        if (screenHeight >= ThisPhone.getDensity(context) * 800) {
            content_all_layout.setPadding(0, (int) (ThisPhone.getDensity(context) * 20),
                    0, (int) (ThisPhone.getDensity(context) * 20));
        }

        // The int cast applies to the product, so density 2.75 subtracts 32 × 2.75 = 88 px.
        int contentWidth = screenWidth / 2 - (int) (ThisPhone.getDensity(context) * 32);
        ((LayoutParams) content_left_layout.getLayoutParams()).width = contentWidth;
        ((LayoutParams) content_right_layout.getLayoutParams()).width = contentWidth;

        /* 设置点击监听 */

        display_setup_left.setOnTouchListener(new myButtonOnTouchListener());
        // Each button gets its own listener instance, but all behave alike because the listener
        // branches on the view id.
        display_setup_right.setOnTouchListener(new myButtonOnTouchListener());
        switch_button.setOnTouchListener(new myButtonOnTouchListener());

    }


    /**
     * Does the same three steps as refreshData, in the same order, since each step reads what the
     * previous one stored.
     */
    private void initData(String projec_nameStr) {
        getNowData();  //获取数据
        getRate();  //运算比例
        displayText();  //显示两边信息
    }

    private void initAnimation() {
        animatorSet_left_1 = new AnimatorSet();
        // The left panel slides right by a third of the screen and back while fading to
        // transparent and back; on a 1080 px screen it moves 360 px. The right panel mirrors this
        // to the left. Both run for 300 ms.
        ObjectAnimator translationA = ObjectAnimator.ofFloat(content_left_layout, "translationX", 0f, screenWidth / 3, 0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(content_left_layout, "alpha", 1f, 0f, 1f);
        translationA.setInterpolator(new DecelerateInterpolator());
        alpha.setInterpolator(new DecelerateInterpolator());
        animatorSet_left_1.play(translationA).with(alpha);
        animatorSet_left_1.setDuration(300);

        animatorSet_right_1 = new AnimatorSet();
        ObjectAnimator translationA_2 = ObjectAnimator.ofFloat(content_right_layout, "translationX", 0f, -screenWidth / 3, 0f);
        ObjectAnimator alpha_2 = ObjectAnimator.ofFloat(content_right_layout, "alpha", 1f, 0f, 1f);
        translationA_2.setInterpolator(new DecelerateInterpolator());
        alpha_2.setInterpolator(new DecelerateInterpolator());
        animatorSet_right_1.play(translationA_2).with(alpha_2);
        animatorSet_right_1.setDuration(300);
    }

    /* 供外部调用的接口 */

    public void refreshData() {
        // Re-reads every setting, so values written to preferences, for example by switchData,
        // become visible. Through displayText, it also resets the input to 1.
        getNowData();  //获取数据
        getRate();  //运算比例
        displayText();  //显示两边信息
    }

    /*
     *  从 SharedPreferences 取数据
     */

    private void getNowData() {
        // Each missing key yields the literal string "null". That matches no size type, so getRate
        // leaves that side unscaled, and displayText shows "null" as the device name.
        SharedPreferences sharedPreferences_data = getContext().getSharedPreferences("now_project_data", Context.MODE_PRIVATE);
        //左边数据
        left_sizeType = sharedPreferences_data.getString("尺寸类型-当前", "null");
        left_sizeUnit = sharedPreferences_data.getString("尺寸单位-当前", "null");
        left_designTimes = sharedPreferences_data.getString("设计倍数-当前", "null");
        left_phone = sharedPreferences_data.getString("屏幕设备-当前", "null");
        left_screenWidth = sharedPreferences_data.getString("屏幕分辨率宽-当前", "null");
        left_screenHeight = sharedPreferences_data.getString("屏幕分辨率高-当前", "null");
        left_inch = sharedPreferences_data.getString("屏幕尺寸-当前", "null");
        left_screenTimes = sharedPreferences_data.getString("屏幕倍数-当前", "null");
        left_ppi = sharedPreferences_data.getString("屏幕像素密度-当前", "null");

        //右边数据
        right_sizeType = sharedPreferences_data.getString("尺寸类型-目标", "null");
        // Same nine settings as the left side, read from the "-目标" keys; switchData writes these
        // keys from the left fields.
        right_sizeUnit = sharedPreferences_data.getString("尺寸单位-目标", "null");
        right_designTimes = sharedPreferences_data.getString("设计倍数-目标", "null");
        right_phone = sharedPreferences_data.getString("屏幕设备-目标", "null");
        right_screenWidth = sharedPreferences_data.getString("屏幕分辨率宽-目标", "null");
        right_screenHeight = sharedPreferences_data.getString("屏幕分辨率高-目标", "null");
        right_inch = sharedPreferences_data.getString("屏幕尺寸-目标", "null");
        right_screenTimes = sharedPreferences_data.getString("屏幕倍数-目标", "null");
        right_ppi = sharedPreferences_data.getString("屏幕像素密度-目标", "null");

    }

    /*
     *  计算左边单位换算到右边单位的比例
     */

    private void getRate() {
        //计算数据
        rate = "1";   //先固定一个基础字符串 1
        // The rate is built in two steps from 1: first the left unit is scaled down to one base
        // pixel, then the base pixel is scaled up to the right unit. Sizes in DP or SP match no
        // branch, so they pass through unchanged.
        BigDecimal rateNumber = new BigDecimal(rate);   //格式化为数字

        //-----------------------------------------------第一步左边-> 转为 1 像素-----------------------------------------------
        if (left_sizeType.equals("设计开发尺寸") && left_sizeUnit.equals("像素 / PX") && !left_designTimes.equals("1 倍 ( @1x / mhdpi )")) {
            // Takes the text before the first " 倍" as the multiplier, e.g. "2 倍 ( @2x ... )" gives
            // "2". A value without " 倍" makes indexOf return -1, and substring then throws. The 1x
            // value is skipped because dividing by 1 changes nothing.
            int indexNumber = left_designTimes.indexOf(" 倍");
            String times = left_designTimes.substring(0, indexNumber);   //格式化为数字
            // Keeps 66 decimal places and rounds away from zero, so a multiplier of 3 gives
            // 0.333...334 rather than a truncated value.
            rateNumber = rateNumber.divide(new BigDecimal(times), 66, BigDecimal.ROUND_UP);   //运算
        }
        // The missing-key default "null" makes these BigDecimal calls throw.
        if (left_sizeType.equals("屏幕物理尺寸")) {
            // Physical size is first turned into pixels with ppi and then divided by the screen
            // multiplier. For example, ppi 326 at 2x gives a rate of 163.
            rateNumber = rateNumber.multiply(new BigDecimal(left_ppi));   //先 x 像素密度，得到 像素

            int indexNumber = left_screenTimes.indexOf(" 倍");
            String times = left_screenTimes.substring(0, indexNumber);   //格式化为数字
            rateNumber = rateNumber.divide(new BigDecimal(times), 66, BigDecimal.ROUND_UP);   //运算后得到 1 像素所对应的本手机物理像素
        }
        // Screen pixel counts are divided by the screen multiplier, so a 3x screen gives a rate of
        // 1/3 at 66 places.
        if (left_sizeType.equals("屏幕像素数")) {
            int indexNumber = left_screenTimes.indexOf(" 倍");
            String times = left_screenTimes.substring(0, indexNumber);   //格式化为数字
            rateNumber = rateNumber.divide(new BigDecimal(times), 66, BigDecimal.ROUND_UP);   //运算后得到 1 像素所对应的本手机像素
        }
        //-----------------------------------------------第二步右边 <- 1 像素转变为 所需单位-----------------------------------------------
        if (right_sizeType.equals("设计开发尺寸") && right_sizeUnit.equals("像素 / PX") && !right_designTimes.equals("1 倍 ( @1x / mhdpi )")) {
            // This is the inverse of the matching left step: left at 2x and right at 2x gives 0.5
            // × 2 = 1.0, which prints as "1" after stripping.
            int indexNumber = right_designTimes.indexOf(" 倍");
            String times = right_designTimes.substring(0, indexNumber);   //格式化为数字
            rateNumber = rateNumber.multiply(new BigDecimal(times));   //运算
        }
        // On the right, the order reverses: multiply by the screen multiplier to get pixels, then
        // divide by ppi to get physical size.
        if (right_sizeType.equals("屏幕物理尺寸")) {
            int indexNumber = right_screenTimes.indexOf(" 倍");
            String times = right_screenTimes.substring(0, indexNumber);   //格式化为数字
            rateNumber = rateNumber.multiply(new BigDecimal(times));   //先运算 得到屏幕物理像素

            // A ppi of "0" (size, width or height not entered) gives a rate of 0, as on the left side.
            if (new BigDecimal(right_ppi).signum() != 0) {
                rateNumber = rateNumber.divide(new BigDecimal(right_ppi), 66, BigDecimal.ROUND_UP);   //再得到本手机真实尺寸
            } else {
                rateNumber = BigDecimal.ZERO;   //像素密度为0时不除，避免除以0
            }
        }
        // Screen pixel counts on the right only need the multiplier. For example, left 2x design
        // pixels to a 3x screen gives 0.5 × 3 = 1.5.
        if (right_sizeType.equals("屏幕像素数")) {
            int indexNumber = right_screenTimes.indexOf(" 倍");
            String times = right_screenTimes.substring(0, indexNumber);   //格式化为数字
            rateNumber = rateNumber.multiply(new BigDecimal(times));   //先运算 得到屏幕像素
        }
        //-----------------------------------------------第三步 去除多余位置的 0-----------------------------------------------

        rate = rateNumber.stripTrailingZeros().toString();

    }

    /**
     * Fills each side's heading, unit and two parameter lines from the fields set by getNowData,
     * then recomputes the output with the current rate.
     */
    private void displayText() {
        //左边设置
        head_text_left.setText(left_sizeType);

        String unitStr = "单位: " + left_sizeUnit;
        unit_text_left.setText(unitStr);


        // A design unit matching none of the three cases leaves both parameter lines as they were
        // from the previous call.
        if (left_sizeType.equals("设计开发尺寸")) {
            switch (left_sizeUnit) {
                case "像素 / PX": {
                    // Searches for "倍 " with its trailing space and keeps one character past it,
                    // so "2 倍 ( @2x ... )" is shown as "设计倍数: 2 倍".
                    int indexNumber = left_designTimes.indexOf("倍 ");
                    String str = "设计倍数: " + left_designTimes.substring(0, indexNumber + 1);
                    parameter1_text_left.setText(str);
                    parameter2_text_left.setText("");
                    parameter2_text_left.setVisibility(GONE);
                    break;
                }
                case "DP ( Android )":
                    parameter1_text_left.setText("DP 只适用于");
                    parameter2_text_left.setText("Android 设备的设计开发");
                    parameter2_text_left.setVisibility(VISIBLE);
                    break;

                case "SP ( Android )":
                    parameter1_text_left.setText("SP 只适用于");
                    parameter2_text_left.setText("Android 设备的设计开发");
                    parameter2_text_left.setVisibility(VISIBLE);
                    break;
            }
        } else {
            // Custom screens show the multiplier and the inch and resolution values as entered. A
            // chosen device instead shows its name on the second line.
            if (left_phone.equals("自定义屏幕参数")) {
                int indexNumber = left_screenTimes.indexOf("倍 ");
                String str = "自定义: " + left_screenTimes.substring(0, indexNumber + 1) + "屏";
                parameter1_text_left.setText(str);

                String str_2 = left_inch + " 寸 " + left_screenWidth + " × " + left_screenHeight;
                parameter2_text_left.setText(str_2);
                parameter2_text_left.setVisibility(VISIBLE);
            } else {
                parameter1_text_left.setText("屏幕设备: ");
                parameter2_text_left.setText(left_phone);
                parameter2_text_left.setVisibility(VISIBLE);
            }
        }

        //右边设置
        head_text_right.setText(right_sizeType);

        String unitStr_2 = "单位: " + right_sizeUnit;
        unit_text_right.setText(unitStr_2);

        // Same layout rules as the left side, applied to the right fields and views.
        if (right_sizeType.equals("设计开发尺寸")) {
            switch (right_sizeUnit) {
                case "像素 / PX": {
                    int indexNumber = right_designTimes.indexOf("倍 ");
                    String str = "设计倍数: " + right_designTimes.substring(0, indexNumber + 1);
                    parameter1_text_right.setText(str);
                    parameter2_text_right.setText("");
                    parameter2_text_right.setVisibility(GONE);
                    break;
                }
                case "DP ( Android )":
                    parameter1_text_right.setText("DP 只适用于");
                    parameter2_text_right.setText("Android 设备的设计开发");
                    parameter2_text_right.setVisibility(VISIBLE);
                    break;

                case "SP ( Android )":
                    parameter1_text_right.setText("SP 只适用于");
                    parameter2_text_right.setText("Android 设备的设计开发");
                    parameter2_text_right.setVisibility(VISIBLE);
                    break;
            }
        } else {
            if (right_phone.equals("自定义屏幕参数")) {
                int indexNumber = right_screenTimes.indexOf("倍 ");
                String str = "自定义: " + right_screenTimes.substring(0, indexNumber + 1) + "屏";
                parameter1_text_right.setText(str);

                String str_2 = right_inch + " 寸 " + right_screenWidth + " × " + right_screenHeight;
                parameter2_text_right.setText(str_2);
                parameter2_text_right.setVisibility(VISIBLE);
            } else {
                parameter1_text_right.setText("屏幕设备: ");
                parameter2_text_right.setText(right_phone);
                parameter2_text_right.setVisibility(VISIBLE);
            }
        }

        // Sends "C" and then "1" through the same path a key press takes, so the new rate is
        // applied to an input of 1 right after each refresh.
        setInput_text("C");
        setInput_text("1");  //先显示为 1
    }

    /*
     *  执行计算操作，按 rate 换算输出
     */

    public void setInput_text(String key) {
        // The returned array's first four entries must stay in this order, since each index is
        // written back to a different state field.
        String[] textStr = Calculate.input(key, input_text, output_text, previous_text, inputTextStr, outputTextStr, previousTextStr, fuhao, rate);
        inputTextStr = textStr[0];
        outputTextStr = textStr[1];
        previousTextStr = textStr[2];
        fuhao = textStr[3];
        //因为输入框可能会变化, 所以适应输入框尺寸变化 两边同步。
        float allWidth = screenWidth / 2 / ThisPhone.getDensity(getContext()) - 32;

        // allWidth matches the panel width set in initLayout, in dp. For example, 1080 px at
        // density 3 gives 1080 / 2 = 540, 540 / 3 = 180, minus 32 = 148.
        FontSizeFitContainerWidth.number(input_text, allWidth, 36);  //刷新输入框字号，避免文字太长
        FontSizeFitContainerWidth.number(output_text, allWidth, 36);  //刷新输出框字号，避免文字太长
        FontSizeFitContainerWidth.number(previous_text, allWidth, 14);  //刷新上次结果字号，避免文字太长
    }

    /*
     *  设置按钮和监听
     */

    //设置背景

    private void setButtonBgImage(ImageButton imageButton, int id) {
        // Restores the unpressed look: setup buttons get a color and the switch button gets its
        // normal icon. Other ids are left unchanged.
        switch (id) {
            case R.id.uicc_display_setup_left:
                imageButton.setBackgroundResource(R.color.button_bg_display_setup_normal);
                break;

            case R.id.uicc_display_setup_right:
                imageButton.setBackgroundResource(R.color.button_bg_display_setup_normal);
                break;

            case R.id.uicc_switch_button:
                imageButton.setBackgroundResource(R.mipmap.icon_swich_normal);
                break;
        }
    }

    /**
     * Pressed counterpart of setButtonBgImage, using the same three ids.
     */
    private void setButtonOnTuchBgImage(ImageButton imageButton, int id) {
        switch (id) {
            case R.id.uicc_display_setup_left:
                imageButton.setBackgroundResource(R.color.button_bg_display_setup_pressed);
                break;

            case R.id.uicc_display_setup_right:
                imageButton.setBackgroundResource(R.color.button_bg_display_setup_pressed);
                break;

            case R.id.uicc_switch_button:
                imageButton.setBackgroundResource(R.mipmap.icon_swich_pressed);
                break;
        }
    }

    //设置监听  1 控制状态图   2 将信息放在下一个 活动当中去

    class myButtonOnTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The cast assumes the listener is attached only to ImageButtons, which initLayout
            // ensures for the three buttons.
            ImageButton imageButton = (ImageButton) v;
            int id = imageButton.getId();

            //触摸被取消时执行此分支  切换回没按下状态背景
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                setButtonBgImage(imageButton, id);
            }

            //当手指按下时执行此分支,  切换按下状态背景
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setButtonOnTuchBgImage(imageButton, id);
            }
            //当手指松开时执行此分支  切换没按下状态背景 回弹效果
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setButtonBgImage(imageButton, id);
                if (id == R.id.uicc_switch_button) {
                    // Both panels start together, and the data swap is posted for 150 ms later,
                    // halfway through the 300 ms animation. Each release posts another swap, and
                    // nothing cancels pending ones.
                    animatorSet_right_1.start();
                    animatorSet_left_1.start();
                    mHandler.postDelayed(switchData, 150);  //动画进行中再切换数据，所以滞后执行
                }
                // The extra names the side that was tapped, using the same words as the "-当前" and
                // "-目标" key suffixes.
                if (id == R.id.uicc_display_setup_left) {
                    Intent intent = new Intent();
                    intent.putExtra("now_or_need", "当前");
                    intent.setClass(getContext(), DisplaySetupActivity_UICC.class);
                    getContext().startActivity(intent);
                } else if (id == R.id.uicc_display_setup_right) {
                    Intent intent = new Intent();
                    intent.putExtra("now_or_need", "目标");
                    intent.setClass(getContext(), DisplaySetupActivity_UICC.class);
                    getContext().startActivity(intent);
                }
            }
            // Returning false lets the ImageButton's own touch handling consume the press. Because
            // of that, the later MOVE, UP and CANCEL events still reach this listener.
            return false;
        }
    }

    /**
     * Swaps the sides using the fields from the last getNowData rather than a fresh read. apply
     * updates the in-memory preferences at once, so the refreshData call below already reads the
     * swapped values.
     */
    private Runnable switchData = new Runnable() {
        @Override
        public void run() {
            SharedPreferences.Editor editor = getContext().getSharedPreferences("now_project_data", Context.MODE_PRIVATE).edit();

            //原右边数据交给左边
            editor.putString("尺寸类型-当前", right_sizeType);
            editor.putString("尺寸单位-当前", right_sizeUnit);
            editor.putString("设计倍数-当前", right_designTimes);
            editor.putString("屏幕设备-当前", right_phone);
            editor.putString("屏幕分辨率宽-当前", right_screenWidth);
            editor.putString("屏幕分辨率高-当前", right_screenHeight);
            editor.putString("屏幕尺寸-当前", right_inch);
            editor.putString("屏幕倍数-当前", right_screenTimes);
            editor.putString("屏幕像素密度-当前", right_ppi);

            //原左边数据交给右边
            editor.putString("尺寸类型-目标", left_sizeType);
            editor.putString("尺寸单位-目标", left_sizeUnit);
            editor.putString("设计倍数-目标", left_designTimes);
            editor.putString("屏幕设备-目标", left_phone);
            editor.putString("屏幕分辨率宽-目标", left_screenWidth);
            editor.putString("屏幕分辨率高-目标", left_screenHeight);
            editor.putString("屏幕尺寸-目标", left_inch);
            editor.putString("屏幕倍数-目标", left_screenTimes);
            editor.putString("屏幕像素密度-目标", left_ppi);
            editor.apply();

            refreshData();
        }
    };

}
