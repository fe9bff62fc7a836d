/*
 * Hosts the home screen of a calculator app: a grid of project buttons whose names are read from
 * shared preferences, and a calculator made of a display panel and a keyboard panel that slide in
 * over the grid. Picking a project sets being_calculated, sets up the display and a keyboard for
 * that project, and starts both panel animations plus a fade of a dimming background. The
 * display's displayDoit callback reverses this. Keyboard keys flow through keyboardDoit into the
 * display. The back key and finish() close the calculator first, then the more drawer, and only
 * then the activity.
 */
package com.example.letuscalculate;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.example.letuscalculate.displayView.DisplayView;
import com.example.letuscalculate.moreDrawer.MoreDrawerView;
import com.example.letuscalculate.sortSetup.SortSetupActivity;
import com.example.letuscalculate.tools.Animation_KnockZhou;
import com.example.letuscalculate.tools.ThisPhone;
import com.gyf.immersionbar.ImmersionBar;

public class MainActivity extends AppCompatActivity implements DisplayView.Callback , KeyboardView.Callback , HomeProjectButtonCallback , MoreDrawerView.Callback , Animator.AnimatorListener {
    private ImmersionBar myImmersionBar;

    /**
     * Filled once in onCreate before initLayout, which sizes every panel from them.
     */
    private int statusBarHeight; //显示屏相关参数
    private int screenWidth;
    private int screenHeight;

    private View scroll_top_view; //布局相关的成员变量
    /**
     * Display and keyboard heights split the screen height 48dp in favour of the keyboard.
     */
    private int displayHeight;
    private int keyboardHeight;
    private Animation_KnockZhou display_layout_animation;
    private Animation_KnockZhou keyboard_layout_animation;
    private LinearLayout layoutCalculatorDisplay;
    private DisplayView viewCalculatorDisplay;
    private LinearLayout layoutCalculatorKeyboard;
    private KeyboardView viewCalculatorKeyboard;
    private HomeProjectButtonLayout [] projectButtonArray;
    private ImageButton sortSsetupButton;
    private ImageButton moreButton;
    private MoreDrawerView moreDrawerView;
    private View visibilityBg;

    private AnimatorSet ani_open_project; //动画
    private AnimatorSet ani_close_project;

    /**
     * True from projectButtonCallback until displayDoit; onStart, finish and both callbacks branch
     * on it.
     */
    private Boolean being_calculated = false; //成员变量
    /**
     * Name of the open project, or "0" while no calculator is open.
     */
    private String displayName ="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The setup steps below must run in this order: the screen metrics feed initLayout,
        // initLayout fetches the views, and initAnimatorSet targets visibilityBg.
        setContentView(R.layout.activity_main);

        //初始化状态栏 设置状态栏深色
        myImmersionBar = ImmersionBar.with(this);
        myImmersionBar.statusBarDarkFont(true).init(); //设置状态栏深色

        //删除标题栏
        ActionBar actionBar = getSupportActionBar(); if(actionBar!=null) actionBar.hide();

        //获取显示设备信息
        statusBarHeight = ThisPhone.getStatusBarHeight(this);
        screenWidth = ThisPhone.getScreenWidth(this);
        screenHeight = ThisPhone.getScreenHeight(this);

        //初始化布局
        initLayout();

        //初始化数据
        initData();

        //设置主页的项目按钮 为项目名
        initProjectButtonLayouts();

