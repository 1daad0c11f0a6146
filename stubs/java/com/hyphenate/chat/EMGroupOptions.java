// Stand-in for the IM SDK's group-creation options (CreateGroupFragment): the member limit
// (owner included), whether members may invite (style), whether invitations need confirming, and
// an extension field. With no style, only the owner and admins may invite.
package com.hyphenate.chat;

public class EMGroupOptions {
    public int maxUsers = 200;
    public boolean inviteNeedConfirm;
    public EMGroupManager.EMGroupStyle style;
    public String extField = "";
}
