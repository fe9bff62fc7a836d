/*
 * Shrinks a TextView's font until its text fits a width. The text's width is estimated as
 * character count times size: 0.6 of the size for digits in number, and the full size for Chinese
 * characters in chineseCharacter. The size steps down by 0.1.
 */
package com.example.letuscalculate.tools;

import android.widget.TextView;

public class FontSizeFitContainerWidth { // 按控件宽度缩小字号，使文字能放下
    public static void number(TextView tv, float container_width, float original_textsize){
        final float margin_and_boundary_width = 4;
        float available_width = container_width - margin_and_boundary_width; // 预留边距
        float text_length= tv.getText().length() * original_textsize * 0.6f; // 数字宽度按字号的0.6倍估算
        final float TEXTSIZE_DECREASE = 0.1f; // 每次减小的字号
        float textsize = original_textsize;
        // One extra character's width is kept as slack: 10 digits at 40 in width 204 loop down to
        // about 30.3, where 11 × 0.6 × size fits 200. The loop stops near 8 even if the text still
        // overflows.
        while(text_length + textsize * 0.6f > available_width){
            textsize = textsize - TEXTSIZE_DECREASE;
            text_length = tv.getText().length() * textsize * 0.6f;
            if (textsize <= 8){ // 最小字号
                break;
            }
        }
        tv.setTextSize(textsize);
    }

    public static void chineseCharacter(TextView tv, float container_width, float original_textsize){
        final float margin_and_boundary_width = 4;
        float available_width = container_width - margin_and_boundary_width; // 预留边距
        float text_length= tv.getText().length() * original_textsize * 1f; // 汉字宽度按字号估算
        final float TEXTSIZE_DECREASE = 0.1f; // 每次减小的字号
        float textsize = original_textsize;
        while(text_length + textsize * 1f > available_width){
            textsize = textsize - TEXTSIZE_DECREASE;
            text_length = tv.getText().length() * textsize * 1f;
            if (textsize <= 12){ // 最小字号
                break;
            }
        }
        tv.setTextSize(textsize);
    }
}
