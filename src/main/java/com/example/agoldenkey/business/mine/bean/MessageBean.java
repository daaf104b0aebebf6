package com.example.agoldenkey.business.mine.bean;

/**
 * Payload of message_list; no screen in the tree reads it yet.
 */
public class MessageBean {
}
