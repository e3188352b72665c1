package com.lantezo.cb.push;

import cn.jpush.android.service.JCommonService;

/**
 * @Description: 极光推送后台服务
 */

public final class  PushService extends JCommonService {
}
