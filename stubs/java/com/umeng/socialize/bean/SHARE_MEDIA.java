// Stand-in for the share SDK's platform names: the targets the share sheet (SxShare) offers
// and the platform WeChat sign-in (LoginFragment) asks for.
package com.umeng.socialize.bean;

/**
 * Only three of the SDK's many platforms exist here.
 */
public enum SHARE_MEDIA {
    /** WeChat friend (mini-program card) */
    WEIXIN,
    /** WeChat Moments (image) */
    WEIXIN_CIRCLE,
    /** QQ friend (image) */
    QQ
}
