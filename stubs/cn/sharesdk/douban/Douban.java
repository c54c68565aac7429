// Stand-in for ShareSDK (cn.sharesdk): the Douban platform's name and share parameters.
package cn.sharesdk.douban;

import cn.sharesdk.framework.Platform;

public class Douban {
    public static final String NAME = "Douban";

    public static class ShareParams extends Platform.ShareParams {
    }
}
