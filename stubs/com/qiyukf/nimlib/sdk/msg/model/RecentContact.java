// Stand-in for the NetEase IM SDK's (inside Qiyu) recent contact; the stand-in chat has none.
package com.qiyukf.nimlib.sdk.msg.model;

public interface RecentContact {
}
