// Stand-in for com.qiyukf.unicorn.api (Qiyu customer-service SDK; not served): the visitor's
// identity.
package com.qiyukf.unicorn.api;

/**
 * Who is asking for service.
 */
public class YSFUserInfo {
    public String userId;
}
