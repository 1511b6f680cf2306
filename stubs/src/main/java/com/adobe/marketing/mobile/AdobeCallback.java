/*
 * Stand-in for Adobe's AdobeCallback (Adobe marketing SDK, not served here): the callback type the
 * stand-in CampaignClassic answers through.
 */
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
