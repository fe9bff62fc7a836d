/*
 * Provides a search bar view with two modes: an idle mode, where the bar is shifted toward the
 * centre and shows the normal icon, and an editing mode, where the bar slides to the left edge and
 * the cancel button and edit icon fade in. The mode changes when a global layout listener sees the
 * soft keyboard open or close, or when the cancel button is tapped. Typed text and fixed marker
 * strings go to the hosting Context through Callback. isKeybordWorking and isEditClearAndCancel
 * hold the keyboard state and the mode, and every path checks them before it changes anything.
 */
package com.example.letuscalculate;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.letuscalculate.tools.ThisPhone;

public class SearchBar extends LinearLayout implements Animator.AnimatorListener {
    private LinearLayout setup_search_bar_layout;
    private EditText editText;
    private Button button;
    private ImageView search_icon_edit;
    private ImageView search_icon_normal;
    AnimatorSet animSet_initEdit;
    AnimatorSet animSet_toEdit;
    AnimatorSet animSet_cancelEditing;
    /**
     * Set only by the global layout listener; typed text reaches the host only while it is true.
     */
    boolean isKeybordWorking = false;
    /**
     * True in idle mode and false in editing mode; it stops either mode from being entered twice.
     */
    boolean isEditClearAndCancel = false;

    Callback callback;
    private float density;
    private int screenWidth;

