package com.example.agoldenkey.business.mine.bean;

/**
 * Response of master_list; no screen in the tree reads it yet.
 */
public class TeacherListBean {
}
