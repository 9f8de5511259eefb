/*
 * Single-method callback that hands one boolean result back to its caller.
 */
package com.prilenor.typingspeedtest.typingmaster;

public interface BooleanCallback {
    void onResult(boolean value);
}
