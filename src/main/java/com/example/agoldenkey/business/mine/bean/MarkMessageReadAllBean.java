package com.example.agoldenkey.business.mine.bean;

/**
 * Response of mark_message_read_all; no screen in the tree reads it yet.
 */
public class MarkMessageReadAllBean {
}
