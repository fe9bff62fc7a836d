/*
 * Converts a typed or pasted number into its financial uppercase Chinese form, with input on the
 * left half and output on the right. Key input goes through setInput_text to Calculate.inputMoney,
 * which updates both TextViews and returns the new stored pair inputTextStr/outputTextStr. The
 * paste button cleans the clipboard text, animates it in over the old value, and onAnimationEnd
 * passes it to Calculate.pasteMoney. The copy button puts the output on the clipboard and runs a
 * fly-off animation plus a three-step chained prompt. The constructor must run initLayout,
 * initData and initAnimation in that order, because each uses what the one before it set.
 */
package com.example.letuscalculate.displayView;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.letuscalculate.R;
import com.example.letuscalculate.tools.Calculate;
import com.example.letuscalculate.tools.FontSizeFitContainerWidth;
import com.example.letuscalculate.tools.ThisPhone;

/**
 * The view is its own listener on animSet_inputText and on the three copy-prompt sets, and tells
 * them apart by reference in the callbacks.
 */
public class DisplayView_CWDX extends RelativeLayout implements AnimatorSet.AnimatorListener{
    private Handler mHandler = new Handler();
    private RelativeLayout content_all_layout;

    //所有内容的父Layout内部左右两部分
    private RelativeLayout content_left_layout;
    private RelativeLayout content_right_layout;

    //左边等同于输入栏
    private TextView input_text;
    /**
     * Paste overlays: the new one carries the pasted text in, the old one carries the previous
     * text out, and input_text is hidden while they run.
     */
    private RelativeLayout input_text_layout_anim_new;
    private TextView input_text_anim_new;
    private RelativeLayout input_text_layout_anim_old;
    private TextView input_text_anim_old;

    private Button button_paste_numbers;
    private TextView prompt_text_left;

    //右边等同于输出栏
    private TextView output_text;
    /**
     * Copy overlay: a copy of the output text that flies off while output_text itself stays
     * unchanged.
     */
    private RelativeLayout output_text_layout_anim;
    private TextView output_text_anim;

    private Button button_copy_numbers;
    private LinearLayout prompt_layout_right;
    private TextView prompt_text_right;

