/*
 * Declares an empty public class with no fields or methods.
 */
package com.jaldetra.fasttrans;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
