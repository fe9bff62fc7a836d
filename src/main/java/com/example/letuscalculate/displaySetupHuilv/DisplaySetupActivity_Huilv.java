/*
 * Builds a selectable list for one setting from the "now_project_data" preferences and saves the
 * row the user picks. The intent's "project_nameStr" extra names a preference holding entry keys
 * joined by " # ", and each key's own stored value becomes that row's right-hand text and icon.
 * The adapter calls setSelected, which writes the chosen key under the preference named by the
 * "now_or_need" extra and closes the screen. SearchBar drives refreshListBySearchBar and
 * animSetStartSearch, which fade and shift the list out and back in. onCreate must fill the items
 * before creating the adapter, and create recyclerView before the animators that target it.
 */
package com.example.letuscalculate.displaySetupHuilv;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.letuscalculate.R;
import com.example.letuscalculate.SearchBar;
import com.example.letuscalculate.tools.ThisPhone;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class DisplaySetupActivity_Huilv extends AppCompatActivity
        implements DisplaySetupHuilvAdapter.Callback, SearchBar.Callback,
        Animator.AnimatorListener{


    /**
     * The adapter is given this same list object as its full list, so it has to be filled before
     * initRecyclerView runs.
     */
    private ArrayList<DisplaySetupHuilvItem> displaySetupHuilvItemsList = new ArrayList<>();

    RecyclerView recyclerView;
    DisplaySetupHuilvAdapter adapter;
    ImageButton button_back;
    TextView title_text;

    private String [] stringArray;
    String now_or_need; //用于传递从哪个按钮点进来的
    /**
     * Handed to the adapter as its selected key; the row whose left string equals it is drawn
     * highlighted.
     */
    String unit;

    private ImmersionBar myImmersionBar;
    private SearchBar searchBar;
    private AnimatorSet animSet_startSearch, animSet_startSearch_2;
    private AnimatorSet animSet_reverseSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_setup__huilv);

        myImmersionBar = ImmersionBar.with(this);
        myImmersionBar
        .statusBarDarkFont(true)
        .init();
        // Sets the top spacer view's height to the status bar height so the content below starts
        // beneath the status bar.
        initTopView();

        button_back = findViewById(R.id.huilv_button_back);
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        searchBar = findViewById(R.id.huilv_tool_bar_2);

        Intent intent = getIntent();
        String project_name = intent.getStringExtra("project_nameStr");
        now_or_need = intent.getStringExtra("now_or_need");
        unit = intent.getStringExtra("单位");
        // Order matters here: items are built from stringArray, and the adapter wraps the finished
        // item list.
        initStringArray(project_name);
        initDisplaySetupHuilvItems();
        initRecyclerView();


        // Both animator builders read recyclerView, so they run only after initRecyclerView has
        // assigned it.
        initAnimatorSetStart();
        initAnimatorSetReverse();
    }

    private void initTopView(){
        View top_view = findViewById(R.id.huilv_display_setup_top_view);
        int statusBarHeight = ThisPhone.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) top_view.getLayoutParams();
        layoutParams.height = statusBarHeight;
    }

    //从innerStorage中获取对应项目列表选项的字符串数组stringArray
    private void initStringArray(String key)
    {
        SharedPreferences pref = getSharedPreferences("now_project_data", MODE_PRIVATE);
        stringArray = pref.getString(key, "").split(" # ");
    }

    //根据stringArray的内容把需要列出的内容存入List。
    private void initDisplaySetupHuilvItems(){
        SharedPreferences pref = getSharedPreferences("now_project_data", MODE_PRIVATE);
        for (String tmp : stringArray)
        {
            // A key with no stored value falls back to "小标题", which the adapter draws as a section
            // title instead of a selectable row.
            String value_str = pref.getString(tmp, "小标题");
            String left_name_string = value_str.toLowerCase();
            Context ctx = getBaseContext();
            // Looks up a mipmap named from the lower-cased value, so a value "USD" resolves
            // "image_usd"; getIdentifier returns 0 when no such resource exists.
            int resId = getResources().getIdentifier("image_"+left_name_string, "mipmap", ctx.getPackageName());
            DisplaySetupHuilvItem displaySetupHuilvItem = new DisplaySetupHuilvItem(tmp, value_str,resId);
            displaySetupHuilvItemsList.add(displaySetupHuilvItem);
        }
    }

    private void initRecyclerView(){
        recyclerView = findViewById(R.id.huilv_setup_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DisplaySetupHuilvAdapter(DisplaySetupActivity_Huilv.this, displaySetupHuilvItemsList, unit);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滚动时不做操作。
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //关闭键盘
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    // Hides the soft keyboard as soon as the user starts dragging the list.
                    searchBar.closeKeyboard(searchBar);
                }
            }
        });
    }

    /**
     * The search-start set moves the list down by 20 dp, converted to pixels (60 px at density 3),
     * while fading it out over 150 ms. A second set with zero duration is prepared to snap
     * position and alpha straight back; onAnimationEnd starts it.
     */
    private void initAnimatorSetStart(){

        animSet_startSearch = new AnimatorSet();//组合动画
        ObjectAnimator translate = ObjectAnimator.ofFloat(recyclerView, "translationY",
                0f, 20*ThisPhone.getDensity(getBaseContext()));
        ObjectAnimator alpha = ObjectAnimator.ofFloat(recyclerView, "alpha", 1.0f, 0.0f);
        translate.setInterpolator(new DecelerateInterpolator());
        alpha.setInterpolator(new DecelerateInterpolator());
        animSet_startSearch.play(translate).with(alpha);//两个动画同时开始
        animSet_startSearch.setDuration(150);
        // Only this set gets the listener, so onAnimationEnd can chain the instant restore after
        // it.
        animSet_startSearch.addListener(DisplaySetupActivity_Huilv.this);

        animSet_startSearch_2 = new AnimatorSet();
        ObjectAnimator translate2 = ObjectAnimator.ofFloat(recyclerView, "translationY",
                20*ThisPhone.getDensity(getBaseContext()), 0);
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(recyclerView, "alpha", 0f, 1.0f);
        animSet_startSearch_2.play(translate2).with(alpha2);//两个动画同时开始
        animSet_startSearch_2.setDuration(0);
    }

    /**
     * Reverse of the search-start motion: the list slides up from 20 dp to 0 while fading in over
     * 150 ms. It runs when the default list is restored.
     */
    private void initAnimatorSetReverse(){

        animSet_reverseSearch = new AnimatorSet();//组合动画
        ObjectAnimator translate = ObjectAnimator.ofFloat(recyclerView, "translationY",
                20*ThisPhone.getDensity(getBaseContext()), 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(recyclerView, "alpha", 0f, 1.0f);
        translate.setInterpolator(new DecelerateInterpolator());
        alpha.setInterpolator(new DecelerateInterpolator());
        animSet_reverseSearch.play(translate).with(alpha);//两个动画同时开始
        animSet_reverseSearch.setDuration(150);
    }


    @Override
    public void setSelected(String left_string) {
        //写入SharedPreferences的文件内容
        SharedPreferences.Editor editor = getSharedPreferences("now_project_data", MODE_PRIVATE).edit();
        // Stores the chosen left string under the key given by the "now_or_need" extra; apply
        // writes asynchronously, so finish does not wait for the disk write.
        editor.putString(now_or_need, left_string);
        editor.apply();
        finish();
    }

    @Override
    public void refreshListBySearchBar(String searchBox_text) {
        //SearchBar在编辑框内容改变时回调此方法，刷新列表
        adapter.refreshList(searchBox_text);
        if (searchBox_text.equals("#开始编辑清空列表#")){

        } else if (searchBox_text.equals("#恢复默认列表#")) {
            animSet_reverseSearch.start();
        }
    }

    @Override
    public void animSetStartSearch() {
        //由SearchBar回调，开始搜索时列表淡出的动画。
        animSet_startSearch.start();
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The zero-duration set puts the list back at offset 0 and full opacity once the fade-out
        // completes.
        if (animation == animSet_startSearch){
            animSet_startSearch_2.start();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
