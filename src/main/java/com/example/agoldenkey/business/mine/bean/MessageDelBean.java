package com.example.agoldenkey.business.mine.bean;

/**
 * Response of message_del; no screen in the tree reads it yet.
 */
public class MessageDelBean {
}
