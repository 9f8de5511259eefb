/*
 * Declares one method that passes a single String value to its implementer.
 */
package com.prilenor.typingspeedtest.typingmaster;

public interface StringCallback {
    void onValueSelected(String value);
}
