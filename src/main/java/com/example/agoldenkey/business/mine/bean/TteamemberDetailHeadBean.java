package com.example.agoldenkey.business.mine.bean;

/**
 * Response of my_team_member_detail_head; no screen in the tree reads it yet.
 */
public class TteamemberDetailHeadBean {
}
