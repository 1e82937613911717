// Stand-in for com.qiyukf.unicorn.api (Qiyu customer-service SDK; not served): where a
// consultation comes from. The stand-in does not use the values.
package com.qiyukf.unicorn.api;

/**
 * Origin of a service request: page uri, page title, custom text, and an optional product.
 */
public class ConsultSource {

    public ProductDetail productDetail;

    public ConsultSource(String sourceUri, String sourceTitle, String custom) {
    }
}
