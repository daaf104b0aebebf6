package com.example.agoldenkey.utils;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送服务
 */
public class JpService extends JCommonService {
}
