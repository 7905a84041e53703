package com.libs.paysdk.core.model;

/** A pay center reply: code 0 is success, data holds the reply's payload. */
public class RspModel<T> {
    public int code;
    public T data;
}