    //上面是控件加载，下面是屏幕尺寸，数值，动画加载
    private int screenWidth = -1;
    private int screenHeight = -1;
    public DisplayView_CWDX(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.display_view_cwdx, this);
        initLayout(context);
        initData();
        initAnimation(context);
    }
    /**
     * Half the screen width in dp minus 32; e.g. 1080 px at density 3 gives 1080/2/3-32 = 148 dp,
     * the same as the 444 px set on each half in initLayout.
     */
    float layoutWidth;
    private void initLayout(Context context) {
        this.screenWidth = ThisPhone.getScreenWidth(context);
        this.screenHeight = ThisPhone.getScreenHeight(context);

        content_all_layout = findViewById(R.id.cwdx_content_all_layout);
        content_left_layout = findViewById(R.id.cwdx_content_left_layout);
        input_text = findViewById(R.id.cwdx_input_text);
        input_text_layout_anim_new = findViewById(R.id.cwdx_input_text_layout_anim_new);
        input_text_anim_new = findViewById(R.id.cwdx_input_text_anim_new);
        input_text_layout_anim_old = findViewById(R.id.cwdx_input_text_layout_anim_old);
        input_text_anim_old = findViewById(R.id.cwdx_input_text_anim_old);
        button_paste_numbers = findViewById(R.id.cwdx_button_paste_numbers);
        prompt_text_left = findViewById(R.id.cwdx_prompt_text_left);

        content_right_layout = findViewById(R.id.cwdx_content_right_layout);
        output_text = findViewById(R.id.cwdx_output_text);
        output_text_layout_anim = findViewById(R.id.cwdx_output_text_layout_anim);
        output_text_anim = findViewById(R.id.cwdx_output_text_anim);

        button_copy_numbers = findViewById(R.id.cwdx_button_copy_numbers);
        prompt_layout_right = findViewById(R.id.cwdx_prompt_layout_right);
        prompt_text_right = findViewById(R.id.cwdx_prompt_text_right);


        //设置输入栏使用assets中的字体
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "avenir_zz_heavy.ttf");
        input_text.setTypeface(typeface);
        input_text_anim_new.setTypeface(typeface);

        // Only for screens at least 800 dp tall (2400 px or more at density 3): adds 20 dp of
        // vertical padding and moves the right prompt by the given margins.
        if(screenHeight>=800* ThisPhone.getDensity(context)){
            content_all_layout.setPadding(0,(int)(20* ThisPhone.getDensity(context)),0,(int)(20* ThisPhone.getDensity(context)));
            RelativeLayout.LayoutParams prompt_layout_right_params = (RelativeLayout.LayoutParams) prompt_layout_right.getLayoutParams();
            prompt_layout_right_params.setMargins(0,0,(int)(-96* ThisPhone.getDensity(context)), (int)(130* ThisPhone.getDensity(context)));
        }

        // Each half gets half the screen minus 32 dp; at 1080 px and density 3 that is 540-96 =
        // 444 px.
        int left_right_layout_width = screenWidth/2 - (int) (ThisPhone.getDensity(context) *32);
        RelativeLayout.LayoutParams content_left_layout_params  = (RelativeLayout.LayoutParams) content_left_layout.getLayoutParams();
        content_left_layout_params.width = left_right_layout_width;
        RelativeLayout.LayoutParams content_right_layout_params  = (RelativeLayout.LayoutParams) content_right_layout.getLayoutParams();
        content_right_layout_params.width = left_right_layout_width;

        // Both buttons share one listener class, which tells them apart by view id.
        button_copy_numbers.setOnTouchListener(new myButtonOnTouchListener());
        button_paste_numbers.setOnTouchListener(new myButtonOnTouchListener());
    }



    /**
     * Current state, handed to Calculate on each input or paste and replaced by what it returns.
     */
    String inputTextStr = "0";
    String outputTextStr = "零 元整";
    private void initData(){
        layoutWidth = screenWidth/2/ThisPhone.getDensity(getContext())-32;
        // Sets the starting display through the normal input path; it must follow the layoutWidth
        // line because setInput_text fits fonts to it.
        setInput_text("C");
        prompt_text_left.setText("");
    }

    private void initAnimation(Context context) {
        // Every builder targets views found in initLayout, so this runs last.
        initAnimSet_copyView(context);
        initAnimSet_outputText(context);
        initAnimSet_inputText(context);
        initAnimSet_promptLeft(context);
    }

    private AnimatorSet animSet_copy_view_1;
    private AnimatorSet animSet_copy_view_2;
    private AnimatorSet animSet_copy_view_3;
    /**
     * Three sets chained through onAnimationEnd: set 1 slides prompt_text_right from 0 to -112 dp
     * while fading in (150 ms), set 2 holds it (1200 ms), set 3 slides it back and fades out (150
     * ms), 1.5 s in all.
     */
    private void initAnimSet_copyView(Context context){
        animSet_copy_view_1 = new AnimatorSet();
        float distance_x = -112* ThisPhone.getDensity(context);
        //从右侧飞入
            ObjectAnimator animator_copy_view_1_translationX = ObjectAnimator.ofFloat(prompt_text_right, "translationX", 0f, distance_x);
            ObjectAnimator animator_copy_view_1_alpha = ObjectAnimator.ofFloat(prompt_text_right, "alpha", 0f, 1f);
            animator_copy_view_1_translationX.setInterpolator(new DecelerateInterpolator());
            animator_copy_view_1_alpha.setInterpolator(new DecelerateInterpolator());
        animSet_copy_view_1.play(animator_copy_view_1_translationX).with(animator_copy_view_1_alpha);//组合
        animSet_copy_view_1.setDuration(150);
        animSet_copy_view_1.addListener(this);


        animSet_copy_view_2 = new AnimatorSet();
            // Start and end values are equal, so this set only keeps the prompt still for its
            // duration.
            ObjectAnimator animator_copy_view_2_translationX = ObjectAnimator.ofFloat(prompt_text_right, "translationX", distance_x, distance_x);
            ObjectAnimator animator_copy_view_2_alpha = ObjectAnimator.ofFloat(prompt_text_right, "alpha", 1f, 1f);

        animSet_copy_view_2.play(animator_copy_view_2_translationX).with(animator_copy_view_2_alpha);//组合
        animSet_copy_view_2.setDuration(1200);
        animSet_copy_view_2.addListener(this);


        animSet_copy_view_3 = new AnimatorSet();
            ObjectAnimator animator_copy_view_3_translationX = ObjectAnimator.ofFloat(prompt_text_right, "translationX", distance_x, 0f);
            ObjectAnimator animator_copy_view_3_alpha = ObjectAnimator.ofFloat(prompt_text_right, "alpha", 1f, 0f);
        animator_copy_view_3_translationX.setInterpolator(new DecelerateInterpolator());
        animator_copy_view_3_alpha.setInterpolator(new DecelerateInterpolator());
        animSet_copy_view_3.play(animator_copy_view_3_translationX).with(animator_copy_view_3_alpha);//组合
        animSet_copy_view_3.setDuration(150);
        animSet_copy_view_3.addListener(this);
    }
    private AnimatorSet animSet_outputText;
    /**
     * Moves the output overlay 58 dp up and 28 dp left while it fades and squashes to zero in 300
     * ms; it has no listener, so its end triggers nothing.
     */
    private void initAnimSet_outputText(Context context){
        animSet_outputText = new AnimatorSet();
        float dy = -58* ThisPhone.getDensity(context);
        float dx = -28* ThisPhone.getDensity(context);
            ObjectAnimator animator_outputText_translationY = ObjectAnimator.ofFloat(output_text_layout_anim, "translationY", 0f, dy);
            ObjectAnimator animator_outputText_translationX = ObjectAnimator.ofFloat(output_text_layout_anim, "translationX", 0f, dx);
            ObjectAnimator animator_outputText_alpha = ObjectAnimator.ofFloat(output_text_anim, "alpha", 1f, 0f);
            ObjectAnimator animator_outputText_textScaleX = ObjectAnimator.ofFloat(output_text_anim, "textScaleX",1f, 0f);
            ObjectAnimator animator_outputText_scaleY = ObjectAnimator.ofFloat(output_text_anim, "scaleY", 1f, 0f);
            animator_outputText_translationY.setInterpolator(new DecelerateInterpolator());
            animator_outputText_translationX.setInterpolator(new DecelerateInterpolator());
            animator_outputText_alpha.setInterpolator(new DecelerateInterpolator());
            animator_outputText_textScaleX.setInterpolator(new DecelerateInterpolator());
            animator_outputText_scaleY.setInterpolator(new DecelerateInterpolator());
        animSet_outputText.play(animator_outputText_translationY).with(animator_outputText_translationX).with(animator_outputText_alpha).with(animator_outputText_textScaleX).with(animator_outputText_scaleY);//组合
        animSet_outputText.setDuration(300);
    }
    private AnimatorSet animSet_inputText;
    private void initAnimSet_inputText(Context context){
        animSet_inputText = new AnimatorSet();
        float dy = 58* ThisPhone.getDensity(context);
        // Unlike dy, this value is not multiplied by density, so the new text starts 28 px to the
        // right and settles at 0.
        float dx = 28;//旧的字体缩小离开，新的字体进入
            ObjectAnimator animator_inputText_translationY = ObjectAnimator.ofFloat(input_text_layout_anim_new, "translationY", dy, 0f);
            ObjectAnimator animator_inputText_translationX = ObjectAnimator.ofFloat(input_text_layout_anim_new, "translationX", dx, 0f* ThisPhone.getDensity(context));
            ObjectAnimator animator_inputText_alpha = ObjectAnimator.ofFloat(input_text_anim_new, "alpha", 0f, 1f);
            ObjectAnimator animator_inputText_textScaleX = ObjectAnimator.ofFloat(input_text_anim_new, "textScaleX", 0f, 1f);
            ObjectAnimator animator_inputText_scaleY = ObjectAnimator.ofFloat(input_text_anim_new, "scaleY", 0f, 1f);
            animator_inputText_translationY.setInterpolator(new DecelerateInterpolator());
            animator_inputText_translationX.setInterpolator(new DecelerateInterpolator());
            animator_inputText_alpha.setInterpolator(new DecelerateInterpolator());
            animator_inputText_textScaleX.setInterpolator(new DecelerateInterpolator());
            animator_inputText_scaleY.setInterpolator(new DecelerateInterpolator());

        // The old text rises 40 dp while shrinking and fading, in the same 300 ms set as the new
        // text's entrance.
        float finishDy = -40* ThisPhone.getDensity(context);

            ObjectAnimator animator_inputText_finish_translationY = ObjectAnimator.ofFloat(input_text_layout_anim_old, "translationY", 0f, finishDy);
            ObjectAnimator animator_inputText_finish_alpha = ObjectAnimator.ofFloat(input_text_anim_old, "alpha", 1f, 0f);
            ObjectAnimator animator_inputText_finish_textScaleX = ObjectAnimator.ofFloat(input_text_anim_old, "textScaleX",1f, 0f);
            ObjectAnimator animator_inputText_finish_scaleY = ObjectAnimator.ofFloat(input_text_anim_old, "scaleY", 1f, 0f);
            animator_inputText_finish_translationY.setInterpolator(new DecelerateInterpolator());
            animator_inputText_finish_alpha.setInterpolator(new DecelerateInterpolator());
            animator_inputText_finish_textScaleX.setInterpolator(new DecelerateInterpolator());
            animator_inputText_finish_scaleY.setInterpolator(new DecelerateInterpolator());

        animSet_inputText.play(animator_inputText_translationY).with(animator_inputText_translationX).with(animator_inputText_alpha).with(animator_inputText_textScaleX).with(animator_inputText_scaleY)
                .with(animator_inputText_finish_translationY).with(animator_inputText_finish_alpha).with(animator_inputText_finish_textScaleX).with(animator_inputText_finish_scaleY);//组合
        animSet_inputText.setDuration(300);
        // The listener lets onAnimationEnd apply the pasted value once both overlays have finished
        // moving.
        animSet_inputText.addListener(this);
    }
    private AnimatorSet animSet_promptLeft;
    /**
     * The prompt rises from 44 dp below while fading in; animSet_promptLeft_Runnable later plays
     * it in reverse.
     */
    private void initAnimSet_promptLeft(Context context){
        animSet_promptLeft = new AnimatorSet();
        float dy = 44* ThisPhone.getDensity(context);
            ObjectAnimator animator_promptLeft_translationY = ObjectAnimator.ofFloat(prompt_text_left, "translationY", dy,0f);
            ObjectAnimator animator_promptLeft_alpha = ObjectAnimator.ofFloat(prompt_text_left, "alpha", 0f, 1f);
            animator_promptLeft_translationY.setInterpolator(new DecelerateInterpolator());
            animator_promptLeft_alpha.setInterpolator(new DecelerateInterpolator());
        animSet_promptLeft.play(animator_promptLeft_translationY).with(animator_promptLeft_alpha);//组合
        animSet_promptLeft.setDuration(300);
    }


    /**
     * Calculate.inputMoney receives the key, both TextViews and the stored pair, and returns
     * {input, output}; both views are then passed to FontSizeFitContainerWidth with layoutWidth.
     */
    public void setInput_text(String input_text) {
        String[] strs = Calculate.inputMoney(input_text, this.input_text, output_text, inputTextStr,outputTextStr);
        inputTextStr =strs[0];
        outputTextStr=strs[1];
        FontSizeFitContainerWidth.number(this.input_text,layoutWidth,36);
        FontSizeFitContainerWidth.chineseCharacter(output_text,layoutWidth,36);
    }


    //复制粘贴工具
    private String pasteFromClip(){
        StringBuilder s = new StringBuilder();
        ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if(manager.hasPrimaryClip()){
            ClipData data = manager.getPrimaryClip();
            // Only the first clip item is read.
            ClipData.Item item = data.getItemAt(0);

            if(item.getText()==null){//图片、链接等非文本内容
                return "剪切板中有无法识别字符";
            }
            String pasteStr = item.getText().toString();
            // Digits are kept, full- or half-width commas, spaces and newlines are dropped, and a
            // second dot or any other character gives an error; e.g. "1,234.567\n" becomes
            // "1234.567".
            for(int i=0;i<pasteStr.length();i++){
                String c = pasteStr.substring(i,i+1);
                if("0123456789".contains(c)||c.equals(".")||"，, \n".contains(c)){//剪切板中符合格式的字段
                    if(c.equals(".")){
                        if(s.toString().contains(".")){
                            return "剪切板中有无法识别字符";
                        }
                        s.append(c);
                    }else  if("，, \n".contains(c)) {
                        //分隔符直接忽略
                    }else{ s.append(c); }
                }else{
                    return "剪切板中有无法识别字符";
                }
            }

            //加了小数点的情况，整数部分不允许超过15位，否则直接返回
            if(s.toString().contains(".")){
                int dotIndex = s.indexOf(".");
                if(dotIndex>15){
                    return "粘贴板数字太大\n整数部分超过了 15 位";
                }else{
                    String decimal = s.substring(dotIndex+1,s.length());
                    //小数位多于两位时，裁除多余的部分
                    if(decimal.length()>2){
                        // Truncates rather than rounds: "1234.567" becomes "1234.56". A trailing
                        // dot ("12.") is kept as it is.
                        s= new StringBuilder(s.substring(0, s.indexOf(".") + 3));
                    }
                }
                return s.toString();
            }else{//没有小数点的情况，超过15位时直接返回
                // Without a dot, more than 15 digits is rejected; text with only separators yields
                // "", which is not one of the messages, so it takes the paste path.
                if(s.length()>15){
                    return "粘贴板数字太大\n整数部分超过了 15 位";
                }else{
                    return s.toString();
                }
            }
        }else{
            return "剪切板为空";
        }
    }
    /**
     * Replaces the primary clip with plain text labelled "text".
     */
    private void copyToClip(String coypStr){
        ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", coypStr);
        manager.setPrimaryClip(clipData);
    }






    //监听器
