/*
 * Holds the text of one option row as read-only data for the adapter.
 */
package com.example.letuscalculate.displaySetupTY;

public class DisplaySetupTYItem {
    //文本内容
    private String textString;

    public DisplaySetupTYItem(String textString) {
        this.textString = textString;
    }

    public String getTextString() {
        return textString;
    }
}
