// Stand-in for com.just.agentweb (AgentWeb, pre-4.x API; library not served): holds the page-title
// callback type.
package com.just.agentweb;

import android.webkit.WebView;

/**
 * Callbacks AgentWeb forwards from its WebChromeClient.
 */
public class ChromeClientCallbackManager {

    /** Told the title of each page the WebView loads. */
    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
