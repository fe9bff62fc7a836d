/*
 * A slide-in side panel over a dimming background button. The whole layout is made wider than the
 * screen by the panel width and shifted left by the same amount, so the panel starts off-screen.
 * open() slides the panel right into view while the background fades to 0.6 alpha. close(), the
 * background button and the close button run the reverse animation. The animation listener shows
 * the background button when opening starts and hides it when closing ends.
 */
package com.example.letuscalculate.moreDrawer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.letuscalculate.R;
import com.example.letuscalculate.tools.ThisPhone;

public class MoreDrawerView extends LinearLayout implements Animator.AnimatorListener {

    private RelativeLayout moreLayout;
    private RelativeLayout moreView;
    private ImageButton moreBgButton;
    private ImageButton moreViewCloseButton;
    private MoreListItemCopy copyItem_1;
    private MoreListItemCopy copyItem_2;
    private MoreListItemNext nextItem_1;
    private MoreListItemText textItem_1;

    private int screenWidth;
    private int screenHeight;
    private int moreViewWidth;

    private AnimatorSet aniMoreViewOpen;
    private AnimatorSet aniMoreViewClose;

    /**
     * Flipped as soon as open or close starts its animation, so isOpen reports the target state
     * even mid-animation.
     */
    private boolean isDrawerOpen = false;//drawerview是否打开

    public interface Callback {
        void moreDrawerDoit(int id);
    }

    public MoreDrawerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.more_drawer_view, this);
        initLayout();
        initAnimatorSet();
    }

    private void initLayout() {
        screenWidth = ThisPhone.getScreenWidth(this.getContext());
        screenHeight = ThisPhone.getScreenHeight(this.getContext());
        // The panel width is the screen width minus 72 dp, e.g. a 1080 px screen at density 3.0
        // gives 1080 − 216 = 864 px.
        moreViewWidth = (int) (screenWidth - 72 * ThisPhone.getDensity(this.getContext()));

        int statusHeight = 0;
        // The top padding stays 0 unless ThisPhone reports a version above 4.4.
        if (ThisPhone.systemVersionHigherThan_4_4()) {
            statusHeight = ThisPhone.getStatusBarHeight(this.getContext());
        }

        //更多界面布局
        moreLayout = findViewById(R.id.more_bg_layout);
        RelativeLayout.LayoutParams paramsM = (RelativeLayout.LayoutParams) moreLayout.getLayoutParams();
        // The container is widened by moreViewWidth and given a negative left margin of the same
        // size, so with an 864 px panel it is 1944 px wide and starts at x = −864.
        paramsM.width = screenWidth + moreViewWidth;
        paramsM.setMargins(0 - moreViewWidth, 0, 0, 0);

        //最底层控件，点击关闭更多界面
        moreBgButton = findViewById(R.id.more_bg_button);
        moreBgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        //更多界面控件
        moreView = findViewById(R.id.more_view);
        moreView.setPadding(0, statusHeight, 0, 0);//设置上方空出状态栏
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) moreView.getLayoutParams();
        params.width = moreViewWidth;//设置宽
        // Consumes taps on the panel's empty areas so they do not reach the background button
        // beneath it, which would close the drawer.
        moreView.setOnClickListener(new View.OnClickListener() {//空处理，避免点透
            @Override
            public void onClick(View v) {
            }
        });

        //内容条初始化与设置

        copyItem_1 = findViewById(R.id.more_list_item_copy_1);
        copyItem_1.setImageView(R.mipmap.more_qq);
        copyItem_1.setTextView("QQ 群 : 123456789");

        copyItem_2 = findViewById(R.id.more_list_item_copy_2);
        copyItem_2.setImageView(R.mipmap.more_emil);
        copyItem_2.setTextView("developer@mail.example");

        nextItem_1 = findViewById(R.id.more_list_item_next_1);

        textItem_1 = findViewById(R.id.more_list_item_text_1);

        //关闭界面按钮
        moreViewCloseButton = findViewById(R.id.more_view_close_button);
        moreViewCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

    }

    private void initAnimatorSet() {
        ObjectAnimator objAnimatorX;
        ObjectAnimator objAnimatorAlpha;
        //打开
        aniMoreViewOpen = new AnimatorSet();
        // Moving translationX from 0 to moreViewWidth carries the panel from its off-screen start
        // to the screen's left edge.
        objAnimatorX = ObjectAnimator.ofFloat(moreView, "translationX", 0, moreViewWidth);
        // The dimming stops at 0.6 alpha, and the close animation starts from that same value.
        objAnimatorAlpha = ObjectAnimator.ofFloat(moreBgButton, "alpha", 0.0f, 0.6f);

        objAnimatorX.setInterpolator(new DecelerateInterpolator());

        aniMoreViewOpen.play(objAnimatorX).with(objAnimatorAlpha);
        aniMoreViewOpen.setDuration(200);
        aniMoreViewOpen.addListener(this);//Animator.AnimatorListener回调

        //关闭
        aniMoreViewClose = new AnimatorSet();
        objAnimatorX = ObjectAnimator.ofFloat(moreView, "translationX", moreViewWidth, 0);
        objAnimatorAlpha = ObjectAnimator.ofFloat(moreBgButton, "alpha", 0.6f, 0.0f);
        objAnimatorX.setInterpolator(new DecelerateInterpolator());

        aniMoreViewClose.play(objAnimatorX).with(objAnimatorAlpha);
        aniMoreViewClose.setDuration(200);
        aniMoreViewClose.addListener(this);//Animator.AnimatorListener回调
    }

    // Public Methods //

    public void open() {
        // Calls while already open do nothing, so the open animation is never restarted.
        if (!isDrawerOpen) {
            aniMoreViewClose.cancel(); // 关闭动画未结束时，其结束回调先隐藏背景按钮，再由打开动画显示
            aniMoreViewOpen.start();
            isDrawerOpen = true;
        }
    }

    public void close() {
        // Calls while already closed do nothing, so the background button is not faded out twice.
        if (isDrawerOpen) {
            aniMoreViewClose.start();
            isDrawerOpen = false;
        }
    }

    public boolean isOpen() {
        return isDrawerOpen;
    }

    // Animator //

    @Override
    public void onAnimationStart(Animator animation) {
        // The button is made visible at the start of opening so its fade-in can be seen.
        if (animation == aniMoreViewOpen) {
            //显示背景按钮
            moreBgButton.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Setting GONE only after closing ends keeps the fade-out visible, then removes the button
        // from layout and touch handling.
        if (animation == aniMoreViewClose) {
            moreBgButton.setVisibility(GONE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
