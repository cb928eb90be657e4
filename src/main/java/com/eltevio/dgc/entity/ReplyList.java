package com.eltevio.dgc.entity;

/**
 * One reply in a reply list.
 */
public class ReplyList {
}
