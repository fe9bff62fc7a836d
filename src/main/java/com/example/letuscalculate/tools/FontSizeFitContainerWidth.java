package com.example.letuscalculate.tools;

import android.widget.TextView;

public class FontSizeFitContainerWidth { // 按控件宽度缩小字号，使文字能放下
    /**
     * Estimates text width as character count × size × 0.6. The size shrinks by 0.1 until the text
     * plus one spare character fits within container_width minus 4. Example: 10 characters in
     * width 200 need 11 × 0.6 × size ≤ 196, about 29.6. The loop stops at the first size at or
     * below 8.
     */
    public static void number(TextView tv, float container_width, float original_textsize){
        final float margin_and_boundary_width = 4;
        float container_width4 = container_width - margin_and_boundary_width; // 预留边距
        float interim_variable_text_length= tv.getText().length() * original_textsize * 0.6f; // 数字宽度按字号的0.6倍估算
        final float BASIC_TEXTLENGTH_DECREASE = 0.1f; // 每次减小的字号
        float temp_textsize_variable = original_textsize;
        while(interim_variable_text_length + temp_textsize_variable * 0.6f > container_width4){
            temp_textsize_variable = temp_textsize_variable - BASIC_TEXTLENGTH_DECREASE;
            interim_variable_text_length = tv.getText().length() * temp_textsize_variable * 0.6f;
            if (temp_textsize_variable <= 8){ // 最小字号
                break;
            }
        }
        tv.setTextSize(temp_textsize_variable);
    }

    /**
     * Same search, but each character is as wide as the font size, with a floor of 12.
     */
    public static void chineseCharacter(TextView tv, float container_width, float original_textsize){
        final float margin_and_boundary_width = 4;
        float container_width4 = container_width - margin_and_boundary_width; // 预留边距
        float interim_variable_text_length= tv.getText().length() * original_textsize * 1f; // 汉字宽度按字号估算
        final float BASIC_TEXTLENGTH_DECREASE = 0.1f; // 每次减小的字号
        float temp_textsize_variable = original_textsize;
        while(interim_variable_text_length + temp_textsize_variable * 1f > container_width4){
            temp_textsize_variable = temp_textsize_variable - BASIC_TEXTLENGTH_DECREASE;
            interim_variable_text_length = tv.getText().length() * temp_textsize_variable * 1f;
            if (temp_textsize_variable <= 12){ // 最小字号
                break;
            }
        }
        tv.setTextSize(temp_textsize_variable);
    }
}
