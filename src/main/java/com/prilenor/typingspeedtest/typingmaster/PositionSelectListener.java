/*
 * Receives the index of the option row that was clicked.
 */
package com.prilenor.typingspeedtest.typingmaster;

public interface PositionSelectListener {

    void onItemSelected(int position);

}
