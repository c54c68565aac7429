package com.gardatro.samara.util;

public class UtilHtml {

    /**
     * Wraps an HTML fragment in a page whose text and images fit the WebView's width.
     */
    public static String getHtmlContent(String content) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "<style>body{margin:8px;word-wrap:break-word;} img{max-width:100%;height:auto;}</style>"
                + "</head><body>" + content + "</body></html>";
    }
}
