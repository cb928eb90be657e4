/*
 * Holds a single compile-time string constant shared across the app.
 */
package com.eltevio.dgc.entity;

public class Constants {
    /** The client version sent with every request as s_client. */
    public static final String XQ_INNER_VER = "1.0";
}
