// Stand-in for ShareSDK (cn.sharesdk): a platform's stored sign-in data; nothing is ever stored
// here.
package cn.sharesdk.framework;

public class PlatformDb {

    /**
     * The stored data as JSON.
     */
    public String exportData() {
        return "{}";
    }
}
