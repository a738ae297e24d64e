// Stand-in for the NetEase IM SDK's (inside Qiyu) delete-for-me option.
package com.qiyukf.nimlib.sdk.msg.model;

public class MsgDeleteSelfOption {
}