//引入AnimatorListener，用以完成带动画效果的计算
    private boolean isCopyViewAnimRunning = false;//复制lab正在动画
    @Override
    public void onAnimationStart(Animator animation) {
        if(animation==animSet_copy_view_1){
            isCopyViewAnimRunning = true;
        }
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        // The real views and the stored strings are updated from the pasted text first. Only then
        // is input_text shown again and the overlays hidden and cleared, so the old value never
        // reappears.
        if(animation==animSet_inputText){
            //先输出
            String[] strs = Calculate.pasteMoney(input_text_anim_new.getText().toString(), input_text, output_text, inputTextStr,outputTextStr);
            inputTextStr =strs[0];
            outputTextStr=strs[1];
            FontSizeFitContainerWidth.number(input_text,layoutWidth,36);
            FontSizeFitContainerWidth.chineseCharacter(output_text,layoutWidth,36);
            //再清除
            input_text_anim_new.setAlpha(0f);
            input_text.setAlpha(1f);
            input_text_anim_new.setText("");
            input_text_anim_old.setText("");
        }
        // Each copy set starts the next one when it ends, which holds the prompt between its slide
        // in and its slide out.
        if(animation==animSet_copy_view_1){
            animSet_copy_view_2.start();
        }
        if(animation==animSet_copy_view_2){
            animSet_copy_view_3.start();
        }
        if(animation==animSet_copy_view_3){//此时动画已经走完，把标志置为false，使之可以再次使用
            isCopyViewAnimRunning = false;
        }
    }
    @Override
    public void onAnimationCancel(Animator animation) {}
    @Override
    public void onAnimationRepeat(Animator animation) {}


    //触摸监听器
    class myButtonOnTouchListener implements OnTouchListener{
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Button button = (Button) v;

            int buttonId = button.getId();
            if(event.getAction()==MotionEvent.ACTION_DOWN){

            }else if(event.getAction()==MotionEvent.ACTION_UP){
                if (buttonId ==R.id.cwdx_button_copy_numbers) {//复制
                    if(!isCopyViewAnimRunning){
                        // Copies the shown text of output_text, not outputTextStr.
                        copyToClip(output_text.getText().toString());

                        // The overlay gets the current output so the fly-off shows that value;
                        // animSet_outputText runs at the same time as the prompt chain.
                        output_text_anim.setText(output_text.getText().toString());
                        FontSizeFitContainerWidth.chineseCharacter(output_text_anim,layoutWidth,36);
                        animSet_outputText.start();
                        animSet_copy_view_1.start();
                    }
                }else if (buttonId ==R.id.cwdx_button_paste_numbers) {//粘贴
                    // Paste taps are ignored while the 300 ms paste animation runs; a showing
                    // error prompt does not block them.
                    if(!animSet_inputText.isRunning()){
                        String pasteNumbers = pasteFromClip();
                        if(pasteNumbers.equals("剪切板为空")
                                ||pasteNumbers.equals("剪切板中有无法识别字符")
                                ||pasteNumbers.equals("粘贴板数字太大\n整数部分超过了 15 位")){
                            prompt_text_left.setText(pasteNumbers);
                            animSet_promptLeft.start();
                            // Timing: 300 ms in, about 2 s on screen, then 300 ms reversed. A failed
                            // paste replaces the reversal that an earlier one posted.
                            mHandler.removeCallbacks(animSet_promptLeft_Runnable);
                            mHandler.postDelayed(animSet_promptLeft_Runnable,2300);
                        }else{
                            input_text_anim_new.setText(pasteNumbers);
                            // The old overlay takes the text shown now, so the outgoing animation
                            // shows the value being replaced.
                            input_text_anim_old.setText(input_text.getText().toString());

                            FontSizeFitContainerWidth.number(input_text_anim_new,layoutWidth,36);
                            FontSizeFitContainerWidth.number(input_text_anim_old,layoutWidth,36);
                            // Hidden until onAnimationEnd sets alpha back to 1 after writing the
                            // new value.
                            input_text.setAlpha(0f);
                            animSet_inputText.start();
                        }
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the Button's own touch handling
            // still runs.
            return false;
        }
    }
    /**
     * Plays the prompt animation backwards, sliding it down and fading it out.
     */
    private Runnable animSet_promptLeft_Runnable = new Runnable() {
        @Override
        public void run() {
            animSet_promptLeft.reverse();
        }
    };
}
