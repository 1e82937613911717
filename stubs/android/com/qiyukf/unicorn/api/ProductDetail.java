// Stand-in for com.qiyukf.unicorn.api (Qiyu customer-service SDK; not served): the product card of
// a consultation; the app only assigns null, so it is empty.
package com.qiyukf.unicorn.api;

/**
 * Product shown in the service window (unused by the stand-in).
 */
public class ProductDetail {
}
