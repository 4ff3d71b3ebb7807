/*
 * Lets a spinner view take a speed factor; SpinView divides its frame time by it.
 */
package com.kaopiz.kprogresshud;

interface Indeterminate {
    void setAnimationSpeed(float scale);
}
