/*
 * Declares an empty public class with no fields or methods.
 */
package com.lantebex.silvertesco.ui.fragment;

public class Test {
}
