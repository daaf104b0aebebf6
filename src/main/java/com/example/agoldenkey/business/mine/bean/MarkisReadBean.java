package com.example.agoldenkey.business.mine.bean;

/**
 * Response of mark_is_read; no screen in the tree reads it yet.
 */
public class MarkisReadBean {
}
