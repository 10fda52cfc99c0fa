/*
 * Holds a pair of values of the same type in public, mutable left and right fields.
 */
package com.daltetia.JiFen.obj;

public class DoubleItem<T> {
    public T left;
    public T right;
}
