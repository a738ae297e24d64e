// Stand-in for the NetEase IM SDK's (inside Qiyu) session read receipt.
package com.qiyukf.nimlib.sdk.msg.model;

public class SessionAckInfo {
}
