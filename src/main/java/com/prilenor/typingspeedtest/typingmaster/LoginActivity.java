package com.prilenor.typingspeedtest.typingmaster;

/**
 * Adds no fields or methods and behaves only as its superclass does.
 */
public class LoginActivity extends f.i_2 {
}
