/*
 * Declares an empty public class with no fields or methods.
 */
package com.lantebex.silvertesco.adapter;

public class Test {
}