        //初始化计算器动画
        initAnimatorSet();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible again. With a calculator open, the display
        // is refreshed and the light status bar text is set again to match the open calculator.
        if(being_calculated){
            viewCalculatorDisplay.refreshData();
            myImmersionBar.statusBarDarkFont(false).init(); //设置状态栏浅色
        }else {
            // With no calculator open, the names are read again so the buttons show changes made
            // while the activity was stopped.
            SharedPreferences projectNameListPref = getSharedPreferences("project_name_list",Context.MODE_PRIVATE);
            String projectName_str = projectNameListPref.getString("list","");
            String [] projectNameList = projectName_str.split(" # ");
            // Same split as initProjectButtonLayouts; it only rewrites buttons that have a name
            // and leaves the rest as they were.
            for(int i=0; i<projectNameList.length; ++i){
                projectButtonArray[i].setButton(projectNameList[i]);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initLayout(){
        // Example: screenHeight 2000 and density 3 give 1000 - 72 = 928 for the display and 1072
        // for the keyboard, which together fill the screen.
        displayHeight = (int)(screenHeight/2 - 24*ThisPhone.getDensity(this));
        keyboardHeight = (int)(screenHeight/2 + 24*ThisPhone.getDensity(this));
        scroll_top_view = findViewById(R.id.main_scroll_top_view);
        visibilityBg = findViewById(R.id.visibilityBg);
        layoutCalculatorDisplay = findViewById(R.id.layout_calculator_display);
        viewCalculatorDisplay = findViewById(R.id.view_calculator_display);
        layoutCalculatorKeyboard = findViewById(R.id.layout_calculator_keyboard);
        viewCalculatorKeyboard = findViewById(R.id.view_calculator_keyboard);
        sortSsetupButton = findViewById(R.id.sort_setup_button);
        moreButton = findViewById(R.id.more_button);
        moreDrawerView = findViewById(R.id.more_drawer_view);

        ((LinearLayout.LayoutParams)scroll_top_view.getLayoutParams()).height = statusBarHeight;
        ((FrameLayout.LayoutParams)layoutCalculatorDisplay.getLayoutParams()).setMargins(0, -displayHeight,0,0);
        ((LinearLayout.LayoutParams)viewCalculatorDisplay.getLayoutParams()).height = displayHeight;
        ((FrameLayout.LayoutParams)layoutCalculatorKeyboard.getLayoutParams()).height = keyboardHeight;
        ((FrameLayout.LayoutParams)layoutCalculatorKeyboard.getLayoutParams()).setMargins(0,displayHeight,0,0);
        // Top padding equal to the layout's own height pushes the keyboard view down a full
        // keyboard height inside its layout.
        layoutCalculatorKeyboard.setPadding(0,keyboardHeight,0,0);
        ((LinearLayout.LayoutParams)viewCalculatorKeyboard.getLayoutParams()).height = keyboardHeight;

        // start() runs these two animations in openCalculator and goBack() runs them in
        // closeCalculator; this activity listens to both.
        display_layout_animation = new Animation_KnockZhou(layoutCalculatorDisplay,0, displayHeight,0.15f,0,0,0,1.f,1.f, this);
        keyboard_layout_animation = new Animation_KnockZhou(layoutCalculatorKeyboard,0, -keyboardHeight,0.15f,0,0,0,1.f,1.f, this);

        sortSsetupButton.setOnTouchListener(new myButtonOnTouchListener());
        moreButton.setOnTouchListener(new myButtonOnTouchListener());

        // Setting a click listener makes the dimming background clickable, so taps on it are used
        // up here while it is shown.
        visibilityBg.setOnClickListener(new View.OnClickListener() { //可视化背景点击事件 不会去广播 有隔断作用
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void initData(){
        MyData.initData(getBaseContext());
    }

    /**
     * Maps the 18 layout buttons to array slots 0 to 17 in on-screen order; slot i receives the
     * i-th stored name.
     */
    private void initProjectButtonLayouts(){
        HomeProjectButtonLayout button_1 = findViewById(R.id.home_project_button_1);
        HomeProjectButtonLayout button_2 = findViewById(R.id.home_project_button_2);
        HomeProjectButtonLayout button_3 = findViewById(R.id.home_project_button_3);
        HomeProjectButtonLayout button_4 = findViewById(R.id.home_project_button_4);
        HomeProjectButtonLayout button_5 = findViewById(R.id.home_project_button_5);
        HomeProjectButtonLayout button_6 = findViewById(R.id.home_project_button_6);
        HomeProjectButtonLayout button_7 = findViewById(R.id.home_project_button_7);
        HomeProjectButtonLayout button_8 = findViewById(R.id.home_project_button_8);
        HomeProjectButtonLayout button_9 = findViewById(R.id.home_project_button_9);
        HomeProjectButtonLayout button_10 = findViewById(R.id.home_project_button_10);
        HomeProjectButtonLayout button_11 = findViewById(R.id.home_project_button_11);
        HomeProjectButtonLayout button_12 = findViewById(R.id.home_project_button_12);
        HomeProjectButtonLayout button_13 = findViewById(R.id.home_project_button_13);
        HomeProjectButtonLayout button_14 = findViewById(R.id.home_project_button_14);
        HomeProjectButtonLayout button_15 = findViewById(R.id.home_project_button_15);
        HomeProjectButtonLayout button_16 = findViewById(R.id.home_project_button_16);
        HomeProjectButtonLayout button_17 = findViewById(R.id.home_project_button_17);
        HomeProjectButtonLayout button_18 = findViewById(R.id.home_project_button_18);
        projectButtonArray = new HomeProjectButtonLayout[]{
                button_1, button_2, button_3, button_4, button_5, button_6, button_7, button_8, button_9,
                button_10, button_11, button_12, button_13, button_14, button_15, button_16, button_17, button_18
        };
        //从sharedPreferences读取项目名
        SharedPreferences projectNameListPref = getSharedPreferences("project_name_list",Context.MODE_PRIVATE);
        // Names are stored as one string joined by " # ". An empty or missing entry splits into a
        // single empty name for the first button. The list must hold at most 18 names, one per
        // button.
        String projectName_str = projectNameListPref.getString("list","");
        String [] projectNameList = projectName_str.split(" # ");
        for(int i=0; i<projectNameList.length; ++i){
            projectButtonArray[i].setButton(projectNameList[i]);
        }
    }

    /**
     * The open and close sets fade the background between alpha 0 and 0.6 over 150 ms. The
     * listener switches its visibility at the right end of each fade.
     */
    private void initAnimatorSet(){
        //可视化背景的动画
        ani_open_project = new AnimatorSet();
        ObjectAnimator ani_open_project_0 = ObjectAnimator.ofFloat(visibilityBg,"alpha",0.f,0.6f);
        ani_open_project_0.setInterpolator(new DecelerateInterpolator());
        ani_open_project.play(ani_open_project_0);
        ani_open_project.setDuration(150);
        ani_open_project.addListener(this);
        ani_close_project = new AnimatorSet();
        ObjectAnimator ani_close_project_0 = ObjectAnimator.ofFloat(visibilityBg,"alpha",0.6f,0.f);
        ani_close_project_0.setInterpolator(new DecelerateInterpolator());
        ani_close_project.play(ani_close_project_0);
        ani_close_project.setDuration(150);
        ani_close_project.addListener(this);
    }

    /**
     * The panels and the background fade start together; closeCalculator reverses the same three.
     */
    private void openCalculator(){
        display_layout_animation.start();
        keyboard_layout_animation.start();
        ani_open_project.start();
    }

    private void closeCalculator(){
        display_layout_animation.goBack();
        keyboard_layout_animation.goBack();
        ani_close_project.start();
    }

    @Override
    public void projectButtonCallback(final String project_name) {
        // The guard ignores project taps while a calculator is already open, so being_calculated
        // and displayName change only once per opening.
        if(!being_calculated){
            being_calculated = true;
            displayName = project_name;
            viewCalculatorDisplay.chooseDisplayProject(this,project_name); //完成头部初始化
            // That single project gets the 12-key keyboard and every other project gets the 16-key
            // one.
            if("财务数字大写".equals(project_name)){ //完成键盘初始化
                viewCalculatorKeyboard.chooseKeyboard("12key");
            }else {
                viewCalculatorKeyboard.chooseKeyboard("16key");
            }
            // The status bar text turns light while the calculator covers the screen and turns
            // dark again in displayDoit.
            myImmersionBar.statusBarDarkFont(false).init(); //设置状态栏浅色
            openCalculator();
        }
    }

    @Override
    public void displayDoit() {
        // Called back from the display; it does nothing when no calculator is open.
        if(being_calculated){
            being_calculated = false;
            displayName = "0";
            myImmersionBar.statusBarDarkFont(true).init(); //设置状态栏深色
            closeCalculator();
        }
    }

    @Override
    public void keyboardDoit(String key) { //键盘的回调函数（计算器核心）
        viewCalculatorDisplay.input(key);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The background becomes visible as the open fade starts, so the fade can be seen from its
        // first frame.
        if(animation == ani_open_project) visibilityBg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The background goes GONE only after the close fade ends, so it stops catching taps once
        // it is fully transparent.
        if(animation == ani_close_project) visibilityBg.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    /**
     * The back key comes here: from Android 12 the platform moves a root task to the back instead
     * of calling finish().
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Back handling calls finish(). Here it first closes the calculator, then the drawer, and
     * closes the activity only when neither is open.
     */
    @Override
    public void finish() { //拦截返回键
        if(being_calculated){
            viewCalculatorDisplay.close();
        }else if(moreDrawerView.isOpen()){
            moreDrawerView.close();
        }else {
            super.finish();
        }
    }

    @Override
    public void moreDrawerDoit(int id) {

    }

    /**
     * One listener class serves both top buttons and picks the action by the touched view's id.
     */
    class myButtonOnTouchListener implements View.OnTouchListener{

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            ImageButton imageButton = (ImageButton)v;
            // The action fires on release. Returning false lets the button still run its own touch
            // handling and pressed state.
            if(event.getAction() == MotionEvent.ACTION_UP){
                if(imageButton.getId() == R.id.sort_setup_button){
                    Intent sortSetup = new Intent();
                    sortSetup.setClass(getBaseContext(), SortSetupActivity.class);
                    startActivity(sortSetup);
                }
                if(imageButton.getId() == R.id.more_button){
                    moreDrawerView.open();
                }
            }
            return false;
        }
    }
}
