/*
 * Holds one row of the list. The left string is the entry key or a "header"/"bottom" marker. The
 * right string is the stored display value, "小标题" for section titles, or null on marker rows. The
 * icon is a mipmap resource id, 0 when none was found.
 */
package com.example.letuscalculate.displaySetupHuilv;

public class DisplaySetupHuilvItem {
    private String left_string;
    private String right_string;
    private int image_resId;

    public DisplaySetupHuilvItem(String left_string, String right_string, int image_resId){
        this.left_string = left_string;
        this.right_string = right_string;
        this.image_resId = image_resId;
    }

    public String getLeft_string() {
        return left_string;
    }

    public String getRight_string() {
        return right_string;
    }

    public int get_imageResId() {
        return image_resId;
    }

    public void setLeft_string(String left_string) {
        this.left_string = left_string;
    }

    public void setRight_string(String right_string) {
        this.right_string = right_string;
    }

    public void set_imageResId(int image_resId) {
        this.image_resId = image_resId;
    }
}
