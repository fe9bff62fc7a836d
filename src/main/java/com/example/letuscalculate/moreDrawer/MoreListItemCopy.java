/*
 * A drawer row that shows an icon and text, with a copy button. Releasing the button copies the
 * text to the clipboard, or a fixed string instead when the text contains a certain label. It then
 * plays a three-stage prompt animation, chained through the shared listener callbacks. The
 * isAnimatoring flag is set at the start of the first stage and cleared at the end of the third,
 * and it blocks new presses while the chain runs. The drawer fills in the icon and text through
 * the two setters after inflation.
 */
package com.example.letuscalculate.moreDrawer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.letuscalculate.R;
import com.example.letuscalculate.tools.ThisPhone;

public class MoreListItemCopy extends LinearLayout implements Animator.AnimatorListener {
    private ImageView imageView;
    private TextView textView;
    private ImageButton imageButton;
    private TextView promptText;

    /**
     * Set in onAnimationStart for ani_copy_1 and cleared in onAnimationEnd for ani_copy_3; while
     * true, touches are consumed but ignored.
     */
    private boolean isAnimatoring = false;//是否正在动画中

    //动画
    private AnimatorSet ani_copy_1; //复制圆点到右侧
    private AnimatorSet ani_copy_2; //保持一段时间
    private AnimatorSet ani_copy_3; //圆点回到左侧

    /**
     * Inflation must come first so initLayout can find the children, and the animators built
     * afterwards bind to those found views.
     */
    public MoreListItemCopy(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.more_list_item_copy, this);
        initLayout();
        initAnimatorSet(context);
    }

    private void initLayout() {
        imageView = findViewById(R.id.more_list_item_copy_image);
        textView = findViewById(R.id.more_list_item_copy_text);
        imageButton = findViewById(R.id.more_list_item_copy_button);
        promptText = findViewById(R.id.more_copy_prompt_text);

        imageButton.setOnTouchListener(new myOnTouchListener());
    }

    public void setImageView(int resId) {
        imageView.setImageResource(resId);
    }

    public void setTextView(String text) {
        textView.setText(text);
    }

    /**
     * myOnTouchListener 用于 imageButton按下释放事件
     */
    class myOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            ImageButton button = (ImageButton) view;
            if (button.getId() == R.id.more_list_item_copy_button) {
                if (!isAnimatoring) {//当正在动画时无响应
                    if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                        button.setImageResource(R.mipmap.more_copy_normal);
                    }
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        button.setImageResource(R.mipmap.more_copy_pressed);
                    }
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        button.setImageResource(R.mipmap.more_copy_normal);
                        //按下弹起后复制文本到剪贴板，QQ群只复制群号
                        String textData = textView.getText().toString();
                        // The text is checked with contains, so any text holding the label copies
                        // the fixed number string rather than the displayed line.
                        if (textData.contains("QQ 群")) {
                            textData = "123456789";
                        }
                        copyToClip(textData);
                        ani_copy_1.start();
                    }
                }
            }
            return true;
        }
    }

    private void initAnimatorSet(Context context) {
        // The slide distance is 120 dp in pixels, e.g. 240 px at density 2.0.
        float transLength = ThisPhone.getDensity(context) * 120;
        ObjectAnimator objAnimatorX;
        ObjectAnimator objAnimatorAlpha;

        //复制圆点到右侧
        ani_copy_1 = new AnimatorSet();
        objAnimatorX = ObjectAnimator.ofFloat(promptText, "translationX", 0, transLength);
        objAnimatorAlpha = ObjectAnimator.ofFloat(promptText, "alpha", 0.0f, 1.0f);
        ObjectAnimator objAnimatorAlphaA = ObjectAnimator.ofFloat(imageView, "alpha", 1.0f, 0.0f);
        ObjectAnimator objAnimatorAlphaB = ObjectAnimator.ofFloat(textView, "alpha", 1.0f, 0.0f);
        objAnimatorX.setInterpolator(new DecelerateInterpolator());
        objAnimatorAlpha.setInterpolator(new DecelerateInterpolator());
        objAnimatorAlphaA.setInterpolator(new DecelerateInterpolator());
        objAnimatorAlphaB.setInterpolator(new DecelerateInterpolator());
        // Stage one: for 300 ms the prompt moves right and becomes opaque while the icon and text
        // become transparent.
        ani_copy_1.play(objAnimatorX).with(objAnimatorAlpha).with(objAnimatorAlphaA).with(objAnimatorAlphaB);
        ani_copy_1.setDuration(300);
        ani_copy_1.addListener(this);

        //保持一段时间
        ani_copy_2 = new AnimatorSet();
        // With one value, each animator starts from the property's current value; these already
        // match stage one's end values, so the 1200 ms stage is a still pause.
        objAnimatorX = ObjectAnimator.ofFloat(promptText, "translationX", transLength);
        objAnimatorAlpha = ObjectAnimator.ofFloat(promptText, "alpha", 1.0f);
        objAnimatorAlphaA = ObjectAnimator.ofFloat(imageView, "alpha", 0.0f);
        objAnimatorAlphaB = ObjectAnimator.ofFloat(textView, "alpha", 0.0f);
        ani_copy_2.play(objAnimatorX).with(objAnimatorAlpha).with(objAnimatorAlphaA).with(objAnimatorAlphaB);
        ani_copy_2.setDuration(1200);

        ani_copy_2.addListener(this);

        //圆点回到左侧
        ani_copy_3 = new AnimatorSet();
        // Stage three undoes stage one in 300 ms, restoring the icon and text and hiding the
        // prompt at offset 0.
        objAnimatorX = ObjectAnimator.ofFloat(promptText, "translationX", transLength, 0);
        objAnimatorAlpha = ObjectAnimator.ofFloat(promptText, "alpha", 1.0f, 0.0f);
        objAnimatorAlphaA = ObjectAnimator.ofFloat(imageView, "alpha", 0.0f, 1.0f);
        objAnimatorAlphaB = ObjectAnimator.ofFloat(textView, "alpha", 0.0f, 1.0f);
        ani_copy_3.play(objAnimatorX).with(objAnimatorAlpha).with(objAnimatorAlphaA).with(objAnimatorAlphaB);
        ani_copy_3.setDuration(300);
        ani_copy_3.addListener(this);
    }

    private void copyToClip(String textData) {
        // Sets a plain-text clip labelled "text" as the primary clip, replacing any earlier one.
        ClipboardManager clipboardManager = (ClipboardManager) this.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", textData);
        clipboardManager.setPrimaryClip(clipData);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (animation == ani_copy_1) {
            isAnimatoring = true;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Starts the next stage when one ends; re-enabling presses only at the end of ani_copy_3
        // keeps the full 1800 ms sequence uninterrupted.
        if (animation == ani_copy_1) {
            ani_copy_2.start();
        } else if (animation == ani_copy_2) {
            ani_copy_3.start();
        } else if (animation == ani_copy_3) {
            isAnimatoring = false;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
