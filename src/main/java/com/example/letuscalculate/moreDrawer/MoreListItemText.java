/*
 * Inflates a row layout and keeps references to its left and right text views, with no other
 * behavior.
 */
package com.example.letuscalculate.moreDrawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.letuscalculate.R;

public class MoreListItemText extends LinearLayout {
    private TextView leftText;
    private TextView rightText;

    public MoreListItemText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with this view as root lets the two lookups below find the children.
        LayoutInflater.from(context).inflate(R.layout.more_list_item_text, this);
        this.leftText = findViewById(R.id.more_list_item_text_left);
        this.rightText = findViewById(R.id.more_list_item_text_right);
    }
}
