package com.valbetor.shanxian.im.view.notify

import com.valbetor.shanxian.model.SysNotifyListBean

/**
 * 闪现通知列表的条目: 系统公告
 */
typealias ContentNoticeEntity = SysNotifyListBean
