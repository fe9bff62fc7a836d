/*
 * Shows a two-panel exchange-rate converter: the left panel takes the typed amount and the right
 * panel shows it converted with a rate fetched over HTTP. The unit choices are read from the
 * "now_project_data" preferences under keys built from project_nameStr. Each load clears the
 * panels, starts a background request and posts a poller that animates dots until the request
 * thread stores the rate and clears isRequestingRate. That volatile pair is all the request thread
 * writes, and setInput_text ignores input while the flag is up. The switch button animates both
 * panels and swaps the stored units, and each setup button opens DisplaySetupActivity_Huilv for
 * its side.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.letuscalculate.R;
import com.example.letuscalculate.displaySetupHuilv.DisplaySetupActivity_Huilv;
import com.example.letuscalculate.tools.Calculate;
import com.example.letuscalculate.tools.FontSizeFitContainerWidth;
import com.example.letuscalculate.tools.ThisPhone;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class DisplayView_HuiLv extends RelativeLayout implements Animation.AnimationListener {

    private RelativeLayout  content_all_layout,
            content_left_layout,
            content_right_layout;

    private TextView        head_text_left,
            unit_text_left,
            input_text,
            previous_text,
            head_text_right,
            unit_text_right,
            output_text;

    private ImageView       image_huilv_left,
            image_huilv_right;

    private ImageButton     display_setup_left,
            display_setup_right,
            switch_button;

    /**
     * Stay -1 until initLayout reads the screen size in px; the panel width, the slide distance in
     * initAnimation and the font-fit width in setInput_text all derive from them.
     */
    private int screenWidth = -1;
    private int screenHeight = -1;

    /**
     * Bound to the looper of the thread that constructs the view; the poller and the delayed
     * switch both run there, never on the request thread.
     */
    private Handler mHandler = new Handler();

    /**
     * These four strings are handed to Calculate.input on every call and replaced by the four
     * strings it returns, so the calculator keeps no state of its own here.
     */
    private String inputTextStr = "0";
    private String outputTextStr = "0";
    private String previousTextStr = " ";
    private String fuhao = " ";

    /**
     * Volatile because refreshRate writes these on the request thread while the poller and
     * setInput_text read them on the handler thread.
     */
    private volatile String rate = "1";      //转换率
    private volatile boolean isRequestingRate = false;        //判断是否正在请求数据

    /**
     * Prefix of the preference keys: project_nameStr + "-当前" holds the left unit and
     * project_nameStr + "-目标" the right one.
     */
    private String project_nameStr = "汇率换算";

    private AnimatorSet animatorSet_left_1,
            animatorSet_right_1;

    /**
     *  view 构造方法
     */
    public DisplayView_HuiLv(Context context) {
        // The layout must be inflated first, since initLayout looks up its children by id, and
        // initLayout must run before initData, which writes into those views.
        super(context);
        LayoutInflater.from(context).inflate(R.layout.display_view_huilv, this);

        initLayout(context);

        initData(project_nameStr);
    }

    /**
     * layout 初始化相关方法
     */
    private void initLayout(Context context) {

        screenWidth = ThisPhone.getScreenWidth(context);
        screenHeight = ThisPhone.getScreenHeight(context);

        content_all_layout = findViewById(R.id.huilv_content_all_layout);
        content_left_layout = findViewById(R.id.huilv_content_left_layout);
        image_huilv_left = findViewById(R.id.image_flag_left);
        head_text_left = findViewById(R.id.huilv_head_text_left);
        unit_text_left = findViewById(R.id.huilv_unit_text_left);
        display_setup_left = findViewById(R.id.huilv_display_setup_left);
        input_text = findViewById(R.id.huilv_input_text);
        previous_text = findViewById(R.id.huilv_last_results_text);

        content_right_layout = findViewById(R.id.huilv_content_right_layout);
        image_huilv_right = findViewById(R.id.image_flag_right);
        head_text_right = findViewById(R.id.huilv_head_text_right);
        unit_text_right = findViewById(R.id.huilv_unit_text_right);
        display_setup_right = findViewById(R.id.huilv_display_setup_right);
        output_text = findViewById(R.id.huilv_output_text);

        switch_button = findViewById(R.id.huilv_switch_button);

        // One typeface from the assets folder is shared by the input and output numbers.
        Typeface mtypeface = Typeface.createFromAsset(getContext().getAssets(), "avenir_zz_heavy.ttf");
        input_text.setTypeface(mtypeface);
        output_text.setTypeface(mtypeface);

        // Extra vertical padding only on screens at least 800 dp tall, e.g. density 3 needs 2400
        // px and then pads 60 px above and below.
        if (screenHeight >= ThisPhone.getDensity(context)*800)
            content_all_layout.setPadding(0
                    , (int)(ThisPhone.getDensity(context)*20)
                    , 0
                    , (int)(ThisPhone.getDensity(context)*20) );

        // The product is cast to int, e.g. width 1080 and density 3 give 540 - 96 = 444 px; density
        // 2.75 gives 540 - 88 = 452 px.
        int layout_width = screenWidth / 2 - (int)(ThisPhone.getDensity(context)*32);
        RelativeLayout.LayoutParams layout_params;
        // The same width is written into the existing params of both panels, so they stay equal.
        layout_params = (RelativeLayout.LayoutParams) content_left_layout.getLayoutParams();
        layout_params.width = layout_width;
        layout_params = (RelativeLayout.LayoutParams) content_right_layout.getLayoutParams();
        layout_params.width = layout_width;

        // One listener instance serves all three buttons and tells them apart by view id.
        myButtonOnTouchListener myButtonOnTouch = new myButtonOnTouchListener();
        display_setup_left.setOnTouchListener(myButtonOnTouch);
        display_setup_right.setOnTouchListener(myButtonOnTouch);
        switch_button.setOnTouchListener(myButtonOnTouch);

        // Must follow the width read and the panel lookups, as the animators capture screenWidth
        // and both panel views.
        initAnimation();

    }

    /**
     * data 初始化相关方法
     */
    private void initData(String project_name) {

        SharedPreferences sharedPreferences_now_project_data = getContext().getSharedPreferences("now_project_data", Context.MODE_PRIVATE);

        // The "-当前" and "-目标" values are unit texts; each unit text is then itself a key whose
        // value is the code shown in the head text, with "null - now" as the fallback at either
        // step.
        String now_unit = sharedPreferences_now_project_data.getString(project_name + "-当前","null - now");
        String need_unit = sharedPreferences_now_project_data.getString(project_name + "-目标","null - now");

        unit_text_left.setText(now_unit);
        unit_text_right.setText(need_unit);

        head_text_left.setText(sharedPreferences_now_project_data.getString(now_unit,"null - now"));
        head_text_right.setText(sharedPreferences_now_project_data.getString(need_unit,"null - now"));

        Context ctx = getContext();
        String mDrawableName_left = head_text_left.getText().toString().toLowerCase();
        // The lowercased head text names the flag, e.g. a head text of "USD" looks up mipmap
        // "image_usd"; getIdentifier returns 0 when no such resource exists.
        int resId_left = getResources().getIdentifier("image_" + mDrawableName_left , "mipmap", ctx.getPackageName());
        image_huilv_left.setImageResource(resId_left);
        String mDrawableName_right = head_text_right.getText().toString().toLowerCase();
        int resId_right = getResources().getIdentifier("image_" + mDrawableName_right , "mipmap", ctx.getPackageName());
        image_huilv_right.setImageResource(resId_right);

        // 更新result面板数据
        setInput_text("C");

        // Set only after the "C" reset above, because setInput_text does nothing while a request
        // is pending; the poller then runs on the main thread until refreshRate clears this flag.
        // The request starts only once the flag is up, so a quick answer is not overwritten.
        isRequestingRate = true;
        requestRateData(head_text_left.getText().toString(),head_text_right.getText().toString());
        mHandler.post(waitingForRequestRate);

    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Repeats initData step for step but always uses the field project_nameStr, so it can be
        // called again after the stored units change.
        SharedPreferences sharedPreferences_now_project_data = getContext().getSharedPreferences("now_project_data", Context.MODE_PRIVATE);

        String now_unit = sharedPreferences_now_project_data.getString(project_nameStr + "-当前","null - now");
        String need_unit = sharedPreferences_now_project_data.getString(project_nameStr + "-目标","null - now");

        unit_text_left.setText(now_unit);
        unit_text_right.setText(need_unit);

        head_text_left.setText(sharedPreferences_now_project_data.getString(now_unit,"null - now"));
        head_text_right.setText(sharedPreferences_now_project_data.getString(need_unit,"null - now"));

        Context ctx = getContext();
        String mDrawableName_left = head_text_left.getText().toString().toLowerCase();
        int resId_left = getResources().getIdentifier("image_" + mDrawableName_left , "mipmap", ctx.getPackageName());
        image_huilv_left.setImageResource(resId_left);
        String mDrawableName_right = head_text_right.getText().toString().toLowerCase();
        int resId_right = getResources().getIdentifier("image_" + mDrawableName_right , "mipmap", ctx.getPackageName());
        image_huilv_right.setImageResource(resId_right);

        // 更新result面板数据
        setInput_text("C");

        // Same order as in initData: clear the panels first, then raise the flag, request and start
        // polling for the new rate.
        isRequestingRate = true;
        requestRateData(head_text_left.getText().toString(),head_text_right.getText().toString());
        mHandler.post(waitingForRequestRate);
    }

    /**
     * data 数据更新相关方法
     */
    //当点击切换按钮时，更新数据（切换左右单位）
    private Runnable switchData = new Runnable() {
        @Override
        public void run() {
            // Swaps the two stored units, so the left unit becomes the target and the right one
            // the source.
            SharedPreferences sharedPreferences_now_project_data = getContext().getSharedPreferences("now_project_data", Context.MODE_PRIVATE);
            String now_unit_key = project_nameStr + "-当前";
            String need_unit_key = project_nameStr + "-目标";
            SharedPreferences.Editor editor_now_project_data = sharedPreferences_now_project_data.edit();
            editor_now_project_data.putString(now_unit_key,unit_text_right.getText().toString());
            editor_now_project_data.putString(need_unit_key,unit_text_left.getText().toString());
            // apply updates the in-memory preferences at once, so the refreshData call right after
            // already reads the swapped units.
            editor_now_project_data.apply();
            refreshData();
        }
    };

    //当正在请求转换率时，等待转换率返回，
    //同时显示等待提示符 . / . . /. . .
    private Runnable waitingForRequestRate = new Runnable() {
        @Override
        public void run() {
            // Each tick advances "" to "." to ". ." to ". . ." and back to "", every 100 ms; any
            // other text, such as a computed number, is replaced by "" on the first tick.
            if (isRequestingRate) {
                switch (output_text.getText().toString()) {
                    case "":
                        output_text.setText(".");
                        break;
                    case ".":
                        output_text.setText(". .");
                        break;
                    case ". .":
                        output_text.setText(". . .");
                        break;
                    default:
                        output_text.setText("");
                        break;
                }
                mHandler.postDelayed(waitingForRequestRate, 100);
            } else {
                // Once the flag is down, an error text is shown as is; otherwise "1" is fed to the
                // calculator so the panels are recomputed with the new rate.
                if (rate.equals("数据异常") || rate.equals("网络异常")) {
                    output_text.setText(rate);
                } else {
                    setInput_text("1");
                }
            }
        }
    };

    /**
     * 请求转换率数据
     */
    private void requestRateData(final String left_unit_name, final String right_unit_name) {
        // A fresh thread per request; it never touches views and reports only through refreshRate.
        new Thread() {
            @Override
            public void run() {

                //请求地址和所需要的参数
                String path = System.getProperty("rate.service", "https://sapi.k780.com/") + "?app=finance.rate&scur=" + left_unit_name + "&tcur=" + right_unit_name + "&appkey=YOUR_APP_KEY&sign=YOUR_SIGN&format=json";
                //拼接字符串的工具类
                StringBuilder sb = new StringBuilder();
                try {
                    URL url = new URL(path);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    // Only the connect step is limited to 5000 ms.
                    conn.setConnectTimeout(5000);
                    conn.connect();
                    //获取服务器返回的数据，会封装成流对象
                    int responseCode = conn.getResponseCode();
                    // Any status but 200 counts as a network failure.
                    if (responseCode == 200) {
                        //获取流中的数据
                        InputStream is = conn.getInputStream();
                        //创建缓冲读取流
                        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                        String line = null;
                        while ((line = reader.readLine()) != null) {
                            // Trimmed lines are joined without separators, which leaves the JSON
                            // text parseable.
                            sb.append(line.trim());
                        }
                        reader.close();
                    } else {
                        conn.disconnect();
                        refreshRate("网络异常");
                        return; // 不再解析，网络异常不会被数据异常覆盖
                    }
                    conn.disconnect();

                    //使用JSONObject解析JSON
                    try {
                        //读写拿到的Json字符串,因为字符串是json格式所以可以通过JsonObject进行解析
                        JSONObject jsonObject = new JSONObject(sb.toString());
                        // A reply without a "result" object, or a body that is not JSON, reports
                        // "数据异常"; an exception while connecting or reading reports "网络异常" from the
                        // outer catch.
                        JSONObject result = jsonObject.optJSONObject("result");

                        if (result != null) {
                            // optString with a null default yields null when "rate" is missing,
                            // and refreshRate turns that null into "数据异常".
                            String rate = result.optString("rate", null);
                            System.out.println("!!!!!!!!!!!!!!!!!!! rate : " + rate);

                            refreshRate(rate);
                        } else {
                            refreshRate("数据异常");
                        }

                    } catch (Exception e) {
                        refreshRate("数据异常");
                        e.printStackTrace();
                    }
                } catch (Exception e1) {
                    refreshRate("网络异常");
                    e1.printStackTrace();
                }
            }

        }.start();
    }

    /**
     * The rate is stored before the flag is cleared, so once the poller sees the flag down it also
     * reads the new rate or error text.
     */
    private void refreshRate(String rate_temp) {
        if (rate_temp != null)
            rate = rate_temp;
        else
            rate = "数据异常";

        isRequestingRate = false;
    }

    /**
     * 按钮背景切换方法
     */

    private void setButtonBgImage(ImageButton imageButton, int imageButtonId) {
        // Restores the normal background; ids not listed leave the background as it is.
        switch (imageButtonId) {
            case R.id.huilv_display_setup_left:
                imageButton.setBackgroundResource(R.color.button_bg_display_setup_normal);
                break;
            case R.id.huilv_display_setup_right:
                imageButton.setBackgroundResource(R.color.button_bg_display_setup_normal);
                break;
            case R.id.huilv_switch_button:
                imageButton.setBackgroundResource(R.mipmap.icon_swich_normal);
                break;
        }
    }
    /**
     * Same ids as setButtonBgImage, but with the pressed backgrounds.
     */
    private void setButtonOnTuchBgImage(ImageButton imageButton, int imageButtonId) {
        switch (imageButtonId) {
            case R.id.huilv_display_setup_left:
                imageButton.setBackgroundResource(R.color.button_bg_display_setup_pressed);
                break;
            case R.id.huilv_display_setup_right:
                imageButton.setBackgroundResource(R.color.button_bg_display_setup_pressed);
                break;
            case R.id.huilv_switch_button:
                imageButton.setBackgroundResource(R.mipmap.icon_swich_pressed);
                break;
        }
    }
    class myButtonOnTouchListener implements OnTouchListener {
        public boolean onTouch(View v, MotionEvent event) {
            ImageButton imageButton = (ImageButton) v;
            int imageButtonId = imageButton.getId();
            System.out.println("imageButtonId : " + imageButtonId);

            // DOWN shows the pressed look, and both UP and CANCEL restore it, but only UP triggers
            // an action.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                setButtonBgImage(imageButton, imageButtonId);
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setButtonOnTuchBgImage(imageButton, imageButtonId);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setButtonBgImage(imageButton, imageButtonId);

                if (imageButtonId == R.id.huilv_switch_button) {
                    animatorSet_right_1.start();
                    animatorSet_left_1.start();
                    // The swap runs 150 ms into the 300 ms animations, while both panels are still
                    // moved and faded, so the new texts appear as the panels return.
                    mHandler.postDelayed(switchData, 150);
                }

                if (imageButtonId == R.id.huilv_display_setup_left) {
                    Intent intent = new Intent();
                    intent.putExtra("project_nameStr", project_nameStr);
                    // Tells the setup screen which preference key to rewrite ("-当前" for the left
                    // side) and which unit is selected now.
                    intent.putExtra("now_or_need", project_nameStr + "-当前");
                    intent.putExtra("单位", unit_text_left.getText().toString());
                    intent.setClass(getContext(), DisplaySetupActivity_Huilv.class);
                    getContext().startActivity(intent);
                } else if (imageButtonId == R.id.huilv_display_setup_right) {
                    Intent intent = new Intent();
                    intent.putExtra("project_nameStr", project_nameStr);
                    // Same as the left button but for the target key "-目标" and the right unit.
                    intent.putExtra("now_or_need", project_nameStr + "-目标");
                    intent.putExtra("单位", unit_text_right.getText().toString());
                    intent.setClass(getContext(), DisplaySetupActivity_Huilv.class);
                    getContext().startActivity(intent);
                }


            }

            // Returning false leaves the event unconsumed, so the button's own touch handling
            // still runs after the background change.
            return false;
        }

    }

    /**
     * 传递输入值并计算
     */
    public void setInput_text(String str_to_calculate) {
        // Input is ignored while a rate request is pending, so no value is computed with the old
        // rate, and after a failed request only C is taken, as an error text is no rate.
        if (!isRequestingRate && (str_to_calculate.equals("C") || !rate.equals("数据异常") && !rate.equals("网络异常"))) {
            // Calculate.input writes the three text views itself and returns the new state strings
            // in the order input, output, previous, operator.
            String[] str_result = Calculate.input(str_to_calculate, input_text, output_text, previous_text,
                    inputTextStr, outputTextStr, previousTextStr, fuhao, rate);
            inputTextStr = str_result[0];
            outputTextStr = str_result[1];
            previousTextStr = str_result[2];
            fuhao = str_result[3];

            // The fit width in dp matches the panel width from initLayout, e.g. width 1080 and
            // density 3 give 540 / 3 - 32 = 148 dp, that is 444 px.
            float max_width = screenWidth / 2 / ThisPhone.getDensity(getContext()) - 32;
            FontSizeFitContainerWidth.number(input_text, max_width, 36);
            FontSizeFitContainerWidth.number(output_text, max_width, 36);
            FontSizeFitContainerWidth.number(previous_text, max_width, 14);

        }
    }

    /**
     * 页面切换动画
     */
    private void initAnimation() {

        //创建 left 伴随运动
        animatorSet_left_1 = new AnimatorSet();
        // The left panel slides right by a third of the screen and back while fading out and in;
        // screenWidth/3 is integer division, e.g. 1080 gives 360 px.
        ObjectAnimator animator1_1 = ObjectAnimator.ofFloat(content_left_layout, "translationX",
                0F, screenWidth/3, 0F);
        ObjectAnimator animator1_2 = ObjectAnimator.ofFloat(content_left_layout, "alpha",
                1F, 0F, 1F);
        animator1_1.setInterpolator(new DecelerateInterpolator());
        animator1_2.setInterpolator(new DecelerateInterpolator());
        animatorSet_left_1.play(animator1_1).with(animator1_2);
        animatorSet_left_1.setDuration(300);

        //创建 right 伴随运动
        animatorSet_right_1 = new AnimatorSet();
        // The right panel mirrors this, sliding left by the same distance, so both panels meet
        // toward the centre during the swap.
        ObjectAnimator animator1_3 = ObjectAnimator.ofFloat(content_right_layout, "translationX",
                0F, -screenWidth/3, 0F);
        ObjectAnimator animator1_4 = ObjectAnimator.ofFloat(content_right_layout, "alpha",
                1F, 0F, 1F);
        animator1_3.setInterpolator(new DecelerateInterpolator());
        animator1_4.setInterpolator(new DecelerateInterpolator());
        // play().with() runs the slide and fade together, and setDuration gives both animators 300
        // ms.
        animatorSet_right_1.play(animator1_3).with(animator1_4);
        animatorSet_right_1.setDuration(300);

    }

    /**
     * These three callbacks do nothing; the swap timing comes from the 150 ms handler delay
     * instead.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
