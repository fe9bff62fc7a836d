/*
 * Callback contract that receives the title of a tapped project button.
 */
package com.example.letuscalculate;

public interface HomeProjectButtonCallback {

    public abstract void projectButtonCallback(String title);

}