    public SearchBar(Context context, AttributeSet attrs) {
        super(context,attrs);
        LayoutInflater.from(context).inflate(R.layout.setup_search_bar,this);
        // The hosting Context must implement Callback, or this cast throws.
        callback = (Callback)context;
        screenWidth = ThisPhone.getScreenWidth(context);
        density = ThisPhone.getDensity(context);
        initLayout(context);
        // Puts the bar into idle mode before any keyboard events arrive. With the keyboard flag
        // still false, clearing the text sends nothing to the host.
        isEditClearAndCancel = true;
        editText.setText("");
        // The zero-length animation moves the bar straight to the idle offset.
        animSet_initEdit.start();
        getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardOnGlobalChangeListener());
    }

    private void initLayout(final Context context){ //初始化布局和动画
        setup_search_bar_layout = findViewById(R.id.setup_search_bar_layout);
        search_icon_edit = findViewById(R.id.setup_search_bar_search_icon_edit);
        search_icon_normal = findViewById(R.id.setup_search_bar_search_icon_normal);
        editText = findViewById(R.id.setup_search_bar_edit_text);
        button = findViewById(R.id.setup_search_bar_button);
        button.setOnClickListener(new cancelEditingOnClickListener());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String projectName = editText.getText().toString();
                if(isKeybordWorking){
                    callback.refreshListBySearchBar(projectName);
                }
            }
        });
        initAnimSet_initEdit(context);
        initAnimSet_toEdit(context);
        initAnimSet_cancelEditing(context);
    }

    private void initAnimSet_initEdit(Context context){
        animSet_initEdit = new AnimatorSet();
        // Idle offset example: screenWidth 1080 and density 3 give 540 - 390 = 150 px to the
        // right.
        ObjectAnimator animator_0 = ObjectAnimator.ofFloat(setup_search_bar_layout,"translationX",0, screenWidth/2 - 130 * density);
        animSet_initEdit.play(animator_0);
        animSet_initEdit.setDuration(0);
    }

    private void initAnimSet_toEdit(Context context){
        animSet_toEdit = new AnimatorSet();
        // Slides back from the idle offset to 0 while the cancel button and edit icon fade in and
        // the normal icon fades out, all over 150 ms.
        ObjectAnimator animator_0 = ObjectAnimator.ofFloat(setup_search_bar_layout,"translationX", screenWidth/2 - 130 * density, 0);
        ObjectAnimator animator_1 = ObjectAnimator.ofFloat(button, "alpha", 0, 1);
        ObjectAnimator animator_2 = ObjectAnimator.ofFloat(search_icon_edit,"alpha", 0, 1);
        ObjectAnimator animator_3 = ObjectAnimator.ofFloat(search_icon_normal,"alpha", 1, 0);
        animator_0.setInterpolator(new DecelerateInterpolator());
        animator_1.setInterpolator(new DecelerateInterpolator());
        animator_2.setInterpolator(new DecelerateInterpolator());
        animator_3.setInterpolator(new DecelerateInterpolator());
        animSet_toEdit.play(animator_0).with(animator_1).with(animator_2).with(animator_3);
        animSet_toEdit.setDuration(150);
        animSet_toEdit.addListener(this);
    }

    private void initAnimSet_cancelEditing(Context context){
        animSet_cancelEditing = new AnimatorSet();
        // Exact reverse of animSet_toEdit, ending at the idle offset.
        ObjectAnimator animator_0 = ObjectAnimator.ofFloat(setup_search_bar_layout,"translationX", 0, screenWidth/2 - 130 * density);
        ObjectAnimator animator_1 = ObjectAnimator.ofFloat(button, "alpha", 1, 0);
        ObjectAnimator animator_2 = ObjectAnimator.ofFloat(search_icon_edit,"alpha", 1, 0);
        ObjectAnimator animator_3 = ObjectAnimator.ofFloat(search_icon_normal,"alpha", 0, 1);
        animator_0.setInterpolator(new DecelerateInterpolator());
        animator_1.setInterpolator(new DecelerateInterpolator());
        animator_2.setInterpolator(new DecelerateInterpolator());
        animator_3.setInterpolator(new DecelerateInterpolator());
        animSet_cancelEditing.play(animator_0).with(animator_1).with(animator_2).with(animator_3);
        animSet_cancelEditing.setDuration(150);
        animSet_cancelEditing.addListener(this);
    }

    /**
     * v only supplies the window token for hiding the keyboard.
     */
    public void closeKeyboard(View v) {
        //外部调用 隐藏输入法键盘
        if(isKeybordWorking){
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    class cancelEditingOnClickListener implements Button.OnClickListener{

        @Override
        public void onClick(View v) {
            // Hiding the keyboard does not clear isKeybordWorking here. The flag changes only on a
            // later layout pass, so clearing the text below may still send an empty string to the
            // host before the restore marker.
            if(isKeybordWorking){
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            editClearAndCancel();
            editText.clearFocus();
        }
    }

    private void editClearAndCancel(){ //进入查看模式
        // Only leaves editing mode when the bar is not already idle and no cancel animation is
        // running, so repeated taps or layout passes start it only once.
        if(!isEditClearAndCancel && !animSet_cancelEditing.isRunning()){
            isEditClearAndCancel = true;
            editText.setText("");
            animSet_cancelEditing.start();
            // Sends a fixed marker string instead of typed text, so the host can tell the
            // list-restore request apart from a search.
            callback.refreshListBySearchBar("#恢复默认列表#");
        }
    }

    private void editHaveTextOrEditing(){ //进入编辑模式
        // The button is made visible before its fade-in starts; animSet_cancelEditing's end sets
        // it back to GONE.
        if(isEditClearAndCancel){
            isEditClearAndCancel = false;
            button.setVisibility(View.VISIBLE);
            animSet_toEdit.start();
            callback.animSetStartSearch();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if(animation == animSet_toEdit){
            // The host gets the clear-list marker only after the slide into editing mode has
            // finished.
            callback.refreshListBySearchBar("#开始编辑清空列表#");
        }
        if(animation == animSet_cancelEditing){
            button.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    private class KeyboardOnGlobalChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Reused on each layout pass to receive the visible window frame.
         */
        Rect mRect = new Rect();
        @Override
        public void onGlobalLayout() {
            // 获取当前根视图在屏幕上显示的大小
            getWindowVisibleDisplayFrame(mRect);
            int screenHeight = ThisPhone.getScreenHeight(getContext());
            int offset = screenHeight - mRect.bottom; //近似地认为是输入法高度
            // 输入法打开了
            if (Math.abs(offset) > screenHeight/5 ){
                if(!isKeybordWorking){
                    isKeybordWorking = true;
                    editHaveTextOrEditing();
                }
            }
            // 输入法关闭了
            if (Math.abs(offset) < screenHeight/5){
                if(isKeybordWorking){
                    // When the keyboard closes, the field loses focus. Idle mode comes back only
                    // if the text is empty, so a search with text stays in editing mode.
                    editText.clearFocus();
                    isKeybordWorking = false;
                    if(editText.getText().toString().equals("")) editClearAndCancel();
                }
            }
        }
    }

    /**
     * Implemented by the Context hosting the bar. refreshListBySearchBar receives either the typed
     * text or one of the two marker strings.
     */
    public interface Callback{
        void animSetStartSearch();
        void refreshListBySearchBar(String projectName);
    }
}
