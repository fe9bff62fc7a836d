/*
 * A screen listing contact rows, each a copy item given an icon and text in onCreate. It also has
 * a back button that finishes the activity, and a top spacer sized to the status bar height under
 * an immersive status bar with dark icons.
 */
package com.example.letuscalculate.moreDrawer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.letuscalculate.R;
import com.example.letuscalculate.tools.ThisPhone;
import com.gyf.immersionbar.ImmersionBar;

public class AboutDevelopersActivity extends AppCompatActivity {
    ImageButton button_back;
    private ImmersionBar myImmersionBar;//沉浸式状态栏

    AboutDevItemCopy copyItem_1;
    AboutDevItemCopy copyItem_2;
    AboutDevItemCopy copyItem_3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_developers);

        //沉浸式状态栏
        myImmersionBar = ImmersionBar.with(this);
        // Dark status bar icons suit a light header; init() applies the configured bar settings.
        myImmersionBar.statusBarDarkFont(true).init();

        initTopView();

        button_back = findViewById(R.id.about_developer_button_back);
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each id must resolve to an AboutDevItemCopy in the layout, otherwise the assignment
        // fails with a cast error.
        copyItem_1 = findViewById(R.id.more_about_dev_item_1);
        copyItem_1.setImageView(R.mipmap.more_twitter);
        copyItem_1.setTextView("twitter.com/SampleDev");
        copyItem_2 = findViewById(R.id.more_about_dev_item_2);
        copyItem_2.setImageView(R.mipmap.more_dribbble);
        copyItem_2.setTextView("dribbble.com/SampleDev");
        copyItem_3 = findViewById(R.id.more_about_dev_item_3);
        copyItem_3.setImageView(R.mipmap.more_weibo);
        copyItem_3.setTextView("weibo.com/SampleDev ");

    }

    /**
     * 设置最顶view合适的高度
     */
    private void initTopView() {
        // Gives the spacer the status bar height so the content below starts under the bar; the
        // cast requires the spacer's parent to be a RelativeLayout.
        View topView = findViewById(R.id.about_developer_top_view);
        int statusHeight = ThisPhone.getStatusBarHeight(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topView.getLayoutParams();
        params.height = statusHeight;
    }
}
