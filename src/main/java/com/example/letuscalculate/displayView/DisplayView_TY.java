/*
 * A RelativeLayout that shows a unit-conversion display. The left panel holds the input and the
 * previous-result line, and the right panel holds the output. Unit names come from the
 * "now_project_data" SharedPreferences under the keys project name + "-当前" and project name +
 * "-目标". Each stored unit name is also a key to its factor, and the two factors give the rate.
 * Every change to the display goes through setInput_text, which passes the views, the four state
 * strings and the rate to Calculate.input and keeps what it returns. Touch handlers open the setup
 * activity for one side, or animate both panels and swap the stored units.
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
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.letuscalculate.R;
import com.example.letuscalculate.displaySetupTY.DisplaySetupActivity_TY;
import com.example.letuscalculate.tools.Calculate;
import com.example.letuscalculate.tools.FontSizeFitContainerWidth;
import com.example.letuscalculate.tools.ThisPhone;

import java.math.BigDecimal;

public class DisplayView_TY extends RelativeLayout implements Animation.AnimationListener {
    private RelativeLayout content_all_layout;

    private RelativeLayout content_left_layout;
    private TextView head_text_left;
    private TextView unit_text_left;
    private ImageButton display_setup_left;
    private TextView input_text;
    private TextView previous_text;

    private RelativeLayout content_right_layout;
    private TextView head_text_right;
    private TextView unit_text_right;
    private ImageButton display_setup_right;
    private TextView output_text;
    private ImageButton switch_button;


    /**
     * Stays -1 until initLayout runs. Sizing and animation distances depend on it, so initLayout
     * must run before initData and initAnimation.
     */
    private int screenWidth = -1;
    private int screenHeight = -1;

    /**
     * Created with the looper of the thread that constructs the view, so switchData runs back on
     * that thread.
     */
    private Handler mHandler = new Handler();

    /**
     * These four strings are the calculator state. They are handed to Calculate.input on every
     * call and replaced by elements 0 to 3 of its result.
     */
    String inputTextStr = "0";
    String outputTextStr = "0";
    String previousTextStr = " ";
    String fuhao = " ";

    /**
     * Holds either a plain decimal factor or, for "温度转换", a '#'-separated string of the project
     * name and the two unit names. Calculate.input receives whichever form is current.
     */
    String rate = "1";

    String project_nameStr;

    public DisplayView_TY(Context context, String project_nameStr) {
        super(context);
        // Inflation must come first, because every findViewById in initLayout looks inside the
        // layout added to this view.
        LayoutInflater.from(context).inflate(R.layout.display_view_ty, this);
        this.project_nameStr = project_nameStr;
        initLayout(context);
        initData(this.project_nameStr);
    }

    @SuppressWarnings("deprecation")
    private void initLayout(Context context) {
        //先初始化屏幕参数
        screenWidth = ThisPhone.getScreenWidth(context);
        screenHeight = ThisPhone.getScreenHeight(context);

        //初始化面板
        content_all_layout = findViewById(R.id.content_all_layout);
        content_left_layout = findViewById(R.id.content_left_layout);
        head_text_left = findViewById(R.id.head_text_left);
        unit_text_left = findViewById(R.id.unit_text_left);
        display_setup_left = findViewById(R.id.display_setup_left);
        input_text = findViewById(R.id.input_text);
        previous_text = findViewById(R.id.last_results_text);

        content_right_layout = findViewById(R.id.content_right_layout);
        head_text_right = findViewById(R.id.head_text_right);
        unit_text_right = findViewById(R.id.unit_text_right);
        display_setup_right = findViewById(R.id.display_setup_right);
        output_text = findViewById(R.id.output_text);
        switch_button = findViewById(R.id.switch_button);

        Typeface typeFaceNum = Typeface.createFromAsset(getContext().getAssets(), "avenir_zz_heavy.ttf");
        input_text.setTypeface(typeFaceNum);
        output_text.setTypeface(typeFaceNum);

        //如果高度够，把显示面板的上下间隔扩大
        if (screenHeight >= 800f * ThisPhone.getDensity(context)) {
            content_all_layout.setPadding(
                    0,
                    (int) (20 * ThisPhone.getDensity(context)),
                    0,
                    (int) (20 * ThisPhone.getDensity(context)));
        }

        //修改左右两边宽度
        int x = (int) (32 * ThisPhone.getDensity(context));
        RelativeLayout.LayoutParams paramsLeft = (RelativeLayout.LayoutParams) content_left_layout.getLayoutParams();
        paramsLeft.width = screenWidth / 2 - x;
        RelativeLayout.LayoutParams paramsRight = (RelativeLayout.LayoutParams) content_right_layout.getLayoutParams();
        paramsRight.width = screenWidth / 2 - x;

        //触屏控制台效果
        display_setup_left.setOnTouchListener(new myButtonOnTouchListener());
        display_setup_right.setOnTouchListener(new myButtonOnTouchListener());
        switch_button.setOnTouchListener(new myButtonOnTouchListener());

        //初始化动画
        initAnimation();

    }

    private void initData(String nowProjectNameStr) {
        //初始化标题
        initHeadText(nowProjectNameStr);
        //初始化参照单位1
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("now_project_data", Context.MODE_PRIVATE);
        // The fallback "null - now" is not numeric. If a key is missing, the BigDecimal
        // constructors below throw NumberFormatException.
        String now = sharedPreferences.getString(nowProjectNameStr + "-当前", "null - now");
        String need = sharedPreferences.getString(nowProjectNameStr + "-目标", "null - now");
        unit_text_left.setText(now);
        unit_text_right.setText(need);
        //初始化rate
        if (nowProjectNameStr.equals("温度转换")) {
            rate = "温度转换 # " + now + " # " + need;
        } else {
            String nowFactor = sharedPreferences.getString(now, "null - now");
            String needFactor = sharedPreferences.getString(need, "null - now");
            BigDecimal bigDecimal1 = new BigDecimal(nowFactor);
            BigDecimal bigDecimal2 = new BigDecimal(needFactor);
            // Rate = current factor / target factor, rounded up at 999 decimal places. Example:
            // factors "1" and "1000" give 0.001. "1" and "3" give 0.333…334. A zero target factor
            // makes divide throw ArithmeticException.
            BigDecimal bigDecimal3 = bigDecimal1.divide(bigDecimal2,
                    999,
                    BigDecimal.ROUND_UP);
            // stripTrailingZeros can leave a negative scale, so toString may use exponent form.
            // Example: 1000 / 1 becomes "1E+3".
            rate = bigDecimal3.stripTrailingZeros().toString();
        }
        //初始化input_text
        setInput_text("1");
    }

    /**
     * Reloads the units and rate from preferences with the same steps as initData. It is called
     * after the swap and can be called after the setup activity changes a unit.
     */
    public void refreshData() {
        //获取新单位
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("now_project_data", Context.MODE_PRIVATE);
        String now = sharedPreferences.getString(project_nameStr + "-当前", "null - now");
        String need = sharedPreferences.getString(project_nameStr + "-目标", "null - now");
        //初始化参照单位1
        unit_text_left.setText(now);
        unit_text_right.setText(need);
        //初始化rate
        if (project_nameStr.equals("温度转换")) {
            rate = "温度转换 # " + now + " # " + need;
        } else {
            String nowFactor = sharedPreferences.getString(now, "null - now");
            String needFactor = sharedPreferences.getString(need, "null - now");
            BigDecimal bigDecimal1 = new BigDecimal(nowFactor);
            BigDecimal bigDecimal2 = new BigDecimal(needFactor);
            BigDecimal bigDecimal3 = bigDecimal1.divide(bigDecimal2, 999, BigDecimal.ROUND_UP);
            rate = bigDecimal3.stripTrailingZeros().toString();
        }
        //刷新input_text
        setInput_text("C");
        setInput_text("1");
    }

    /**
     * Sets only the left heading. A name not listed here leaves the heading as the layout gave it,
     * and the right heading is never changed in this class.
     */
    private void initHeadText(String nowProjectNameStr) {
        switch (nowProjectNameStr) {
            case ("重量转换"):
                head_text_left.setText("当前重量单位");
                break;
            case ("时间转换"):
                head_text_left.setText("当前时间单位");
                break;
            case ("长度转换"):
                head_text_left.setText("当前长度单位");
                break;
            case ("面积转换"):
                head_text_left.setText("当前面积单位");
                break;
            case ("体积转换"):
                head_text_left.setText("当前体积单位");
                break;
            case ("速度转换"):
                head_text_left.setText("当前速度单位");
                break;
            case ("力转换"):
                head_text_left.setText("当前力单位");
                break;
            case ("压力转换"):
                head_text_left.setText("当前压力单位");
                break;
            case ("温度转换"):
                head_text_left.setText("当前温度单位");
                break;
            case ("功率转换"):
                head_text_left.setText("当前功率单位");
                break;
            case ("存储数据转换"):
                head_text_left.setText("当前存储数据单位");
                break;
            case ("密度转换"):
                head_text_left.setText("当前密度单位");
                break;
            case ("角度转换"):
                head_text_left.setText("当前角度单位");
                break;
        }
    }

    //修改button的背景图片
    private void setButtonBgImage(ImageButton nowButton, int id) {
        switch (id) {
            case R.id.display_setup_left:
                nowButton.setBackgroundResource(R.color.button_bg_display_setup_normal);
                break;
            case R.id.display_setup_right:
                nowButton.setBackgroundResource(R.color.button_bg_display_setup_normal);
                break;
            case R.id.switch_button:
                nowButton.setBackgroundResource(R.mipmap.icon_swich_normal);
                break;
        }
    }

    private void setButtonOnTuchBgImage(ImageButton nowButton, int id) {
        switch (id) {
            case R.id.display_setup_left:
                nowButton.setBackgroundResource(R.color.button_bg_display_setup_pressed);
                break;
            case R.id.display_setup_right:
                nowButton.setBackgroundResource(R.color.button_bg_display_setup_pressed);
                break;
            case R.id.switch_button:
                nowButton.setBackgroundResource(R.mipmap.icon_swich_pressed);
                break;
        }
    }

    //计算器的显示屏文字处理
    public void setInput_text(
            String btn_num_data) {
        // Calculate.input writes to the three TextViews itself, and the returned array is stored
        // back so the next key press continues from this state.
        String[] everything = Calculate.input(
                btn_num_data, input_text, output_text, previous_text,
                inputTextStr, outputTextStr, previousTextStr, fuhao, rate);
        inputTextStr = everything[0];
        outputTextStr = everything[1];
        previousTextStr = everything[2];
        fuhao = everything[3];
        // The width is in dp: half the screen converted from px, minus the 32 dp margin. Example:
        // 1080 px at density 3 gives 180 - 32 = 148.
        float width = screenWidth / 2 / ThisPhone.getDensity(getContext()) - 32f;
        FontSizeFitContainerWidth.number(input_text, width, 36f);
        FontSizeFitContainerWidth.number(output_text, width, 36f);
        FontSizeFitContainerWidth.number(previous_text, width, 14f);
    }

    /********************
     * ***以下为按钮的监听事件*****************************************************************************************************
     ********************/
    class myButtonOnTouchListener implements View.OnTouchListener {

        /**
         * Swaps the background on press, release and cancel. Actions run only on ACTION_UP.
         * Returning false leaves the event to the button's own handling as well.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            ImageButton imageButton = (ImageButton) v;
            int id = imageButton.getId();
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                setButtonBgImage(imageButton, id);
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setButtonOnTuchBgImage(imageButton, id);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setButtonBgImage(imageButton, id);

                if (id == R.id.switch_button) {
                    //动画
                    animatorSet_right_1.start();
                    animatorSet_left_1.start();
                    //交换数据
                    mHandler.postDelayed(switchData, 150);
                }

                if (id == R.id.display_setup_left) {
                    Intent intent = new Intent();
                    intent.putExtra("project_nameStr", project_nameStr);
                    // Passes the preference key this side reads its unit from, together with the
                    // unit currently shown.
                    intent.putExtra("now_or_need", project_nameStr + "-当前");
                    intent.putExtra("单位", unit_text_left.getText().toString());
                    intent.setClass(getContext(), DisplaySetupActivity_TY.class);
                    getContext().startActivity(intent);
                } else if (id == R.id.display_setup_right) {
                    Intent intent = new Intent();
                    intent.putExtra("project_nameStr", project_nameStr);
                    intent.putExtra("now_or_need", project_nameStr + "-目标");
                    intent.putExtra("单位", unit_text_right.getText().toString());
                    intent.setClass(getContext(), DisplaySetupActivity_TY.class);
                    getContext().startActivity(intent);
                }

            }
            return false;
        }
    }

    /**
     * Writes the right label to the "-当前" key and the left label to the "-目标" key, then reloads.
     * apply() updates the in-memory preferences at once, so refreshData already reads the swapped
     * values.
     */
    private Runnable switchData = new Runnable() {
        @Override
        public void run() {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("now_project_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            String s1 = project_nameStr + "-当前";
            String s2 = project_nameStr + "-目标";
            editor.putString(s1, unit_text_right.getText().toString());
            editor.putString(s2, unit_text_left.getText().toString());
            editor.apply();
            refreshData();
        }
    };

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    private AnimatorSet animatorSet_left_1;
    private AnimatorSet animatorSet_right_1;

    /**
     * Each set moves its panel a third of the screen toward the centre and back while it fades out
     * and in again, over 300 ms. Example: a 1080 px screen gives 360 px. The distances use the
     * screenWidth from initLayout, so this must run after it is set.
     */
    private void initAnimation() {
        animatorSet_left_1 = new AnimatorSet();
        ObjectAnimator c1 = ObjectAnimator.ofFloat(content_left_layout,
                "translationX", 0f, screenWidth / 3, 0f);
        ObjectAnimator c2 = ObjectAnimator.ofFloat(content_left_layout,
                "alpha", 1f, 0f, 1f);
        c1.setInterpolator(new DecelerateInterpolator());
        c2.setInterpolator(new DecelerateInterpolator());
        animatorSet_left_1.play(c1).with(c2);
        animatorSet_left_1.setDuration(300);

        animatorSet_right_1 = new AnimatorSet();
        ObjectAnimator a1 = ObjectAnimator.ofFloat(content_right_layout,
                "translationX", 0f, -screenWidth / 3, 0f);
        ObjectAnimator a2 = ObjectAnimator.ofFloat(content_right_layout,
                "alpha", 1f, 0f, 1f);
        a1.setInterpolator(new DecelerateInterpolator());
        a2.setInterpolator(new DecelerateInterpolator());
        animatorSet_right_1.play(a1).with(a2);
        animatorSet_right_1.setDuration(300);
    }
}
