/*
 * Holds one project name as the text shown on a sortable row.
 */
package com.example.letuscalculate.sortSetup;

public class ItemProject {

    private String textString;

    public ItemProject(String textString) {
        this.textString = textString;
    }

    public String getTextString() {
        return textString;
    }
}
