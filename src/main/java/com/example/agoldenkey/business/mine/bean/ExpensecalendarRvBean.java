package com.example.agoldenkey.business.mine.bean;

/**
 * Payload of my_team_member_account_record; no screen in the tree reads it yet.
 */
public class ExpensecalendarRvBean {
}
