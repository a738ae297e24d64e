// Stand-in for the Qiyu customer-service SDK's YSFUserInfo (user id and a JSON list of details).
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
