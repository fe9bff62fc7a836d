/*
 * A drawer row whose button opens AboutDevelopersActivity. The touch listener gives press feedback
 * by switching the button's background color on ACTION_DOWN and restoring it on ACTION_UP or
 * ACTION_CANCEL. It starts the activity on ACTION_UP.
 */
package com.example.letuscalculate.moreDrawer;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.letuscalculate.R;

public class MoreListItemNext extends LinearLayout {
    private ImageView imageView;
    private TextView textView;
    private ImageButton imageButton;

    public MoreListItemNext(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.more_list_item_next, this);
        initLayout();
    }

    private void initLayout() {
        imageButton = findViewById(R.id.more_list_item_next_button);
        textView = findViewById(R.id.more_list_item_next_text);
        imageView = findViewById(R.id.more_list_item_next_icon);

        imageButton.setOnTouchListener(new myOnTouchListener());
    }

    /**
     * myOnTouchListener 用于 imageButton按下释放事件
     */
    class myOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            ImageButton button = (ImageButton) view;
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                button.setBackgroundResource(R.color.colorWindowBackground);
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                button.setBackgroundResource(R.color.color_5);
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                button.setBackgroundResource(R.color.colorWindowBackground);

                // An explicit intent for AboutDevelopersActivity, started with the context the
                // view was created in.
                Intent intent = new Intent();
                intent.setClass(getContext(), AboutDevelopersActivity.class);
                getContext().startActivity(intent);
            }
            return true;
        }
    }
}
