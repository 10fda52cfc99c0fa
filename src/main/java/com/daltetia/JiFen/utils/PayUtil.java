/*
 * Declares a class with no fields or methods.
 */
package com.daltetia.JiFen.utils;

public class PayUtil {
}
