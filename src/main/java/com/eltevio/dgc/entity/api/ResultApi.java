/*
 * Base of the reply types; Gson fills ret and msg, and a missing ret reads false.
 */
package com.eltevio.dgc.entity.api;

/**
 * The status that every reply carries: ret and msg.
 */
public class ResultApi {
    private boolean ret;
    private String msg;

    public boolean isRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
